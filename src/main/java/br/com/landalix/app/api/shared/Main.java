/*
 * Generic response envelope with a status code, a message, error text and a list of E items, all
 * exposed only through getters.
 */
package br.com.landalix.app.api.shared;

import java.util.ArrayList;

public class Main<E> {

    private int Status;
    private String Mensagem;
    private String Erro;
    private ArrayList<E> list;

    public int getStatus() {
        return Status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public String getErro() {
        return Erro;
    }

    public ArrayList<E> getList() {
        return list;
    }
}
