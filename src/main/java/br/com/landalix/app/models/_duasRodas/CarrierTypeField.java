/*
 * Holds a CarrierTypeField record: descriptionField, idField, four int measures, an internet flag
 * and two untyped Object slots, all behind plain getters and setters that store values as given
 * with no checks.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class CarrierTypeField implements Serializable {

    private String descriptionField;
    private Object processTypeField;
    /**
     * lengthField, widthField, heightField and capacityField default to 0 and accept any int,
     * including negatives; no unit or relation between them is enforced.
     */
    private int lengthField;
    private int widthField;
    private int heightField;
    private int capacityField;
    /**
     * Defaults to false, so an unset flag reads the same as an explicit false.
     */
    private boolean internetField;
    /**
     * A String that may be null; nothing here requires it to be set.
     */
    private String idField;
    private Object propertyChanged;

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }

    public Object getProcessTypeField() {
        return processTypeField;
    }

    public void setProcessTypeField(Object processTypeField) {
        this.processTypeField = processTypeField;
    }

    public int getLengthField() {
        return lengthField;
    }

    public void setLengthField(int lengthField) {
        this.lengthField = lengthField;
    }

    public int getWidthField() {
        return widthField;
    }

    public void setWidthField(int widthField) {
        this.widthField = widthField;
    }

    public int getHeightField() {
        return heightField;
    }

    public void setHeightField(int heightField) {
        this.heightField = heightField;
    }

    public int getCapacityField() {
        return capacityField;
    }

    public void setCapacityField(int capacityField) {
        this.capacityField = capacityField;
    }

    public boolean isInternetField() {
        return internetField;
    }

    public void setInternetField(boolean internetField) {
        this.internetField = internetField;
    }

    public String getIdField() {
        return idField;
    }

    public void setIdField(String idField) {
        this.idField = idField;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object propertyChanged) {
        this.propertyChanged = propertyChanged;
    }

}
