/*
 * Requests the vehicle list for the current device and returns it through a Result callback.
 */
package br.com.landalix.app._quatroRodas.controller.api;

import android.content.Context;

import br.com.landalix.app._quatroRodas.controller.model.Veiculo;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Result;

import java.util.List;

public class APIController extends APIManager {
    public APIController(Context context) {
        super(context);
    }

    public void veiculos(Result<List<Veiculo>> result) {
        // The network check runs first; the request then carries the device token and delivers the
        // list through getListCallback.
        checkNetwork(result);
        getApi()
            .veiculosController(getDevice().getToken())
            .enqueue(getListCallback(result));
    }


}
