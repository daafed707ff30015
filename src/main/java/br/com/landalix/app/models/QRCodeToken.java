/*
 * Exposes Status, Mensagem and Token through getters only; no constructor or setter here assigns
 * them, so a plain new instance holds 0 and null.
 */
package br.com.landalix.app.models;

public class QRCodeToken {

    private int Status;
    private String Mensagem;
    private String Token;

    public int getStatus() {
        return Status;
    }

    public String getMensagem() {
        return Mensagem;
    }

    public String getToken() {
        return Token;
    }

}
