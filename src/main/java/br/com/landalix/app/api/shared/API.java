/*
 * Declares the HTTP endpoints the app calls, as Retrofit annotations, and APIManager turns the
 * interface into a working client with a Gson converter and keeps it in its api field. Each method
 * returns a Call that the caller enqueues or executes. Apart from the Delivery endpoints and
 * login, every endpoint sends the session token in the token query parameter. Most replies are
 * wrapped in Main, MainWithOptional or MainMotivos, and APIManager's shared callbacks read Main's
 * getStatus, getList and getMensagem. Request data goes out as a HashMap serialized to a JSON
 * object, as form fields, or as multipart parts.
 */
package br.com.landalix.app.api.shared;

import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.manobra.model.Local;
import br.com.landalix.app._quatroRodas.operador.model.Carga;
import br.com.landalix.app._quatroRodas.operador.model.Motorista;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app._quatroRodas.operador.model.QuadroVanningListaNumeroVanning;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;
import br.com.landalix.app._quatroRodas.operador.model.quadro_lista_filial_destino;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculoResponse;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.models.Ajuda;
import br.com.landalix.app.models.Area;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.Documento;
import br.com.landalix.app.models.InteracaoFaleconosco;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;
import br.com.landalix.app.models.MotoristaListaJornada;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.models.QRCodeToken;
import br.com.landalix.app.models.QuadroListaLote;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models.Usuario;
import br.com.landalix.app.models._duasRodas.DwRotaInserir;
import br.com.landalix.app.models._duasRodas.GetAvailableDamageTypes;
import br.com.landalix.app.models._duasRodas.GetAvailableParts;
import br.com.landalix.app.models._duasRodas.GetAvailableRejectionPurposes;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.RotaMotoAtualizaStatus;
import br.com.landalix.app.models._duasRodas.dw_rota_inserir_concessionaria_motos;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoItem;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoLista;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;
import br.com.landalix.app.models.plano_rota.RotaPlanoMotorista;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * No hand-written implementation exists. Retrofit generates one when APIManager.createClient calls
 * create(API.class), and it resolves every path against the BASE_URL in force at that moment. A
 * later change to BASE_URL has no effect until createClient runs again.
 */
public interface API {

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * the base URL carries. Gson serializes the params map into the JSON body. The reply is a bare
     * String rather than a Main wrapper, so APIManager's shared callbacks do not fit it.
     */
    @POST("/androidintegration/api/Delivery/PutDamage")
    Call<String> PutDamage(@Body HashMap<String, Object> params);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path, unlike the
     * absolute /androidintegration endpoints. The int manifestId is written as its decimal text,
     * for example manifestId=0.
     */
    @GET("api/Delivery/GetAvailableParts")
    Call<List<GetAvailableParts>> GetAvailableParts(@Query("manifestId") int manifestId,
                                                    @Query("userName") String user);

    /**
     * Takes no arguments, so no token, manifest or user name is sent, and the list comes back
     * unwrapped.
     */
    @GET("api/Delivery/GetAvailableRejectionPurposes")
    Call<List<GetAvailableRejectionPurposes>> GetAvailableRejectionPurposes();

    /**
     * Same query shape as GetAvailableParts, keyed by manifest id and user name, and it also
     * returns a bare list.
     */
    @GET("api/Delivery/GetAvailableDamageTypes")
    Call<List<GetAvailableDamageTypes>> GetAvailableDamageTypes(@Query("manifestId") int manifestId,
                                                                @Query("userName") String user);

    /**
     * A POST with no body: the manifest id and the user name travel only in the query string. The
     * manifest id is a String here, while the GET lookups above take an int.
     */
    @POST("/androidintegration/api/Delivery/PutTravelOnTransit")
    Call<String> PutTravelOnTransit(@Query("manifestId") String manifestId,
                                    @Query("userName") String user);

    /**
     * Uses the same absolute path root and HashMap-to-JSON body as PutDamage. The caller that
     * builds the map decides which keys are sent.
     */
    @POST("/androidintegration/api/Delivery/PutDeliveryItems")
    Call<String> PutDeliveryItems(@Body HashMap<String, Object> params);

