package br.com.landalix.app.models.motorista_checklist_realizado;

/**
 * One answered item of a checklist the driver has done.
 */
public class MotoristaCheckListRealizadoItem {
    private String Tipo;
    private String Nome;
    private String RespostaTexto;
    private String UrlFoto;

    public String getTipo() {
        return Tipo;
    }

    public String getNome() {
        return Nome;
    }

    public String getRespostaTexto() {
        return RespostaTexto;
    }

    public String getUrlFoto() {
        return UrlFoto;
    }
}
