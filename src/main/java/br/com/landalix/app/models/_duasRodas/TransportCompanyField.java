/*
 * Holds a transport company record as a mutable serializable bean. It has a String name and id,
 * two boolean flags and several Object-typed fields, each read and written through a plain getter
 * and setter.
 */
package br.com.landalix.app.models._duasRodas;

public class TransportCompanyField implements java.io.Serializable {
    private String nameTransportCompanyField;
    /**
     * This field, the next three and cNPJField are typed Object, so they accept any value and a
     * reader must check the type before treating one as text.
     */
    private Object nameTransportCompanyShortField;
    private Object nameResponsibleField;
    private Object phoneField;
    private Object emailField;
    /**
     * Both flags default to false until set.
     */
    private boolean statusField;
    private boolean lslCarrierField;
    private Object cNPJField;
    private String idField;
    private Object propertyChanged;

    public String getNameTransportCompanyField() {
        return nameTransportCompanyField;
    }

    public void setNameTransportCompanyField(String value) {
        nameTransportCompanyField = value;
    }

    public Object getNameTransportCompanyShortField() {
        return nameTransportCompanyShortField;
    }

    public void setNameTransportCompanyShortField(Object value) {
        nameTransportCompanyShortField = value;
    }

    public Object getNameResponsibleField() {
        return nameResponsibleField;
    }

    public void setNameResponsibleField(Object value) {
        nameResponsibleField = value;
    }

    public Object getPhoneField() {
        return phoneField;
    }

    public void setPhoneField(Object value) {
        phoneField = value;
    }

    public Object getEmailField() {
        return emailField;
    }

    public void setEmailField(Object value) {
        emailField = value;
    }

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean value) {
        statusField = value;
    }

    public boolean isLslCarrierField() {
        return lslCarrierField;
    }

    public void setLslCarrierField(boolean value) {
        lslCarrierField = value;
    }

    /**
     * Accessor names keep the lowercase c, getcNPJField and setcNPJField, so callers must use that
     * exact spelling.
     */
    public Object getcNPJField() {
        return cNPJField;
    }

    public void setcNPJField(Object value) {
        cNPJField = value;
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
