/*
 * Calls the gate endpoints through the shared APIManager. It fetches the vehicle summary, vehicle
 * details looked up by code, plate or CPF, and a checklist for a plate group, and it posts one
 * checklist answer. Each method calls checkNetwork, then queues an asynchronous request
 * authenticated with the device token and reports back through the caller's Result callback.
 * Results arrive later in the callback, not as return values. The summary and checklist methods
 * unpack their responses themselves; the others use the shared list and post callbacks from
 * APIManager.
 */
package br.com.landalix.app._quatroRodas.portaria.api;

import android.content.Context;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculo;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculoResponse;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.MainWithOptional;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIPortaria extends APIManager {

    public APIPortaria(Context context) {
        super(context);
    }

    public void listPortariaVeiculos(final ResultWithOptional<List<PortariaVeiculo>, Integer> result) {

        checkNetwork(result);

        // The token is read again on every call, so a token changed on the device takes effect on
        // the next request.
        getApi().portariaVeiculos(getDevice().getToken()).enqueue(new Callback<PortariaVeiculoResponse>() {
            @Override
            public void onResponse(Call<PortariaVeiculoResponse> call, Response<PortariaVeiculoResponse> response) {

                // A non-2xx HTTP reply is reported with its HTTP reason phrase, and the body is
                // not read.
                if (!response.isSuccessful()) {
                    result.onError(response.message());
                    return;
                }

                // An HTTP success can still carry a failure: the Status field decides, and its
                // Mensagem becomes the error text.
                if (response.body().getStatus() == SUCCESS) {

                    // Total comes from listoptional, not from the list size. A body with two
                    // entries in list and listoptional.Total 7 reaches the caller as
                    // onSucess(list, 7).
                    int total = response.body().getListoptional().getTotal();
                    result.onSucess(response.body().getList(), total);

                } else result.onError(response.body().getMensagem());
            }

            @Override
            public void onFailure(Call<PortariaVeiculoResponse> call, final Throwable throwable) {
                // Every transport failure maps to the same localized connection message, and the
                // throwable is dropped.
                result.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * The three detail lookups differ only in endpoint and key, and they share the list callback
     * from APIManager.
     */
    public void listDetalhesVeiculo(String codigo, Result<List<VeiculoDetalhe>> result) {

        checkNetwork(result);

        getApi().detalhesVeiculos(getDevice().getToken(), codigo).enqueue(getListCallback(result));
    }

    public void listDetalhesPlaca(String placa, Result<List<VeiculoDetalhe>> result) {

        checkNetwork(result);

        getApi().detalhesVeiculosPlaca(getDevice().getToken(), placa).enqueue(getListCallback(result));
    }

    public void listDetalhesCpf(String cpf, Result<List<VeiculoDetalhe>> result) {
        checkNetwork(result);
        getApi().detalhesVeiculosCpf(getDevice().getToken(), cpf).enqueue(getListCallback(result));
    }

    /**
     * Success hands back two CheckListItem lists at once: the main list and listoptional, in that
     * order.
     */
    public void checklist(String placaGrupo, final ResultWithOptional<List<CheckListItem>, List<CheckListItem>> result) {

        checkNetwork(result);

        getApi().checklistPortaria(getDevice().getToken(),placaGrupo).
                enqueue(new Callback<MainWithOptional<CheckListItem, CheckListItem>>() {
                    @Override
                    public void onResponse(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Response<MainWithOptional<CheckListItem, CheckListItem>> response) {

                        if (!response.isSuccessful()) {
                            result.onError(response.message());
                            return;
                        }

                        if (response.body().getStatus() == SUCCESS) {

                            // The optional part is passed through unchanged, without any unpacking
                            // like the summary's Total.
                            result.onSucess(response.body().getList(), response.body().getListoptional());
                        } else result.onError(response.body().getMensagem());
                    }

                    @Override
                    public void onFailure(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Throwable throwable) {
                        result.onError(context.getString(R.string.connection_error));
                    }
                });
    }

    public void checklistInserir(String placaGrupo, String placa, CheckListItem item, int respostaSimNao, String respostaTexto, String imagem, Result<String> result) {

        checkNetwork(result);

        // The keys are sent exactly as written, so renaming one changes the request body the
        // endpoint receives.
        HashMap<String, Object> map = new HashMap<>();
        // Only the item's IDCkeckList is sent; the rest of the CheckListItem stays on the device.
        map.put("IDCkeckList", item.getIDCkeckList());
        map.put("RespostaSimNao", respostaSimNao);
        map.put("Placa", placa);
        map.put("RespostaTexto", respostaTexto);
        map.put("Imagem", imagem);
        map.put("PlacaGrupo", placaGrupo);

        // The shared post callback delivers a String to result on success.
        getApi().checklistInserir(getDevice().getToken(), map).enqueue(getDefaultPostCalback(result));
    }
}
