/*
 * Serializable pair of strings, Destino and Descricao, readable only through getters; no
 * constructor or setter in the class assigns them.
 */
package br.com.landalix.app._quatroRodas.manobra.model;

import java.io.Serializable;

public class Local implements Serializable {

    private String Destino;
    private String Descricao;


    public String getDestino() {
        return Destino;
    }

    public String getDescricao() {
        return Descricao;
    }
}
