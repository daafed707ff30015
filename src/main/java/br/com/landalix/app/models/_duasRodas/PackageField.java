/*
 * Holds a name, an integer type code, a color text and an untyped propertyChanged value, each
 * stored and returned unchanged by its getter and setter; type defaults to 0 and the others to
 * null.
 */
package br.com.landalix.app.models._duasRodas;

public class PackageField implements java.io.Serializable {
    private String nameField;
    private int typeField;
    private String colorField;
    private Object propertyChanged;

    public String getNameField() {
        return nameField;
    }

    public void setNameField(String value) {
        nameField = value;
    }

    public int getTypeField() {
        return typeField;
    }

    public void setTypeField(int value) {
        typeField = value;
    }

    public String getColorField() {
        return colorField;
    }

    public void setColorField(String value) {
        colorField = value;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object value) {
        propertyChanged = value;
    }
}