    /**
     * Returns one GetTravel object rather than a list, and it takes the manifest id as a String.
     */
    @GET("api/Delivery/GetTravel")
    Call<GetTravel> GetTravel(@Query("manifestId") String manifestId,
                              @Query("userName") String user);


    //Autencicação do usuário ao App
    @POST("/api/login")
    Call<LoginResponse> login(@Body HashMap<String, Object> params);

    /**
     * MainWithOptional takes two type arguments, both CheckListItem here. The plate goes under the
     * capitalised Placa key, and Retrofit leaves a null placa out of the query.
     */
    @GET("/api/checklist")
    Call<MainWithOptional<CheckListItem, CheckListItem>> checklist(@Query("token") String token,
                                                                   @Query("Placa") String placa);

    /**
     * Same signature as checklist, but it calls the portaria endpoint, so the caller picks the
     * variant by method rather than by argument.
     */
    @GET("/api/checklist_portaria")
    Call<MainWithOptional<CheckListItem, CheckListItem>> checklistPortaria(@Query("token") String token,
                                                                           @Query("Placa") String placa);

    /**
     * Sends only the token. The Main<Placa> reply can go through getListCallback, which unwraps it
     * into a List<Placa>.
     */
    @GET("/api/checklistplaca")
    Call<Main<Placa>> checklistplaca(@Query("token") String token);

    /**
     * The token goes in the query string and the checklist answers go in the JSON body.
     * Main<String> matches getDefaultPostCalback, which passes back getMensagem when the status is
     * SUCCESS.
     */
    @POST("/api/inserirchecklist")
    Call<Main<String>> checklistInserir(@Query("token") String token,
                                        @Body HashMap<String, Object> params);

    /**
     * Same query shape and reply type as checklist, but it calls the dw_ endpoint.
     */
    @GET("/api/dw_checklist")
    Call<MainWithOptional<CheckListItem, CheckListItem>> dw_checklist(@Query("token") String token,
                                                                      @Query("Placa") String placa);

    /**
     * The dw_ counterpart of checklistInserir, with the same token-in-query plus JSON-body layout.
     */
    @POST("/api/dw_inserirchecklist")
    Call<Main<String>> dw_inserirchecklist(@Query("token") String token,
                                           @Body HashMap<String, Object> params);

    /**
     * Returns its own PortariaVeiculoResponse type rather than Main, so the generic list callback
     * cannot be used for it.
     */
    @GET("/api/portaria_veiculos_total_lista")
    Call<PortariaVeiculoResponse> portariaVeiculos(@Query("token") String token);

    /**
     * The Java parameter named id is sent under the Codigo key.
     */
    @GET("/api/portaria_veiculos_lista")
    Call<Main<VeiculoDetalhe>> detalhesVeiculos(@Query("token") String token,
                                                @Query("Codigo") String id);

    /**
     * The parameter named codigo is sent under the CPF key. The three vehicle-detail lookups (by
     * Codigo, CPF and Placa) all share the Main<VeiculoDetalhe> reply.
     */
    @GET("/api/sp_api_portaria_veiculo_cpf_lista")
    Call<Main<VeiculoDetalhe>> detalhesVeiculosCpf(@Query("token") String token,
                                                   @Query("CPF") String codigo);

    @GET("/api/sp_api_portaria_veiculo_placa_lista")
    Call<Main<VeiculoDetalhe>> detalhesVeiculosPlaca(@Query("token") String token,
                                                     @Query("Placa") String placa);

    /**
     * Motorista here is the operador model type, bound by import.
     */
    @GET("/api/operador_expedicao_lista_motorista")
    Call<Main<Motorista>> motoristas(@Query("token") String token);

    @GET("/api/motorista_checklist_realizado_lista")
    Call<Main<MotoristaCheckListRealizadoLista>> motorista_checklist_realizado_lista(@Query("token") String token);

