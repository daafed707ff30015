/*
 * Serializable holder of an int row key, an id string and six free-form string parameters, set and
 * read through plain accessors. No method here checks, converts or links these values.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class AcaoInternoOffline implements Serializable {

    /**
     * Int key, 0 until set_id is called.
     */
    private int _id;
    private String IDRotaInterno;
    /**
     * Parametro1 to Parametro6 are untyped strings; nothing in this class gives them a meaning or
     * a format, so their content depends on whoever sets them.
     */
    private String Parametro1;
    private String Parametro2;
    private String Parametro3;
    private String Parametro4;
    private String Parametro5;
    private String Parametro6;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getIDRotaInterno() {
        return IDRotaInterno;
    }

    public void setIDRotaInterno(String IDRotaInterno) {
        this.IDRotaInterno = IDRotaInterno;
    }

    public String getParametro6() {
        return Parametro6;
    }

    public void setParametro6(String parametro6) {
        Parametro6 = parametro6;
    }

    public String getParametro1() {
        return Parametro1;
    }

    public void setParametro1(String parametro1) {
        Parametro1 = parametro1;
    }

    public String getParametro2() {
        return Parametro2;
    }

    public void setParametro2(String parametro2) {
        Parametro2 = parametro2;
    }

    public String getParametro3() {
        return Parametro3;
    }

    public void setParametro3(String parametro3) {
        Parametro3 = parametro3;
    }

    public String getParametro4() {
        return Parametro4;
    }

    public void setParametro4(String parametro4) {
        Parametro4 = parametro4;
    }

    public String getParametro5() {
        return Parametro5;
    }

    public void setParametro5(String parametro5) {
        Parametro5 = parametro5;
    }

}
