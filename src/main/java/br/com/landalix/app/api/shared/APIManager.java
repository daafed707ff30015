/*
 * Builds the Retrofit API client and offers two callbacks that unwrap Main replies into a Result.
 * BASE_URL is static and shared: each constructor may overwrite it before createClient builds the
 * client, so the most recent override sets the host for any client built afterwards. createClient
 * falls back to the default host if building the client fails. The callbacks treat only status
 * SUCCESS as success and report every other outcome through onError.
 */
package br.com.landalix.app.api.shared;

import android.content.Context;

import br.com.landalix.app.BuildConfig;
import br.com.landalix.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIManager {

    /**
     * A value set by one constructor stays in force for every later APIManager and for
     * createClient's fallback check.
     */
    public static String BASE_URL = "http://api.example:8082";
    /**
     * Captured once, when the class loads, from BASE_URL's initial value, so it remains the
     * fallback host after BASE_URL is overwritten.
     */
    private static final String DEFAULT_BASE_URL = BASE_URL;

    /**
     * Compared with Main.getStatus. Only SUCCESS (1) counts as success below, so a reply with
     * status 2 or 9 goes to onError.
     */
    protected static final int ERRO = 2;
    protected static final int SUCCESS = 1;
    protected static final int SUCCESS_INTEGRATION = 9;

    private Device device;
    protected API api;
    protected Context context;

    public APIManager(Context context) {
        this.context = context;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        try {
            String hostAcesso = preferenceManager.readString("host_acesso");
            // A null or empty host_acesso keeps the current BASE_URL, which may have been set by
            // an earlier instance rather than being the default.
            if (hostAcesso != null && !hostAcesso.isEmpty()) {
                BASE_URL = hostAcesso;
            }
        } catch (Exception e) {
            // A failure while reading the preference is only printed, and the client is still
            // built with the existing BASE_URL.
            e.printStackTrace();
        }
        createClient();
        device = new Device(context);
    }

    public APIManager(Context context, String path) {
        this.context = context;
        // path must not be null, because isEmpty is called on it. An empty path keeps the current
        // BASE_URL, and any other value replaces it for every instance.
        if (path.isEmpty()) {
            path = BASE_URL;
        }
        BASE_URL = path;
        device = new Device(context);
        createClient();
    }

    protected void createClient() {
        // Each call replaces api. Retrofit.Builder.baseUrl throws IllegalArgumentException for an
        // unparsable URL or for one whose path does not end in a slash, and that exception lands
        // in the catch below.
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Request bodies and URLs carry tokens and passwords; log them only in debug builds
            logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            // Connect, read and write each give up after 10 seconds, which reaches the callbacks
            // as onFailure.
            client.connectTimeout(10, TimeUnit.SECONDS);
            client.readTimeout(10, TimeUnit.SECONDS);
            client.writeTimeout(10, TimeUnit.SECONDS);
            client.addInterceptor(logging);
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build()
                    .create(API.class);

        } catch (Exception e) {
            e.printStackTrace();
            // Retries once with the default host. If the default host itself fails, the equality
            // check stops the recursion, and this call leaves api unassigned.
            if (!DEFAULT_BASE_URL.equals(BASE_URL)) {
                BASE_URL = DEFAULT_BASE_URL;
                createClient();
            }
        }
    }

    protected Device getDevice(){
        return  this.device;
    }

    protected Context getContext(){
        return  this.context;
    }

    protected API getApi() {
        return this.api;
    }

    protected void checkNetwork(final Result result) {
        // Only reports through onError and neither throws nor returns a flag, so the request that
        // follows still runs unless the caller stops it.
        if (!Network.isAvailable(context)) {
            result.onError(context.getString(R.string.connection_error));
        }
    }

    protected void checkNetwork(final ResultWithOptional result){
        if (!Network.isAvailable(context)) {
            result.onError(context.getString(R.string.connection_error));
        }
    }

    /**
     * Callback Generico para atualizar a View
     */
    protected <E> Callback<Main<E>> getListCallback(final Result<List<E>> result) {
        return new Callback<Main<E>>() {
            @Override
            public void onResponse(Call<Main<E>> call, Response<Main<E>> response) {
                // A non-2xx reply reports response.message(), the HTTP reason phrase. A transport
                // failure reports connection_error and drops the Throwable.
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getList());
                    } else {
                        result.onError(response.body().getMensagem());
                    }
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<E>> call, Throwable t) {
                result.onError(context.getString(R.string.connection_error));
            }
        };
    }

    /**
     * Returns the raw Callback type, so it can be passed to enqueue without a compile-time type
     * check. On SUCCESS it delivers the mensagem text, not a list.
     */
    protected Callback getDefaultPostCalback(final Result<String> result) {
        return new Callback<Main<String>>() {
            @Override
            public void onResponse(Call<Main<String>> call, Response<Main<String>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == SUCCESS) {
                        result.onSucess(response.body().getMensagem());
                    } else {
                        result.onError(response.body().getMensagem());
                    }
                } else {
                    result.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Main<String>> call, Throwable t) {
                result.onError(context.getString(R.string.connection_error));
            }
        };
    }
}
