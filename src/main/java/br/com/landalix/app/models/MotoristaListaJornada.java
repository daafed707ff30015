/*
 * Holds one IDJornada record as plain values: an int id plus DataJornada, four Horario fields and
 * Registros, all kept as strings, each read and written through a matching getter and setter with
 * no checks.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class MotoristaListaJornada implements Serializable {
    /**
     * Starts at 0 until setIDJornada is called, so 0 cannot be told apart from an id that was
     * never set.
     */
    private int IDJornada;
    private String DataJornada;
    /**
     * The four Horario fields are stored exactly as given; nothing here parses them or checks that
     * HorarioInicio comes before HorarioTermino, so any format or order is accepted.
     */
    private String HorarioInicio;
    private String HorarioIntervaloInicio;
    private String HorarioIntervaloTermino;
    private String HorarioTermino;
    private String Registros;

    public int getIDJornada() {
        return IDJornada;
    }

    public void setIDJornada(int IDJornada) {
        this.IDJornada = IDJornada;
    }

    public String getDataJornada() {
        return DataJornada;
    }

    public void setDataJornada(String dataJornada) {
        DataJornada = dataJornada;
    }

    public String getHorarioInicio() {
        return HorarioInicio;
    }

    public void setHorarioInicio(String horarioInicio) {
        HorarioInicio = horarioInicio;
    }

    public String getHorarioIntervaloInicio() {
        return HorarioIntervaloInicio;
    }

    public void setHorarioIntervaloInicio(String horarioIntervaloInicio) {
        HorarioIntervaloInicio = horarioIntervaloInicio;
    }

    public String getHorarioIntervaloTermino() {
        return HorarioIntervaloTermino;
    }

    public void setHorarioIntervaloTermino(String horarioIntervaloTermino) {
        HorarioIntervaloTermino = horarioIntervaloTermino;
    }

    public String getHorarioTermino() {
        return HorarioTermino;
    }

    public void setHorarioTermino(String horarioTermino) {
        HorarioTermino = horarioTermino;
    }

    public String getRegistros() {
        return Registros;
    }

    public void setRegistros(String registros) {
        Registros = registros;
    }
}
