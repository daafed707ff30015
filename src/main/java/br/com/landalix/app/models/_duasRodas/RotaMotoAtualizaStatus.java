/*
 * Carries a status code, message, error text and an ID as a mutable bean with a no-arg
 * constructor. It does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package br.com.landalix.app.models._duasRodas;

public class RotaMotoAtualizaStatus {
    private int Status;

    private String Mensagem;

    private String Erro;

    //Identificador referente a solicitação inserida
    private int ID;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public void setMensagem(String mensagem){
        this.Mensagem = mensagem;
    }

    public String getErro(){
        return Erro;
    }

    public void setErro(String erro){
        this.Erro = erro;
    }

    public int getID(){
        return ID;
    }

    public void setID(int iD){
        this.ID = iD;
    }

    public RotaMotoAtualizaStatus() {
    }

}
