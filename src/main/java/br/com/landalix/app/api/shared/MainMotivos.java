/*
 * Adds three response fields to the Main envelope and exposes the integer flag as a Boolean.
 */
package br.com.landalix.app.api.shared;

public class MainMotivos<E> extends Main<E> {

    private int AbreListaOcorrencia;
    private String Hora;
    private int ID;

    public Boolean getAbreListaOcorrencia() {
        // Only the value 1 maps to true.
        return AbreListaOcorrencia == 1;
    }

    public String getHora() {
        return Hora;
    }

    public int getID() {
        return ID;
    }
}
