/*
 * One queued driver action, shaped like a row of BDCore.TABLE_NAME. ID mirrors the table's _id and
 * is set only when rows are read back by buscar4w. IDOperacao picks the request EnviaDadosOffline
 * makes: 1 and 2 update a route process, 3 and 4 send a check-in or check-out with coordinates,
 * tipo and motive, and 5 sends a motive for a route.
 */
package br.com.landalix.app._quatroRodas.offline_motorista_sync;

import java.io.Serializable;

public class DadosOffline implements Serializable {

    /**
     * Zero until the row is read back from the table; atualizar4w and deletar4w rely on it.
     */
    private int ID;
    private int IDRota;
    private int IDOperacao;
    private int IDRotaProcesso;
    /**
     * Coordinates are kept as text here and in the table, so they pass through unchanged.
     */
    private String Latitude;
    private String Longitude;
    private int Tipo;
    private int IdMotivo;

    /**
     * Leaves ID at 0, which fits inserir4w because the table assigns _id itself.
     */
    public DadosOffline (int idrota,int idoperacao,int idrotaprocesso,String latitude,String longitude, int tipo, int idmotivo)
    {
        IDRota = idrota;
        IDOperacao = idoperacao;
        IDRotaProcesso = idrotaprocesso;
        Latitude = latitude;
        Longitude = longitude;
        Tipo = tipo;
        IdMotivo = idmotivo;
    }

    /**
     * Used by buscar4w, which fills every field through the setters.
     */
    public DadosOffline ()
    {
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getIDRota() {
        return IDRota;
    }

    public void setIDRota(int idrota) {
        IDRota = idrota;
    }

    public int getIDOperacao() {
        return IDOperacao;
    }

    public void setIDOperacao(int idoperacao) {
        IDOperacao = idoperacao;
    }

    public int getIDRotaProcesso() {
        return IDRotaProcesso;
    }

    public void setIDRotaProcesso(int idrotaprocesso) {
        IDRotaProcesso = idrotaprocesso;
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

    public int getTipo() {
        return Tipo;
    }

    public void setTipo(int tipo) {
        Tipo = tipo;
    }

    public int getIdMotivo() {
        return IdMotivo;
    }

    public void setIdMotivo(int idMotivo) {
        IdMotivo = idMotivo;
    }
}
