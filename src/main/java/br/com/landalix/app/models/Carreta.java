/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package br.com.landalix.app.models;

public class Carreta {
}
