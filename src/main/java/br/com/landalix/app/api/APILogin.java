/*
 * Signs a user in. It builds a form map from the credentials and the device's details, then sends
 * it through the shared API client. On success it stores the returned token on the Device, and it
 * reports exactly one success or error to the caller's Result.
 */
package br.com.landalix.app.api;

import android.content.Context;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APILogin extends APIManager {
  public APILogin(Context context) {
    super(context);
  }

  public void login(String login, String senha, Result<LoginResponse> result) {
    try {

      final API api = getApi();
      final Device device = getDevice();
      final HashMap<String,Object> data = new HashMap<>();
      data.put("Email",login);
      data.put("Senha",senha);
      data.put("tokenPush",device.getPushToken());
      data.put("TipoAcesso",device.getType());
      data.put("Versao",device.getAppVersion());
      // Device model and IMEI are fixed literals here and are not read from the device.
      data.put("ModeloAparelho","android");
      data.put("IMEI", "0000");

      api.login(data).enqueue(new Callback<LoginResponse>() {
        @Override
        public void onResponse (Call <LoginResponse> call, Response < LoginResponse > response){
          // response code between 200 and 299 is success
          if (response.code() >= 200 && response.code() < 300) {
            // A 2xx reply can still be a refusal, because the body's status must equal SUCCESS;
            // otherwise the server's own mensagem is passed on.
            if (response.body().getStatus() == SUCCESS) {
              // deu certo
              final String token = response.body().getToken();

              // The token is saved before onSucess runs, so code called from the callback already
              // sees the new token on the Device.
              device.setToken(token);

            result.onSucess(response.body());
            } else {
              result.onError(response.body().getMensagem());
            }
          } else {
            //deu errado
            result.onError(response.message());
          }
        }

          @Override
          public void onFailure(Call < LoginResponse > call, Throwable t){
            result.onError(getContext().getResources().getString(R.string.connection_error_server));
          }
      });
    }
    catch (Exception e)
    {
      // Catches exceptions thrown while building or enqueuing the request. This path and onFailure
      // both give the same server-connection message, and the stack trace is only printed.
      e.printStackTrace();

      result.onError(getContext().getResources().getString(R.string.connection_error_server));
    }
    

  }
}
