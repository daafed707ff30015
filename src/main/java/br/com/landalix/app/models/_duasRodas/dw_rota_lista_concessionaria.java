/*
 * Holds one route stop, read through getters; apart from check-in, which can be set, its values
 * are only read. The totals are kept as stored counts, separate from the two moto lists.
 */
package br.com.landalix.app.models._duasRodas;

import java.util.ArrayList;
import java.util.List;

/**
 * One stop of the route: a dealer row, or an LSL departure/arrival row. Motos holds the motos still
 * to be delivered; MotosEntreguesERejeitadas may be null.
 */
public class dw_rota_lista_concessionaria implements java.io.Serializable {

    private int IDRota;

    private String Descricao;

    private String Cidade;

    private String DataRota;

    private boolean RealizouCheckIn;

    private boolean RealizouCheckOut;

    /**
     * Counts stored as received; nothing here derives them from Motos or
     * MotosEntreguesERejeitadas, so they can differ from those lists' sizes.
     */
    private int TotalMotos;

    private int TotalFinalizada;

    private int TotalEntregue;

    private int TotalRessalva;

    private int TotalRejeitada;

    private List<dw_dados_moto> Motos;

    private List<dw_dados_moto> MotosEntreguesERejeitadas;

    public int getIDRota() {
        return IDRota;
    }

    public String getDescricao() {
        return Descricao;
    }

    public String getCidade() {
        return Cidade;
    }

    public String getDataRota() {
        return DataRota;
    }

    public boolean isRealizouCheckIn() {
        return RealizouCheckIn;
    }

    /**
     * Check-in is the only flag with a setter, so it can be marked locally; check-out cannot.
     */
    public void setRealizouCheckIn(boolean realizouCheckIn) {
        this.RealizouCheckIn = realizouCheckIn;
    }

    public boolean isRealizouCheckOut() {
        return RealizouCheckOut;
    }

    public int getTotalMotos() {
        return TotalMotos;
    }

    public int getTotalFinalizada() {
        return TotalFinalizada;
    }

    public int getTotalEntregue() {
        return TotalEntregue;
    }

    public int getTotalRessalva() {
        return TotalRessalva;
    }

    public int getTotalRejeitada() {
        return TotalRejeitada;
    }

    public List<dw_dados_moto> getMotos() {
        // Created on first access, so callers can iterate or add without a null check, and
        // additions stay in this object.
        if (Motos == null) {
            Motos = new ArrayList<>();
        }
        return Motos;
    }

    public List<dw_dados_moto> getMotosEntreguesERejeitadas() {
        // Returned as stored, with no empty-list substitute like getMotos.
        return MotosEntreguesERejeitadas;
    }
}
