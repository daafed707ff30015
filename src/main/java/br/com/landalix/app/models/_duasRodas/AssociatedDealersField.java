package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

/**
 * One element of DealersField.associatedDealersField: a dealer code the dealer accepts.
 */
public class AssociatedDealersField implements Serializable {

    private String keyField;

    public String getKeyField() {
        return keyField;
    }
}
