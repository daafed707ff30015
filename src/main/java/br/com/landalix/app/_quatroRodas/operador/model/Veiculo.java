/*
 * Serializable record of one vehicle on a route. It holds route id and sequence, load number,
 * dock, tractor and trailer plates, main and auxiliary drivers with their CPFs, plan, lot, pending
 * lot, vanning, a loading-released flag, area and status. Identity and equipment fields have only
 * getters. Driver, pending-lot, vanning, release, area and status fields also have setters, so
 * callers can update those on an existing instance. The public counter contador is not touched by
 * this class.
 */
package br.com.landalix.app._quatroRodas.operador.model;

import java.io.Serializable;

public class Veiculo implements Serializable {
    /**
     * IDRota, Sequencia, NumeroCarga, Doca, both plates, Plano and Lote have no setters. They keep
     * 0 or null unless filled from outside these methods.
     */
    private int IDRota;
    private int Sequencia;
    private String NumeroCarga;
    private String Doca;
    private String PlacaCavalo;
    private String PlacaCarreta;
    private String Motorista;
    private String MotoristaAuxiliar;
    /**
     * CPFs are plain Strings with no format check. A setter accepts any value, including null.
     */
    private String CPFMotorista;
    private String CPFMotoristaAuxiliar;
    private String Plano;
    private String Lote;
    private String LotePendencia;
    private String Vanning;
    /**
     * A primitive boolean defaults to false, so a vehicle counts as not released until
     * setCarregamentoLiberado(true) is called.
     */
    private boolean CarregamentoLiberado;
    private String Area;
    private String Status;

    /**
     * Public mutable counter with no accessor. It starts at 0 and is serialized along with the
     * record.
     */
    public int contador;

    public void setMotorista(String motorista) {
        Motorista = motorista;
    }
    public String getMotoristaAuxiliar() {
        return MotoristaAuxiliar;
    }
    public void setMotoristaAuxiliar(String motoristaAuxiliar) {
        MotoristaAuxiliar = motoristaAuxiliar;
    }
    public String getCPFMotorista() {
        return CPFMotorista;
    }

    public void setCPFMotorista(String CPFMotorista) {
        this.CPFMotorista = CPFMotorista;
    }

    public String getCPFMotoristaAuxiliar() {
        return CPFMotoristaAuxiliar;
    }

    public void setCPFMotoristaAuxiliar(String CPFMotoristaAuxiliar) {
        this.CPFMotoristaAuxiliar = CPFMotoristaAuxiliar;
    }

    public int getIDRota() {
        return IDRota;
    }

    public int getSequencia() {
        return Sequencia;
    }

    public String getNumeroCarga() {
        return NumeroCarga;
    }

    public String getDoca() {
        return Doca;
    }

    public String getPlacaCavalo() {
        return PlacaCavalo;
    }

    public String getPlacaCarreta() {
        return PlacaCarreta;
    }

    public String getMotorista() {
        return Motorista;
    }

    public String getPlano() {
        return Plano;
    }

    public String getLote() {
        return Lote;
    }

    public String getLotePendencia() {
        return LotePendencia;
    }

    public void setLotePendencia(String lotePendencia) {
        LotePendencia = lotePendencia;
    }

    public String getVanning() {
        return Vanning;
    }

    public void setVanning(String vanning) {
        Vanning = vanning;
    }

    public boolean isCarregamentoLiberado() {
        return CarregamentoLiberado;
    }

    public void setCarregamentoLiberado(boolean carregamentoLiberado) {
        CarregamentoLiberado = carregamentoLiberado;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
