/*
 * Shows the documents of one route to the driver and lets the driver confirm receipt or return of
 * each one, either by tapping it or by scanning its code. A scanned code that matches no document
 * on the list can be added to the route. The route comes from a DetalheRota extra and the login
 * from PreferenceManager. Server calls share one progress dialog, and a successful receipt or
 * insertion reloads the list through requestDados. The start-of-driving button sends a trip
 * update; if an offline-enabled user hits a connection error, the update is stored in the local BD
 * and the route is marked finished in the cached plan.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.DocumentosAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.DadosOffline;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.Documento;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Rota;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;

public class DocumentosActivity extends AppCompatActivity {


    /**
     * Request code that links the scanner result in onActivityResult back to abrirLeitor.
     */
    private static final int BAR_CODE_REQUEST = 216;
    /**
     * Intent extra. When true, the start button is hidden and the opening of this screen is
     * reported to the operator API.
     */
    public static final String OCULTAR_BOTAO = "ocultarBotao";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.list)
    protected ListView listView;
    @BindView(R.id.confirma_inicio)
    Button confirmaInicioButton;
    @BindView(R.id.empty)
    View empty;

    DetalheRota rota;
    DocumentosAdapter adapter;
    APIMotorista api;
    APIOperador apiOperador;
    ProgressDialog progressDialog;
    LoginResponse loginResponse;
    PreferenceManager pm;
    AcaoInterno acaoInterno;
    /**
     * Set true in onStart and false in onStop and onDestroy, so it is true only while the screen
     * is visible. It is static, so every instance shares it.
     */
    static boolean thisActivityIsactive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentos);
        ButterKnife.bind(this);

        // The caller must pass the route under the DetalheRota class name, because the title and
        // every request below dereference it.
        this.rota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());
        pm = PreferenceManager.getInstance();
        loginResponse = pm.getObject("login", LoginResponse.class);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(this.rota.getDescricao());

        adapter = new DocumentosAdapter();
        listView.setAdapter(adapter);

        progressDialog = Dialogs.getDefaultProgressDialog(this);
        // Cancelable, so Back can hide the dialog while a request runs. For this reason the list
        // callbacks check isShowing before dismissing.
        progressDialog.setCancelable(true);


        api = new APIMotorista(this);




        Intent i = getIntent();
        // In this mode the AcaoInterno extra must be present, and the opening is reported once
        // through acaoInterna.
        if(i.getBooleanExtra(OCULTAR_BOTAO, false)){
            apiOperador = new APIOperador(this);
            confirmaInicioButton.setVisibility(View.GONE);
            acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());
            acaoInterna();
        }



        // Runs in both modes after the adapter is attached, so the list fills when the reply
        // arrives.
        requestDados();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the Up arrow included, just closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the route's documents into the adapter. It is called again after each receipt or
     * insertion, so the list always shows the server's current flags.
     */
    protected void requestDados() {
        progressDialog.show();
        api.getDocumentos(rota.getIDRota(), new Result<List<Documento>>() {
            @Override
            public void onSucess(List<Documento> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                adapter.setItems(response);
                // The empty view shows only for an empty list. On error, the list and the empty
                // view keep their previous state.
                int visibilidade = response.isEmpty() ? View.VISIBLE : View.GONE;
                empty.setVisibility(visibilidade);
            }

            @Override
            public void onError(String errorMessage) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Users who work offline see no message here; all other users see the server's
                // text.
                if(loginResponse.isTrabalhaOffLine() == false) {
                    Toast.makeText(DocumentosActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        final Documento documento = adapter.getItem(position);

        // Both flags are compared to 1. A document with both set is already received and returned,
        // so tapping it does nothing.
        int validacao = documento.getValidacao();
        int devolucao = documento.getDevolucao();
        if (validacao == 1 && devolucao == 1)
            return;

        // Type 1 is receipt and type 2 is return. For example, validacao 0 gives 1 whatever
        // devolucao is, while validacao 1 with devolucao 0 gives 2.
        final int tipo = validacao == 1 ? 2 : 1;

        String mensagem;
        String titulo;

        if (tipo == 1) {
            mensagem = "Confirma o recebimento do Documento:" + documento.getNumeroNotaFiscal();
            titulo = "RECEBIMENTO DO DOCUMENTO";
        } else {
            mensagem = "Confirma o devolução do Documento:" + documento.getNumeroNotaFiscal();
            titulo = "DEVOLUÇÃO DO DOCUMENTO";
        }

        // Yes confirms with an empty reason. No does not cancel: it asks for a reason and then
        // sends the same type with that reason.
        Dialogs.getYesOrNoDialog(this,
                titulo,
                mensagem,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        confirmarRecebimento(documento, tipo, "");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pedirMotivo(documento, tipo);
                    }
                }
        ).show();
    }

    private void pedirMotivo(final Documento documento, final int tipo) {
        Dialogs.getSingleInputDialog(this, "Informe o motivo do não recebimento do documento", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // The typed text becomes the reason, sent with the same document and type that
                // were chosen on tap.
                confirmarRecebimento(documento, tipo, input.toString());
            }
        }).show();
    }

    /**
     * Sends the receipt or return and reloads the list on success so the new flags appear. On
     * failure only a toast is shown and the list is left as it was.
     */
    private void confirmarRecebimento(Documento documento, int tipo, String motivo) {
        progressDialog.show();
        api.confirmarRecebimento(documento, tipo, motivo, new Result<String>() {
            @Override
            public void onSucess(String response) {
                progressDialog.dismiss();
                Toast.makeText(DocumentosActivity.this, response, Toast.LENGTH_SHORT).show();
                requestDados();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Toast.makeText(DocumentosActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only Yes has a callback, so No just closes the dialog.
     */
    private void confirmarInserirDocumento(final String doc) {
        Dialogs.getYesOrNoDialog(this,
                "Confirma inclusão do documento?",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        inserirDocumento(doc);
                    }
                }, null)
                .show();
    }

    /**
     * Adds the scanned code as a document of the current route. Errors use a dialog instead of a
     * toast, so the message stays until it is dismissed.
     */
    private void inserirDocumento(String doc) {
        progressDialog.show();
        api.rotaInserirDocumentoMotorista(rota.getIDRota(), doc, new Result<String>() {
            @Override
            public void onSucess(String response) {
                progressDialog.dismiss();
                Toast.makeText(DocumentosActivity.this, response, Toast.LENGTH_SHORT).show();
                requestDados();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(DocumentosActivity.this, errorMessage).show();
            }
        });
    }

    @OnClick(R.id.leitor)
    protected void abrirLeitor() {
        Intent intent = new Intent(DocumentosActivity.this, QRBarCodeReaderActivity.class);
        // Asks the scanner for a single code. The result list comes back under BAR_CODE in
        // onActivityResult.
        intent.putExtra("READ_MULTIPLE_CODES", false);
        startActivityForResult(intent, BAR_CODE_REQUEST);
    }

    @OnClick(R.id.confirma_inicio)
    protected void confirmarInicio() {

        showDialog("CONFIRMA INÍCIO DE DIREÇÃO", rota);

    }

    /**
     * Only SIM closes the dialog and starts the update; NÃO just dismisses it.
     */
    private void showDialog(String title, final DetalheRota rota) {
        final InicioTurnoDialog dialog = new InicioTurnoDialog();

        dialog.setTitle(title);
        dialog.setOkText("SIM");
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                update(rota);
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Sends the trip-process update for the route and process. Success always closes the screen
     * through the OK button, and a stored offline update closes it too.
     */
    private void update(final DetalheRota rota) {


        // The progress dialog is not shown for this call; the callbacks only dismiss it if another
        // request left it open.
        api.rotaupdateprocessodeviagem(rota.getIDRota(), rota.getIDRotaProcesso(), new Result<List<Object>>() {
            @Override
            public void onSucess(List<Object> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Expects the list to hold at least one JSON object, which Gson hands back as a
                // LinkedTreeMap. Its Mensagem entry is shown, and OK closes the screen.
                LinkedTreeMap<String, String> obj = (LinkedTreeMap<String, String>) response.get(0);

                String texto = obj.get("Mensagem");

                Dialogs.getOptionsDialog(DocumentosActivity.this, "", texto, "OK", "", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }, null).show();

            }

            @Override
            public void onError(String errorMessage) {


                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Without connection, offline users store the update locally
                if (errorMessage.equals(getResources().getString(R.string.connection_error)) && loginResponse.isTrabalhaOffLine()) {
                    BD bd = new BD(DocumentosActivity.this);
                    // Flag 1 marks this kind of offline record. A record is inserted only if none
                    // exists yet for the same route and process, so repeated attempts queue it
                    // once.
                    if (bd.VerificaSeExstePorIdRotaIdRotaProcesso4w(rota.getIDRota(), rota.getIDRotaProcesso(), 1) == null) {
                        bd.inserir4w(new DadosOffline(rota.getIDRota(), 1, rota.getIDRotaProcesso(), null, null, 0, 0));
                    }
                    Toast.makeText(DocumentosActivity.this, "Dados salvo offline", Toast.LENGTH_SHORT).show();
                    // Marks the route finished in the cached plan as well, then closes the screen.
                    setCheckAdpterPlanoViagem();
                    finish();
                } else if(loginResponse.isTrabalhaOffLine() == false){

                    Toast.makeText(DocumentosActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rewrites the cached plan list stored under a key built from the data_plano extra and the
     * user id, so the caller must pass data_plano.
     */
    private void setCheckAdpterPlanoViagem() {

        String   date = getIntent().getExtras().getString("data_plano");

        List<Rota> rt = pm.getListRota(
                String.format(getString(R.string.rota_motorista_offiline), date, loginResponse.getIDUsuario()));
        // If no plan is cached for that date, there is nothing to mark.
        if (rt == null) return;
        for (Rota r : rt) {
            // Sets every detail with the same IDRota to finished, across all routes of the plan,
            // not only the first match.
            for (DetalheRota re : r.getDetalhe()) {
                if (re.getIDRota() == rota.getIDRota())
                    re.setFinalizada(1);
            }
        }

        // Saves under the same key, so the edited list replaces the cached one.
        pm.saveArrayList(String.format(getString(R.string.rota_motorista_offiline), date, loginResponse.getIDUsuario()), rt);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {
            List<String> barCodes = (List<String>) data.getSerializableExtra("BAR_CODE");
            if (barCodes != null && !barCodes.isEmpty()) {
                // Only the first code is used, matching the single-code request.
                confirmar(barCodes.get(0));
            }
        }
    }

    /**
     * A code that exactly equals a document's invoice number confirms receipt (type 1) at once,
     * with no dialog and no reason. With no match, the code is offered for insertion into the
     * route.
     */
    private void confirmar(String codigo) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Documento documento = adapter.getItem(i);
            if (documento.getNumeroNotaFiscal().equals(codigo)) {
                confirmarRecebimento(documento, 1, "");
                return;
            }
        }

        confirmarInserirDocumento(codigo);
    }


    /**
     * Reports the opening of this screen for the internal route action, sending all six parameters
     * as empty strings. Both outcomes are ignored, so a failure goes unnoticed here.
     */
    private void acaoInterna() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        map.put("Parametro1", "");
        map.put("Parametro2", "");
        map.put("Parametro3", "");
        map.put("Parametro4", "");
        map.put("Parametro5", "");
        map.put("Parametro6", "");

        apiOperador.quadroAcaoAtualiza(map, new Result<String>() {
            @Override
            public void onSucess(String response) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thisActivityIsactive = false;

        // Dismisses a progress dialog that is still showing, so it does not outlive the activity's
        // window.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        thisActivityIsactive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        thisActivityIsactive = false;
    }
}
