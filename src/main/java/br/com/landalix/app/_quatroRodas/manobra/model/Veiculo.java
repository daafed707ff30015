/*
 * Serializable record of one vehicle in a maneuver list: route id and sequence, tractor and
 * trailer plates, exit, process and destination region and dock, supplier, carrier and two status
 * strings. No constructor or initializer sets the fields, and each getter returns its field
 * unchanged. Being Serializable lets a whole object be stored or passed as one value.
 */
package br.com.landalix.app._quatroRodas.manobra.model;

import java.io.Serializable;

public class Veiculo implements Serializable {

    /**
     * Nothing in the class assigns these, so until they are filled from outside the two ints read
     * as 0 and every string reads as null.
     */
    private int IDRota;
    private int Sequencia;
    private String PlacaCavalo;
    private String StatusInterno;
    private String Plano;
    private String NomeRota;
    private String SaidaRegiao;
    private String SaidaDoca;
    private String ProcessoRegiao;
    private String ProcessoDoca;
    private String DestinoRegiao;
    private String DestinoDoca;
    private String Fornecedor;
    private String Transportadora;
    private String StatusManobra;
    private String PlacaCarreta;
    private String FiltroLocalizacao;
    private String PlacaCarretaUm;
    private String PlacaCarretaDois;

    public int getSequencia() {
        return Sequencia;
    }

    public int getIDRota() {
        return IDRota;
    }

    public String getPlacaCavalo() {
        return PlacaCavalo;
    }

    public String getStatusInterno() {
        return StatusInterno;
    }

    public String getPlano() {
        return Plano;
    }

    public String getNomeRota() {
        return NomeRota;
    }

    public String getSaidaRegiao() {
        return SaidaRegiao;
    }

    public String getSaidaDoca() {
        return SaidaDoca;
    }

    public String getProcessoRegiao() {
        return ProcessoRegiao;
    }

    public String getProcessoDoca() {
        return ProcessoDoca;
    }

    public String getDestinoRegiao() {
        return DestinoRegiao;
    }

    public String getDestinoDoca() {
        return DestinoDoca;
    }

    public String getFornecedor() {
        return Fornecedor;
    }

    public String getTransportadora() {
        return Transportadora;
    }

    public String getStatusManobra() {
        return StatusManobra;
    }

    /**
     * Only StatusManobra, PlacaCarreta, FiltroLocalizacao, PlacaCarretaUm and PlacaCarretaDois
     * have setters. These five are the only fields a caller can change once the object exists.
     */
    public void setStatusManobra(String statusManobra) {
        StatusManobra = statusManobra;
    }

    public String getPlacaCarreta() {
        return PlacaCarreta;
    }

    public void setPlacaCarreta(String placaCarreta) {
        PlacaCarreta = placaCarreta;
    }

    public String getFiltroLocalizacao() {
        return FiltroLocalizacao;
    }

    public void setFiltroLocalizacao(String filtroLocalizacao) {
        FiltroLocalizacao = filtroLocalizacao;
    }

    public String getPlacaCarretaUm() {
        return PlacaCarretaUm;
    }

    public void setPlacaCarretaUm(String placaCarretaUm) {
        PlacaCarretaUm = placaCarretaUm;
    }

    public String getPlacaCarretaDois() {
        return PlacaCarretaDois;
    }

    public void setPlacaCarretaDois(String placaCarretaDois) {
        PlacaCarretaDois = placaCarretaDois;
    }
}
