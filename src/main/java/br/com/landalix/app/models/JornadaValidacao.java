/*
 * Serializable result of a journey validation. It holds the journey id, four time strings for
 * start, break start, break end and end, a status code, a message and a record type, plus a
 * lunch-end message and the minutes spent at lunch. There are only getters, so each field keeps
 * its default of 0 or null unless it is filled from outside this class.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class JornadaValidacao implements Serializable {

    private int IDJornada;
    private String HorarioInicio;
    private String HorarioIntervaloInicio;
    private String HorarioIntervaloTermino;
    private String HorarioTermino;
    private int Status;
    private String Mensagem;
    private int TipoRegistro;

    private String MensagemTerminoAlmoco;
    /**
     * Minutes as a whole int; the underscored name is kept, so its getter is
     * getTotal_Minutos_Percorrido_Almoco.
     */
    private int Total_Minutos_Percorrido_Almoco;

    public String getMensagemTerminoAlmoco() {
        return MensagemTerminoAlmoco;
    }

    public int getTotal_Minutos_Percorrido_Almoco() {
        return Total_Minutos_Percorrido_Almoco;
    }

    public int getStatus() {
        return Status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public int getTipoRegistro() {
        return TipoRegistro;
    }

    public int getIDJornada() {
        return IDJornada;
    }

    public String getHorarioInicio() {
        return HorarioInicio;
    }

    public String getHorarioIntervaloInicio() {
        return HorarioIntervaloInicio;
    }

    public String getHorarioIntervaloTermino() {
        return HorarioIntervaloTermino;
    }

    public String getHorarioTermino() {
        return HorarioTermino;
    }

}