    /**
     * data is sent as text exactly as the caller formats it, and IDCheckListTipo is always present
     * because an int cannot be null.
     */
    @GET("/api/motorista_checklist_realizado_item_lista")
    Call<Main<MotoristaCheckListRealizadoItem>> motorista_checklist_realizado_item_lista(@Query("token") String token,
                                                                                         @Query("data") String data,
                                                                                         @Query("IDCheckListTipo") int idChecklistTipo);


    @FormUrlEncoded
    @POST("api/update_foto_usuario")
    Call<Main<String>> update_foto_usuario(@Query("token") String token,
                                           @Field("Foto") String Foto);

    /**
     * MainMotivosWithOptional pairs a Rota main type with a Placa optional type. plano is sent
     * exactly as the caller passes it.
     */
    @GET("/api/rota")
    Call<MainMotivosWithOptional<Rota, Placa>> rotas(@Query("token") String token,
                                                     @Query("plano") String plano);

    /**
     * The argument named id fills the token query key. Both int keys are always sent because
     * primitives cannot be null.
     */
    @GET("/api/rotaocorrencialista")
    Call<MainMotivos<Motivo>> motivos(@Query("token") String id,
                                      @Query("IDRotaOcorrenciaLocal") int IDRotaOcorrenciaLocal,
                                      @Query("IDRota") int IDRota);

    /**
     * A PUT whose body map is serialized to JSON. As in motivos, the argument named id is the
     * session token.
     */
    @PUT("/api/rotanotafiscalupdate")
    Call<Main<String>> motivoNotaFiscal(@Query("token") String id,
                                        @Body HashMap<String, Object> param);

    @Multipart
    @POST("api/uploadcsv")
    Call<MainMotivos<String>> upload(@Query("token") String token,
                                     @Query("IDRota") int IDRota,
                                     @Query("offline") String offline,
                                     @Part("description") RequestBody description,
                                     @Part MultipartBody.Part file);

    /**
     * dataPlano is sent as text in whatever date format the caller builds.
     */
    @GET("/api/rota_plano_lista_rota")
    Call<Main<RotaPlanoLista>> rota_plano_lista_rota(@Query("token") String token,
                                                     @Query("dataPlano") String dataPlano);

    /**
     * The int named IDRota is sent under the IDRotaInterno key, and tipo_upload is passed through
     * as text. Otherwise the multipart layout matches upload.
     */
    @Multipart
    @POST("api/upload_img_acao_rota_interno")
    Call<Main<String>> uploadImagemAcaoRotaInterno(@Query("token") String token,
                                                   @Query("IDRotaInterno") int IDRota,
                                                   @Query("tipo_upload") String tipo_upload,
                                                   @Part("description") RequestBody description,
                                                   @Part MultipartBody.Part file);

    /**
     * Same query and part layout as upload but a different endpoint, and the reply is Main<String>
     * rather than MainMotivos<String>.
     */
    @Multipart
    @POST("api/uploadImg")
    Call<Main<String>> uploadImagem(@Query("token") String token,
                                    @Query("IDRota") int IDRota,
                                    @Query("offline") String offline,
                                    @Part("description") RequestBody description,
                                    @Part MultipartBody.Part file);

    /**
     * The int named IDRota is sent as IDJornada, and this upload sends no offline flag.
     */
    @Multipart
    @POST("api/uploadcsvjornadaocorrencia")
    Call<Main<String>> uploadPausas(@Query("token") String token,
                                    @Query("IDJornada") int IDRota,
                                    @Part("description") RequestBody description,
                                    @Part MultipartBody.Part file);


    /**
     * The argument called id fills the token key, and IDRota selects the route whose documents are
     * listed.
     */
    @GET("/api/rotadocumentolista")
    Call<Main<Documento>> documentos(@Query("token") String id,
                                     @Query("IDRota") int IDRota);


    /**
     * A PUT with the token in the query string and a JSON body. The Main<String> reply fits
     * getDefaultPostCalback.
     */
    @PUT("/api/rotadocumentoupdatevalidacaodevolucao")
    Call<Main<String>> updateDocumento(@Query("token") String token,
                                       @Body HashMap<String, Object> parameter);

