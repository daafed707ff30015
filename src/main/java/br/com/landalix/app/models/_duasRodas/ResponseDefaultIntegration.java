/*
 * Declares no members of its own over MainIntegration, only Serializable.
 */
package br.com.landalix.app.models._duasRodas;

public class ResponseDefaultIntegration extends MainIntegration implements java.io.Serializable{

}
