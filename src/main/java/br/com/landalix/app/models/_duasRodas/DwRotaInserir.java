/*
 * Carries an int status and six text values (message, error, number, plate, justification and
 * pad), each with a plain getter and setter and no checks. Because it implements Serializable and
 * holds only strings and an int, an instance can be serialized as is.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class DwRotaInserir implements Serializable {

    /**
     * Status : 50000
     * Mensagem : success
     * Erro : success
     * NumeroRomaneio :
     * PlacaVeiculo :
     * Justificativa : efgnjg
     * Pad : false
     */
    private int Status;
    private String Mensagem;
    private String Erro;
    private String NumeroRomaneio;
    /**
     * Held as a String though the sample shows false, so callers compare text rather than test a
     * boolean.
     */
    private String Pad;

    /**
     * PlacaVeiculo :
     * Justificativa : efgnjg
     */
    private String PlacaVeiculo;
    private String Justificativa;

    /**
     * Status is a primitive int, so an unset value reads 0. The sample pairs the value 50000 with
     * both message and error reading success.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public void setMensagem(String mensagem) {
        Mensagem = mensagem;
    }

    public String getErro() {
        return Erro;
    }

    public void setErro(String erro) {
        Erro = erro;
    }

    public String getNumeroRomaneio() {
        return NumeroRomaneio;
    }

    public void setNumeroRomaneio(String numeroRomaneio) {
        NumeroRomaneio = numeroRomaneio;
    }

    public String getPlacaVeiculo() {
        return PlacaVeiculo;
    }

    public void setPlacaVeiculo(String placaVeiculo) {
        PlacaVeiculo = placaVeiculo;
    }

    public String getJustificativa() {
        return Justificativa;
    }

    public void setJustificativa(String justificativa) {
        Justificativa = justificativa;
    }

    public String getPad() {
        return Pad;
    }

    public void setPad(String pad) {
        Pad = pad;
    }
}
