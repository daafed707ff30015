/*
 * Holds only string constants. The KEY_ names are attribute keys, the rest are event names;
 * changing a value changes the name that is logged.
 */
package br.com.landalix.app.util;

/**
 * Names of the analytics events and attributes.
 */
public class FabricManager {
    public static final String LOGIN = "login";
    public static final String KEY_NOME = "nome";
    public static final String MENU_MOTORISTA = "menu_motorista";
    public static final String KEY_MOTORISTA_SUB_CONTRATADA = "motorista_sub_contratada";
    public static final String KEY_MOTORISTA_FROTA = "motorista_frota";
    public static final String NOTAS_FISCAIS_METHOD = "notas_fiscais";
    public static final String KEY_NOTAS = "notas";
}
