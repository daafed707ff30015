/*
 * Holds a CompanyOwnerObjField record: description, address parts, cnpj and ie, coordinates,
 * responsible contact, two flags and an id. Unlike the matching part of CompanyField, every
 * address and contact value is a String and the coordinates are doubles, so values are typed but
 * still unchecked; each getter returns exactly what its setter stored.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class CompanyOwnerObjField implements Serializable {

    private String descriptionField;
    private String addressField;
    private String neighborhoodField;
    private String cityField;
    private String stateField;
    private String zipcodeField;
    /**
     * cnpjField and ieField are free text with no length or digit check.
     */
    private String cnpjField;
    private String ieField;
    /**
     * Primitive doubles start at 0.0 and cannot be null, so an unset coordinate reads as 0.0 and
     * cannot be told from a set one; any double, including NaN, is accepted.
     */
    private double latitudeField;
    private double longitudeField;
    private String responsibleField;
    private String responsiblePhoneField;
    /**
     * statusField and automaticField start false, and nothing here ties their values to each other
     * or to any other field.
     */
    private boolean statusField;
    private boolean automaticField;
    private String idField;
    /**
     * An untyped slot; for Java serialization of this object to succeed, whatever is stored here
     * must itself be Serializable.
     */
    private Object propertyChanged;

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }

    public String getAddressField() {
        return addressField;
    }

    public void setAddressField(String addressField) {
        this.addressField = addressField;
    }

    public String getNeighborhoodField() {
        return neighborhoodField;
    }

    public void setNeighborhoodField(String neighborhoodField) {
        this.neighborhoodField = neighborhoodField;
    }

    public String getCityField() {
        return cityField;
    }

    public void setCityField(String cityField) {
        this.cityField = cityField;
    }

    public String getStateField() {
        return stateField;
    }

    public void setStateField(String stateField) {
        this.stateField = stateField;
    }

    public String getZipcodeField() {
        return zipcodeField;
    }

    public void setZipcodeField(String zipcodeField) {
        this.zipcodeField = zipcodeField;
    }

    public String getCnpjField() {
        return cnpjField;
    }

    public void setCnpjField(String cnpjField) {
        this.cnpjField = cnpjField;
    }

    public String getIeField() {
        return ieField;
    }

    public void setIeField(String ieField) {
        this.ieField = ieField;
    }

    public double getLatitudeField() {
        return latitudeField;
    }

    public void setLatitudeField(double latitudeField) {
        this.latitudeField = latitudeField;
    }

    public double getLongitudeField() {
        return longitudeField;
    }

    public void setLongitudeField(double longitudeField) {
        this.longitudeField = longitudeField;
    }

    public String getResponsibleField() {
        return responsibleField;
    }

    public void setResponsibleField(String responsibleField) {
        this.responsibleField = responsibleField;
    }

    public String getResponsiblePhoneField() {
        return responsiblePhoneField;
    }

    public void setResponsiblePhoneField(String responsiblePhoneField) {
        this.responsiblePhoneField = responsiblePhoneField;
    }

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean statusField) {
        this.statusField = statusField;
    }

    public boolean isAutomaticField() {
        return automaticField;
    }

    public void setAutomaticField(boolean automaticField) {
        this.automaticField = automaticField;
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
