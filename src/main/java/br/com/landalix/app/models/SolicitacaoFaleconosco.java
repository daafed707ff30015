/*
 * Read-only holder for an IDFaleConosco entry: two int ids plus Nome, Mensagem, DataCadastro and
 * Foto strings, exposed through getters only, as no constructor or setter in the class assigns
 * them.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class SolicitacaoFaleconosco implements Serializable {
    private int IDFaleConosco;
    private int IDFaleConoscoCategoria;
    private String Nome;
    private String Mensagem;
    private String DataCadastro;
    private String Foto;

    public int getIDFaleConosco() {
        return IDFaleConosco;
    }

    public int getIDFaleConoscoCategoria() { return IDFaleConoscoCategoria; }

    public String getNome() {
        return Nome;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public String getDataCadastro() {
        return DataCadastro;
    }

    public String getFoto() {
        return Foto;
    }
}
