/*
 * One message entry: message id, recipient user id, text, poster name and publication date as a
 * string. It has getters only, with no setters or constructor to fill the fields.
 */
package br.com.landalix.app.models;

public class InteracaoFaleconosco {

    private int IDMensagemPrivada;
    private int IDUsuarioDestinatario;
    private String Mensagem;
    private String PostadorPor;
    private String DataPublicado;

    public int getIDMensagemPrivada() {
        return IDMensagemPrivada;
    }

    public int getIDUsuarioDestinatario() {
        return IDUsuarioDestinatario;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public String getPostadorPor() {
        return PostadorPor;
    }

    public String getDataPublicado() {
        return DataPublicado;
    }

}
