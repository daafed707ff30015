/*
 * Shows a driver's trip plan for one date and lets the driver act on each stop. requestDados
 * fetches the plan's Rota list, and setRotas flattens each Rota and its DetalheRota children into
 * one list for PlanoDeViagemAdapter. Taps are routed by route type and process. Start and arrival
 * steps go through a yes/no dialog to a server update, and each sets a repeating alarm. In offline
 * mode, a connection error queues the step in BD and marks the cached plan finished. A plan
 * fetched with caching requested is stored in PreferenceManager under a key built from the
 * formatted date and user id, and read back when a later fetch fails. Queued records drive the
 * send button's count and the menu icon's tint, and MyTask hands them to EnviaDadosOffline.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.PlanoDeViagemAdapter;
import br.com.landalix.app._quatroRodas.backgroundService.RotaAtualizaPontoUmDoisBrodcastReceiver;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.interno.activities.RotaInternoActivity;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.DadosOffline;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.EnviaDadosOffline;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models.RotasExtraInfo;
import br.com.landalix.app.util.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Needs the plan Date as the serializable extra "planoData". getData formats it, and cache keys
 * and the next screen depend on that string.
 */
public class PlanoDeViagemMotoristaActivity extends AppCompatActivity {
    public static final String ROTA_REPONSE_KEY = "rota_motorista";
    /**
     * Extra key under which the formatted plan date is passed to MenuClienteMotoristaActivity.
     */
    public static final String DATA_PLANO = "data_plano";
    private static final int NAO_FINALIZADO = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.placas)
    TextView placas;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown only while BD holds queued 4w records or internal actions, and labelled with their
     * combined count by verificaDadosOffline.
     */
    @BindView(R.id.enviar_dados_offline)
    Button enviar_dados_offline;
    private PlanoDeViagemAdapter adapter;

    APIMotorista api;
    Date planoDate;
    /**
     * Copied from the mostrar flag of the latest rotas response. While it is false and offline
     * mode is off, every item tap only shows the checklist message.
     */
    private boolean mostar;
    ProgressDialog progressDialog;
    PreferenceManager pm;
    /**
     * Read once in onCreate from the "login" preference. Its methods are called without null
     * checks throughout, so a stored login is a precondition.
     */
    LoginResponse loginResponse;
    private AlarmManager manager;
    /**
     * Overwritten by each setAlarmeEnvioBackground call, so these hold only the most recent alarm.
     */
    private PendingIntent pendingIntent;
    /**
     * Null until onCreateOptionsMenu runs, which changeIconMenu checks before tinting.
     */
    private Menu mMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_de_viagem_motorista);
        ButterKnife.bind(this);
        pm = PreferenceManager.getInstance();
        // Loaded before the tap listener is set, because the listener and every callback read
        // offline mode from it.
        loginResponse = pm.getObject("login", LoginResponse.class);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("ROTAS");
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        adapter = new PlanoDeViagemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        api = new APIMotorista(this);
        planoDate = (Date) getIntent().getSerializableExtra("planoData");
        setExcluirListener();

        // Adapter positions index the flattened list built in setRotas, so a position can point at
        // a Rota header or a DetalheRota.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!mostar && !loginResponse.isTrabalhaOffLine()) {
                    Dialogs.getMessageDialog(PlanoDeViagemMotoristaActivity.this, "Realize o checklist para iniciar o plano").show();
                    return;
                }
                // Only DetalheRota items act on a tap, so taps on Rota headers do nothing.
                Object object = adapter.getItems().get(position);
                if (object instanceof DetalheRota) {
                    DetalheRota rota = (DetalheRota) object;
                    // Type 6 routes open RotaInternoActivity before any finished, process or order
                    // check.
                    if (rota.getIDRotaTipo() == 6) {
                        abrirInterno(rota);
                        return;
                    }
                    // Finished items are blocked only when online. In offline mode they fall
                    // through to the process checks below.
                    if (rota.getFinalizada() == 1 && !loginResponse.isTrabalhaOffLine()) {
                        Dialogs.getMessageDialog(PlanoDeViagemMotoristaActivity.this, "Item Finalizado").show();
                    } else {

                        if (rota.getIDRotaProcesso() == 1) {
                            // In offline mode a finished start item reaches here and is ignored
                            // without a message.
                            if (rota.getFinalizada() == 1) {
                                return;
                            } else
                                showDialog("CONFIRMA INÍCIO DE DIREÇÃO", rota, 1);
                            // The outbound alarm is scheduled on the tap itself, before the driver
                            // answers the dialog, and answering NÃO leaves it set.
                            setAlarmeEnvioBackground(rota.getIDRota(),RotaAtualizaPontoUmDoisBrodcastReceiver.requestIda);
                        } else if (rota.getIDRotaProcesso() == 9 || rota.getIDRotaProcesso() == 7) {


                            // Processes 9 and 7 ask to confirm arrival with operation 2 and
                            // schedule the return-side alarm instead.
                            showDialog("CONFIRMA CHEGADA", rota, 2);
                            setAlarmeEnvioBackground(rota.getIDRota(),RotaAtualizaPontoUmDoisBrodcastReceiver.requestVolta);
                        } else {
                            // Any other process opens the client menu only when the preceding
                            // detail is finished. Offline mode skips that order check.
                            if (isNextToOpen(position) || loginResponse.isTrabalhaOffLine()) {
                                Intent intent = new Intent(PlanoDeViagemMotoristaActivity.this, MenuClienteMotoristaActivity.class);
                                intent.putExtra(DATA_PLANO, getData());
                                intent.putExtra(DetalheRota.class.getName(), rota);
                                startActivity(intent);
                            } else {
                                Dialogs.getMessageDialog(PlanoDeViagemMotoristaActivity.this, "Existe viagem anterior não realizada.").show();
                            }
                        }
                    }

                }


            }
        });
    }

    /**
     * idoperacao is 1 for a start and 2 for an arrival, as the callers pass it. update uses it
     * only to tag an offline record.
     */
    private void showDialog(String titulo, DetalheRota rota, int idoperacao) {
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(titulo);
        dialog.setOkText("SIM");
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             dialog.dismiss();

             // The dialog is dismissed before the request starts, so a second SIM tap cannot be
             // sent from the same dialog.
             update(rota, idoperacao);

            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void abrirInterno(DetalheRota rota) {
        Intent intent1 = new Intent(PlanoDeViagemMotoristaActivity.this, RotaInternoActivity.class);
        intent1.putExtra(DetalheRota.class.getName(), rota);
        startActivity(intent1);
    }

    private void update(DetalheRota rota, int idoperacao) {
        // The server receives the detail's current process id, not idoperacao.
        api.rotaupdateprocessodeviagem(rota.getIDRota(), rota.getIDRotaProcesso(), new Result<List<Object>>() {
            @Override
            public void onSucess(List<Object> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Reloads the plan without caching so the updated process shows.
                requestDados(false);
                // The process and type read here are the values captured at tap time, not those in
                // the reloaded list.
                if ((rota.getIDRotaProcesso() == 7 || rota.getIDRotaProcesso() == 9)
                        && rota.getIDRotaTipo() == 6)
                    abrirInterno(rota);
            }

            @Override
            public void onError(String message) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Queues offline only when the message equals the connection_error string and
                // offline mode is on. Any other error in offline mode is silent.
                if (message.equals(getResources().getString(R.string.connection_error))
                        && loginResponse.isTrabalhaOffLine()) {
                    BD bd = new BD(PlanoDeViagemMotoristaActivity.this);
                    // Inserts only when no record with the same route, process and operation
                    // exists, so repeated taps queue a single entry.
                    if (bd.VerificaSeExstePorIdRotaIdRotaProcesso4w(rota.getIDRota(),
                            rota.getIDRotaProcesso(), idoperacao) == null)
                        bd.inserir4w(new DadosOffline(rota.getIDRota(), idoperacao,
                                rota.getIDRotaProcesso(), null, null, 0, 0));
                    // Marks the cached plan finished so the list and any later offline load show
                    // the step as done.
                    setCheckAdpterPlanoViagem(rota);
                    Toast.makeText(PlanoDeViagemMotoristaActivity.this, "Dados salvo offline",
                            Toast.LENGTH_SHORT).show();
                    // Refreshes the send button so its count includes the new record.
                    verificaDadosOffline();
                } else if (!loginResponse.isTrabalhaOffLine())
                    Toast.makeText(PlanoDeViagemMotoristaActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter's remove action asks for a reason. Confirming sends the typed text as is to
     * removerRota, and cancelling sends nothing.
     */
    private void setExcluirListener() {
        adapter.setListener(new PlanoDeViagemAdapter.PlanoDeViagemAdapterListener() {
            @Override
            public void onExcluirItem(int position, final Rota rota) {
                Dialogs.getSingleInputDialog(PlanoDeViagemMotoristaActivity.this, "Essa rota não é sua ? Informe o motivo abaixo:", "Confirmar", "Cancelar", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        removerRota(rota, input.toString());
                    }
                }).show();
            }
        });
    }

    /**
     * On success the server's message is shown and the plan is reloaded without caching. On error
     * an error dialog is shown and the list stays as it was.
     */
    private void removerRota(Rota rota, String motivo) {
        progressDialog.show();
        api.motorista_remove_da_rota(rota, motivo, new Result<String>() {
            @Override
            public void onSucess(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(PlanoDeViagemMotoristaActivity.this, message).show();
                requestDados(false);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PlanoDeViagemMotoristaActivity.this, message).show();
            }
        });
    }


    /**
     * Collects only DetalheRota items in display order, so the previous detail can belong to the
     * preceding Rota. Example: for items [R1, d1, d2, R2, d3], tapping d3 at position 4 gives
     * index 2, and it opens only if d2 is finished.
     */
    private boolean isNextToOpen(int position) {
        Object object = adapter.getItems().get(position);
        List<DetalheRota> rotaList = new ArrayList<>();
        for (Object o : adapter.getItems()) {
            if (o instanceof DetalheRota) {
                rotaList.add((DetalheRota) o);
            }
        }
        int selectedDetalheRota = rotaList.indexOf(object);
        // The first detail of the whole plan can always be opened.
        if (selectedDetalheRota == 0) return true;

        DetalheRota previous = rotaList.get(selectedDetalheRota - 1);
        return previous.isFinalizada();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // In offline mode, while 4w records are queued, a refresh is refused. Otherwise the
            // plan is fetched and cached.
            case R.id.item_donwload_rota:
                BD bd = new BD(this);
                int validarDados = bd.buscar4w().size();
                if (validarDados > 0 && loginResponse.isTrabalhaOffLine()) {
                    Toast.makeText(this, "Você possui dados pendentes para envio!", Toast.LENGTH_SHORT).show();
                } else requestDados(true);

                break;


        }


        // Both handled items still fall through to super, whose return value is used.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so changeIconMenu can re-tint the download icon after queue changes.
        this.mMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rota, menu);
        // The download action is visible only to users in offline mode.
        MenuItem menuItem = menu.findItem(R.id.item_donwload_rota);
        if (loginResponse.isTrabalhaOffLine()) {
            menuItem.setVisible(true);
        } else menuItem.setVisible(false);

        // Tinted as soon as the menu exists, because onResume may already have run while mMenu was
        // null.
        changeIconMenu();

        return true;
    }

    /**
     * Refreshes the icon and button, then loads the plan without caching. A second, caching load
     * follows unless something is pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BD bd = new BD(this);
        int validarDados = bd.buscar4w().size();
        int validarAcoes = bd.buscarAcaoInternoList().size();
        changeIconMenu();
        verificaDadosOffline();
        requestDados(false);
        // Queued 4w records always block the caching load, while queued internal actions block it
        // only in offline mode. Example: with 0 records and 2 actions while online, the condition
        // is false and requestDados(true) runs.
        if (validarDados > 0 || (validarAcoes > 0 && loginResponse.isTrabalhaOffLine())) {
            Toast.makeText(this, "Você possui dados pendentes para envio!", Toast.LENGTH_SHORT).show();
        } else requestDados(true);
    }

    /**
     * Counts both queues. For example, 2 records and 1 action show the button as "ENVIAR DADOS
     * OFFLINE 3".
     */
    private void verificaDadosOffline() {
        BD bd = new BD(this);
        int validarDados = bd.buscar4w().size();
        int validarAcoes = bd.buscarAcaoInternoList().size();
        enviar_dados_offline.setVisibility(validarDados > 0 || validarAcoes > 0 ? View.VISIBLE : View.GONE);
        enviar_dados_offline.setText("ENVIAR DADOS OFFLINE " + String.valueOf(validarDados + validarAcoes));
    }


    private String getData() {
        // The day/month/four-digit-year string becomes part of every cache key, so it must match
        // between saving and loading.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDateFormat.format(planoDate);
    }

    /**
     * salvarRotaOffline selects whether a non-empty response is written to the cache and the
     * reasons list is fetched as well.
     */
    private void requestDados(final boolean salvarRotaOffline) {
        progressDialog.show();
        api.rotas(planoDate, new ResultWithOptional<List<Rota>, RotasExtraInfo>() {
            @Override
            public void onSucess(List<Rota> response, RotasExtraInfo extra) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The plate label is blank when the response carries no placa.
                placas.setText(extra.placa == null ? "" : extra.placa.getPlaca());
                mostar = extra.mostrar;
                if (!mostar)
                    Toast.makeText(PlanoDeViagemMotoristaActivity.this, "Realize o checklist para iniciar o plano", Toast.LENGTH_SHORT).show();
                if (response.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else
                    emptyView.setVisibility(View.GONE);

                // Only the first Rota gets the plan date, as Date.toString text. An empty response
                // never overwrites an existing cache.
                if (salvarRotaOffline && !response.isEmpty()) {
                    response.get(0).setDataPlanoRota(String.valueOf(planoDate));
                    pm.saveArrayList(String.format(getString(R.string.rota_motorista_offiline), getData(), loginResponse.getIDUsuario()), response);
                    getMotivosParaNFOffline();
                }
                // The list is redrawn whether or not it was cached.
                setRotas(response);
            }

            @Override
            public void onError(String message) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // In offline mode a failed fetch shows the cached plan for this date and user.
                // With no cache the activity closes. Online, only the message is shown.
                if (loginResponse.isTrabalhaOffLine()) {
                    List<Rota> rotaList = pm.getListRota(String.format(getString(R.string.rota_motorista_offiline), getData(), loginResponse.getIDUsuario()));
                    if (rotaList != null && !rotaList.isEmpty())
                        setRotas(rotaList);
                    else {
                        Toast.makeText(PlanoDeViagemMotoristaActivity.this, "Nenhuma rota encotontrada", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else Toast.makeText(PlanoDeViagemMotoristaActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches the server's reasons under a key built from the user id. The success toast reports
     * the route update that triggered this fetch.
     */
    private void getMotivosParaNFOffline() {
        progressDialog.show();
        // The message is set on the shared dialog, so later shows keep this text until it is
        // changed again.
        progressDialog.setMessage("aguarde....");
        api.motivos(0, 3, new ResultWithOptional<List<Motivo>, ExtraInfo>() {
            @Override
            public void onSucess(List<Motivo> response, ExtraInfo extra) {
                progressDialog.dismiss();
                pm.saveArrayList(String.format(getString(R.string.motivos_nf_offiline), loginResponse.getIDUsuario()), response);
                Toast.makeText(PlanoDeViagemMotoristaActivity.this, "Rota atualizada com sucesso!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(PlanoDeViagemMotoristaActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Each Rota is followed by its details. Example: two Rotas with 2 and 1 details give [R1, d1,
     * d2, R2, d3], five items whose indexes are the adapter positions.
     */
    private void setRotas(List<Rota> rotaList) {

        List<Object> itens = new ArrayList<>();
        for (Rota rota : rotaList) {
            itens.add(rota);
            List<DetalheRota> detalheRotaList = rota.getDetalhe();
            for (DetalheRota detalhe : detalheRotaList) {
                // Each detail gets a back-reference to the Rota it is listed under.
                detalhe.setParentRota(rota);
                itens.add(detalhe);
            }
        }
        this.adapter.setItems(itens);

    }

    /**
     * Starts a new MyTask for each click, passing the text to toast when the task finishes.
     */
    @OnClick(R.id.enviar_dados_offline)
    protected void onClickEnviarDadosOffline(View view) {
        MyTask myTask = new MyTask();
        myTask.execute("Enviando dados offline...");
    }

    /**
     * Shows the shared progress dialog, then builds EnviaDadosOffline with a callback. The
     * callback refreshes the icon and button, and on success it also reloads the plan without
     * caching.
     */
    public class MyTask extends AsyncTask<String, Integer, String> {

        // Runs in UI before background thread is called
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Enviando dados aguarde....");
            progressDialog.show();
        }

        // This is run in a background thread
        @Override
        protected String doInBackground(String... params) {
            new EnviaDadosOffline(PlanoDeViagemMotoristaActivity.this, new EnviaDadosOffline.IresultUpdateOffline() {
                @Override
                public void onError(String message) {
                    Toast.makeText(PlanoDeViagemMotoristaActivity.this, message, Toast.LENGTH_SHORT).show();

                    if (message.contains("você já realizou CHECK-IN neste cliente")) {

                    } else if (message.contains("você já realizou CHECK-OUT neste cliente                                                   ")) {

                    } else if (message.contains("ATENÇÃO: você já realizou SAÍDA neste cliente.")) {

                    }
                    changeIconMenu();
                    verificaDadosOffline();
                }

                @Override
                public void onSucess(String message) {
                    Toast.makeText(PlanoDeViagemMotoristaActivity.this, message, Toast.LENGTH_SHORT).show();
                    changeIconMenu();
                    verificaDadosOffline();
                    requestDados(false);
                }
            });
            // Swaps the dialog message to "Aguarde...." through onProgressUpdate.
            publishProgress(1);
            // Returns the string given to execute, which onPostExecute shows as a toast.
            return params[0];
        }

        // This is called from background thread but runs in UI
        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setMessage("Aguarde....");

        }

        // This runs in UI when background thread finishes
        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            // Recounts the queues after the dialog closes, so the send button reflects what BD
            // holds at that moment.
            verificaDadosOffline();
            Toast.makeText(PlanoDeViagemMotoristaActivity.this, result, Toast.LENGTH_SHORT).show();

        }
    }

    private void changeIconMenu() {
        // Posted to the UI thread so this can be called from any thread, including the send
        // callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mMenu != null && mMenu.findItem(R.id.item_donwload_rota) != null) {
                    BD bd = new BD(PlanoDeViagemMotoristaActivity.this);
                    // Only the 4w queue is counted here, so internal actions alone leave the icon
                    // white.
                    int validarDados = bd.buscar4w().size();
                    // Wraps the current icon so the tint can be applied to it, and the wrapped
                    // drawable is set back below.
                    Drawable wrapDrawable = DrawableCompat.wrap(mMenu.findItem(R.id.item_donwload_rota).getIcon());

                    if (validarDados > 0) {
                        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(PlanoDeViagemMotoristaActivity.this, R.color.colorGreen));
                    } else {
                        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(PlanoDeViagemMotoristaActivity.this, R.color.colorWhite));
                    }

                    mMenu.findItem(R.id.item_donwload_rota).setIcon(wrapDrawable);

                }
            }
        });
    }


    /**
     * Marks every cached detail with the same IDRota finished, across all Rotas, then saves and
     * redraws. Nothing is done when no cached list exists for this date and user.
     */
    private void setCheckAdpterPlanoViagem(final DetalheRota rota) {

        List<Rota> rotaList = pm.getListRota(String.format(getString(R.string.rota_motorista_offiline), getData(), loginResponse.getIDUsuario()));
        if (rotaList == null) return;

        for (Rota rota1 : rotaList) {
            for (DetalheRota detalhe : rota1.getDetalhe()) {
                if (detalhe.getIDRota() == rota.getIDRota()) {

                    detalhe.setFinalizada(1);
                }
            }
        }

        // Written back under the same key requestDados reads, so a later offline load also shows
        // these details finished.
        pm.saveArrayList(String.format(getString(R.string.rota_motorista_offiline), getData(), loginResponse.getIDUsuario()), rotaList);
        setRotas(rotaList);
    }

    /**
     * Saves idRota under "Id_rota_ida_TAG" or "Id_rota_volta_TAG", depending on the side, then
     * schedules the repeating broadcast.
     */
    private void setAlarmeEnvioBackground(int idRota, int lado) {

        Intent intent = new Intent(this, RotaAtualizaPontoUmDoisBrodcastReceiver.class);
        // The side (1 ida, 2 volta) is the request code: each side has its own alarm, which the
        // receiver cancels with the same code. A later call for the same side replaces it.
        pendingIntent = PendingIntent.getBroadcast(
                this, lado, intent, 0);
        manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        pm.saveInt(lado == RotaAtualizaPontoUmDoisBrodcastReceiver.requestIda ? "Id_rota_ida_TAG" : "Id_rota_volta_TAG", idRota);

        Calendar calendar=Calendar.getInstance();
        // 40 minutes
        long intervalo = 2400000;
        // RTC_WAKEUP wakes the device. The first broadcast comes one interval after the call, then
        // repeats every interval: a tap at time t fires at t+2,400,000 ms, t+4,800,000 ms, and so
        // on.
        manager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis() + intervalo,
                intervalo, pendingIntent);
    }

}
