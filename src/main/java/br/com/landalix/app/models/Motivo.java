/*
 * Occurrence reason with an id and a name. Only the name has a setter, so the id keeps its default
 * unless it is filled from outside.
 */
package br.com.landalix.app.models;

public class Motivo {

    private int IDRotaOcorrencia;
    private String Nome;

    public int getIDRotaOcorrencia() {
        return IDRotaOcorrencia;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }
}
