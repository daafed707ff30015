/*
 * Sends files from local storage to the server as multipart uploads. Each method wraps the File in
 * an OkHttp body with no media type and places it in a form part whose field name tells the server
 * which file it is. It adds an empty form-encoded description part and enqueues the matching API
 * call with the device token. uploadFile reads the reply itself so it can hand back extra
 * information, while the other methods rely on APIManager's default post callback.
 */
package br.com.landalix.app.api;

import android.content.Context;
import android.net.Uri;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.MainMotivos;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.ExtraInfo;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUploader extends APIManager {
    public FileUploader(Context context) {
        super(context);
    }

    /**
     * Uploads a CSV to the endpoint chosen by url for route idRota. On success the caller gets the
     * server message together with an ExtraInfo built from the occurrence-list flag and the time
     * the server returned.
     */
    public void uploadFile(int idRota, String url, File csv, final ResultWithOptional<String, ExtraInfo> result) {
        String token = getDevice().getToken();
        Uri file_uri = Uri.fromFile(csv);

        // A null media type leaves the part without its own Content-Type, so the server sees only
        // the field name and the file name.
        RequestBody requestFile =
                RequestBody.create(null, csv);

        // The first argument is the multipart field name the server reads, and the file's own name
        // travels as the filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("dados.csv", csv.getName(), requestFile);

        RequestBody descricao =
                RequestBody.create(
                        MultipartBody.FORM, "");

        Device device = getDevice();

        getApi().upload(device.getToken(),  idRota, url, descricao, body).enqueue(new Callback<MainMotivos<String>>() {
            @Override
            public void onResponse(Call<MainMotivos<String>> call, Response<MainMotivos<String>> response) {
                // HTTP codes outside 200 to 299 are reported with the HTTP reason phrase before
                // the body is read.
                if (!response.isSuccessful()){
                    result.onError(response.message());
                    return;
                }

                // A 2xx reply can still carry an application-level failure status, and in that
                // case the server's mensagem is passed to onError.
                if(response.body().getStatus() == SUCCESS){
                    Boolean temListaOcorrencia = response.body().getAbreListaOcorrencia();
                    ExtraInfo extraInfo = new ExtraInfo(temListaOcorrencia, response.body().getHora());
                    result.onSucess(response.body().getMensagem(), extraInfo);
                }else{
                    result.onError(response.body().getMensagem());
                }
            }

            @Override
            public void onFailure(Call<MainMotivos<String>> call, Throwable t) {
                // Transport failures, such as having no network, become the localized
                // connection_error text instead of the exception message.
                result.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Uploads an image under the field img.jpeg to the endpoint given by url for the route. It
     * builds the body with the same steps as uploadFile, but the shared default post callback
     * handles the reply.
     */
    public void uploadImagem(int idRota, File imagem, String url, Result<String> result) {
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

        getApi().uploadImagem(device.getToken(), idRota, url, descricao, body).enqueue(getDefaultPostCalback(result));
    }


    /**
     * Sends the CSV under the field diario_de_bordo.csv. Unlike uploadFile, the endpoint is fixed,
     * so no url is passed.
     */
    public void uploadFilePausas(int idRota, File csv, Result<String> result) {
        String token = getDevice().getToken();
        Uri file_uri = Uri.fromFile(csv);

        RequestBody requestFile =
                RequestBody.create(null, csv);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("diario_de_bordo.csv", csv.getName(), requestFile);

        RequestBody descricao =
                RequestBody.create(
                        MultipartBody.FORM, "");

        Device device = getDevice();

        getApi().uploadPausas(device.getToken(), idRota, descricao, body).enqueue(getDefaultPostCalback(result));
    }

    /**
     * Attaches an image to a route manifesto entry identified by IDRotaManifesto rather than to a
     * whole route.
     */
    public void uploadImagemMotivo(int IDRotaManifesto, File imagem, Result<String> result) {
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

        getApi().uploadImagemMotivo(device.getToken(), IDRotaManifesto,  descricao, body).enqueue(getDefaultPostCalback(result));
    }

    public void uploadImagemAcaoRotaInterno(int IDRotaManifesto, String passo, File imagem, Result<String> result) {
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

        // passo is passed through unchanged as an extra argument beside the manifesto id.
        getApi().uploadImagemAcaoRotaInterno(device.getToken(), IDRotaManifesto, passo,  descricao, body).enqueue(getDefaultPostCalback(result));
    }

    public void update_foto_usuario(String IDUsuario, File imagem, Result<String> result) {
        String token = getDevice().getToken();
        Uri file_uri = Uri.fromFile(imagem);

        RequestBody requestFile =
                RequestBody.create(null, IDUsuario);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img.jpeg", imagem.getName(), requestFile);

        RequestBody descricao =
                RequestBody.create(
                        MultipartBody.FORM, "");

        Device device = getDevice();

        // Only the device token and IDUsuario are sent in this request.
        getApi().update_foto_usuario(device.getToken(), IDUsuario).enqueue(getDefaultPostCalback(result));
    }


}
