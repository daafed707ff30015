/*
 * Holds one vehicle's data as shown in the vehicle list: a sequence number, route id, plate,
 * status, plan, route name, origin, process and destination regions and docks, supplier and
 * carrier. All fields are private and have getters only, with no setters or constructor that sets
 * them. They can therefore be filled only by reflection, such as a deserializer matching names.
 */
package br.com.landalix.app._quatroRodas.controller.model;

public class Veiculo {

    /**
     * The capitalized names are what a name-matching mapper would look for, so renaming a field
     * changes which input key fills it.
     */
    private int Sequencia;
    private int IDRota;
    private String PlacaCavalo;
    private String StatusInterno;
    private String Plano;
    private String NomeRota;
    private String SaidaRegiao;
    private String SaidaDoca;
    private String ProcessoRegiao;
    private String ProcessoDoca;
    private String DestinoRegiao;
    private String DestinoDoca;
    private String Fornecedor;
    private String Transportadora;

    public int getSequencia() {
        return this.Sequencia;
    }

    public int getIDRota() {
        return this.IDRota;
    }

    public String getPlacaCavalo() {
        return this.PlacaCavalo;
    }

    public String getStatusInterno() {
        return this.StatusInterno;
    }

    public String getPlano() {
        return this.Plano;
    }

    public String getNomeRota() {
        return this.NomeRota;
    }

    public String getSaidaRegiao() {
        return this.SaidaRegiao;
    }

    public String getSaidaDoca() {
        return this.SaidaDoca;
    }

    public String getProcessoRegiao() {
        return this.ProcessoRegiao;
    }

    public String getProcessoDoca() {
        return this.ProcessoDoca;
    }

    public String getDestinoRegiao() {
        return this.DestinoRegiao;
    }

    public String getDestinoDoca() {
        return this.DestinoDoca;
    }

    public String getFornecedor() {
        return this.Fornecedor;
    }

    public String getTransportadora() {
        return this.Transportadora;
    }
}
