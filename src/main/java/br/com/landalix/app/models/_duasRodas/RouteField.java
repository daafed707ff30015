/*
 * Describes a route as a mutable serializable bean: text fields for description, creation, user
 * and status, a route type code, a CompanyField, a list of DealersField, four item counters and an
 * id. Getters return the stored references, so the dealers list and nested objects are shared with
 * whoever set them. It also holds another RouteField, which lets routes chain.
 */
package br.com.landalix.app.models._duasRodas;

import java.util.List;

public class RouteField implements java.io.Serializable {
    private String descriptionField;
    private String creationField;

    private String userField;
    /**
     * A String here, while other beans in this package keep status as int or boolean.
     */
    private String statusField;
    private int routeTypeField;

    private CompanyField companyField;
    private List<DealersField> dealersField;
    /**
     * Four independent int counters. Nothing here derives one from another or from the dealers
     * list, so callers must set each one and keep them consistent.
     */
    private int remainingItensField;
    private int delayedItensField;

    private int delayingItensField;
    private int delayingTomorrowItensField;
    private String idField;
    private Object propertyChanged;
    /**
     * A route can hold another route, and nothing stops it holding itself. Code that walks
     * routeField must stop at null and guard against revisiting. Java serialization writes the
     * repeated reference once without looping.
     */
    private RouteField routeField;

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String value) {
        descriptionField = value;
    }

    public String getCreationField() {
        return creationField;
    }

    public void setCreationField(String value) {
        creationField = value;
    }

    public String getUserField() {
        return userField;
    }

    public void setUserField(String value) {
        userField = value;
    }

    public String getStatusField() {
        return statusField;
    }

    public void setStatusField(String value) {
        statusField = value;
    }

    public int getRouteTypeField() {
        return routeTypeField;
    }

    public void setRouteTypeField(int value) {
        routeTypeField = value;
    }

    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField value) {
        companyField = value;
    }

    public List<DealersField> getDealersField() {
        return dealersField;
    }

    public void setDealersField(List<DealersField> value) {
        dealersField = value;
    }

    public int getRemainingItensField() {
        return remainingItensField;
    }

    public void setRemainingItensField(int value) {
        remainingItensField = value;
    }

    public int getDelayedItensField() {
        return delayedItensField;
    }

    public void setDelayedItensField(int value) {
        delayedItensField = value;
    }

    public int getDelayingItensField() {
        return delayingItensField;
    }

    public void setDelayingItensField(int value) {
        delayingItensField = value;
    }

    public int getDelayingTomorrowItensField() {
        return delayingTomorrowItensField;
    }

    public void setDelayingTomorrowItensField(int value) {
        delayingTomorrowItensField = value;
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

    public RouteField getRouteField() {
        return routeField;
    }

    public void setRouteField(RouteField value) {
        routeField = value;
    }
}
