/*
 * Login reply model holding the user's identity, job role, shift times, access and permission
 * flags, device data and session token. Most fields have only getters. Token, CPF, the
 * offline-work flag and the offline checklist version also have setters, so they can change after
 * login. Permission flags are returned as raw ints, except RealizouInicioJornada, which its getter
 * turns into a boolean. The nested TipoPerfil enum supplies the int codes that Perfil holds.
 */
package br.com.landalix.app.models;

public class LoginResponse {


    private String Matricula;
    private String Admissao;
    private String Nome;
    private String HorarioInicio;
    private String HorarioIntervaloInicio;
    private String HorarioIntervaloTermino;
    private String HorarioTermino;
    private String Cargo;
    private String Mensagem;
    private String Email;
    // The whole response is kept in preferences; transient, so a password the server echoes is
    // neither read nor kept there.
    private transient String Senha;
    private String tokenPush;
    private int Status;
    private int IDCargo;
    private int IDUsuario;
    private String Token;
    private int TipoAcesso;
    /**
     * PermiteTranslado, PermiteInicioJornadaBotao and PermiteInicioJornadaQrcode are raw ints, and
     * their getters return them without turning them into booleans.
     */
    private int PermiteTranslado;
    private String Versao;
    /**
     * Int version of the offline checklist, changeable through its setter after login.
     */
    private int VersaoCheckListOffLine;
    private String ModeloAparelho;
    private String UltimoAcesso;
    private String IMEI;
    private boolean TrabalhaOffLine;
    private String CPF;
    /**
     * An int flag that getRealizouInicioJornada reads as a boolean.
     */
    private int RealizouInicioJornada;
    private int PermiteInicioJornadaBotao;
    private int PermiteInicioJornadaQrcode;
    private String urlFoto;
    private String MensagemDisponivelViagem;
    /**
     * Profile code, one of TipoPerfil's values; absent (0) counts as the four-wheel profile.
     */
    private int Perfil;

    public int getPerfil() {
        return Perfil;
    }

    public String getMensagemDisponivelViagem() {
        return MensagemDisponivelViagem;
    }

    public String getUrlFoto() {
        return urlFoto;
    }


    public String getMatricula() {
        return Matricula;
    }

    public String getAdmissao() {
        return Admissao;
    }

    public int getPermiteInicioJornadaBotao() {
        return PermiteInicioJornadaBotao;
    }

    public int getPermiteInicioJornadaQrcode() {
        return PermiteInicioJornadaQrcode;
    }

    public int getPermiteTranslado() {
        return PermiteTranslado;
    }

    public int getIDCargo() {
        return IDCargo;
    }

    public int getIDUsuario() {
        return IDUsuario;
    }

    /**
     * True for any non-zero value, such as 1 or -1, and false only for 0.
     */
    public boolean getRealizouInicioJornada() {
        return RealizouInicioJornada != 0;
    }

    public String getUltimoAcesso() {
        return UltimoAcesso;
    }

    public String getNome() {
        return Nome;
    }

    public int getStatus() {
        return Status;
    }

    public String getToken() {
        return Token;
    }


    public String getMensagem() {
        return Mensagem;
    }

    public String getHorarioInicio() {
        return HorarioInicio;
    }

    public String getHorarioIntervaloInicio() {
        return HorarioIntervaloInicio;
    }

    public String getHorarioIntervaloTermino() {
        return HorarioIntervaloTermino;
    }

    public String getHorarioTermino() {
        return HorarioTermino;
    }

    public String getCargo() {
        return Cargo;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * Nothing in this class assigns Senha, so this returns null unless the field is set from
     * outside.
     */
    public String getSenha() {
        return Senha;
    }

    public String getTokenPush() {
        return tokenPush;
    }

    public int getTipoAcesso() {
        return TipoAcesso;
    }

    public String getVersao() {
        return Versao;
    }

    public String getModeloAparelho() {
        return ModeloAparelho;
    }


    public String getIMEI() {
        return IMEI;
    }

    public boolean isTrabalhaOffLine() {
        return TrabalhaOffLine;
    }

    public void setTrabalhaOffLine(boolean trabalhaOffLine) {
        TrabalhaOffLine = trabalhaOffLine;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * The getter and setter are named Cpf, while the field is named CPF.
     */
    public String getCpf() {
        return CPF;
    }

    public void setCpf(String cpf) {
        CPF = cpf;
    }

    public int getVersaoCheckListOffLine() {
        return VersaoCheckListOffLine;
    }

    public void setVersaoCheckListOffLine(int versaoCheckListOffLine) {
        VersaoCheckListOffLine = versaoCheckListOffLine;
    }

    /**
     * Profile codes: QUATRO_RODAS is 1 and DUAS_RODAS is 2. getValue returns that code, so Perfil
     * == TipoPerfil.DUAS_RODAS.getValue() checks for the two-wheel profile.
     */
    public enum TipoPerfil {

        QUATRO_RODAS(1), DUAS_RODAS(2);

        private final int valor;

        TipoPerfil(int valor) {
            this.valor = valor;
        }

        public int getValue() {
            return valor;
        }

    }
}
