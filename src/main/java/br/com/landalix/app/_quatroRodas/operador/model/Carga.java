/*
 * Plain holder for one load record: a route-load id, load number, vanning and note. It has only
 * getters, so the fields stay 0 or null unless set from outside these methods.
 */
package br.com.landalix.app._quatroRodas.operador.model;

public class Carga {
    private int IDRotaCarga;
    private String NumeroCarga;
    private String Vanning;
    private String Observacao;

    public int getIDRotaCarga() {
        return IDRotaCarga;
    }

    public String getNumeroCarga() {
        return NumeroCarga;
    }

    public String getVanning() {
        return Vanning;
    }

    public String getObservacao() {
        return Observacao;
    }
}
