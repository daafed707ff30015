/*
 * One row of the gate vehicle summary. PortariaVeiculosAdapter shows its Total, Titulo and
 * Descricao, while Codigo is a separate identifier. It is Serializable, so instances can be
 * written with Java serialization.
 */
package br.com.landalix.app._quatroRodas.portaria.model;

import java.io.Serializable;

public class PortariaVeiculo implements Serializable {

    private int Total;
    private String Titulo;
    private String Descricao;
    private String Codigo;

    public int getTotal() {
        return Total;
    }

    public String getTitulo() {
        return Titulo;
    }

    public String getDescricao() {
        return Descricao;
    }

    public String getCodigo() {
        return Codigo;
    }
}
