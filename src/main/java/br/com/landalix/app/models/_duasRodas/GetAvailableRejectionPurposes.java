/*
 * Holds one rejection-purpose option, an int id and a description. The upper-case field names
 * differ from the setter parameters only in case, so the setters assign without this.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;

public class GetAvailableRejectionPurposes implements Serializable {

    /**
     * Description : Falta de equipamentos
     * Id : 2
     */

    private String Description;
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

}
