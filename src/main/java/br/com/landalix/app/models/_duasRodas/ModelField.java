/*
 * Describes a model as a plain serializable bean: segment, description, status flag, units, three
 * integer dimensions, type text and an id. Each sits behind a getter and setter that store and
 * return the value unchanged.
 */
package br.com.landalix.app.models._duasRodas;

public class ModelField implements java.io.Serializable {
    private int segmentField;

    private String descriptionField;

    /**
     * A boolean here, unlike the int status in MotorcycleField and ManifestItemsField, so the two
     * are not interchangeable.
     */
    private boolean statusField;
    private int unitsField;
    /**
     * Height, width and length are plain ints with no unit or range check; zero is the default and
     * negative values are accepted.
     */
    private int heightField;
    private int widthField;
    /**
     * The spelling lenght carries into getLenghtField and setLenghtField, so callers must use it
     * exactly as written.
     */
    private int lenghtField;
    private String typeField;
    private String idField;
    private Object propertyChanged;

    public int getSegmentField() {
        return segmentField;
    }

    public void setSegmentField(int value) {
        segmentField = value;
    }

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String value) {
        descriptionField = value;
    }

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean value) {
        statusField = value;
    }

    public int getUnitsField() {
        return unitsField;
    }

    public void setUnitsField(int value) {
        unitsField = value;
    }

    public int getHeightField() {
        return heightField;
    }

    public void setHeightField(int value) {
        heightField = value;
    }

    public int getWidthField() {
        return widthField;
    }

    public void setWidthField(int value) {
        widthField = value;
    }

    public int getLenghtField() {
        return lenghtField;
    }

    public void setLenghtField(int value) {
        lenghtField = value;
    }

    public String getTypeField() {
        return typeField;
    }

    public void setTypeField(String value) {
        typeField = value;
    }

    public String getIdField() {
        return idField;
    }

    public void setIdField(String value) {
        idField = value;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object value) {
        propertyChanged = value;
    }
}
