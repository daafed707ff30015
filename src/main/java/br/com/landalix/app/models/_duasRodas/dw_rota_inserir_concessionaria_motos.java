/*
 * Groups a NumeroConcessionaria, Cidade and Descricao with a list of dw_dados_moto rows; unlike
 * those rows, it does not implement Serializable.
 */
package br.com.landalix.app.models._duasRodas;

import java.util.List;

public class dw_rota_inserir_concessionaria_motos {
    private String NumeroConcessionaria;

    private String Cidade;

    private String Descricao;

    /**
     * Null until setMotos is called, and stored by reference, so the caller's list and this object
     * share later changes.
     */
    private List<dw_dados_moto> Motos;

    public String getNumeroConcessionaria() {
        return NumeroConcessionaria;
    }

    public void setNumeroConcessionaria(String numeroConcessionaria) {
        this.NumeroConcessionaria = numeroConcessionaria;
    }

    public String getCidade() {
        return Cidade;
    }

    public void setCidade(String cidade) {
        this.Cidade = cidade;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String descricao) {
        this.Descricao = descricao;
    }

    public List<dw_dados_moto> getMotos() {
        return Motos;
    }

    public void setMotos(List<dw_dados_moto> motos) {
        this.Motos = motos;
    }

    public dw_rota_inserir_concessionaria_motos() {

    }
}
