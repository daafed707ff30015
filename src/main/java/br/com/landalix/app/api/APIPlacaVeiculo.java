/*
 * Requests the plate list from the placa_lista_numero endpoint with the Device's session token,
 * leaving the reply to the inherited list callback.
 */
package br.com.landalix.app.api;

import android.content.Context;

import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.Placa;

import java.util.List;

public class APIPlacaVeiculo extends APIManager {
    public APIPlacaVeiculo(final Context context) {
        super(context);
    }

    public void placa_lista_numero(final Result<List<Placa>> result) {
        getApi().placa_lista_numero(getDevice().getToken()).enqueue(getListCallback(result));
    }
}
