/*
 * Holds a single area name string that has only a getter.
 */
package br.com.landalix.app.models;

public class Area {

    private String Area;

    public String getArea() {
        return Area;
    }
}
