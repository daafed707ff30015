/*
 * Wraps the route-plan endpoints of the shared API interface. Each method takes the device token
 * from getDevice(), passes it with its own arguments to the matching API call, and enqueues that
 * call asynchronously. The outcome reaches the caller's Result through the list callback or the
 * default post callback built by APIManager.
 */
package br.com.landalix.app.api;

import android.content.Context;

import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;
import br.com.landalix.app.models.plano_rota.RotaPlanoMotorista;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class APIPlanoRota extends APIManager {
    public APIPlanoRota(Context context) {
        super(context);
    }

    public void rota_plano_lista_rota(Date dia, Result<List<RotaPlanoLista>> result) {
        API api = getApi();
        Device device = getDevice();

        // The day is sent as an eight-character string: a four-digit year, then a two-digit month
        // and a two-digit day, with no separators. It is formatted in the JVM's default time zone.
        String mDia = new SimpleDateFormat("yyyyMMdd").format(dia);

        api.rota_plano_lista_rota(device.getToken(), mDia).enqueue(getListCallback(result));
    }

    public void motorista_lista(String cpf, Result<List<RotaPlanoMotorista>> result){
        API api = getApi();
        Device device = getDevice();

        api.motorista_lista(device.getToken(), cpf).enqueue(getListCallback(result));
    }

    public void rota_plano_atualiza_motoristas(int idRota, String cpfMotorista, String cpfMotoristaAuxiliar, Result<String> result){
        API api = getApi();
        Device device = getDevice();

        // The three driver fields go into a map whose keys are the names the server receives, and
        // a HashMap accepts a null CPF here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRota", idRota);
        map.put("CPFMotorista", cpfMotorista);
        map.put("CPFMotoristaAuxiliar", cpfMotoristaAuxiliar);

        api.rota_plano_atualiza_motoristas(device.getToken(), map).enqueue(getDefaultPostCalback(result));
    }
}
