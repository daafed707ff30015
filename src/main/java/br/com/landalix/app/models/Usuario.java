/*
 * Holds IDUsuarioRemetente, IDUsuarioDestinatario, Nome and UrlFoto, readable only through getters
 * since no constructor or setter in the class assigns them; the ids start at 0.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class Usuario implements Serializable {
    private int IDUsuarioRemetente;
    private int IDUsuarioDestinatario;
    private String Nome;
    private String UrlFoto;

    public int getIDUsuarioRemetente() {
        return IDUsuarioRemetente;
    }

    public int getIDUsuarioDestinatario() {
        return IDUsuarioDestinatario;
    }

    public String getNome() {
        return Nome;
    }

    public String getUrlFoto() {
        return UrlFoto;
    }
}
