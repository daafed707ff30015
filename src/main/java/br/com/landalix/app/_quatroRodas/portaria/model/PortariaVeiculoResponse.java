/*
 * Reply to the gate summary request. Status and Mensagem tell success from failure, list holds the
 * rows, and listoptional carries the Total that APIPortaria hands to the caller next to the list.
 */
package br.com.landalix.app._quatroRodas.portaria.model;

import java.util.List;

public class PortariaVeiculoResponse {

    private int Status;
    private String Mensagem;
    private String Erro;
    private String Hora;
    private int ID;
    private List<PortariaVeiculo> list;
    /**
     * A null listoptional on a success reply would make listPortariaVeiculos fail when it reads
     * Total.
     */
    private Optionaal listoptional;
    private int AbreListaOcorrencia;

    public int getStatus() {
        return Status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public String getErro() {
        return Erro;
    }

    public String getHora() {
        return Hora;
    }

    public int getAbreListaOcorrencia() {
        return AbreListaOcorrencia;
    }

    public int getID() {
        return ID;
    }

    public List<PortariaVeiculo> getList(){
        return list;

    }

    public Optionaal getListoptional() {
        return listoptional;
    }

    /**
     * Not static, so each instance is tied to an enclosing response object; its only content is
     * Total.
     */
    public class Optionaal {

        private int Total;

        public int getTotal() {
            return Total;
        }
    }

}