    /**
     * Also the reply type of jornadaInserir, so both calls can share the same
     * Main<JornadaValidacao> handling.
     */
    @GET("/api/jornadavalidacao")
    Call<Main<JornadaValidacao>> jornadavalidacao(@Query("token") String token);

    /**
     * Uses the fully qualified controller Veiculo because the simple name Veiculo is imported from
     * the operador model.
     */
    @GET("/api/controller_veiculos_lista")
    Call<Main<br.com.landalix.app._quatroRodas.controller.model.Veiculo>> veiculosController(@Query("token") String token);

    @GET("/api/manobra_locais_lista")
    Call<Main<Local>> locais(@Query("token") String token);

    /**
     * Uses the manobra Veiculo, also fully qualified. The argument named IDRotaOcorrenciaLocal is
     * sent under the Destino key.
     */
    @GET("/api/manobra_veiculos_lista")
    Call<Main<br.com.landalix.app._quatroRodas.manobra.model.Veiculo>> veiculosManobra(@Query("token") String token,
                                                                                 @Query("Destino") String IDRotaOcorrenciaLocal,
                                                                                 @Query("dataPlano") String dataPlano);

    /**
     * The JSON body built from param carries the document data, and the reply fits
     * getDefaultPostCalback.
     */
    @POST("/api/rota_inserir_documento_motorista")
    Call<Main<String>> rotaInserirDocumentoMotorista(@Query("token") String token,
                                                     @Body HashMap<String, Object> param);

    /**
     * Tipo is sent as given and selects which occurrence list is returned.
     */
    @GET("/api/jornadaocorrencialista")
    Call<Main<JornadaOcorrencia>> jornadaOcorrencia(@Query("token") String token,
                                                    @Query("Tipo") String Tipo);

    /**
     * Although it is a PUT, the reply carries JornadaValidacao records rather than only a message.
     */
    @PUT("/api/jornadainserir")
    Call<Main<JornadaValidacao>> jornadaInserir(@Query("token") String token,
                                                @Body HashMap<String, Object> param);

    //qrcode
    @GET("/api/jornadaQRCODEgeratokendeacesso")
    Call<Main<QRCodeToken>> jornadaQRCODEgeratokendeacesso(@Query("token") String token);

    /**
     * Main<Object> makes Gson build the list elements as generic values: JSON objects become maps
     * and numbers become Double, so readers must cast.
     */
    @GET("/api/jornadaQRCODEvalidacodigoacesso")
    Call<Main<Object>> jornadaQRCODEvalidacodigoacesso(@Query("token") String token,
                                                       @Query("codigo") String codigo);

    /**
     * Sends two tokens: the session token and the separate tokenJornada value that the caller
     * supplies.
     */
    @GET("/api/jornadaQRCODEinicio")
    Call<Main<Object>> jornadaQRCODEinicio(@Query("token") String token,
                                           @Query("tokenJornada") String tokenJornada);

    //Mensagens
    @GET("/api/mensagemusuarilista")
    Call<Main<Usuario>> usuarios(@Query("token") String token);

    /**
     * The int id is sent as IDUsuarioRemetente.
     */
    @GET("/api/mensagem")
    Call<Main<InteracaoFaleconosco>> mensagens(@Query("token") String token,
                                               @Query("IDUsuarioRemetente") int id);

    /**
     * The message content goes in the JSON body built from param.
     */
    @POST("/api/mensageminserir")
    Call<Main<String>> inserirMensagem(@Query("token") String token,
                                       @Body HashMap<String, Object> param);

    @GET("/api/ajuda")
    Call<Main<Ajuda>> ajuda(@Query("token") String token);

    /**
     * Unlike most writes, IDJornada goes in the query string beside the token, and the rest of the
     * entry goes in the JSON body. The reply is MainMotivos<String>.
     */
    @POST("/api/jornadaocorrencia_diariodebordo")
    Call<MainMotivos<String>> enviarMotivo(@Query("token") String token,
                                           @Query("IDJornada") int id,
                                           @Body HashMap<String, Object> param);

