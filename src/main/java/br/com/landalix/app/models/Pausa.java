/*
 * Carries one IDJornada pause as seven string fields that convert to and from a String[] in one
 * fixed order: IDJornada, IDJornadaOcorrencia, DataInicioParada, DataTerminoParada, Latitude,
 * Longitude, Motivo.
 */
package br.com.landalix.app.models;

public class Pausa {
    private String IDJornada;
    private String IDJornadaOcorrencia;
    private String DataInicioParada;
    private String DataTerminoParada;
    private String Latitude;
    private String Longitude;
    private String Motivo;

    /**
     * Reads indexes 0 to 6 by position, so the row needs at least seven entries or an
     * ArrayIndexOutOfBoundsException is thrown; extra entries are ignored and values stay text,
     * never parsed.
     */
    public Pausa(String [] row) {
        IDJornada = row[0];
        IDJornadaOcorrencia = row[1];
        DataInicioParada = row[2];
        DataTerminoParada = row[3];
        Latitude = row[4];
        Longitude = row[5];
        Motivo = row[6];
    }

    /**
     * Leaves every field null, so getRow on a fresh instance returns seven nulls until the setters
     * fill them.
     */
    public Pausa() {

    }

    public String getIDJornada() {
        return IDJornada;
    }

    public String getIDJornadaOcorrencia() {
        return IDJornadaOcorrencia;
    }

    public String getDataInicioParada() {
        return DataInicioParada;
    }

    public String getDataTerminoParada() {
        return DataTerminoParada;
    }

    public String getMotivo() {
        return Motivo;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setIDJornada(String IDJornada) {
        this.IDJornada = IDJornada;
    }

    public void setIDJornadaOcorrencia(String IDJornadaOcorrencia) {
        this.IDJornadaOcorrencia = IDJornadaOcorrencia;
    }

    public void setDataInicioParada(String dataInicioParada) {
        DataInicioParada = dataInicioParada;
    }

    public void setDataTerminoParada(String dataTerminoParada) {
        DataTerminoParada = dataTerminoParada;
    }

    public void setMotivo(String motivo) {
        Motivo = motivo;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    /**
     * Builds a new array on each call in the same order the row constructor reads, so new
     * Pausa(p.getRow()) yields the same values; editing the returned array does not change this
     * object.
     */
    public String [] getRow() {
        return  new String[]
        {
            IDJornada,
            IDJornadaOcorrencia,
            DataInicioParada,
            DataTerminoParada,
            Latitude,
            Longitude,
            Motivo
        };
    }
}
