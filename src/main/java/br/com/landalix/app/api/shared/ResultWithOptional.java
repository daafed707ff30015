/*
 * Callback whose success delivers a main result together with an optional companion value.
 */
package br.com.landalix.app.api.shared;

public interface ResultWithOptional<R,O> {
    void onSucess(R result, O optional);
    void onError(String error);
}
