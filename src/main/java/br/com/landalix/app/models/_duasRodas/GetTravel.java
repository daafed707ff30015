/*
 * Represents one travel record as mutable fields: company, fleet and conductor objects, an int
 * status, a list of routes and a manifest with its items, plus several loosely typed Object
 * fields. Getters return fields as stored and setters overwrite them without checks. Because the
 * class implements Serializable, every object reachable from an instance, including values held in
 * Object fields, must be serializable for Java serialization to succeed.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;
import java.util.List;

public class GetTravel implements Serializable {

    /**
     * FleetField : null
     * FilesField : null
     * FileField : null
     * ObservationsField :
     * DescriptionField :
     * ConductorField : null
     * StatusField : 2
     * ManifestField : {"TravelField":17,"UserField":"Conductor","DateField":"2020-11-14 19:43:43","EndDateField":"2020-11-15 19:43:43","ShipmentAuthorizationField":"Autorizado","ManifestItemsField":[{"Chassis":"9C2JC4110HR921134","Arrival":"2020-11-20 08:00:00 -03:00","Departure":"2020-11-15 21:08:43","CancellationDate":null,"CurrentLocation":"Trocar o local atual!","FreightReceivable":0,"Vehicle":"CG160TITANFAN","Serie":150,"Invoice1":"311505","ChassiDamage":false,"EstimatedFinalDeadline":"2020-11-15 00:00:00 -03:00","PlateDamage":false,"SerieDamage":false,"InvoiceDamage":false,"CompanyLatitude":0,"CompanyLongitude":0,"StatusField":0,"Serie2":0,"Invoice2":null,"Invoice1Date":"2020-11-14 00:00:00 -03:00","Invoice2Date":"2020-11-14 19:43:43","SubstatusField":0,"IdField":1764}],"InitialDistanceField":6,"FinalDistanceField":0,"FilterField":null,"IdField":17,"PropertyChanged":null}
     * AuthorizationField : null
     * SignaturesField : [{"ShipmentSignatureField":"c5c093d8-251d-eb11-789c-284a9fdd7d00","ShipmentSignatureTypeField":0,"TripField":17,"CompanyField":null,"FileRelationsField":["4758c25b-2e1d-eb11-ed1d-ac16d012206e"],"IdField":"c5c093d8-251d-eb11-789c-284a9fdd7d00","PropertyChanged":null}]
     * FilterField : null
     * IdField : 17
     * PropertyChanged : null
     */

    private CompanyField companyField;
    /**
     * Points to the fleet model, which itself nests transport company, carrier type and owner
     * objects, so one travel object carries that whole chain.
     */
    private FleetField fleetField;
    /**
     * Files, file, signatures, authorization and justification are typed as Object, so their
     * runtime type is whatever was stored. Callers must check and cast before use.
     */
    private Object filesField;
    private Object fileField;
    private String observationsField;
    private String descriptionField;
    /**
     * Conductor details come as a ConductorField object, but the sample shows null, so read
     * through it only after a null check.
     */
    private ConductorField conductorField;
    /**
     * Primitive int status. The sample reports 2, and an unset value reads 0.
     */
    private int statusField;
    private Object signaturesField;
    private List<Object> filterField;
    private int idField;
    private Object propertyChanged;

    private Object authorizationField;

    private String creationField;

    private String trailerField;

    private String routeField;

    private Object justificationField;

    /**
     * TravelField : 17
     * UserField : Conductor
     * DateField : 2020-11-14 19:43:43
     * EndDateField : 2020-11-15 19:43:43
     * ShipmentAuthorizationField : Autorizado
     * ManifestItemsField : [{"Chassis":"9C2JC4110HR921134","Arrival":"2020-11-20 08:00:00 -03:00","Departure":"2020-11-15 21:08:43","CancellationDate":null,"CurrentLocation":"Trocar o local atual!","FreightReceivable":0,"Vehicle":"CG160TITANFAN","Serie":150,"Invoice1":"311505","ChassiDamage":false,"EstimatedFinalDeadline":"2020-11-15 00:00:00 -03:00","PlateDamage":false,"SerieDamage":false,"InvoiceDamage":false,"CompanyLatitude":0,"CompanyLongitude":0,"StatusField":0,"Serie2":0,"Invoice2":null,"Invoice1Date":"2020-11-14 00:00:00 -03:00","Invoice2Date":"2020-11-14 19:43:43","SubstatusField":0,"IdField":1764}]
     * InitialDistanceField : 6
     * FinalDistanceField : 0
     * FilterField : null
     * IdField : 17
     * PropertyChanged : null
     */

    private List<RouteField> routesField;

    /**
     * The manifest nests the item list. Reaching an item takes
     * getManifestField().getManifestItemsField(), and either step can return null when the
     * manifest or its list is absent.
     */
    private ManifestField manifestField;

    /**
     * The company object has no key in the sample above and stays null unless set.
     */
    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField companyField) {
        this.companyField = companyField;
    }

    public FleetField getFleetField() {
        return fleetField;
    }

    public void setFleetField(FleetField fleetField) {
        this.fleetField = fleetField;
    }

    public Object getFilesField() {
        return filesField;
    }

    public void setFilesField(Object filesField) {
        this.filesField = filesField;
    }

    public Object getFileField() {
        return fileField;
    }

    public void setFileField(Object fileField) {
        this.fileField = fileField;
    }

    public String getObservationsField() {
        return observationsField;
    }

    public void setObservationsField(String observationsField) {
        this.observationsField = observationsField;
    }

    public String getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(String descriptionField) {
        this.descriptionField = descriptionField;
    }

    public ConductorField getConductorField() {
        return conductorField;
    }

    public void setConductorField(ConductorField conductorField) {
        this.conductorField = conductorField;
    }

    public int getStatusField() {
        return statusField;
    }

    public void setStatusField(int statusField) {
        this.statusField = statusField;
    }

    /**
     * Returns the stored list itself, so additions or removals by the caller change this travel's
     * routes.
     */
    public List<RouteField> getRoutesField() {
        return routesField;
    }

    public void setRoutesField(List<RouteField> routesField) {
        this.routesField = routesField;
    }

    public ManifestField getManifestField() {
        return manifestField;
    }

    public void setManifestField(ManifestField manifestField) {
        this.manifestField = manifestField;
    }

}
