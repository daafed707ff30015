/*
 * MainMotivos envelope that carries a second list, typed by O, beside the main list.
 */
package br.com.landalix.app.api.shared;

import java.util.ArrayList;

public class MainMotivosWithOptional<E,O> extends MainMotivos<E> {
    private ArrayList<O> listoptional;

    public ArrayList<O> getListoptional() {
        return listoptional;
    }
}
