/*
 * Serializable entry in a driver's journey history list: history id, time, description, city,
 * latitude, longitude, delay and remark. Each field has a getter and a setter, and none does any
 * checking.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class MotoristaJornadaListaDetalhe implements Serializable{
    /**
     * Stays 0 until set.
     */
    private int IDJornadaHistorico;
    private String Horario;
    private String Descricao;
    private String Cidade;
    /**
     * Latitude and Longitude are strings, so callers must parse them before doing arithmetic; an
     * empty or malformed value passes through unchanged.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Atraso is also a string, and no format is enforced here.
     */
    private String Atraso;
    private String Observacao;

    public int getIDJornadaHistorico() {
        return IDJornadaHistorico;
    }

    public void setIDJornadaHistorico(int IDJornadaHistorico) {
        this.IDJornadaHistorico = IDJornadaHistorico;
    }

    public String getHorario() {
        return Horario;
    }

    public void setHorario(String horario) {
        Horario = horario;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String descricao) {
        Descricao = descricao;
    }

    public String getCidade() {
        return Cidade;
    }

    public void setCidade(String cidade) {
        Cidade = cidade;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAtraso() {
        return Atraso;
    }

    public void setAtraso(String atraso) {
        Atraso = atraso;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }
}