    //Quatro rodas
    @GET("/api/quadro_lista_vanning")
    Call<Main<Quadro>> quadros(@Query("token") String token,
                               @Query("dataPlano") String dataPlano);

    /**
     * The parameter named idPlano is sent under the IDQuadro key.
     */
    @GET("/api/operador_expedicao_lista_veiculos")
    Call<Main<Veiculo>> veiculos(@Query("token") String token,
                                 @Query("IDQuadro") int idPlano);

    /**
     * NomeFilial is passed as text, and Retrofit drops it from the URL when it is null.
     */
    @GET("/api/quadro_lista_filial_destino")
    Call<Main<quadro_lista_filial_destino>> quadro_lista_filial_destino(@Query("token") String token,
                                                                        @Query("NomeFilial") String NomeFilial);

    /**
     * The Main<Object> reply leaves the list elements as generic Gson maps.
     */
    @POST("/api/quadro_lista_filial_destino_adicionar")
    Call<Main<Object>> quadro_lista_filial_destino_adicionar(@Query("token") String token,
                                                             @Body HashMap<String, Object> params);

    /**
     * The JSON body built from param carries the trip data; the reply is a message-only
     * Main<String>.
     */
    @PUT("/api/operador_expedicao_cancelar_estornar_viagem")
    Call<Main<String>> operador_expedicao_cancelar_estornar_viagem(@Query("token") String token,
                                                                   @Body HashMap<String, Object> param);

    @POST("/api/quadro_inserir_vanning")
    Call<Main<String>> quadroInserir(@Query("token") String token,
                                     @Body HashMap<String, Object> parameter);

    /**
     * The int idRota is sent under the IDRota key.
     */
    @GET("/api/quadro_vanning_lista_numero_carga_vanning")
    Call<Main<Carga>> quadroVanningListaNumeroCargaVanning(@Query("token") String token,
                                                           @Query("IDRota") int idRota);

    /**
     * A PUT whose JSON body identifies what to delete. The reply list is untyped Object.
     */
    @PUT("/api/quadro_vanning_deleted_numero_carga_vanning")
    Call<Main<Object>> quadro_vanning_deleted_numero_carga_vanning(@Query("token") String token,
                                                                   @Body HashMap<String, Object> params);

    /**
     * The parameter named idRota is sent under the IDQuadro key, not IDRota.
     */
    @GET("/api/quadro_vanning_lista_grupo_area")
    Call<Main<Area>> quadro_vanning_lista_grupo_area(@Query("token") String token,
                                                     @Query("IDQuadro") int idRota);

    /**
     * doca is sent as a string and is not converted to a number.
     */
    @GET("/api/quadro_vanning_lista_numero_vanning")
    Call<Main<QuadroVanningListaNumeroVanning>> quadro_vanning_lista_numero_vanning(@Query("token") String token,
                                                                                    @Query("doca") String doca);

    @PUT("/api/operador_montagem_altera_lote_area")
    Call<Main<String>> operador_montagem_altera_lote_area(@Query("token") String token,
                                                          @Body HashMap<String, Object> params);

    /**
     * The body map is serialized to JSON, and the Main<String> reply fits getDefaultPostCalback.
     */
    @PUT("/api/quadro_atualiza_carga_doca")
    Call<Main<String>> quadroAtualizaCargaDoca(@Query("token") String token,
                                               @Body HashMap<String, Object> params);

    @PUT("/api/operador_expedicao_motorista_inclui_na_rota")
    Call<Main<String>> incluir(@Query("token") String token,
                               @Body HashMap<String, Object> parameter);

    /**
     * Same token-in-query plus JSON-body shape as incluir, on a different endpoint.
     */
    @PUT("/api/motorista_disponivel_viagem")
    Call<Main<String>> inserirDisponivelViagem(@Query("token") String token,
                                               @Body HashMap<String, Object> parameter);

