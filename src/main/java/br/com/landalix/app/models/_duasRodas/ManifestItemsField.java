/*
 * Holds one manifest entry as a mutable serializable bean. It ties a MotorcycleField and its
 * parent ManifestField to a freight amount, int level and status codes, several string fields and
 * boolean flags, with one getter and setter per field. Setters store what they receive, and
 * getters hand back that same reference. A caller that edits a returned list or nested object
 * therefore changes this item too. Nothing is validated, and nothing is defaulted beyond Java's
 * zero, false and null.
 */
package br.com.landalix.app.models._duasRodas;

import java.util.List;

/**
 * Java serialization writes the whole object graph. Every non-null value reachable here must
 * itself be Serializable, or writing fails with NotSerializableException; that covers the
 * motorcycle, the manifest, the filter list elements and propertyChanged. No serialVersionUID is
 * declared, so adding or renaming a field changes the derived one and breaks reading of older
 * serialized data.
 */
public class ManifestItemsField implements java.io.Serializable {
    private MotorcycleField motorcycleField;
    private double freightField;
    private String ctrcField;
    private int levelField;
    private String deliveryField;
    private int statusField;
    private boolean collectedStatusField;
    private ManifestField manifestField;
    private String pickedField;
    private String loadedField;
    private boolean ocorenField;
    private String ctrcDateField;
    private boolean synchronizedField;
    /**
     * Typed as a list of Object, so elements carry no type and need a check or cast when read;
     * null until set.
     */
    private List<Object> filterField;
    private String idField;
    /**
     * Typed Object and only stored and returned here; whatever is put in also has to be
     * Serializable.
     */
    private Object propertyChanged;

    public MotorcycleField getMotorcycleField() {
        return motorcycleField;
    }

    public void setMotorcycleField(MotorcycleField value) {
        motorcycleField = value;
    }

    public double getFreightField() {
        return freightField;
    }

    public void setFreightField(double value) {
        freightField = value;
    }

    public String getCtrcField() {
        return ctrcField;
    }

    public void setCtrcField(String value) {
        ctrcField = value;
    }

    public int getLevelField() {
        return levelField;
    }

    public void setLevelField(int value) {
        levelField = value;
    }

    public String getDeliveryField() {
        return deliveryField;
    }

    public void setDeliveryField(String value) {
        deliveryField = value;
    }

    public int getStatusField() {
        return statusField;
    }

    public void setStatusField(int value) {
        statusField = value;
    }

    public boolean isCollectedStatusField() {
        return collectedStatusField;
    }

    public void setCollectedStatusField(boolean value) {
        collectedStatusField = value;
    }

    public ManifestField getManifestField() {
        return manifestField;
    }

    public void setManifestField(ManifestField value) {
        manifestField = value;
    }

    public String getPickedField() {
        return pickedField;
    }

    public void setPickedField(String value) {
        pickedField = value;
    }

    public String getLoadedField() {
        return loadedField;
    }

    public void setLoadedField(String value) {
        loadedField = value;
    }

    public boolean isOcorenField() {
        return ocorenField;
    }

    public void setOcorenField(boolean value) {
        ocorenField = value;
    }

    public String getCtrcDateField() {
        return ctrcDateField;
    }

    public void setCtrcDateField(String value) {
        ctrcDateField = value;
    }

    public boolean isSynchronizedField() {
        return synchronizedField;
    }

    public void setSynchronizedField(boolean value) {
        synchronizedField = value;
    }

    public List<Object> getFilterField() {
        return filterField;
    }

    public void setFilterField(List<Object> value) {
        filterField = value;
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
