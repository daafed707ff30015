package br.com.landalix.app.models.plano_rota;

/**
 * A driver from motorista_lista. check is local state only: the row picked on screen.
 */
public class RotaPlanoMotorista {
    private String CPF;
    private String Nome;
    private boolean check;

    public String getCPF() {
        return CPF;
    }

    public String getNome() {
        return Nome;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
