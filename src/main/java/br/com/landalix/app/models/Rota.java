/*
 * Describes an IDRota entry with its text fields, a list of DetalheRota items and dataPlanoRota;
 * it can be built empty and filled through setters, or filled at once through the eight-argument
 * constructor.
 */
package br.com.landalix.app.models;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class Rota implements Serializable {
    private int IDRota;
    private String Rota;
    private String Horario;
    private String CodigoViagem;
    private String CPFMotorista;
    private List<DetalheRota> detalhe;
    private String CorBarra;

    public Rota() {}

    /**
     * Arguments map in order onto the fields, with corBarra seventh and dataPlanoRota last; the
     * detalhe list is kept by reference, so later changes the caller makes to that list show up
     * through getDetalhe.
     */
    public Rota(int IDRota, String rota, String horario, String codigoViagem, String CPFMotorista, List<DetalheRota> detalhe, String corBarra,String dataPlanoRota) {
        this.IDRota = IDRota;
        this.Rota = rota;
        this.Horario = horario;
        this.CodigoViagem = codigoViagem;
        this.CPFMotorista = CPFMotorista;
        this.detalhe = detalhe;
        this.CorBarra = corBarra;
        this.dataPlanoRota = dataPlanoRota;
    }

    public int getIDRota() {
        return IDRota;
    }

    public String getRota() {
        return Rota;
    }

    public String getHorario() {
        return Horario;
    }

    public String getCodigoViagem() {
        return CodigoViagem;
    }

    public String getCPFMotorista() {
        return CPFMotorista;
    }

    public List<DetalheRota> getDetalhe() {
        return detalhe;
    }

    public String getCorBarra() {
        return CorBarra;
    }

    public void setIDRota(int IDRota) {
        this.IDRota = IDRota;
    }

    public void setRota(String rota) {
        Rota = rota;
    }

    public void setHorario(String horario) {
        Horario = horario;
    }

    public void setCodigoViagem(String codigoViagem) {
        CodigoViagem = codigoViagem;
    }

    public void setCPFMotorista(String CPFMotorista) {
        this.CPFMotorista = CPFMotorista;
    }

    public void setDetalhe(List<DetalheRota> detalhe) {
        this.detalhe = detalhe;
    }

    public void setCorBarra(String corBarra) {
        CorBarra = corBarra;
    }

    @Expose private String dataPlanoRota;



    public String getDataPlanoRota() {
        return dataPlanoRota;
    }

    public void setDataPlanoRota(String dataPlanoRota) {
        this.dataPlanoRota = dataPlanoRota;
    }
}
