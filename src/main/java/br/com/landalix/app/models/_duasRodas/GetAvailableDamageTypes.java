/*
 * Holds one damage-type option: a description and an int id. The id defaults to 0, and the sample
 * also uses 0 for a real entry, so 0 does not mean unset.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class GetAvailableDamageTypes implements Serializable {

    /**
     * DescriptionField : Não Remonta
     * IdField : 0
     */

    private String descriptionField;
    private int idField;

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }

    public int getIdField() {
        return idField;
    }

    public void setIdField(int idField) {
        this.idField = idField;
    }

}
