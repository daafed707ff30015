/*
 * Serializable record of one route detail. It holds ids for the route, its status, process and
 * type; text fields for codes, plates, dates, times and parties; int distance, toll and order
 * values; and a list of AcaoInterno entries. Most members are plain accessors. Two add logic:
 * getInterno creates an empty list on first use, and isFinalizada turns the Finalizada int into a
 * boolean. parentRota refers to a Rota object that callers set.
 */
package br.com.landalix.app.models;

import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetalheRota implements Serializable {

    private int IDRota;
    private String CodigoViagem;
    private String Codigo;
    private String Rota;
    private String PlacaCavalo;
    private String PlacaCarretaUm;
    private String PlacaCarretaDois;
    private String PlacaCarretaTres;
    /**
     * Dates and times in this class are strings; nothing here parses them or checks their format.
     */
    private String DataRota;
    private String DropAndHook;
    private String StringTempoJanela;
    private String Local;
    private String Descricao;
    private int Ordem;
    private String CPFMotorista;
    private String CNPJTransportadora;
    /**
     * Distancia and Pedagio are plain ints; this class fixes no unit and no range for them.
     */
    private int Distancia;
    private String Status;
    private int Pedagio;
    private int IDRotaStatus;
    private int IDRotaProcesso;
    private int IDRotaTipo;
    /**
     * OdemColeta is a string, unlike the int Ordem, and no check relates the two.
     */
    private String OdemColeta;
    /**
     * Neither constructor sets this reference; it stays null until setParentRota is called.
     */
    private Rota parentRota;
    private String HorarioTermino;
    private String HorarioInicio;
    /**
     * A raw int that isFinalizada reads as a boolean.
     */
    private int Finalizada;
    private String DataRotaChegadaRealizada;
    private String NomeProcesso;

    private String Fornecedor;
    private String Transportadora;
    private String Lote;
    private String Viagem;

    private String StatusAtraso;
    private String Retorno;

    /**
     * Null until getInterno or setInterno assigns it.
     */
    private List<AcaoInterno> interno;

    /**
     * Leaves every int at 0 and every reference null, including interno and parentRota.
     */
    public DetalheRota() {
    }

    /**
     * Sets only IDRota: new DetalheRota(5) gives id 5 and defaults everywhere else.
     */
    public DetalheRota(int IDRota) {
        this.IDRota = IDRota;
    }

    /**
     * Creates and stores an ArrayList when interno is null, so items added to the returned list
     * are seen on later calls. After setInterno(null), the next call makes a new empty list.
     */
    public List<AcaoInterno> getInterno() {
        if (interno == null)
            interno = new ArrayList<>();
        return interno;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getInterno.
     */
    public void setInterno(List<AcaoInterno> interno) {
        this.interno = interno;
    }

    public Rota getParentRota() {
        return parentRota;
    }

    public void setParentRota(Rota parentRota) {
        this.parentRota = parentRota;
    }


    public int getIDRotaTipo() {
        return IDRotaTipo;
    }

    public String getNomeProcesso() {
        return NomeProcesso;
    }

    public String getDataRotaChegadaRealizada() {
        return DataRotaChegadaRealizada;
    }

    public String getHorarioTermino() {
        return HorarioTermino;
    }

    public String getHorarioInicio() {
        return HorarioInicio;
    }

    public int getIDRota() {
        return IDRota;
    }

    public int getIDRotaStatus() {
        return IDRotaStatus;
    }

    public int getIDRotaProcesso() {
        return IDRotaProcesso;
    }

    public int getFinalizada() {
        return Finalizada;
    }

    public String getOdemColeta() {
        return OdemColeta;
    }

    public String getCodigoViagem() {
        return CodigoViagem;
    }

    public String getCodigo() {
        return Codigo;
    }

    public String getRota() {
        return Rota;
    }

    public String getPlacaCavalo() {
        return PlacaCavalo;
    }

    public String getPlacaCarretaUm() {
        return PlacaCarretaUm;
    }

    public String getPlacaCarretaDois() {
        return PlacaCarretaDois;
    }

    public String getPlacaCarretaTres() {
        return PlacaCarretaTres;
    }

    public String getDataRota() {
        return DataRota;
    }

    public String getDropAndHook() {
        return DropAndHook;
    }

    public String getStringTempoJanela() {
        return StringTempoJanela;
    }

    public String getLocal() {
        return Local;
    }

    public String getDescricao() {
        return Descricao;
    }

    public int getOrdem() {
        return Ordem;
    }

    public String getCPFMotorista() {
        return CPFMotorista;
    }

    public String getCNPJTransportadora() {
        return CNPJTransportadora;
    }

    public int getDistancia() {
        return Distancia;
    }

    public String getStatus() {
        return Status;
    }

    public int getPedagio() {
        return Pedagio;
    }

    /**
     * Any non-zero value counts as finished. Finalizada 1 or 2 gives true, and only 0 gives false.
     */
    public boolean isFinalizada() {
        return getFinalizada() != 0;
    }

    public String getFornecedor() {
        return Fornecedor;
    }

    public String getTransportadora() {
        return Transportadora;
    }

    public String getLote() {
        return Lote;
    }

    public String getViagem() {
        return Viagem;
    }

    public String getStatusAtraso() {
        return StatusAtraso;
    }

    public String getRetorno() {
        return Retorno;
    }


    public void setIDRota(int IDRota) {
        this.IDRota = IDRota;
    }

    public void setIDRotaStatus(int IDRotaStatus) {
        this.IDRotaStatus = IDRotaStatus;
    }

    public void setIDRotaProcesso(int IDRotaProcesso) {
        this.IDRotaProcesso = IDRotaProcesso;
    }

    public void setIDRotaTipo(int IDRotaTipo) {
        this.IDRotaTipo = IDRotaTipo;
    }

    public void setOdemColeta(String odemColeta) {
        OdemColeta = odemColeta;
    }

    public void setCodigoViagem(String codigoViagem) {
        CodigoViagem = codigoViagem;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public void setRota(String rota) {
        Rota = rota;
    }

    public void setPlacaCavalo(String placaCavalo) {
        PlacaCavalo = placaCavalo;
    }

    public void setPlacaCarretaUm(String placaCarretaUm) {
        PlacaCarretaUm = placaCarretaUm;
    }

    public void setPlacaCarretaDois(String placaCarretaDois) {
        PlacaCarretaDois = placaCarretaDois;
    }

    public void setPlacaCarretaTres(String placaCarretaTres) {
        PlacaCarretaTres = placaCarretaTres;
    }

    public void setDataRota(String dataRota) {
        DataRota = dataRota;
    }

    public void setDropAndHook(String dropAndHook) {
        DropAndHook = dropAndHook;
    }

    public void setStringTempoJanela(String stringTempoJanela) {
        StringTempoJanela = stringTempoJanela;
    }

    public void setLocal(String local) {
        Local = local;
    }

    public void setDescricao(String descricao) {
        Descricao = descricao;
    }

    public void setOrdem(int ordem) {
        Ordem = ordem;
    }

    public void setCPFMotorista(String CPFMotorista) {
        this.CPFMotorista = CPFMotorista;
    }

    public void setCNPJTransportadora(String CNPJTransportadora) {
        this.CNPJTransportadora = CNPJTransportadora;
    }

    public void setDistancia(int distancia) {
        Distancia = distancia;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setPedagio(int pedagio) {
        Pedagio = pedagio;
    }

    public void setHorarioTermino(String horarioTermino) {
        HorarioTermino = horarioTermino;
    }

    public void setHorarioInicio(String horarioInicio) {
        HorarioInicio = horarioInicio;
    }

    public void setFinalizada(int finalizada) {
        Finalizada = finalizada;
    }

    public void setDataRotaChegadaRealizada(String dataRotaChegadaRealizada) {
        DataRotaChegadaRealizada = dataRotaChegadaRealizada;
    }

    public void setNomeProcesso(String nomeProcesso) {
        NomeProcesso = nomeProcesso;
    }

    public void setFornecedor(String fornecedor) {
        Fornecedor = fornecedor;
    }

    public void setTransportadora(String transportadora) {
        Transportadora = transportadora;
    }

    public void setLote(String lote) {
        Lote = lote;
    }

    public void setViagem(String viagem) {
        Viagem = viagem;
    }

    public void setStatusAtraso(String statusAtraso) {
        StatusAtraso = statusAtraso;
    }

    public void setRetorno(String retorno) {
        Retorno = retorno;
    }
}
