/*
 * Holds one conductor record as plain mutable state: each private field is paired with a getter
 * that returns it and a setter that overwrites it, with no validation or derived values. Instances
 * are nested in other models of this package, such as the travel model. Because the class
 * implements Serializable, an instance can be written with Java serialization together with its
 * enclosing object.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class ConductorField implements Serializable {

    /**
     * CnhCategoryField : B
     * CityField : Recife
     * StateField : PE
     * DtAdmissionField : 2020-10-05 00:00:00 -03:00
     * RegistrationField :
     * StatusField : true
     * IdField : 883
     * PropertyChanged : null
     */

    private String conductorNameField;
    /**
     * Kept as text, like the other identifiers here, so leading zeros or punctuation in the value
     * survive unchanged; nothing in this class checks its format.
     */
    private String cpfField;
    private String cnhField;
    private String cnhCategoryField;
    private String phoneField;
    private String addressField;
    private String cityField;
    private String stateField;
    private String zipcodeField;
    /**
     * The admission moment is a raw string, and the sample above shows date, time and offset in
     * one value. Callers that need a date must parse it themselves.
     */
    private String dtAdmissionField;
    private String registrationField;
    /**
     * Primitive boolean: an unset status reads as false, so an absent value cannot be told apart
     * from an explicit false.
     */
    private boolean statusField;
    /**
     * For Java serialization of a conductor to succeed, the CompanyField instance referenced here
     * must itself be serializable, or the field must be null.
     */
    private CompanyField companyField;
    private String padField;
    /**
     * Held as a String although the sample shows a number, so comparisons must use equals on text
     * rather than numeric checks.
     */
    private String idField;
    /**
     * Typed as Object and null in the sample. Whatever is stored here travels with the instance,
     * so a value that is not serializable makes Java serialization of the whole conductor fail.
     */
    private Object propertyChanged;

    public String getConductorNameField() {
        return conductorNameField;
    }

    public void setConductorNameField(String conductorNameField) {
        this.conductorNameField = conductorNameField;
    }

    public String getCpfField() {
        return cpfField;
    }

    public void setCpfField(String cpfField) {
        this.cpfField = cpfField;
    }

    public String getCnhField() {
        return cnhField;
    }

    public void setCnhField(String cnhField) {
        this.cnhField = cnhField;
    }

    public String getCnhCategoryField() {
        return cnhCategoryField;
    }

    public void setCnhCategoryField(String cnhCategoryField) {
        this.cnhCategoryField = cnhCategoryField;
    }

    public String getPhoneField() {
        return phoneField;
    }

    public void setPhoneField(String phoneField) {
        this.phoneField = phoneField;
    }

    public String getAddressField() {
        return addressField;
    }

    public void setAddressField(String addressField) {
        this.addressField = addressField;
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

    public String getDtAdmissionField() {
        return dtAdmissionField;
    }

    public void setDtAdmissionField(String dtAdmissionField) {
        this.dtAdmissionField = dtAdmissionField;
    }

    public String getRegistrationField() {
        return registrationField;
    }

    public void setRegistrationField(String registrationField) {
        this.registrationField = registrationField;
    }

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean statusField) {
        this.statusField = statusField;
    }

    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField companyField) {
        this.companyField = companyField;
    }

    public String getPadField() {
        return padField;
    }

    public void setPadField(String padField) {
        this.padField = padField;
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
