/*
 * Serializable record for one board entry. It holds ids, status, trip count, sequence,
 * destination, vehicle model and lot data, plus start and end times for shipping and receiving.
 * Most fields are read-only through getters, and dates and hours stay as unparsed Strings. Two
 * public fields, checked and position, let callers attach list state to an instance.
 */
package br.com.landalix.app._quatroRodas.operador.model;

import java.io.Serializable;

public class Quadro implements Serializable {
    /**
     * Three distinct int codes, 0, 1 and 2. Nothing in this class compares them with
     * IDQuadroStatus or any other field, so callers decide how each one is matched.
     */
    static final public int FILTRA_TODOS = 0;
    static final public int EM_PROCESSO = 1;
    static final public int FINALIZADA = 2;

    /**
     * These fields have no setters, so their values must come from outside these getters. Ints
     * default to 0 and Strings to null.
     */
    private int IDQuadro;
    private int IDQuadroStatus;
    private int Viagens;
    private int Sequencia;
    private String Area;
    private String Destino;
    private String DataOn;
    private String HoraOn;
    private String Modeloi;
    private String Modeloii;
    private String Tipo;
    private String Lote;
    private String Volume;
    private String Cor;
    private int Quantidade;
    private String Operador;
    /**
     * Each phase, shipping and receiving, stores one start date with a start hour and an end hour.
     * These are plain Strings and are not checked against each other.
     */
    private String DataInicioExpedicao;
    private String HoraInicioExpedicao;
    private String HoraFimExpedicao;
    private String DataInicioRecebimento;
    private String HoraInicioRecebimento;
    private String HoraFimRecebimento;
    private String InfoExpedicao;
    private String InfoRecebimento;

    /**
     * Public and mutable, unlike every other field. Because the class is Serializable, these two
     * values travel with the record whenever it is serialized.
     */
    public boolean checked;
    public int position;

    public int getIDQuadro() {
        return IDQuadro;
    }

    public int getIDQuadroStatus() {
        return IDQuadroStatus;
    }

    public int getViagens() {
        return Viagens;
    }

    public int getSequencia() {
        return Sequencia;
    }

    public String getArea() {
        return Area;
    }

    public String getDestino() {
        return Destino;
    }

    public String getDataOn() {
        return DataOn;
    }

    public String getHoraOn() {
        return HoraOn;
    }

    public String getModeloi() {
        return Modeloi;
    }

    public String getModeloii() {
        return Modeloii;
    }

    public String getTipo() {
        return Tipo;
    }

    public String getLote() {
        return Lote;
    }

    public String getVolume() {
        return Volume;
    }

    public String getCor() {
        return Cor;
    }

    public int getQuantidade() {
        return Quantidade;
    }

    public String getDataInicioExpedicao() {
        return DataInicioExpedicao;
    }

    public String getHoraInicioExpedicao() {
        return HoraInicioExpedicao;
    }

    public String getHoraFimExpedicao() {
        return HoraFimExpedicao;
    }

    public String getDataInicioRecebimento() {
        return DataInicioRecebimento;
    }

    public String getHoraInicioRecebimento() {
        return HoraInicioRecebimento;
    }

    public String getHoraFimRecebimento() {
        return HoraFimRecebimento;
    }

    public String getOperador() {
        return Operador;
    }

    public String getInfoExpedicao() {
        return InfoExpedicao;
    }

    public String getInfoRecebimento() {
        return InfoRecebimento;
    }
}
