/*
 * Wraps the driver-side endpoints of the shared API. Each request method calls
 * checkNetwork(result), builds call arguments or a key-value body, adds the session token read
 * from the Device, enqueues the call and reports through a Result or ResultWithOptional. Simple
 * calls reuse getListCallback and getDefaultPostCalback inherited from APIManager. Calls that need
 * extra values from the reply use their own Callback, and every one of those splits three ways: a
 * non-2xx reply gives the HTTP message, a 2xx reply whose status is not SUCCESS gives the server's
 * mensagem, and a transport failure gives the localized connection_error string.
 */
package br.com.landalix.app.api;

import android.content.Context;
import android.location.Location;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.API;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Main;
import br.com.landalix.app.api.shared.MainMotivos;
import br.com.landalix.app.api.shared.MainMotivosWithOptional;
import br.com.landalix.app.api.shared.MainWithOptional;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.Ajuda;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.Documento;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.InteracaoFaleconosco;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;
import br.com.landalix.app.models.MotoristaListaJornada;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.models.QRCodeToken;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models.RotasExtraInfo;
import br.com.landalix.app.models.Usuario;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIMotorista extends APIManager {
  /**
   * Hands the Context to APIManager; the callbacks below read it through the inherited context
   * field to look up their error strings.
   */
  public APIMotorista(Context context) {
    super(context);
  }


  /**
   * Returns the checklist for a plate as two lists, the body's main list and its optional list,
   * passed to onSucess in that order.
   */
  public void checklist(String placa, final ResultWithOptional<List<CheckListItem>, List<CheckListItem>> result) {
    checkNetwork(result);

    // Whatever token the Device holds when this runs is sent, so the session token has to be
    // stored before calling.
    getApi().checklist(getDevice().getToken(), placa).enqueue(new Callback<MainWithOptional<CheckListItem, CheckListItem>>() {
      @Override
      public void onResponse(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Response<MainWithOptional<CheckListItem, CheckListItem>> response) {
        // isSuccessful() is true only for codes 200 to 299, and only then is the body read.
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            result.onSucess(response.body().getList(), response.body().getListoptional());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Throwable t) {
        // Retrofit calls this on network errors or when the reply cannot be converted; the
        // Throwable itself is not passed to the caller.
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  /**
   * Pairs each stop reason with a text equal to its constant name; getDescricao returns that text,
   * e.g. OCORRENCIA gives "OCORRENCIA".
   */
  public enum ENUM_MOTIVO_PARADA {
    JORNADA("JORNADA"), OCORRENCIA("OCORRENCIA");

    private final String strParada;

    ENUM_MOTIVO_PARADA(String strParada) {
      this.strParada = strParada;
    }

    public String getDescricao() {
      return this.strParada;
    }
  }

  /**
   * Same handling as checklist, but against the dw_checklist endpoint.
   */
  public void dw_checklist(String placa, final ResultWithOptional<List<CheckListItem>, List<CheckListItem>> result) {
    checkNetwork(result);

    getApi().dw_checklist(getDevice().getToken(), placa).enqueue(new Callback<MainWithOptional<CheckListItem, CheckListItem>>() {
      @Override
      public void onResponse(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Response<MainWithOptional<CheckListItem, CheckListItem>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            result.onSucess(response.body().getList(), response.body().getListoptional());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainWithOptional<CheckListItem, CheckListItem>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  /**
   * The plate list comes from the checklistplaca endpoint and is unwrapped by the inherited list
   * callback.
   */
  public void placas(Result<List<Placa>> result) {
    checkNetwork(result);

    Call<Main<Placa>> call = getApi().checklistplaca(getDevice().getToken());
    call.enqueue(getListCallback(result));
  }

  public void rotas(Date data, final ResultWithOptional<List<Rota>, RotasExtraInfo> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();
    // The day is sent as eight digits, four for the year then two each for month and day,
    // formatted in the device's default time zone.
    String date = new SimpleDateFormat("yyyyMMdd").format(data);

    api.rotas(device.getToken(), date).enqueue(new Callback<MainMotivosWithOptional<Rota, Placa>>() {
      @Override
      public void onResponse(Call<MainMotivosWithOptional<Rota, Placa>> call, Response<MainMotivosWithOptional<Rota, Placa>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            List<Placa> placas = response.body().getListoptional();
            // Only the first plate of the optional list is kept, and an empty list yields a null
            // plate rather than an error. That plate goes to onSucess inside RotasExtraInfo
            // together with abreListaOcorrencia.
            Placa placa = placas.isEmpty() ? null : placas.get(0);
            Boolean abreListaOcorrencia = response.body().getAbreListaOcorrencia();
            result.onSucess(response.body().getList(), new RotasExtraInfo(placa, abreListaOcorrencia));
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }
      @Override
      public void onFailure(Call<MainMotivosWithOptional<Rota, Placa>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  public void checklistInserir(String placaGrupo, String placa, CheckListItem checkListItem, int respostaSimNao, String respostaTexto, String imagem, Result<String> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();
    // Each map key becomes a field of the request body, so renaming one, including the spelling
    // IDCkeckList, changes what the server receives.
    HashMap<String, Object> data = new HashMap<>();
    data.put("IDCkeckList", checkListItem.getIDCkeckList());
    data.put("RespostaSimNao", respostaSimNao);
    data.put("Placa", placa);
    data.put("RespostaTexto", respostaTexto);
    data.put("Imagem", imagem);
    data.put("PlacaGrupo", placaGrupo);

    // The shared post callback delivers the String result, and this method adds no reply handling
    // of its own.
    api.checklistInserir(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * Records a journey event. Although it posts data, it reads a list reply and hands the caller
   * the JornadaValidacao list through getListCallback.
   */
  public void jornadaInserir(String motivoJornada, String tokenJornada, int tipoRegistro, int idJornada, String latitude, String longitude, Result<List<JornadaValidacao>> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();
    HashMap<String, Object> data = new HashMap<>();
    data.put("TipoRegistro", tipoRegistro);
    data.put("IDJornada", idJornada);
    data.put("Latitude", latitude);
    data.put("Longitude", longitude);
    data.put("TokenJornada", tokenJornada);
    data.put("Motivo", motivoJornada);

    api.jornadaInserir(device.getToken(), data).enqueue(getListCallback(result));
  }

  /**
   * The three values are forwarded under the keys IDRota, TipoIdaVolta and PontoUmDois, with no
   * checks.
   */
  public void rota_atualiza_ponto_um_dois(int idRota, String TipoIdaVolta, String PontoUmDois, Result<String> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();
    HashMap<String, Object> data = new HashMap<>();
    data.put("IDRota", idRota);
    data.put("TipoIdaVolta", TipoIdaVolta);
    data.put("PontoUmDois", PontoUmDois);

    api.rota_atualiza_ponto_um_dois(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * Ids and coordinates arrive as strings and are sent as strings.
   */
  public void jornada_inserir_diario_bordo(String idJornada, String idJornadaOcorrencia, String latitude, String longitude, Result<String> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();
    HashMap<String, Object> data = new HashMap<>();
    data.put("IDJornada", idJornada);
    data.put("IDJornadaOcorrencia", idJornadaOcorrencia);
    data.put("Latitude", latitude);
    data.put("Longitude", longitude);

    api.jornada_inserir_diario_bordo(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * The endpoint receives tipo before id, the reverse of this method's parameter order, and both
   * travel as call arguments, not in a body.
   */
  public void motivos(int id, int tipo, final ResultWithOptional<List<Motivo>, ExtraInfo> result) {
    checkNetwork(result);

    getApi().motivos(getDevice().getToken(), tipo, id).enqueue(new Callback<MainMotivos<Motivo>>() {
      @Override
      public void onResponse(Call<MainMotivos<Motivo>> call, Response<MainMotivos<Motivo>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            Boolean abreListaOcorrencia = response.body().getAbreListaOcorrencia();
            // ExtraInfo bundles the flag with the server's hora, so the caller gets both beside
            // the reason list.
            ExtraInfo extraInfo = new ExtraInfo(abreListaOcorrencia, response.body().getHora());
            result.onSucess(response.body().getList(), extraInfo);
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainMotivos<Motivo>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  /**
   * id is sent as Latitude and motivo as Longitude, so callers pass the coordinates in these two
   * parameters.
   */
  public void checkInOrOut(String id, String motivo, int idRota, int tipo, int IDRotaOcorrencia,final ResultWithOptional<String, String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();
    HashMap<String, Object> data = new HashMap<>();
    data.put("Tipo", tipo);
    data.put("IDRota", idRota);
    data.put("IDRotaOcorrencia", IDRotaOcorrencia);
    data.put("Latitude", id);
    data.put("Longitude", motivo);
    api.checkInOrOut(device.getToken(), data).enqueue(new Callback<MainMotivos<String> >() {
      @Override
      public void onResponse(Call<MainMotivos<String>> call, Response<MainMotivos<String>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            // On success the first value is the server's hora and the second is its mensagem.
            final String hora = response.body().getHora();
            result.onSucess(hora, response.body().getMensagem());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainMotivos<String>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }

    });
  }

  /**
   * motivoId is sent as IDRota and idmotivoOcorrencia as IDRotaOcorrencia.
   */
  public void updateMotivoNotaFiscal(int motivoId, int idmotivoOcorrencia, Result<String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("IDRotaOcorrencia", idmotivoOcorrencia);
    data.put("IDRota", motivoId);

    api.motivoNotaFiscal(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * index is passed straight to the mensagens endpoint as its second argument.
   */
  public void getInteracoes(int index, Result<List<InteracaoFaleconosco>> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    api.mensagens(device.getToken(), index).enqueue(getListCallback(result));
  }

  /**
   * index is the recipient, sent as IDUsuarioDestinatario together with the message text.
   */
  public void inserirInteracao(int index, String msg, Result<String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("IDUsuarioDestinatario", index);
    data.put("Mensagem", msg);

    api.inserirMensagem(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  public void getUsuarios(Result<List<Usuario>> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    api.usuarios(device.getToken()).enqueue(getListCallback(result));
  }

  public void getDocumentos(int idRota, Result<List<Documento>> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    api.documentos(device.getToken(), idRota).enqueue(getListCallback(result));
  }

  /**
   * Uses its own callback with the same three-way split as the others in this class, passing only
   * the main list to onSucess.
   */
  public void getJornadaValidacao(final Result<List<JornadaValidacao>> result) {
    checkNetwork(result);
    getApi().jornadavalidacao(getDevice().getToken()).enqueue(new Callback<Main<JornadaValidacao>>() {
      @Override
      public void onResponse(Call<Main<JornadaValidacao>> call, Response<Main<JornadaValidacao>> response) {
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
      public void onFailure(Call<Main<JornadaValidacao>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  /**
   * The single string is sent as NumeroOrdemColeta.
   */
  public void rota_validar_ordem_de_coleta(String rota_validar_ordem_de_coleta, Result<String> result) {
    checkNetwork(result);

    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("NumeroOrdemColeta", rota_validar_ordem_de_coleta);

    api.rota_validar_ordem_de_coleta(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * The note number travels under the Motivo key. The note id is read from documento, so documento
   * must not be null.
   */
  public void confirmarRecebimento(Documento documento, int tipo, String numeroNota, Result<String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("Tipo", tipo);
    data.put("IDRotaNotaFiscal", documento.getIDRotaNotaFiscal());
    data.put("Motivo", numeroNota);

    api.updateDocumento(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * IDRota and NumeroDocumento are the only fields in the body.
   */
  public void rotaInserirDocumentoMotorista(int IDRota, String numeroNota, Result<String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("IDRota", IDRota);
    data.put("NumeroDocumento", numeroNota);

    api.rotaInserirDocumentoMotorista(device.getToken(), data).enqueue(getDefaultPostCalback(result));
  }

  /**
   * Here the Result comes first and idJornada second; the id goes to the endpoint unchanged, after
   * the session token.
   */
  public void getJornadaOcorrencia(Result<List<JornadaOcorrencia>> result, String idJornada) {
    checkNetwork(result);

    getApi().jornadaOcorrencia(getDevice().getToken(), idJornada).enqueue(getListCallback(result));
  }

  /**
   * The text is sent unchanged as a call argument, and the reply is read as a list of untyped
   * Objects.
   */
  public void jornadaQRCODEvalidacodigoacesso(String texto, Result<List<Object>> result) {
    checkNetwork(result);

    getApi().jornadaQRCODEvalidacodigoacesso(getDevice().getToken(), texto).enqueue(getListCallback(result));
  }

  public void jornadaQRCODEgeratokendeacesso(Result<List<QRCodeToken>> result) {
    checkNetwork(result);

    getApi().jornadaQRCODEgeratokendeacesso(getDevice().getToken()).enqueue(getListCallback(result));
  }

  /**
   * This token is a separate value from the session token, which still comes from the Device.
   */
  public void jornadaQRCODEinicio(String token, Result<String> result) {
    checkNetwork(result);

    getApi().jornadaQRCODEinicio(getDevice().getToken(), token).enqueue(getDefaultPostCalback(result));
  }

  /**
   * Posts both route ids and reads the reply as a list of untyped Objects.
   */
  public void rotaupdateprocessodeviagem(int IDRota, int IDRotaProcesso, Result<List<Object>> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("IDRota", IDRota);
    data.put("IDRotaProcesso", IDRotaProcesso);

    api.rotaupdateprocessodeviagem(device.getToken(), data).enqueue(getListCallback(result));
  }

  public void ajuda(Result<List<Ajuda>> result) {
    checkNetwork(result);

    getApi().ajuda(getDevice().getToken()).enqueue(getListCallback(result));
  }

  /**
   * The endpoint receives id apart from the body. Coordinates are turned into strings with
   * String.valueOf before sending, so location must not be null.
   */
  public void enviarMotivo(int id, String motivo, Location location, final ResultWithOptional<Integer, String> result) {
    checkNetwork(result);

    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("Motivo", motivo);
    data.put("Latitude", String.valueOf(location.getLatitude()));
    data.put("Longitude", String.valueOf(location.getLongitude()));

    api.enviarMotivo(device.getToken(), id, data).enqueue(new Callback<MainMotivos<String>>() {
      @Override
      public void onResponse(Call<MainMotivos<String>> call, Response<MainMotivos<String>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            // On success the first value is the server's ID and the second is its mensagem.
            result.onSucess(response.body().getID(), response.body().getMensagem());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainMotivos<String>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  /**
   * Here the coordinates stay as double values in the map, unlike enviarMotivo, which converts
   * them to strings first, so the serialized body may type them differently.
   */
  public void inerirDisponivelViagem(Location location, Result<String> result) {
    checkNetwork(result);

    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("Latitude", location.getLatitude());
    data.put("Longitude", location.getLongitude());

    api.inserirDisponivelViagem(device.getToken(), data)
       .enqueue(getDefaultPostCalback(result));
  }

  /**
   * Only the route id taken from rota and the reason text are sent, so rota must not be null.
   */
  public void motorista_remove_da_rota(Rota rota, String motivo, Result<String> result) {
    checkNetwork(result);
    API api = getApi();
    Device device = getDevice();

    HashMap<String, Object> data = new HashMap<>();
    data.put("IDRota", rota.getIDRota());
    data.put("Motivo", motivo);

    api.motorista_remove_da_rota(device.getToken(), data)
       .enqueue(getDefaultPostCalback(result));
  }

  /**
   * Returns the body's main list and optional list of MotoristaListaJornada to onSucess, in that
   * order.
   */
  public void motorista_jornada_lista(final ResultWithOptional<List<MotoristaListaJornada>, List<MotoristaListaJornada>> result) {
    checkNetwork(result);

    getApi().motorista_jornada_lista(getDevice().getToken())
            .enqueue(new Callback<MainWithOptional<MotoristaListaJornada, MotoristaListaJornada>>() {
      @Override
      public void onResponse(Call<MainWithOptional<MotoristaListaJornada, MotoristaListaJornada>> call, Response<MainWithOptional<MotoristaListaJornada, MotoristaListaJornada>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            result.onSucess(response.body().getList(), response.body().getListoptional());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainWithOptional<MotoristaListaJornada, MotoristaListaJornada>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }

  public void motorista_jornada_lista_detalhe(int tipo, final ResultWithOptional<List<MotoristaJornadaListaDetalhe>, List<MotoristaJornadaListaDetalhe>> result) {
    checkNetwork(result);

    // This endpoint takes tipo before the session token, unlike the other calls here, which put
    // the token first.
    getApi().motorista_jornada_lista_detalhe(tipo, getDevice()
                                                              .getToken())
            .enqueue(new Callback<MainWithOptional<MotoristaJornadaListaDetalhe, MotoristaJornadaListaDetalhe>>() {
      @Override
      public void onResponse(Call<MainWithOptional<MotoristaJornadaListaDetalhe, MotoristaJornadaListaDetalhe>> call, Response<MainWithOptional<MotoristaJornadaListaDetalhe, MotoristaJornadaListaDetalhe>> response) {
        if (response.isSuccessful()) {
          if (response.body().getStatus() == SUCCESS) {
            result.onSucess(response.body().getList(), response.body().getListoptional());
          } else {
            result.onError(response.body().getMensagem());
          }
        } else {
          result.onError(response.message());
        }
      }

      @Override
      public void onFailure(Call<MainWithOptional<MotoristaJornadaListaDetalhe, MotoristaJornadaListaDetalhe>> call, Throwable t) {
        result.onError(context.getString(R.string.connection_error));
      }
    });
  }
}
