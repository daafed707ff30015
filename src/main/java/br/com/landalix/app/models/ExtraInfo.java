/*
 * Pairs a show flag with a time string. Both are public, are set in the constructor and can also
 * be written directly.
 */
package br.com.landalix.app.models;

public class ExtraInfo {

    public boolean mostrar;
    public String horario;

    public ExtraInfo(boolean mostrar, String horario) {
        this.mostrar = mostrar;
        this.horario = horario;
    }
}
