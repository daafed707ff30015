/*
 * Holds a message and an exception message as two strings with plain accessors. Unlike most models
 * here, it does not implement Serializable.
 */
package br.com.landalix.app.models._duasRodas;

public class MainIntegration {

    private String ExceptionMessage;
    private String Message;

    public String getExceptionMessage() {
        return ExceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        ExceptionMessage = exceptionMessage;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
