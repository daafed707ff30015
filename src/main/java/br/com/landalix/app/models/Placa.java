/*
 * Pairs a Placa string, set only through the constructor, with a Nome that starts null and can be
 * changed later.
 */
package br.com.landalix.app.models;

public class Placa {
    private String Nome;
    protected String Placa;

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public String getPlaca() {
        return Placa;
    }

    public Placa(String placa) {
        Placa = placa;
    }
}