    /**
     * idRota is sent under the IDRota key, and the reply is a list of AcaoInterno.
     */
    @GET("/api/quadro_acao_interno_itens_lista")
    Call<Main<AcaoInterno>> quadroAcaoInternoItensLista(@Query("token") String token,
                                                        @Query("IDRota") int idRota);

    @PUT("/api/quadro_acao_atualiza")
    Call<Main<Object>> quadroAcaoAtualiza(@Query("token") String token,
                                          @Body HashMap<String, Object> params);

    /**
     * The Main<Object> reply has untyped list elements.
     */
    @PUT("/api/motorista_atualiza_doca_viagem")
    Call<Main<Object>> motoristaAtualizaDocaViagem(@Query("token") String token,
                                                   @Body HashMap<String, Object> params);

    @GET("/api/quadro_lista_lote")
    Call<Main<QuadroListaLote>> quadro_lista_lote(@Query("token") String token);

    @PUT("/api/quadro_libera_carregamento")
    Call<Main<String>> quadroLiberaCarregamento(@Query("token") String token,
                                                @Body HashMap<String, Object> params);

    @PUT("/api/quadro_inclui_lote_pendencia")
    Call<Main<String>> quadro_inclui_lote_pendencia(@Query("token") String token,
                                                    @Body HashMap<String, Object> params);

    /**
     * busca is the search text. A null busca is left out of the query, while an empty string is
     * sent as an empty value.
     */
    @GET("/api/motorista_lista")
    Call<Main<RotaPlanoMotorista>> motorista_lista(@Query("token") String token,
                                                   @Query("busca") String busca);

    @GET("/api/placa_lista_numero")
    Call<Main<Placa>> placa_lista_numero(@Query("token") String token);

    /**
     * The JSON body built from params carries the driver assignments for the route plan.
     */
    @PUT("/api/rota_plano_atualiza_motoristas")
    Call<Main<String>> rota_plano_atualiza_motoristas(@Query("token") String token,
                                                      @Body HashMap<String, Object> params);

    @PUT("/api/rotaupdateprocessodeviagem")
    Call<Main<Object>> rotaupdateprocessodeviagem(@Query("token") String token,
                                                  @Body HashMap<String, Object> params);

    /**
     * A PUT whose Main<Object> reply leaves the list untyped.
     */
    @PUT("/api/motorista_remove_viagem")
    Call<Main<Object>> motoristaRemoveViagem(@Query("token") String token,
                                             @Body HashMap<String, Object> params);

    @PUT("/api/motorista_remove_da_rota")
    Call<Main<String>> motorista_remove_da_rota(@Query("token") String token,
                                                @Body HashMap<String, Object> params);

    @PUT("/api/rota_atualiza_ponto_um_dois")
    Call<Main<String>> rota_atualiza_ponto_um_dois(@Query("token") String token,
                                                   @Body HashMap<String, Object> params);

    /**
     * Retrofit uses the path string, not the Java method name, to build the request URL.
     */
    @PUT("/api/rota_validar_ordem_de_coletaa")
    Call<Main<String>> rota_validar_ordem_de_coleta(@Query("token") String token,
                                                    @Body HashMap<String, Object> params);

    /**
     * Although this is a POST, its layout is the same as the PUT writes: token in the query string
     * and a JSON body.
     */
    @POST("/api/jornada_inserir_diario_bordo")
    Call<Main<String>> jornada_inserir_diario_bordo(@Query("token") String token,
                                                    @Body HashMap<String, Object> params);

    /**
     * The int named IDRota is sent as IDJornadaHistorico. The parts follow the same
     * description-plus-file layout as the other uploads.
     */
    @Multipart
    @POST("api/uploadimg_jornadaocorrencia_diariodebordo")
    Call<Main<String>> uploadImagemMotivo(@Query("token") String token,
                                          @Query("IDJornadaHistorico") int IDRota,
                                          @Part("description") RequestBody description,
                                          @Part MultipartBody.Part file);


