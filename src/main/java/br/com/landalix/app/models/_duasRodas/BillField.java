/*
 * Groups one BillField record from nested PackageField, MotorcycleField, CompanyField,
 * InvoiceField, TransportCompanyField and DealersField objects plus plain string and int values,
 * each behind a getter and setter that store exactly what is passed. Nothing here validates or
 * links fields, so callers may fill and read them in any order.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a BillField also writes every non-null object it references, including the
 * nested field objects, each element of filterField and propertyChanged, so each of those must be
 * Serializable or writeObject throws NotSerializableException.
 */
public class BillField implements Serializable{

    private PackageField packageField;
    private MotorcycleField motorcycleField;
    private String shipmentCodeField;
    private String sealField;
    private CompanyField companyField;
    private String protocolField;
    /**
     * shipmentDateField, arrivalField and deadlineField are raw strings; no format or ordering
     * between them is checked here.
     */
    private String shipmentDateField;
    private InvoiceField invoiceField;
    private TransportCompanyField transportCompanyField;
    /**
     * modalField and modalEnumField are two independent ints; setting one leaves the other
     * untouched, and both default to 0.
     */
    private int modalField;
    private int modalEnumField;
    private DealersField dealerField;
    private String fleetField;
    private String plateField;
    private String arrivalField;
    private String deadlineField;
    /**
     * A plain int defaulting to 0, so an unset position and position 0 look the same.
     */
    private int positionField;
    /**
     * The list is untyped, so elements of any type can be stored; the getter returns this same
     * list object, so changes made through it change this BillField.
     */
    private List<Object> filterField;
    /**
     * Typed as Object and only stored and returned; nothing in the class reads or calls it.
     */
    private Object propertyChanged;

    public PackageField getPackageField() {
        return packageField;
    }

    public void setPackageField(PackageField packageField) {
        this.packageField = packageField;
    }

    public MotorcycleField getMotorcycleField() {
        return motorcycleField;
    }

    public void setMotorcycleField(MotorcycleField motorcycleField) {
        this.motorcycleField = motorcycleField;
    }

    public String getShipmentCodeField() {
        return shipmentCodeField;
    }

    public void setShipmentCodeField(String shipmentCodeField) {
        this.shipmentCodeField = shipmentCodeField;
    }

    public String getSealField() {
        return sealField;
    }

    public void setSealField(String sealField) {
        this.sealField = sealField;
    }

    public CompanyField getCompanyField() {
        return companyField;
    }

    public void setCompanyField(CompanyField companyField) {
        this.companyField = companyField;
    }

    public String getProtocolField() {
        return protocolField;
    }

    public void setProtocolField(String protocolField) {
        this.protocolField = protocolField;
    }

    public String getShipmentDateField() {
        return shipmentDateField;
    }

    public void setShipmentDateField(String shipmentDateField) {
        this.shipmentDateField = shipmentDateField;
    }

    public InvoiceField getInvoiceField() {
        return invoiceField;
    }

    public void setInvoiceField(InvoiceField invoiceField) {
        this.invoiceField = invoiceField;
    }

    public TransportCompanyField getTransportCompanyField() {
        return transportCompanyField;
    }

    public void setTransportCompanyField(TransportCompanyField transportCompanyField) {
        this.transportCompanyField = transportCompanyField;
    }

    public int getModalField() {
        return modalField;
    }

    public void setModalField(int modalField) {
        this.modalField = modalField;
    }

    public int getModalEnumField() {
        return modalEnumField;
    }

    public void setModalEnumField(int modalEnumField) {
        this.modalEnumField = modalEnumField;
    }

    public DealersField getDealerField() {
        return dealerField;
    }

    public void setDealerField(DealersField dealerField) {
        this.dealerField = dealerField;
    }

    public String getFleetField() {
        return fleetField;
    }

    public void setFleetField(String fleetField) {
        this.fleetField = fleetField;
    }

    public String getPlateField() {
        return plateField;
    }

    public void setPlateField(String plateField) {
        this.plateField = plateField;
    }

    public String getArrivalField() {
        return arrivalField;
    }

    public void setArrivalField(String arrivalField) {
        this.arrivalField = arrivalField;
    }

    public String getDeadlineField() {
        return deadlineField;
    }

    public void setDeadlineField(String deadlineField) {
        this.deadlineField = deadlineField;
    }

    public int getPositionField() {
        return positionField;
    }

    public void setPositionField(int positionField) {
        this.positionField = positionField;
    }

    public List<Object> getFilterField() {
        return filterField;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show up
     * here too.
     */
    public void setFilterField(List<Object> filterField) {
        this.filterField = filterField;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object propertyChanged) {
        this.propertyChanged = propertyChanged;
    }

}
