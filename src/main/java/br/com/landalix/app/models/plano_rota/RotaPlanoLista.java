package br.com.landalix.app.models.plano_rota;

import java.io.Serializable;

/**
 * One trip of the route plan, as returned by rota_plano_lista_rota. Serializable so it can be
 * passed to the driver and plate screens as an intent extra.
 */
public class RotaPlanoLista implements Serializable {
    private int IDRota;
    private String CodigoViagem;
    private String NomeRota;
    private String Motorista;
    private String MotoristaAuxiliar;
    private String CPFMotorista;
    private String CPFMotoristaAuxiliar;
    private String Placas;
    private String Status;
    private String Transportadora;
    private String Fornecedor;

    public int getIDRota() {
        return IDRota;
    }

    public String getCodigoViagem() {
        return CodigoViagem;
    }

    public String getNomeRota() {
        return NomeRota;
    }

    public String getMotorista() {
        return Motorista;
    }

    public String getMotoristaAuxiliar() {
        return MotoristaAuxiliar;
    }

    public String getCPFMotorista() {
        return CPFMotorista;
    }

    public String getCPFMotoristaAuxiliar() {
        return CPFMotoristaAuxiliar;
    }

    public String getPlacas() {
        return Placas;
    }

    public String getStatus() {
        return Status;
    }

    public String getTransportadora() {
        return Transportadora;
    }

    public String getFornecedor() {
        return Fornecedor;
    }
}
