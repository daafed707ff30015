/*
 * Serializable model of one checklist question together with its answer state; LoaderJson fills
 * the question fields from JSON. The question part holds the ids, the display order, the name and
 * three flags: yes/no model, free answer allowed and critical. The answer part holds a yes/no
 * boolean, a text answer, a photo path, the answered int and an inserted-answer int. The nested
 * ChecklistPlacasOffline groups placa, placaCarreta1 to placaCarreta3 and an entrada int.
 */
package br.com.landalix.app.models;

import java.io.Serializable;

public class CheckListItem implements Serializable {


    /**
     * Answer codes. NAO and OUTRO both equal 0, so a test against either one also matches the
     * other.
     */
    public static final int SIM = 1;
    public static final int NAO = 0;
    public static final int FOTO = 2;
    public static final int OUTRO = 0;

    private int IDCkeckList;
    private int IDCkeckListTipo;
    private int IDCkeckListLocal;
    private int Ordem;
    private String Nome;
    private boolean ModeloSimNao;
    private boolean PermiteResposta;
    private boolean Critico;
    private String TextoResposta;
    private int RespondeuCheckList;
    private String Path;
    private boolean RespostaSimNao;

    /**
     * An int code set by callers; no check ties it to SIM, NAO or FOTO.
     */
    private int RespostaInserida;

    public int getRespostaInserida() {
        return RespostaInserida;
    }

    public void setRespostaInserida(int respostaInserida) {
        RespostaInserida = respostaInserida;
    }

    public CheckListItem() {

    }

    /**
     * Despite its name, this reads RespostaSimNao, the boolean that LoaderJson fills from the JSON
     * key of the same name.
     */
    public boolean getResposta() {
        return RespostaSimNao;
    }

    public void setResposta(boolean respostaSimNao) {
        RespostaSimNao = respostaSimNao;
    }

    public int getIDCkeckList() {
        return IDCkeckList;
    }

    public int getIDCkeckListTipo() {
        return IDCkeckListTipo;
    }

    public int getIDCkeckListLocal() {
        return IDCkeckListLocal;
    }

    public int getOrdem() {
        return Ordem;
    }

    public String getNome() {
        return Nome;
    }

    public boolean isModeloSimNao() {
        return ModeloSimNao;
    }

    public boolean isPermiteResposta() {
        return PermiteResposta;
    }

    public boolean isCritico() {
        return Critico;
    }

    /**
     * True only when RespondeuCheckList is exactly 1; 0, 2 and every other value count as not
     * answered. getRespondeuCheckList still returns the raw int.
     */
    public boolean isRespondido() {
        return RespondeuCheckList == 1;
    }

    /**
     * Stores the int unchanged, so setRespondido(1) makes isRespondido true and setRespondido(2)
     * does not.
     */
    public void setRespondido(int respondido) {
        RespondeuCheckList = respondido;
    }

    public int getRespondeuCheckList() {
        return RespondeuCheckList;
    }

    public String getTextoResposta() {
        return TextoResposta;
    }

    public void setTextoResposta(String textoResposta) {
        TextoResposta = textoResposta;
    }


    public void setIDCkeckList(int IDCkeckList) {
        this.IDCkeckList = IDCkeckList;
    }

    public void setIDCkeckListTipo(int IDCkeckListTipo) {
        this.IDCkeckListTipo = IDCkeckListTipo;
    }

    public void setIDCkeckListLocal(int IDCkeckListLocal) {
        this.IDCkeckListLocal = IDCkeckListLocal;
    }

    public void setOrdem(int ordem) {
        Ordem = ordem;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public void setModeloSimNao(boolean modeloSimNao) {
        ModeloSimNao = modeloSimNao;
    }

    public void setPermiteResposta(boolean permiteResposta) {
        PermiteResposta = permiteResposta;
    }

    public void setCritico(boolean critico) {
        Critico = critico;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    /**
     * Plate set for an offline checklist, with every field given in the constructor and changeable
     * through setters. Here entrada is an int, while LoaderJson chooses entry or exit lists by a
     * boolean.
     */
    public static class ChecklistPlacasOffline implements Serializable {

        private String placa;
        private String placaCarreta1;
        private String placaCarreta2;
        private String placaCarreta3;
        private int entrada;

        public int getEntrada() {
            return entrada;
        }

        public void setEntrada(int entrada) {
            this.entrada = entrada;
        }

        public String getPlaca() {
            return placa;
        }

        public void setPlaca(String placa) {
            this.placa = placa;
        }

        public String getPlacaCarreta1() {
            return placaCarreta1;
        }

        public void setPlacaCarreta1(String placaCarreta1) {
            this.placaCarreta1 = placaCarreta1;
        }

        public String getPlacaCarreta2() {
            return placaCarreta2;
        }

        public void setPlacaCarreta2(String placaCarreta2) {
            this.placaCarreta2 = placaCarreta2;
        }

        public String getPlacaCarreta3() {
            return placaCarreta3;
        }

        public void setPlacaCarreta3(String placaCarreta3) {
            this.placaCarreta3 = placaCarreta3;
        }

        public ChecklistPlacasOffline(String placa, String placaCarreta1, String placaCarreta2, String placaCarreta3, int entrada) {
            this.placa = placa;
            this.entrada = entrada;
            this.placaCarreta1 = placaCarreta1;
            this.placaCarreta2 = placaCarreta2;
            this.placaCarreta3 = placaCarreta3;
        }
    }

}
