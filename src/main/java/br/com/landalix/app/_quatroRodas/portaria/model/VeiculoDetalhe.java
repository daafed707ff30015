/*
 * Detail record for one vehicle on a route, returned by the detail lookups in APIPortaria.
 * VeiculoDetalheAdapter displays only NomeRota, Fornecedor, Plano and Real. The remaining fields,
 * such as IDRota, PlacaCavalo, Localizacao, Processo and Janela, are only exposed through getters
 * here. It is Serializable for Java serialization.
 */
package br.com.landalix.app._quatroRodas.portaria.model;

import java.io.Serializable;

public class VeiculoDetalhe implements Serializable {

    private int IDRota;
    private String PlacaCavalo;
    private String Titulo;
    private String NomeRota;
    private String Fornecedor;
    private String Plano;
    private String Real;
    private String Localizacao;
    private String Processo;
    private String Janela;

    public int getIDRota() {
        return IDRota;
    }

    public String getPlacaCavalo() {
        return PlacaCavalo;
    }

    public String getTitulo() {
        return Titulo;
    }

    public String getNomeRota() {
        return NomeRota;
    }

    public String getFornecedor() {
        return Fornecedor;
    }

    public String getPlano() {
        return Plano;
    }

    /**
     * Real is text, like Plano, so the adapter shows it verbatim without any number formatting.
     */
    public String getReal() {
        return Real;
    }

    public String getLocalizacao() {
        return Localizacao;
    }

    public String getProcesso() {
        return Processo;
    }

    public String getJanela() {
        return Janela;
    }
}
