/*
 * Holds a CompanyField record that mixes name, contact and flag values (nameTransportCompany, its
 * short form, nameResponsible, phone, email, status, lslCarrier) with description, address and
 * location values, all behind plain getters and setters. Several members are typed as Object, and
 * cNPJField and cnpjField exist side by side, so a reader must use the accessor matching the field
 * actually filled. Nothing here validates, converts or links values.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class CompanyField implements Serializable {

    private String nameTransportCompanyField;
    private String nameTransportCompanyShortField;
    private String nameResponsibleField;
    private String phoneField;
    private String emailField;
    /**
     * statusField, lslCarrierField and automaticField are primitive booleans that start false, so
     * a missing value cannot be told from an explicit false.
     */
    private boolean statusField;
    private boolean lslCarrierField;
    /**
     * cNPJField and cnpjField are two separate fields that differ only in letter case;
     * getcNPJField and setcNPJField reach this one, getCnpjField and setCnpjField the other, so
     * writing one never changes the other. A case-sensitive name-based mapper also sees them as
     * two properties.
     */
    private String cNPJField;
    private String idField;
    /**
     * Typed as Object and only stored and returned; nothing in the class reads or calls it.
     */
    private Object propertyChanged;
    /**
     * These names match fields in CompanyOwnerObjField, but here neighborhood, city, state,
     * zipcode, ie and the two responsible fields are typed Object, so their getters return
     * whatever object was stored and callers must cast or convert it themselves.
     */
    private String descriptionField;
    private String addressField;
    private Object neighborhoodField;
    private Object cityField;
    private Object stateField;
    private Object zipcodeField;
    private String cnpjField;
    private Object ieField;
    /**
     * Latitude and longitude are strings here, whereas CompanyOwnerObjField stores them as
     * doubles, so moving values between the two classes needs explicit parsing or formatting.
     */
    private String latitudeField;
    private String longitudeField;
    private Object responsibleField;
    private Object responsiblePhoneField;
    private boolean automaticField;

    public String getNameTransportCompanyField() {
        return nameTransportCompanyField;
    }

    public void setNameTransportCompanyField(String nameTransportCompanyField) {
        this.nameTransportCompanyField = nameTransportCompanyField;
    }

    public String getNameTransportCompanyShortField() {
        return nameTransportCompanyShortField;
    }

    public void setNameTransportCompanyShortField(String nameTransportCompanyShortField) {
        this.nameTransportCompanyShortField = nameTransportCompanyShortField;
    }

    public String getNameResponsibleField() {
        return nameResponsibleField;
    }

    public void setNameResponsibleField(String nameResponsibleField) {
        this.nameResponsibleField = nameResponsibleField;
    }

    public String getPhoneField() {
        return phoneField;
    }

    public void setPhoneField(String phoneField) {
        this.phoneField = phoneField;
    }

    public String getEmailField() {
        return emailField;
    }

    public void setEmailField(String emailField) {
        this.emailField = emailField;
    }

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean statusField) {
        this.statusField = statusField;
    }

    public boolean isLslCarrierField() {
        return lslCarrierField;
    }

    public void setLslCarrierField(boolean lslCarrierField) {
        this.lslCarrierField = lslCarrierField;
    }

    /**
     * The lower-case "c" after "get" mirrors the field name exactly, which keeps this accessor
     * distinct from getCnpjField below.
     */
    public String getcNPJField() {
        return cNPJField;
    }

    public void setcNPJField(String cNPJField) {
        this.cNPJField = cNPJField;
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

    public Object getNeighborhoodField() {
        return neighborhoodField;
    }

    public void setNeighborhoodField(Object neighborhoodField) {
        this.neighborhoodField = neighborhoodField;
    }

    public Object getCityField() {
        return cityField;
    }

    public void setCityField(Object cityField) {
        this.cityField = cityField;
    }

    public Object getStateField() {
        return stateField;
    }

    public void setStateField(Object stateField) {
        this.stateField = stateField;
    }

    public Object getZipcodeField() {
        return zipcodeField;
    }

    public void setZipcodeField(Object zipcodeField) {
        this.zipcodeField = zipcodeField;
    }

    public String getCnpjField() {
        return cnpjField;
    }

    public void setCnpjField(String cnpjField) {
        this.cnpjField = cnpjField;
    }

    public Object getIeField() {
        return ieField;
    }

    public void setIeField(Object ieField) {
        this.ieField = ieField;
    }

    public String getLatitudeField() {
        return latitudeField;
    }

    public void setLatitudeField(String latitudeField) {
        this.latitudeField = latitudeField;
    }

    public String getLongitudeField() {
        return longitudeField;
    }

    public void setLongitudeField(String longitudeField) {
        this.longitudeField = longitudeField;
    }

    public Object getResponsibleField() {
        return responsibleField;
    }

    public void setResponsibleField(Object responsibleField) {
        this.responsibleField = responsibleField;
    }

    public Object getResponsiblePhoneField() {
        return responsiblePhoneField;
    }

    public void setResponsiblePhoneField(Object responsiblePhoneField) {
        this.responsiblePhoneField = responsiblePhoneField;
    }

    public boolean isAutomaticField() {
        return automaticField;
    }

    public void setAutomaticField(boolean automaticField) {
        this.automaticField = automaticField;
    }

}
