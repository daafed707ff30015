/*
 * Callback that receives either a typed success value or an error string.
 */
package br.com.landalix.app.api.shared;

public interface Result<T> {
    void onSucess(T result);
    void onError(String error);
}
