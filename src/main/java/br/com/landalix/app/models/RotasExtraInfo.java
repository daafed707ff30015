/*
 * Pairs a Placa with a boxed Boolean mostrar; both are public and the constructor accepts null for
 * either.
 */
package br.com.landalix.app.models;

public class RotasExtraInfo {

    public Placa placa;
    public Boolean mostrar;

    public RotasExtraInfo(Placa placa, Boolean mostrar) {
        this.placa = placa;
        this.mostrar = mostrar;
    }
}
