/*
 * Wraps the integration server's REST calls in methods that report back through a Result callback,
 * giving either the result or an error message. The constructor builds one Retrofit client, and
 * every public method enqueues its call on that shared API instance. The client's base URL comes
 * from the "host_integracao" preference, or from the built-in default when that preference is
 * absent. The lookup methods pass on the parsed body, or a fixed "not found" text when the status
 * is not 2xx. The three Put methods turn the outcome into a fixed success text or the server's
 * "ExceptionMessage", and every transport failure maps to the connection_error_server string
 * resource.
 */
package br.com.landalix.app.api._duasRodas;

import android.content.Context;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models._duasRodas.GetAvailableDamageTypes;
import br.com.landalix.app.models._duasRodas.GetAvailableParts;
import br.com.landalix.app.models._duasRodas.GetAvailableRejectionPurposes;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.PutDamageRequest;
import br.com.landalix.app.models._duasRodas.PutDeliveryItensRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIIntegration {

    private static final String BASE_URL_INTEGRATION = "http://203.0.113.1/androidintegration/";
    /**
     * Preference holding the integration server's URL, with scheme, host and port (as
     * "host_acesso" does for the main server); when set, it replaces all of BASE_URL_INTEGRATION
     * before "androidintegration/".
     */
    public static final String HOST_INTEGRACAO = "host_integracao";
    private static final int SUCCESS = 1;
    /**
     * Used only to resolve string resources for error messages inside callbacks, so an instance
     * keeps this Context reachable while any of its enqueued calls is pending.
     */
    private Context context;
    /**
     * Retrofit-generated service shared by all request methods; createClient sets it, and it must
     * have run before any request method is called.
     */
    private API api;

    /**
     * The base URL is read once, during construction, so a later change to the host preference
     * only takes effect on a new instance.
     */
    public APIIntegration(Context context) {
        this.context = context;
        this.api = getApi();
        createClient();
    }

    /**
     * Looks up one travel record by chassi and manifestId; a non-2xx status and a missing body
     * both end in the same "Não encontramos nenhum registro" error, so callers cannot tell the two
     * apart.
     */
    public void getTravel(String chassi, String manifestId, Result<GetTravel> result){
        getApi().GetTravel(chassi, manifestId).enqueue(new Callback<GetTravel>() {
            @Override
            public void onResponse(Call<GetTravel> call, Response<GetTravel> response) {

                // Returning here keeps onSucess and onError from both firing for one response.
                if(!response.isSuccessful()){
                    result.onError("Não encontramos nenhum registro");
                    return;
                }

                // A 2xx response can still carry no body, for example a 204, and that case is
                // reported as not found rather than passed on as null.
                if(response.body() != null){
                    result.onSucess(response.body());
                }else{
                    result.onError("Não encontramos nenhum registro");
                }
            }

            @Override
            public void onFailure(Call<GetTravel> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Unlike getTravel, any 2xx response reaches onSucess even when its body is null, so callers
     * receiving the list must handle null.
     */
    public void getAvailableParts(int company, String user, Result<List<GetAvailableParts>> result){
        getApi().GetAvailableParts(company, user).enqueue(new Callback<List<GetAvailableParts>>() {
            @Override
            public void onResponse(Call<List<GetAvailableParts>> call, Response<List<GetAvailableParts>> response) {

                if(!response.isSuccessful()){
                    result.onError("Não encontramos nenhum registro");
                }else{
                    result.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<GetAvailableParts>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Follows the same flow as getAvailableParts: a 2xx forwards the body as is, possibly null,
     * and every other status yields the "not found" text.
     */
    public void getAvailableDamageTypes(int company, String user, Result<List<GetAvailableDamageTypes>> result){
        getApi().GetAvailableDamageTypes(company, user).enqueue(new Callback<List<GetAvailableDamageTypes>>() {
            @Override
            public void onResponse(Call<List<GetAvailableDamageTypes>> call, Response<List<GetAvailableDamageTypes>> response) {

                if(!response.isSuccessful()){
                    result.onError("Não encontramos nenhum registro");
                }else{
                    result.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<GetAvailableDamageTypes>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Takes no filter arguments; status handling matches the other list lookups, including passing
     * a null body through on 2xx.
     */
    public void GetAvailableRejectionPurposes(Result<List<GetAvailableRejectionPurposes>> result){
        getApi().GetAvailableRejectionPurposes().enqueue(new Callback<List<GetAvailableRejectionPurposes>>() {
            @Override
            public void onResponse(Call<List<GetAvailableRejectionPurposes>> call, Response<List<GetAvailableRejectionPurposes>> response) {

                if(!response.isSuccessful()){
                    result.onError("Não encontramos nenhum registro");
                }else{
                    result.onSucess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<GetAvailableRejectionPurposes>> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    public void PutDeliveryItems(PutDeliveryItensRequest request, Result<String> result){
        API api = getApi();

        // Keys must match the field names the server expects in the JSON body; each value is
        // copied exactly as its getter returns it, including the boolean IsRejected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Company", request.getCompany());
        params.put("IssuerCnpj", request.getIssuerCnpj());
        params.put("Invoice", request.getInvoice());
        params.put("Serie", request.getSerie());
        params.put("ManifestId", request.getManifestId());
        params.put("DeliveryDate", request.getDeliveryDate());
        params.put("IsRejected", request.isRejected());
        params.put("RejectPurposeId", request.getRejectPurposeId());
        params.put("User", request.getUser());
        params.put("Timestamp", request.getTimestamp());

        api.PutDeliveryItems(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int statusCode = response.code();

                // Any 2xx counts as success whatever the body holds; the caller gets this fixed
                // text, not the server's reply.
                if(statusCode >= 200 && statusCode < 300){
                    result.onSucess("Dados inserido com sucesso!");
                }else {
                    try {
                        // Expects an error object such as {"ExceptionMessage":"..."}; string()
                        // reads the error body fully, and that body can be consumed only once.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        result.onError(jObjError.getString("ExceptionMessage"));
                    } catch (JSONException | IOException e) {
                        // Reached when the error body is not a JSON object, lacks
                        // "ExceptionMessage", or cannot be read, so the caller still gets a
                        // readable message.
                        result.onError(getContext().getResources().getString(R.string.api_default_error));
                    }
                }
            }

            // Retrofit calls this for transport problems such as no connection or a 30-second
            // timeout, and when the response cannot be converted.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Sends only chassi and user as call arguments; the response handling is identical to
     * PutDeliveryItems.
     */
    public void PutTravelOnTransit(String chassi, String user, Result<String> result){
        getApi().PutTravelOnTransit(chassi, user).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int statusCode = response.code();

                if(statusCode >= 200 && statusCode < 300){
                    result.onSucess("Dados inserido com sucesso!");
                }else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        result.onError(jObjError.getString("ExceptionMessage"));
                    } catch (JSONException | IOException e) {
                        result.onError(getContext().getResources().getString(R.string.api_default_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Builds the damage body the same way as PutDeliveryItems.
     */
    public void PutDamage(PutDamageRequest request, Result<String> result){
        API api = getApi();

        HashMap<String, Object> params = new HashMap<>();
        params.put("Company", request.getCompany());
        params.put("IssuerCnpj", request.getIssuerCnpj());
        params.put("Invoice", request.getInvoice());
        params.put("Serie", request.getSerie());
        params.put("Chassi", request.getChassi());
        params.put("DamageTypeId", request.getDamageTypeId());
        params.put("DamagedPartId", request.getDamagedPartId());
        params.put("ProtectedPart", request.isProtectedPart());
        params.put("Sticker", request.getSticker());
        params.put("DamageClassification", request.getDamageClassification());
        params.put("Observation", request.getObservation());
        // DamageLevel is sent through getValue() rather than as the object itself, so the server
        // receives the level's plain value.
        params.put("DamageLevel", request.getDamageLevel().getValue());
        params.put("User", request.getUser());
        params.put("Timestamp", request.getTimestamp());

        api.PutDamage(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int statusCode = response.code();

                if(statusCode >= 200 && statusCode < 300){
                    result.onSucess("Dados inserido com sucesso!");
                }else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        result.onError(jObjError.getString("ExceptionMessage"));
                    } catch (JSONException | IOException e) {
                        result.onError(getContext().getResources().getString(R.string.api_default_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.onError(getContext().getString(R.string.connection_error_server));
            }
        });
    }

    /**
     * Builds the HTTP stack: a body-level logging interceptor, 30-second connect and read
     * timeouts, Gson conversion and the base URL from getBaseUrl. If any step throws, the
     * exception is only printed and api keeps whatever value it had before.
     */
    private void createClient() {

        try{
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level logs headers plus full request and response bodies, including the
            // delivery and damage payloads.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.addInterceptor(interceptor);

            // Retrofit rejects a base URL that does not end in "/", which is why getBaseUrl always
            // returns one that ends in a slash.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();

            this.api = retrofit.create(API.class);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Example: a stored host of "srv:8080//" becomes "srv:8080/androidintegration/", and
     * "srv:8080" with no trailing slash gets the same result; a null or empty preference falls
     * back to the constant.
     */
    private static String getBaseUrl() {
        String host = PreferenceManager.getInstance().readString(HOST_INTEGRACAO);
        if (host == null || host.isEmpty()) {
            return BASE_URL_INTEGRATION;
        }
        return host.replaceFirst("/*$", "/") + "androidintegration/";
    }

    private Context getContext(){
        return this.context;
    }

    /**
     * Returns the client that createClient built; every request method reads the service through
     * here.
     */
    private API getApi() {
        return api;
    }
}
