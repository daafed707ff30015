/*
 * Serializable help entry with an id, a title and a description; it has getters but no setters or
 * constructor.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class Ajuda implements Serializable {

    private int IDAjuda;
    private String Titulo;
    private String Descricao;

    public int getIDAjuda() {
        return IDAjuda;
    }

    public String getTitulo() {
        return Titulo;
    }

    public String getDescricao() {
        return Descricao;
    }

}
