/*
 * Carries one motorcycle row as a serializable bean: Chassi, Descricao, Serial, Usuario,
 * NotaFiscal, Cor and Modelo text, an int IDRotaMoto, three booleans and the StatusEntrega string.
 * Each field sits behind a plain getter and setter. Lists of these rows are held by
 * dw_rota_inserir_concessionaria_motos.
 */
package br.com.landalix.app.models._duasRodas;

/**
 * Serializable without a serialVersionUID, so changing the field list alters the derived one and
 * older serialized instances no longer read.
 */
public class dw_dados_moto implements java.io.Serializable {

    private String Chassi;

    private String Descricao;

    private String Serial;

    private String Usuario;

    private String NotaFiscal;

    private String Cor;

    private String Modelo;

    /**
     * An int that defaults to 0 when never set, which readers cannot tell apart from an explicit
     * 0.
     */
    private int IDRotaMoto;

    private boolean Entrega;

    /**
     * StatusEntrega and the three booleans are set independently and nothing here keeps them in
     * step; for example, Entrega and Rejeitada can both be true at once.
     */
    private String StatusEntrega;

    private boolean Ressalva;

    private boolean Rejeitada;

    public String getStatusEntrega() {
        return StatusEntrega;
    }

    public void setStatusEntrega(String statusEntrega) {
        this.StatusEntrega = statusEntrega;
    }

    public String getChassi() {
        return Chassi;
    }

    public void setChassi(String chassi) {
        this.Chassi = chassi;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String descricao) {
        this.Descricao = descricao;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        this.Serial = serial;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        this.Usuario = usuario;
    }

    public String getNotaFiscal() {
        return NotaFiscal;
    }

    public void setNotaFiscal(String notaFiscal) {
        this.NotaFiscal = notaFiscal;
    }

    public String getCor() {
        return Cor;
    }

    public void setCor(String cor) {
        this.Cor = cor;
    }

    public String getModelo() {
        return Modelo;
    }

    public void setModelo(String modelo) {
        this.Modelo = modelo;
    }

    public int getIDRotaMoto() {
        return IDRotaMoto;
    }

    public void setIDRotaMoto(int iDRotaMoto) {
        this.IDRotaMoto = iDRotaMoto;
    }

    public boolean isEntrega() {
        return Entrega;
    }

    public void setEntrega(boolean entrega) {
        this.Entrega = entrega;
    }

    public boolean isRessalva() {
        return Ressalva;
    }

    public void setRessalva(boolean ressalva) {
        this.Ressalva = ressalva;
    }

    public boolean isRejeitada() {
        return Rejeitada;
    }

    public void setRejeitada(boolean rejeitada) {
        this.Rejeitada = rejeitada;
    }
}
