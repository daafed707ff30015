/*
 * Wraps the operator endpoints of the shared API for the operator screens. Each method fetches the
 * API and Device from APIManager and sends the device token as the first argument. List reads go
 * through getListCallback and writes build a HashMap of server field names sent through
 * getDefaultPostCalback, all asynchronously via Retrofit enqueue. All methods except
 * quadroAcaoAtualiza start with checkNetwork; that one instead stores the action locally when
 * there is no network and the logged-in user may work offline, and reads the server reply itself.
 */
package br.com.landalix.app._quatroRodas.operador.api;

import android.content.Context;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.operador.model.Carga;
import br.com.landalix.app._quatroRodas.operador.model.Motorista;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app._quatroRodas.operador.model.QuadroVanningListaNumeroVanning;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;
import br.com.landalix.app._quatroRodas.operador.model.quadro_lista_filial_destino;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Main;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.AcaoInternoOffline;
import br.com.landalix.app.models.Area;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.QuadroListaLote;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIOperador extends APIManager {
    public APIOperador(Context context) {
        super(context);
    }

    public void quadros(Date data, final Result<List<Quadro>> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        // The date goes as zero-padded year/month/day text with slashes, so a day-5 date in month
        // 3 yields "…/03/05".
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        api.quadros(device.getToken(), sdf.format(data)).enqueue(getListCallback(result));
    }

    public void veiculos(int idRota, final Result<List<Veiculo>> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        api.veiculos(device.getToken(), idRota).enqueue(getListCallback(result));
    }

    public void motoristas(final Result<List<Motorista>> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        api.motoristas(device.getToken()).enqueue(getListCallback(result));
    }

    public void incluir(int idRota, String cpf, String auxiliar, final Result<String> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();
        params.put("IDRota", idRota);
        params.put("CPF", cpf);
        // The helper's CPF is sent under CPFAuxiliar next to the main CPF; the values are passed
        // unchanged.
        params.put("CPFAuxiliar", auxiliar);

        api.incluir(device.getToken(), params).enqueue(getDefaultPostCalback(result));
    }

    public void atualizarCargarVanning(String area, int idRota, String numeroCarga, String vanning, String observacao, final Result<String> result){
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        // A null observation becomes an empty string so the Observacao key always carries a
        // string; the other values are not normalised.
        observacao = observacao == null ? "" : observacao;

        params.put("IDRota", idRota);
        params.put("NumeroCarga", numeroCarga);
        params.put("Vanning", vanning);
        params.put("Observacao", observacao);
        params.put("Area", area);

        // The area, route, load number and vanning all go in a single post to
        // quadroAtualizaCargaDoca.
        api.quadroAtualizaCargaDoca(device.getToken(), params).enqueue(getDefaultPostCalback(result));
    }

    public void quadroLiberaCarregamento(int idRota, final Result<String> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        params.put("IDRota", idRota);
        api.quadroLiberaCarregamento(device.getToken(), params).enqueue(getDefaultPostCalback(result));
    }

    public void quadroAcaoAtualiza(HashMap<String, Object> params, final Result<String> result){
        API api = getApi();
        Device device = getDevice();


        // The offline decision is taken here, before any request is built.
        if(!Network.isAvailable(context))
        {
            // A stored "login" object must exist, since isTrabalhaOffLine is called on it
            // directly.
            if(PreferenceManager.getInstance().getObject("login", LoginResponse.class).isTrabalhaOffLine())
            {

                AcaoInternoOffline acaoInternoOffline = new AcaoInternoOffline();

                // Each of the seven keys must be present with a non-null value, because toString
                // is called on every one.
                acaoInternoOffline.setIDRotaInterno(params.get("IDRotaInterno").toString());
                acaoInternoOffline.setParametro1(params.get("Parametro1").toString());
                acaoInternoOffline.setParametro2(params.get("Parametro2").toString());
                acaoInternoOffline.setParametro3(params.get("Parametro3").toString());
                acaoInternoOffline.setParametro4(params.get("Parametro4").toString());
                acaoInternoOffline.setParametro5(params.get("Parametro5").toString());
                acaoInternoOffline.setParametro6(params.get("Parametro6").toString());

                // A new BD on the application context writes the action to the local database in
                // place of the server call.
                new BD(MyApplication.getContext()).inserirAcaoInterno(acaoInternoOffline);

                // Success is reported although the server was not reached; callers can tell only
                // by this message text.
                result.onSucess("Registro salvo offline");

            }else
            {
                // Without network and without offline permission the caller gets the plain
                // connection error.
                result.onError(context.getString(R.string.connection_error));
            }
        }else {
            // Unlike the other methods this callback is written inline, so the server's Mensagem
            // is returned for both outcomes.
            api.quadroAcaoAtualiza(device.getToken(), params).enqueue(new Callback<Main<Object>>() {
                @Override
                public void onResponse(Call<Main<Object>> call, Response<Main<Object>> response) {
                    // A non-2xx HTTP reply is reported with the HTTP status message, and the body
                    // is not read.
                    if (!response.isSuccessful()) {
                        result.onError(response.message());
                    } else {
                        // On a 2xx reply the body must be non-null; its status field, not the HTTP
                        // code, decides success or error.
                        if (response.body().getStatus() == SUCCESS) {
                            result.onSucess(response.body().getMensagem());
                        } else {
                            result.onError(response.body().getMensagem());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Main<Object>> call, Throwable t) {
                    // Transport failures map to one fixed message; the Throwable is discarded.
                    result.onError(context.getString(R.string.connection_error_server));
                }
            });
        }
    }

    public void motoristaStualizaDocaViagem(int idRota, String doca, final Result<String> result)
    {
        checkNetwork(result);

        HashMap<String, Object> params = new HashMap<>();
        params.put("IDRota", idRota);
        // The dock travels as text under Doca alongside the route id.
        params.put("Doca", doca);

        API api = getApi();
        Device device = getDevice();

        api.motoristaAtualizaDocaViagem(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }

    public void motoristaRemoveViagem(int idRota, final Result<String> result)
    {
        checkNetwork(result);

        HashMap<String, Object> params = new HashMap<>();
        // Only the route id is needed to remove the trip.
        params.put("IDRota", idRota);

        API api = getApi();
        Device device = getDevice();

        api.motoristaRemoveViagem(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }

    public void quadroVanningListaNumeroCargaVanning(int idRota, final Result<List<Carga>> result) {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        // Returns the Carga list that VanningsListAdapter displays for the given route.
        api.quadroVanningListaNumeroCargaVanning(device.getToken(), idRota).enqueue(getListCallback(result));
    }

    public void quadro_vanning_lista_grupo_area(Quadro quadro, final Result<List<Area>> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        // Only the board's id is sent, so quadro must be non-null.
        api.quadro_vanning_lista_grupo_area(device.getToken(), quadro.getIDQuadro()).enqueue(getListCallback(result));

    }

    public void quadro_lista_lote(final Result<List<QuadroListaLote>> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        api.quadro_lista_lote(device.getToken()).enqueue(getListCallback(result));

    }

    public void quadro_inclui_lote_pendencia(int idRota, String lote, final Result<String> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        params.put("IDRota", idRota);
        // The lot text is tied to the route as a pending item.
        params.put("Lote", lote);

        api.quadro_inclui_lote_pendencia(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }

    public void quadro_vanning_deleted_numero_carga_vanning(int idRotaCarga, final Result<String> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        // This key is IDRotaCarga, the id of one route-load link, not the route id used by the
        // other writes.
        params.put("IDRotaCarga", idRotaCarga);

        api.quadro_vanning_deleted_numero_carga_vanning(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }

    public void quadro_vanning_lista_numero_vanning(String area, final Result<List<QuadroVanningListaNumeroVanning>> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        // The area string is passed as is to filter the vanning numbers.
        api.quadro_vanning_lista_numero_vanning(device.getToken(), area).enqueue(getListCallback(result));

    }

    public void operador_montagem_altera_lote_area(int idRota, String tipo, String informativo, final Result<String> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        params.put("IDRota", idRota);
        // tipo is sent under TipoLoteArea together with the free-text Informativo.
        params.put("TipoLoteArea", tipo);
        params.put("Informativo", informativo);

        api.operador_montagem_altera_lote_area(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }

    public void quadro_lista_filial_destino_adicionar(int idQuadro, int idRota, final Result<String> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> params = new HashMap<>();

        params.put("IDQuadro", idQuadro);
        // Both the board id and the route id are required to add the destination branch.
        params.put("IDRota", idRota);

        api.quadro_lista_filial_destino_adicionar(device.getToken(), params).enqueue(getDefaultPostCalback(result));

    }


    /**
     * Here the route id is a String, unlike the int used elsewhere, and it is forwarded unchanged.
     */
    public void quadro_lista_filial_destino(String idRota,final Result<List<quadro_lista_filial_destino>> result)
    {
        checkNetwork(result);

        API api = getApi();
        Device device = getDevice();

        api.quadro_lista_filial_destino(device.getToken(), idRota).enqueue(getListCallback(result));

    }



}
