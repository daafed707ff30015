/*
 * Holds one part option with a description, a category and an int id, each read and replaced
 * through plain accessors.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class GetAvailableParts implements Serializable {

    /**
     * DescriptionField : Adesivo de motor
     * CategoryField : Acessórios
     * IdField : 3
     */

    private String descriptionField;
    /**
     * Category is free text, and nothing here checks it against a fixed set of values.
     */
    private String categoryField;

    private int idField;

    public int getIdField() {
        return idField;
    }

    public void setIdField(int idField) {
        this.idField = idField;
    }

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }

    public String getCategoryField() {
        return categoryField;
    }

    public void setCategoryField(String categoryField) {
        this.categoryField = categoryField;
    }

}
