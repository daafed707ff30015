/*
 * Single-field holder for one vanning number string, with a getter and setter and no validation.
 */
package br.com.landalix.app._quatroRodas.operador.model;

public class QuadroVanningListaNumeroVanning{
    private String Vanning;

    public String getVanning() {
        return Vanning;
    }

    public void setVanning(String vanning) {
        Vanning = vanning;
    }
}
