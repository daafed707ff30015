/*
 * Holder for a driver entry with a time, CPF and name, all read-only here, plus a check flag that
 * is the only field callers can change.
 */
package br.com.landalix.app._quatroRodas.operador.model;

public class Motorista {
    private String Hora;
    private String CPF;
    private String Motorista;
    /**
     * Starts false. It changes only through setCheck, and does not affect the other three fields.
     */
    private boolean check;

    public String getHora() {
        return Hora;
    }
    public String getCPF() {
        return CPF;
    }
    public String getMotorista(){
        return Motorista;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
