/*
 * Wraps two server calls on top of APIManager: fetching the action list of one quadro, and
 * inserting a batch of quadros with a quantity. Each method first runs checkNetwork with the
 * caller's Result. It then sends the device token with the request and lets an APIManager callback
 * helper deliver the reply to that same Result.
 */
package br.com.landalix.app._quatroRodas.interno.api;

import android.content.Context;

import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Result;

import java.util.HashMap;
import java.util.List;

public class APIInterno extends APIManager {
    public APIInterno(Context context) {
        super(context);
    }


    public void quadroAcaoInternoItensLista(int idQuadro, Result<List<AcaoInterno>> callback) {
        checkNetwork(callback);

        getApi().quadroAcaoInternoItensLista(getDevice().getToken(), idQuadro)
                .enqueue(getListCallback(callback));
    }

    public void inserirQuadro(List<Quadro> quadros, int qtd, Result<String> callback) {
        checkNetwork(callback);

        API api = getApi();
        Device device = getDevice();

        // Raw map mixing Integer and String values; its keys are IDQuadro1 to IDQuadro5, Lote and
        // Quantidade.
        HashMap map = new HashMap<>();

        // The request always carries five quadro slots, unused ones set to 0
        for (int i = 0; i < 5; i++) {
            map.put("IDQuadro" + (i + 1), 0);
        }

        // Overwrites the zero slots in list order, so two quadros fill IDQuadro1 and IDQuadro2 and
        // leave 3 to 5 at 0; a sixth quadro would add IDQuadro6.
        for (int i = 0; i < quadros.size(); i++) {
            map.put("IDQuadro" + (i + 1), quadros.get(i).getIDQuadro());
        }

        String lote = "";
        // Each lot is appended after a space, so lots A and B give " A B" with a leading space.
        for (int i = 0; i < quadros.size(); i++) {
            lote += " "+quadros.get(i).getLote();
        }
        map.put("Lote", lote);
        map.put("Quantidade", qtd);

        api.quadroInserir(device.getToken(), map).enqueue(getDefaultPostCalback(callback));

    }
}
