/*
 * Represents one motorcycle as a mutable serializable bean that links a ModelField and a BillField
 * with color text, int codes and an id. ManifestItemsField points at it, so an item reaches its
 * model through getMotorcycleField().getModelField(), which throws NullPointerException if the
 * motorcycle link is unset.
 */
package br.com.landalix.app.models._duasRodas;

import java.util.List;

public class MotorcycleField implements java.io.Serializable {
    private ModelField modelField;

    private String colorField;
    private int testeField;

    private BillField billField;
    private int modalField;
    /**
     * Declared as Object, so any value can be stored; readers must check its type before use.
     */
    private Object storageField;
    /**
     * Kept separately from statusField; the bean never syncs the two ints, so each setter changes
     * only its own field.
     */
    private int deliveryStatusField;
    /**
     * Stored by reference, so a list passed to the setter stays shared with the caller.
     */
    private List<Object> filterField;
    private int statusField;
    private String idField;
    private Object propertyChanged;

    public ModelField getModelField() {
        return modelField;
    }

    public void setModelField(ModelField value) {
        modelField = value;
    }

    public String getColorField() {
        return colorField;
    }

    public void setColorField(String value) {
        colorField = value;
    }

    public int getTesteField() {
        return testeField;
    }

    public void setTesteField(int value) {
        testeField = value;
    }

    public BillField getBillField() {
        return billField;
    }

    public void setBillField(BillField value) {
        billField = value;
    }

    public int getModalField() {
        return modalField;
    }

    public void setModalField(int value) {
        modalField = value;
    }

    public Object getStorageField() {
        return storageField;
    }

    public void setStorageField(Object value) {
        storageField = value;
    }

    public int getDeliveryStatusField() {
        return deliveryStatusField;
    }

    public void setDeliveryStatusField(int value) {
        deliveryStatusField = value;
    }

    public List<Object> getFilterField() {
        return filterField;
    }

    public void setFilterField(List<Object> value) {
        filterField = value;
    }

    public int getStatusField() {
        return statusField;
    }

    public void setStatusField(int value) {
        statusField = value;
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
