/*
 * Represents a manifest: its travel id, user, start and end date strings, authorization text,
 * initial and final distances, an id and a list of item records, plus loosely typed file, files,
 * extension-code and filter slots. Every field has a getter that returns it as stored and a setter
 * that replaces it. Because the class implements Serializable, the item elements and any values in
 * Object fields must be serializable when a manifest is written.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;
import java.util.List;

public class ManifestField implements Serializable {

    /**
     * FileField : null
     * FilesField : null
     * TravelExtensionCodeField : null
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

    private Object fileField;
    private Object filesField;
    private Object travelExtensionCodeField;
    /**
     * In the sample this equals the travel's own id (both 17). Nothing here enforces that the two
     * agree, and because it is a primitive int it reads 0 until set.
     */
    private int travelField;
    private String userField;
    /**
     * Start and end are plain strings. Nothing here checks that the end follows the start, and any
     * duration has to come from parsing both.
     */
    private String dateField;
    private String endDateField;
    private String shipmentAuthorizationField;

    /**
     * Distances are ints. With the sample's initial 6 and final 0, final minus initial gives -6,
     * so code computing distance travelled must handle a final value still at 0.
     */
    private int initialDistanceField;
    private int finalDistanceField;
    /**
     * A list of untyped Objects, shown null in the sample, so each element needs a check and a
     * cast before use.
     */
    private List<Object> filterField;
    private int idField;
    private Object propertyChanged;

    /**
     * Each element describes one item; the sample item carries chassis, invoice, series and damage
     * flags. The getter hands out this same list, so edits through it change the manifest.
     */
    private List<ManifestItemsField> manifestItemsField;

    public Object getFileField() {
        return fileField;
    }

    public void setFileField(Object fileField) {
        this.fileField = fileField;
    }

    public Object getFilesField() {
        return filesField;
    }

    public void setFilesField(Object filesField) {
        this.filesField = filesField;
    }

    public Object getTravelExtensionCodeField() {
        return travelExtensionCodeField;
    }

    public void setTravelExtensionCodeField(Object travelExtensionCodeField) {
        this.travelExtensionCodeField = travelExtensionCodeField;
    }

    public int getTravelField() {
        return travelField;
    }

    public void setTravelField(int travelField) {
        this.travelField = travelField;
    }

    public String getUserField() {
        return userField;
    }

    public void setUserField(String userField) {
        this.userField = userField;
    }

    public String getDateField() {
        return dateField;
    }

    public void setDateField(String dateField) {
        this.dateField = dateField;
    }

    public String getEndDateField() {
        return endDateField;
    }

    public void setEndDateField(String endDateField) {
        this.endDateField = endDateField;
    }

    public String getShipmentAuthorizationField() {
        return shipmentAuthorizationField;
    }

    public void setShipmentAuthorizationField(String shipmentAuthorizationField) {
        this.shipmentAuthorizationField = shipmentAuthorizationField;
    }

    public List<ManifestItemsField> getManifestItemsField() {
        return manifestItemsField;
    }

    public void setManifestItemsField(List<ManifestItemsField> manifestItemsField) {
        this.manifestItemsField = manifestItemsField;
    }

    public int getInitialDistanceField() {
        return initialDistanceField;
    }

    public void setInitialDistanceField(int initialDistanceField) {
        this.initialDistanceField = initialDistanceField;
    }

    public int getFinalDistanceField() {
        return finalDistanceField;
    }

    public void setFinalDistanceField(int finalDistanceField) {
        this.finalDistanceField = finalDistanceField;
    }

    public List<Object> getFilterField() {
        return filterField;
    }

    public void setFilterField(List<Object> filterField) {
        this.filterField = filterField;
    }

    public int getIdField() {
        return idField;
    }

    public void setIdField(int idField) {
        this.idField = idField;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object propertyChanged) {
        this.propertyChanged = propertyChanged;
    }

}
