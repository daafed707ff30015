package br.com.landalix.app.models.motorista_checklist_realizado;

/**
 * A checklist the driver has done: the plate, its type and the day ("dd/MM/yyyy").
 */
public class MotoristaCheckListRealizadoLista {
    private String Placa;
    private String Tipo;
    private String DataCadastro;

    public String getPlaca() {
        return Placa;
    }

    public String getTipo() {
        return Tipo;
    }

    public String getDataCadastro() {
        return DataCadastro;
    }
}
