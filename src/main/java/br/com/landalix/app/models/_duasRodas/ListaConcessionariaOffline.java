/*
 * Bundles two lists of dw_rota_lista_concessionaria entries, a main list and an optional one, with
 * plain accessors.
 */
package br.com.landalix.app.models._duasRodas;

import java.io.Serializable;
import java.util.List;

public class ListaConcessionariaOffline implements Serializable {

    /**
     * Package-private fields, so same-package code can read or replace them without the setters.
     * Both lists are null until set.
     */
    List<dw_rota_lista_concessionaria> list;
    List<dw_rota_lista_concessionaria> listOptional;

    public List<dw_rota_lista_concessionaria> getList() {
        return list;
    }

    public void setList(List<dw_rota_lista_concessionaria> list) {
        this.list = list;
    }

    public List<dw_rota_lista_concessionaria> getListOptional() {
        return listOptional;
    }

    public void setListOptional(List<dw_rota_lista_concessionaria> listOptional) {
        this.listOptional = listOptional;
    }
}
