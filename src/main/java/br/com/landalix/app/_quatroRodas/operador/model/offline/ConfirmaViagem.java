/*
 * Serializable pair of a route id and a route-process id. The two-argument constructor fills both,
 * and setters allow later changes.
 */
package br.com.landalix.app._quatroRodas.operador.model.offline;

import java.io.Serializable;

public class ConfirmaViagem implements Serializable {
    private int IDRota;
    private int IDRotaProcesso;
    /**
     * This is the only constructor, so there is no no-argument form, and every instance starts
     * with both ids supplied by the caller.
     */
    public ConfirmaViagem(int IDRota, int IDRotaProcesso) {
        this.IDRota = IDRota;
        this.IDRotaProcesso = IDRotaProcesso;
    }
    public int getIDRota() {
        return IDRota;
    }

    public void setIDRota(int IDRota) {
        this.IDRota = IDRota;
    }

    public int getIDRotaProcesso() {
        return IDRotaProcesso;
    }

    public void setIDRotaProcesso(int IDRotaProcesso) {
        this.IDRotaProcesso = IDRotaProcesso;
    }
}
