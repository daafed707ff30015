/*
 * Posts a single operator request for a route. IDRota, Tipo and Motivo go in a body with the
 * Device's session token, and the inherited default post callback reports the String result.
 */
package br.com.landalix.app.api;

import android.content.Context;

import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Result;

import java.util.HashMap;

public class APIOperadorMontagem extends APIManager {
    public APIOperadorMontagem(final Context context) {
        super(context);
    }

    /**
     * No checkNetwork call comes before this request.
     */
    public void operador_expedicao_cancelar_estornar_viagem(String tipo, String motivo, int idRota, final Result<String> result) {
        final API api = getApi();
        final Device device = getDevice();

        final HashMap<String, Object> data = new HashMap<>();
        data.put("IDRota", idRota);
        data.put("Tipo", tipo);
        data.put("Motivo", motivo);

        api.operador_expedicao_cancelar_estornar_viagem(device.getToken(), data).enqueue(getDefaultPostCalback(result));
    }
}
