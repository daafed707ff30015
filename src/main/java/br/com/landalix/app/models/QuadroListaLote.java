/*
 * Holds an IDQuadro entry with its Viagens count, Info and Lote text, each behind a plain getter
 * and setter; since every field is an int or a String, Java serialization writes the whole object
 * without needing any other type.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class QuadroListaLote implements Serializable {
    private int IDQuadro;
    private int Viagens;
    private String Info;
    private String Lote;

    public int getIDQuadro() {
        return IDQuadro;
    }

    public void setIDQuadro(int IDQuadro) {
        this.IDQuadro = IDQuadro;
    }

    public int getViagens() {
        return Viagens;
    }

    public void setViagens(int viagens) {
        Viagens = viagens;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getLote() {
        return Lote;
    }

    public void setLote(String lote) {
        Lote = lote;
    }
}
