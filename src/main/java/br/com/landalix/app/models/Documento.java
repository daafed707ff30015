/*
 * Serializable invoice record linked to a route by IDRota. It holds the invoice number as a string
 * and two int flags, Validacao and Devolucao; there are getters only, with no setters or
 * constructor.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class Documento implements Serializable {

    private int IDRotaNotaFiscal;
    private int IDRota;
    private String NumeroNotaFiscal;
    private int Validacao;
    private int Devolucao;

    public int getIDRotaNotaFiscal() {
        return IDRotaNotaFiscal;
    }

    public int getIDRota() {
        return IDRota;
    }

    public String getNumeroNotaFiscal() {
        return NumeroNotaFiscal;
    }

    public int getValidacao() {
        return Validacao;
    }

    public int getDevolucao() {
        return Devolucao;

    }
}
