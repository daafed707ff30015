/*
 * Journey occurrence type with an id, a name and a description. They are exposed through getters,
 * and nothing here sets them.
 */
package br.com.landalix.app.models;

public class JornadaOcorrencia {

    private int IDJornadaOcorrencia;
    private String Nome;
    private String Descricao;

    public int getIDJornadaOcorrencia() {
        return IDJornadaOcorrencia;
    }

    public String getNome() {
        return Nome;
    }

    public String getDescricao() {
        return Descricao;
    }
}
