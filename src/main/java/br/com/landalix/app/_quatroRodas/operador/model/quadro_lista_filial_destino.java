/*
 * Selectable list entry pairing a board id and a name with an itemSelected flag.
 */
package br.com.landalix.app._quatroRodas.operador.model;

public class quadro_lista_filial_destino{
    private int IDQuadro;
    private String Nome;
    /**
     * Starts false and changes only through setItemSelected. It does not depend on the id or the
     * name.
     */
    private boolean itemSelected;

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }


    public int getIDQuadro() {
        return IDQuadro;
    }

    public void setIDQuadro(int IDQuadro) {
        this.IDQuadro = IDQuadro;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }
}
