/*
 * Serializable record of one route action: its order, process, destination and stop, planned,
 * limit and done times, durations, ids, and lot, trip and plan labels, plus a finished flag. Being
 * Serializable lets it be carried in an Intent extra. Only Plano, Viagem, Lote and Finalizado have
 * setters; every other field is readable from outside but not writable through a method.
 */
package br.com.landalix.app._quatroRodas.interno.model;

import java.io.Serializable;

public class AcaoInterno implements Serializable {

    /**
     * Java serialization records field names, so renaming any of these capitalized fields changes
     * the serialized form.
     */
    private String Acao;
    private int Sequencia;
    private String Processo;
    private String LocalDestino;
    private String Parada;
    /**
     * Times and durations are held as strings and never parsed or checked in this class.
     */
    private String HoraPrevista;
    private String HoraAte;
    private String HoraRealizado;
    private String Tempo;
    private String DAH;
    private String TempoTotal;

    private int IDAcao;
    private int IDRotaInterno;
    private String Lote;
    private String Viagem;
    private String Plano;
    /**
     * Int flag that is stored and returned as-is; nothing here gives meaning to its values.
     */
    private int Finalizado;

    public void setFinalizado(int finalizado) {
        Finalizado = finalizado;
    }

    public String getPlano() {
        return Plano;
    }

    public void setPlano(String plano) {
        Plano = plano;
    }

    public String getViagem() {
        return Viagem;
    }

    public void setViagem(String viagem) {
        Viagem = viagem;
    }

    public String getLote() {
        return Lote;
    }

    public void setLote(String lote) {
        Lote = lote;
    }

    public int getIDAcao() {
        return IDAcao;
    }

    public int getIDRotaInterno() {
        return IDRotaInterno;
    }

    public String getAcao() {
        return Acao;
    }

    public int getSequencia() {
        return Sequencia;
    }

    public String getProcesso() {
        return Processo;
    }

    public String getLocalDestino() {
        return LocalDestino;
    }

    public String getParada() {
        return Parada;
    }

    public String getHoraPrevista() {
        return HoraPrevista;
    }

    public String getHoraAte() {
        return HoraAte;
    }

    public String getHoraRealizado() {
        return HoraRealizado;
    }

    public String getTempo() {
        return Tempo;
    }

    public String getDAH() {
        return DAH;
    }

    public String getTempoTotal() {
        return TempoTotal;
    }

    public int getFinalizado() {
        return Finalizado;
    }
}
