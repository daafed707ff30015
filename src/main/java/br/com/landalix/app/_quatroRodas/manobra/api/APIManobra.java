/*
 * Wraps two authenticated list requests: the locations, and the vehicles for one date and
 * location. Each method calls checkNetwork, reads the token from getDevice and passes the enqueued
 * call's reply through getListCallback to result.
 */
package br.com.landalix.app._quatroRodas.manobra.api;

import android.content.Context;

import br.com.landalix.app._quatroRodas.manobra.model.Local;
import br.com.landalix.app._quatroRodas.manobra.model.Veiculo;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Result;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class APIManobra extends APIManager {

    public APIManobra(Context context) {
        super(context);
    }

    public void locais(Result<List<Local>> result) {
        checkNetwork(result);

        getApi().locais(getDevice().getToken()).enqueue(getListCallback(result));
    }

    public void veiculos(Date data, String localizacao, Result<List<Veiculo>> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        // The date is sent as eight digits, year then month then day, formatted in the device's
        // default time zone.
        String dataStr = new SimpleDateFormat("yyyyMMdd").format(data);

        api.veiculosManobra(device.getToken(), localizacao, dataStr).enqueue(getListCallback(result));
    }
}
