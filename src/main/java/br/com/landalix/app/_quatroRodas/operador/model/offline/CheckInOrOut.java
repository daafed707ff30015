/*
 * Serializable record of one check-in or check-out event. It holds latitude and longitude as
 * Strings, a route id, a type code and a reason id, each with a getter and setter.
 */
package br.com.landalix.app._quatroRodas.operador.model.offline;

import java.io.Serializable;

public class CheckInOrOut implements Serializable {
    /**
     * These fields have package-private access, so code in the same package can read or write them
     * without the setters. Coordinates are kept as unvalidated Strings, and a null location stays
     * null.
     */
    String Latitude;
    String Longitude;
    int IdRota;
    /**
     * The int type code is stored as given. This class does not define which values mean in or
     * out.
     */
    int Tipo;
    int IdMotivo;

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

    public int getIdRota() {
        return IdRota;
    }

    public void setIdRota(int idRota) {
        IdRota = idRota;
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