    /**
     * The reply is MainMotivos<String>, not Main<String>, so it needs its own handling rather than
     * getDefaultPostCalback.
     */
    @PUT("/api/rotacheckinoutupdate")
    Call<MainMotivos<String>> checkInOrOut(@Query("token") String token,
                                           @Body HashMap<String, Object> params);

    //tripulante
    @GET("/api/motorista_jornada_lista")
    Call<MainWithOptional<MotoristaListaJornada, MotoristaListaJornada>>
    motorista_jornada_lista(@Query("token") String token);

    //tripulante
    @GET("/api/motorista_jornada_lista_detalhe")
    Call<MainWithOptional<MotoristaJornadaListaDetalhe, MotoristaJornadaListaDetalhe>>
    motorista_jornada_lista_detalhe(@Query("IDJornada") int IDJornada,
                                    @Query("token") String token);

    //DUAS RODAS
    @GET("/api/rota_lista_concessionaria")
    Call<MainWithOptional<dw_rota_lista_concessionaria, dw_rota_lista_concessionaria>>
    dw_rota_lista_concessionaria(@Query("token") String token,
                                 @Query("NumeroManifesto") String NumeroManifesto,
                                 @Query("NumeroConcessionaria") String NumeroConcessionaria);

    /**
     * Unlike the other uploads, this path starts with a slash, so Retrofit resolves it from the
     * host root instead of appending it to any path in the base URL.
     */
    @Multipart
    @POST("/api/dw_arquivo_img")
    Call<Main<String>> dw_arquivo_img(@Query("token") String token,
                                      @Query("IDRotaMotoRessalva") int IDRotaMotoRessalva,
                                      @Part("description") RequestBody description,
                                      @Part MultipartBody.Part file);

    /**
     * The reply is a bare RotaMotoAtualizaStatus object rather than a Main wrapper.
     */
    @PUT("/api/rota_moto_atualiza_status")
    Call<RotaMotoAtualizaStatus> rota_moto_atualiza_status(@Query("token") String token,
                                                           @Body HashMap<String, Object> params);

    /**
     * The reply is a bare DwRotaInserir object rather than a Main wrapper.
     */
    @POST("/api/dw_rota_inserir")
    Call<DwRotaInserir> dw_rota_inserir(@Query("token") String token,
                                        @Body HashMap<String, Object> params);

    /**
     * The four dw_rota_inserir arrival and departure calls share this exact signature and differ
     * only in their endpoint.
     */
    @POST("/api/dw_rota_inserir_chegada_dealer")
    Call<Main<String>> dw_rota_inserir_chegada_dealer(@Query("token") String token,
                                                      @Body HashMap<String, Object> params);

    @POST("/api/dw_rota_inserir_chegada_LSL")
    Call<Main<String>> dw_rota_inserir_chegada_LSL(@Query("token") String token,
                                                   @Body HashMap<String, Object> params);

    @POST("/api/dw_rota_inserir_saida_dealer")
    Call<Main<String>> dw_rota_inserir_saida_dealer(@Query("token") String token,
                                                    @Body HashMap<String, Object> params);

    @POST("/api/dw_rota_inserir_saida_LSL")
    Call<Main<String>> dw_rota_inserir_saida_LSL(@Query("token") String token,
                                                 @Body HashMap<String, Object> params);

    /**
     * Mixes four query values with a JSON array body built from the motos list, and the reply's
     * list holds the same type. A null Justificativa or pad is dropped from the URL, while an
     * empty string is sent as an empty value.
     */
    @POST("/api/dw_rota_inserir_concessionaria_motos")
    Call<Main<dw_rota_inserir_concessionaria_motos>> dw_rota_inserir_concessionaria_motos(@Query("token") String token,
                                                                                          @Query("NumeroRomaneio") String NumeroRomaneio,
                                                                                          @Query("PlacaVeiculo") String PlacaVeiculo,
                                                                                          @Query("Justificativa") String Justificativa,
                                                                                          @Query("pad") String pad,
                                                                                          @Body List<dw_rota_inserir_concessionaria_motos> motos);
}
