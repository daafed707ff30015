/*
 * Client methods for this route flow cover several steps: registering a route, sending its
 * motorcycles, marking arrivals and departures at dealers and at LSL, listing dealers, updating a
 * motorcycle's status with reservation details, uploading reservation images and sending checklist
 * answers. Each method reads the device token, builds a map or argument list, and enqueues the
 * matching call on the shared API, and the reply reaches the caller's Result asynchronously. Most
 * methods check the reply in two steps. A non-2xx HTTP code yields the HTTP message, and a 2xx
 * reply whose status differs from SUCCESS yields the server's mensagem. Transport failures yield
 * the connection_error_server string.
 */
package br.com.landalix.app.api._duasRodas;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Main;
import br.com.landalix.app.api.shared.MainWithOptional;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models._duasRodas.DwRotaInserir;
import br.com.landalix.app.models._duasRodas.RotaMotoAtualizaStatus;
import br.com.landalix.app.models._duasRodas.dw_rota_inserir_concessionaria_motos;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIDwRota extends APIManager {
    public APIDwRota(Context context) {
        super(context);
    }

    /**
     * Registers a route from the romaneio number, vehicle plate and justification. On success the
     * whole response object is handed back, so callers read any returned fields from it.
     */
    public void dw_rota_inserir(DwRotaInserir dwInserir, final Result<DwRotaInserir> result) {
        API api = getApi();
        Device device = getDevice();

        // Only three fields of dwInserir are sent here, and getPad is read only by
        // dw_rota_inserir_concessionaria_motos.
        HashMap<String, Object> map = new HashMap<>();
        map.put("NumeroRomaneio", dwInserir.getNumeroRomaneio());
        map.put("PlacaVeiculo", dwInserir.getPlacaVeiculo());
        map.put("Justificativa", dwInserir.getJustificativa());

        api.dw_rota_inserir(device.getToken(), map).enqueue(new Callback<DwRotaInserir>() {
            @Override
            public void onResponse(Call<DwRotaInserir> call, Response<DwRotaInserir> response) {
                int code = response.code();

                // This is the same range as Response.isSuccessful(), 200 through 299 inclusive:
                // for example, 204 passes and 302 falls to the else branch.
                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body());
                    } else
                        result.onError(response.body().getMensagem());
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DwRotaInserir> call, Throwable t) {
                // Every transport error, including timeouts and an unreachable host, is reported
                // with the same localized text, and the Throwable is dropped.
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Sends the motorcycle list along with the route's romaneio number, plate, justification and
     * pad as separate arguments. The list returned on success comes from the response, not from
     * the list passed in.
     */
    public void dw_rota_inserir_concessionaria_motos(DwRotaInserir dwInserir, List<dw_rota_inserir_concessionaria_motos> list, final Result<List<dw_rota_inserir_concessionaria_motos>> result) {
        API api = getApi();
        Device device = getDevice();

        // The pretty-printed JSON is built only for the debug log below and is not passed to the
        // call, which receives list itself.
        Gson gsonBuilder = new GsonBuilder()
                .setPrettyPrinting()
                .create();

        Log.d("JSON", gsonBuilder.toJson(list));
        api.dw_rota_inserir_concessionaria_motos(device.getToken(), dwInserir.getNumeroRomaneio(), dwInserir.getPlacaVeiculo(), dwInserir.getJustificativa(), dwInserir.getPad(), list).enqueue(new Callback<Main<dw_rota_inserir_concessionaria_motos>>() {
            @Override
            public void onResponse(Call<Main<dw_rota_inserir_concessionaria_motos>> call, Response<Main<dw_rota_inserir_concessionaria_motos>> response) {
                int code = response.code();

                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getList());
                    } else
                        result.onError(response.body().getMensagem());
                } else
                    result.onError(response.message());
            }

            @Override
            public void onFailure(Call<Main<dw_rota_inserir_concessionaria_motos>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Records arrival at a dealer. The manifesto id is sent under the key IDRota, the same key the
     * departure and LSL methods use.
     */
    public void dw_rota_inserir_chegada_dealer(int IDRotaManifesto, String NomeConcessionaria, final Result<String> result) {
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRota", IDRotaManifesto);
        map.put("NomeConcessionaria", NomeConcessionaria);

        api.dw_rota_inserir_chegada_dealer(device.getToken(), map).enqueue(new Callback<Main<String>>() {
            @Override
            public void onResponse(Call<Main<String>> call, Response<Main<String>> response) {
                int code = response.code();

                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        // On success only the server's message text is passed on.
                        result.onSucess(response.body().getMensagem());
                    } else
                        result.onError(response.body().getMensagem());
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<String>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Mirrors dw_rota_inserir_chegada_dealer for leaving the dealer, with the same map keys and
     * reply handling but a different endpoint.
     */
    public void dw_rota_inserir_saida_dealer(int IDRotaManifesto, String Concessionaria, final Result<String> result) {
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRota", IDRotaManifesto);
        map.put("NomeConcessionaria", Concessionaria);

        api.dw_rota_inserir_saida_dealer(device.getToken(), map).enqueue(new Callback<Main<String>>() {
            @Override
            public void onResponse(Call<Main<String>> call, Response<Main<String>> response) {
                int code = response.code();

                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getMensagem());
                    } else
                        result.onError(response.body().getMensagem());
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<String>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Arrival at LSL needs only the route id, so the map has a single entry.
     */
    public void dw_rota_inserir_chegada_LSL(int IDRotaManifesto, final Result<String> result) {
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRota", IDRotaManifesto);

        api.dw_rota_inserir_chegada_LSL(device.getToken(), map).enqueue(new Callback<Main<String>>() {
            @Override
            public void onResponse(Call<Main<String>> call, Response<Main<String>> response) {
                int code = response.code();

                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getMensagem());
                    } else
                        result.onError(response.body().getMensagem());
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<String>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Departure counterpart of dw_rota_inserir_chegada_LSL, with the same single-entry map and the
     * same reply handling.
     */
    public void dw_rota_inserir_saida_LSL(int IDRotaManifesto, final Result<String> result) {
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRota", IDRotaManifesto);

        api.dw_rota_inserir_saida_LSL(device.getToken(), map).enqueue(new Callback<Main<String>>() {
            @Override
            public void onResponse(Call<Main<String>> call, Response<Main<String>> response) {
                int code = response.code();

                if (code >= 200 && code < 300) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getMensagem());
                    } else
                        result.onError(response.body().getMensagem());
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<String>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Lists dealers for a romaneio and plate. On success the caller gets both the main list and
     * the optional list from the response, as two separate arguments.
     */
    public void dw_rota_lista_concessionaria(String NumeroRomaneio, String PlacaVeiculo, final ResultWithOptional<List<dw_rota_lista_concessionaria>, List<dw_rota_lista_concessionaria>> result) {
        API api = getApi();
        Device device = getDevice();

        api.dw_rota_lista_concessionaria(device.getToken(), NumeroRomaneio, PlacaVeiculo).enqueue(new Callback<MainWithOptional<dw_rota_lista_concessionaria, dw_rota_lista_concessionaria>>() {
            @Override
            public void onResponse(Call<MainWithOptional<dw_rota_lista_concessionaria, dw_rota_lista_concessionaria>> call, Response<MainWithOptional<dw_rota_lista_concessionaria, dw_rota_lista_concessionaria>> response) {
                // isSuccessful applies the same 200 to 299 rule that the explicit code checks
                // perform elsewhere in this class.
                if (!response.isSuccessful()) {
                    result.onError(response.message());
                    return;
                }

                if (response.body().getStatus() == SUCCESS) {
                    result.onSucess(response.body().getList(), response.body().getListoptional());
                } else
                    result.onError(response.body().getMensagem());
            }

            @Override
            public void onFailure(Call<MainWithOptional<dw_rota_lista_concessionaria, dw_rota_lista_concessionaria>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Updates one motorcycle's status by chassis, with optional reservation details. On success
     * the whole RotaMotoAtualizaStatus response is returned.
     */
    public void dw_rota_moto_atualiza_status(String Chassi, String Comentario, String Tipo, String RessalvaPeca, String RessalvaTipo, String RessalvaStatus, String RessalvaEtiqueta, boolean RessalvaPecaProtegida, String DadosEnviadoJson, String NumeroRomaneio, final Result<RotaMotoAtualizaStatus> result) {
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("Chassi", Chassi);
        map.put("Tipo", Tipo);
        // Optional text fields that are null or empty are replaced by a two-space string, so each
        // of these keys always carries a non-empty value: for example, a null RessalvaPeca is sent
        // as two spaces.
        map.put("RessalvaPeca", RessalvaPeca==null || RessalvaPeca.isEmpty() ? "  ": RessalvaPeca);
        map.put("RessalvaTipo", RessalvaTipo==null || RessalvaTipo.isEmpty() ? "  ": RessalvaTipo);
        map.put("RessalvaStatus", RessalvaStatus==null || RessalvaStatus.isEmpty() ?"  ": RessalvaStatus);
        map.put("RessalvaEtiqueta", RessalvaEtiqueta==null || RessalvaEtiqueta.isEmpty() ?"  ": RessalvaEtiqueta);
        map.put("RessalvaPecaProtegida", RessalvaPecaProtegida);
        map.put("Comentario", Comentario==null || Comentario.isEmpty() ? "  ": Comentario);
        // Chassi, Tipo, DadosEnviadoJson and NumeroRomaneio get no such substitution, so a null
        // there stays null in the map.
        map.put("DadosEnviadoJson", DadosEnviadoJson);
        // The romaneio number is sent under the key Manifesto.
        map.put("Manifesto", NumeroRomaneio);

        api.rota_moto_atualiza_status(device.getToken(), map).enqueue(new Callback<RotaMotoAtualizaStatus>() {
            @Override
            public void onResponse(Call<RotaMotoAtualizaStatus> call, Response<RotaMotoAtualizaStatus> response) {
                if (!response.isSuccessful()){
                    result.onError(response.message());
                    return;
                }

                if (response.body().getStatus() == SUCCESS) {
                    result.onSucess(response.body());
                } else
                    result.onError(response.body().getMensagem());
            }

            @Override
            public void onFailure(Call<RotaMotoAtualizaStatus> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Uploads a reservation image under the field img.jpeg for the manifesto entry, and
     * APIManager's default post callback handles the reply.
     */
    public void uploadImagemRessalva(int IDRotaManifesto, String Chassi, File imagem, Result<String> result) {
        String token = getDevice().getToken();
        Uri file_uri = Uri.fromFile(imagem);

        RequestBody requestFile =
                RequestBody.create(null, imagem);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img.jpeg", imagem.getName(), requestFile);

        RequestBody descricao =
                RequestBody.create(
                        MultipartBody.FORM, "");

        Device device = getDevice();

        getApi().dw_arquivo_img(device.getToken(), IDRotaManifesto,  descricao, body).enqueue(getDefaultPostCalback(result));
    }


    /**
     * Sends one checklist answer. The item supplies the checklist id, and the remaining arguments
     * fill the other fields.
     */
    public void dw_inserirchecklist(String Grupo, String Chassi, CheckListItem item, int Resposta, String placaEOuDescricao, String nomeImagem, int NumeroRomaneio, String mTipo, final Result<String> result){
        API api = getApi();
        Device device = getDevice();

        HashMap<String, Object> map = new HashMap<>();
        map.put("IDCkeckList", item.getIDCkeckList());
        map.put("RespostaSimNao", Resposta);
        // The map keys do not follow the parameter names: Chassi is sent as Placa, Grupo as
        // PlacaGrupo and mTipo as GRUPO. Renaming parameters leaves the request unchanged, but
        // renaming keys changes it.
        map.put("Placa", Chassi);
        map.put("RespostaTexto", placaEOuDescricao);
        map.put("Imagem", nomeImagem);
        map.put("PlacaGrupo", Grupo);
        // NumeroRomaneio is sent as text, so 1234 becomes "1234", unlike the int ids sent by other
        // methods.
        map.put("NumeroRomaneio", String.valueOf(NumeroRomaneio));
        map.put("GRUPO", mTipo);

        // This JSON only feeds the debug log, and the API call receives the map itself.
        String json = new Gson().toJson(map);
        Log.d("GSON_", json);

        api.dw_inserirchecklist(
                device.getToken(),
                map
        ).enqueue(getDefaultPostCalback(result));
    }
}
