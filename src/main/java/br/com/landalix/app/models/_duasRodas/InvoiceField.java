/*
 * Holds one invoice: number and series as text, a double value, issue and expiration dates as
 * strings, and a propertyChanged slot, with plain accessors and no checks.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class InvoiceField implements Serializable {

    /**
     * NumberField : 311505
     * SerialField : 001
     * ValueField : 17779
     * IssuedDateField : 2020-11-14
     * ExpirationDateField : 2020-03-30
     * PropertyChanged : null
     */

    private String numberField;
    /**
     * Series is a String so the sample's leading zeros in 001 survive. Storing it as a number
     * would reduce it to 1.
     */
    private String serialField;
    /**
     * A double amount. Binary floating point cannot hold most decimal cents exactly, so sums of
     * many values may need rounding.
     */
    private double valueField;
    /**
     * Dates are text in year-month-day form in the sample. That form also sorts correctly as plain
     * text, but date arithmetic needs parsing.
     */
    private String issuedDateField;
    private String expirationDateField;
    private Object propertyChanged;

    public String getNumberField() {
        return numberField;
    }

    public void setNumberField(String numberField) {
        this.numberField = numberField;
    }

    public String getSerialField() {
        return serialField;
    }

    public void setSerialField(String serialField) {
        this.serialField = serialField;
    }

    public double getValueField() {
        return valueField;
    }

    public void setValueField(double valueField) {
        this.valueField = valueField;
    }

    public String getIssuedDateField() {
        return issuedDateField;
    }

    public void setIssuedDateField(String issuedDateField) {
        this.issuedDateField = issuedDateField;
    }

    public String getExpirationDateField() {
        return expirationDateField;
    }

    public void setExpirationDateField(String expirationDateField) {
        this.expirationDateField = expirationDateField;
    }

    public Object getPropertyChanged() {
        return propertyChanged;
    }

    public void setPropertyChanged(Object propertyChanged) {
        this.propertyChanged = propertyChanged;
    }

}
