/*
 * Groups one fleet record: its transport company, carrier type and company, an owning company
 * given both as a string and as an object, an id and a propertyChanged slot. Accessors read and
 * overwrite each field with no checks. Because the class implements Serializable, each nested
 * object must be serializable when a fleet is written out.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class FleetField implements Serializable {

    /**
     * TransportCompanyField : null
     * CarrierTypeField : {"DescriptionField":"Cabotagem - Rodoviário","CarrierTypeIdField":1}
     * CompanyOwnerField : None
     * CompanyOwnerObjField : null
     * IdField : EF387F4B-69AB-EA11-7A4B-F74000D79700
     * PropertyChanged : null
     */

    private TransportCompanyField transportCompanyField;
    /**
     * The sample shows the carrier type as a nested object holding a description and a numeric id,
     * so the field holds a CarrierTypeField object rather than plain text.
     */
    private CarrierTypeField carrierTypeField;
    private CompanyField companyField;
    /**
     * The owner appears twice: this string (sample value None) and the object below (sample null).
     * The two are set independently, so nothing keeps them in step.
     */
    private String companyOwnerField;
    private CompanyOwnerObjField companyOwnerObjField;
    /**
     * Text key. The sample shows a hyphenated value, so compare it with equals and do not parse it
     * as a number.
     */
    private String idField;
    private Object propertyChanged;

    public TransportCompanyField getTransportCompanyField() {
        return transportCompanyField;
    }

    public void setTransportCompanyField(TransportCompanyField transportCompanyField) {
        this.transportCompanyField = transportCompanyField;
    }

    public CarrierTypeField getCarrierTypeField() {
        return carrierTypeField;
    }

    public void setCarrierTypeField(CarrierTypeField carrierTypeField) {
        this.carrierTypeField = carrierTypeField;
    }

    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField companyField) {
        this.companyField = companyField;
    }

    public String getCompanyOwnerField() {
        return companyOwnerField;
    }

    public void setCompanyOwnerField(String companyOwnerField) {
        this.companyOwnerField = companyOwnerField;
    }

    public CompanyOwnerObjField getCompanyOwnerObjField() {
        return companyOwnerObjField;
    }

    public void setCompanyOwnerObjField(CompanyOwnerObjField companyOwnerObjField) {
        this.companyOwnerObjField = companyOwnerObjField;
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
