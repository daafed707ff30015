/*
 * Describes one dealer location as plain mutable data: address parts, responsible contact,
 * coordinates, identifiers, logistics numbers, company, tracking and status flags, and a list of
 * associated dealers. Every field has a getter that returns it as stored and a setter that
 * replaces it, with no checks. Because the class implements Serializable, the nested company, each
 * associated-dealer element and any propertyChanged value must also be serializable when an
 * instance is serialized.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;
import java.util.List;

public class DealersField implements Serializable {

    /**
     * CityField : Brasília
     * StateField : DF
     * StatusField : true
     * LogisticTermField : 3
     * RouteField : 7
     * BillDeadlineField : 29
     * CabotageDeadlineField : 5
     * AssociatedDealersField : []
     * TrackingField : false
     * IdField : fe3862b1-8254-eb11-bb09-0003ff64104d
     * PropertyChanged : null
     */

    private int qtdMotos;
    private String descriptionField;
    private String addressField;
    private String neighborhoodField;
    private String cityField;
    private String stateField;
    private String zipcodeField;
    private String responsibleField;
    private String responsiblePhoneField;
    private String responsibleEmailField;
    /**
     * Latitude and longitude are primitive doubles, so a dealer with no position reads as 0.0, 0.0
     * instead of null. That pair is a real point, so distance or map code cannot tell it from a
     * missing location.
     */
    private double latitudeField;
    private double longitudeField;
    /**
     * Defaults to false when the value is never set, like trackingField below.
     */
    private boolean statusField;
    /**
     * The lower-case c followed by capitals is kept in the accessor names getcNPJField and
     * setcNPJField, so callers must use that exact spelling.
     */
    private String cNPJField;
    /**
     * logisticTermField and routeField are ints (sample values 3 and 7). The two deadline fields
     * below are Strings even though the sample shows 29 and 5, so they must be parsed before any
     * arithmetic.
     */
    private int logisticTermField;
    private int routeField;
    private CompanyField companyField;
    private String ieField;
    private String legalNameField;
    private String billDeadlineField;
    private String cabotageDeadlineField;
    private boolean trackingField;
    /**
     * A String key. The sample shows a hyphenated text value rather than a number, so it must be
     * compared with equals and never parsed as an int.
     */
    private String idField;
    private Object propertyChanged;
    /**
     * The sample shows an empty array here. Whether the field ends up empty or null depends on
     * what the setter receives, and the getter returns this same list object, so changes made
     * through it alter this dealer.
     */
    private List<AssociatedDealersField> associatedDealersField;

    /**
     * The count has no counterpart among the sample keys. It starts at 0 and changes through its
     * setter.
     */
    public int getQtdMotos() {
        return qtdMotos;
    }

    public void setQtdMotos(int qtdMotos) {
        this.qtdMotos = qtdMotos;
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

    public String getResponsibleEmailField() {
        return responsibleEmailField;
    }

    public void setResponsibleEmailField(String responsibleEmailField) {
        this.responsibleEmailField = responsibleEmailField;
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

    public boolean isStatusField() {
        return statusField;
    }

    public void setStatusField(boolean statusField) {
        this.statusField = statusField;
    }

    public String getcNPJField() {
        return cNPJField;
    }

    public void setcNPJField(String cNPJField) {
        this.cNPJField = cNPJField;
    }

    public int getLogisticTermField() {
        return logisticTermField;
    }

    public void setLogisticTermField(int logisticTermField) {
        this.logisticTermField = logisticTermField;
    }

    public int getRouteField() {
        return routeField;
    }

    public void setRouteField(int routeField) {
        this.routeField = routeField;
    }

    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField companyField) {
        this.companyField = companyField;
    }

    public String getIeField() {
        return ieField;
    }

    public void setIeField(String ieField) {
        this.ieField = ieField;
    }

    public String getLegalNameField() {
        return legalNameField;
    }

    public void setLegalNameField(String legalNameField) {
        this.legalNameField = legalNameField;
    }

    public String getBillDeadlineField() {
        return billDeadlineField;
    }

    public void setBillDeadlineField(String billDeadlineField) {
        this.billDeadlineField = billDeadlineField;
    }

    public String getCabotageDeadlineField() {
        return cabotageDeadlineField;
    }

    public void setCabotageDeadlineField(String cabotageDeadlineField) {
        this.cabotageDeadlineField = cabotageDeadlineField;
    }

    public List<AssociatedDealersField> getAssociatedDealersField() {
        return associatedDealersField;
    }

    public void setAssociatedDealersField(List<AssociatedDealersField> associatedDealersField) {
        this.associatedDealersField = associatedDealersField;
    }

    public boolean isTrackingField() {
        return trackingField;
    }

    public void setTrackingField(boolean trackingField) {
        this.trackingField = trackingField;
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
