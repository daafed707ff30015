/*
 * Shows the detail rows of one journey, loaded from the server when online or from a per-user
 * preference cache when offline. The launching intent supplies the journey id, the journey date, a
 * flag for the start button and a JornadaValidacao that is only passed on to the pause and diary
 * screens. Tapping start loads occurrence types, lists them in a CheckInDialog and, on a pick,
 * gets a location and builds a Pausa. The Pausa joins a stored per-user pending queue, and every
 * queued item is sent when online. Each successful send drops its item from the queue, saves it
 * and reloads the list, and the single progressDialog is shown and dismissed around each of these
 * asynchronous steps.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.MotoristaJornadaDetalheAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;
import br.com.landalix.app.models.Pausa;
import br.com.landalix.app.util.LocationUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MotoristaJornadaListaDetalheActivity extends AppCompatActivity {

    /**
     * Extra keys the launching screen must use. A missing TAG_INCLUIR_LOTE reads as false, which
     * hides the start button.
     */
    public static String TAG_DATA_JORNADA = "data_jornada";
    public static String TAG_ID_JORNADA = "id_jornada";
    public static String TAG_INCLUIR_LOTE = "incluir_lote";
    /**
     * Both come from the extras and stay 0 and null when there are none. DataJornada feeds the
     * title and becomes the start value of every stop created here.
     */
    private int IDJornada;
    private String DataJornada;
    private PreferenceManager preferenceManager;
    private LoginResponse loginResponse;
    @BindView(R.id.list_motorista_jornada_detalhe)
    ListView list_motorista_jornada_detalhe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LocationUtil locationUtil;
    APIMotorista api;
    ProgressDialog progressDialog;
    /**
     * Pending stops for this user. criarParada replaces it with the stored list, and each
     * successful send removes one entry from it.
     */
    public List<Pausa> inserirJornadaOfflineList;
    MotoristaJornadaDetalheAdapter motoristaJornadaAdapter;
    @BindView(R.id.iniciar)
    Button iniciar;
    @BindView(R.id.pausas)
    ImageView imageViewPausas;
    @BindView(R.id.diario)
    ImageView imageViewDiario;
    /**
     * Only forwarded to PausaActivity and DiarioDeBordoActivity, never read here.
     */
    JornadaValidacao jornadaValidacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motorista_jornada_lista_detalhe);
        // Binding must run before the extras block, because that block sets the visibility of the
        // bound start button.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        preferenceManager = PreferenceManager.getInstance();
        // The user id of this login is part of every preference key built in this class, so each
        // user's queue and cache stay separate.
        loginResponse = preferenceManager.getObject("login", LoginResponse.class);
        jornadaValidacao = extras != null ? (JornadaValidacao) extras.getSerializable(JornadaValidacao.class.getName()) : null;
        inserirJornadaOfflineList = new ArrayList<>();

        if (extras != null) {
            IDJornada = extras.getInt(TAG_ID_JORNADA);
            DataJornada = extras.getString(TAG_DATA_JORNADA);
            if (extras.getBoolean(TAG_INCLUIR_LOTE)) {
                iniciar.setVisibility(View.VISIBLE);
            } else {
                iniciar.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "Nenhum registro para esta jornada", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Users whose cargo id is 9 get no diary or pause shortcuts.
        if (loginResponse.getIDCargo() == 9) {
            imageViewDiario.setVisibility(View.GONE);
            imageViewPausas.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Histórico: " + DataJornada);
        locationUtil = new LocationUtil(this);
        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        motoristaJornadaAdapter = new MotoristaJornadaDetalheAdapter();
        list_motorista_jornada_detalhe.setAdapter(motoristaJornadaAdapter);
        // Runs after the adapter is attached, since both of its branches fill that adapter.
        requestDados();
    }

    @OnClick(R.id.iniciar)
    protected void iniciar() {
        // Offline, the occurrence types come from the list last stored under a key built from the
        // user id and the JORNADA description.
        if (Network.isAvailable(this)) {
            progressDialog.show();
            api.getJornadaOcorrencia(new Result<List<JornadaOcorrencia>>() {
                @Override
                public void onSucess(List<JornadaOcorrencia> jornadaOcorrenciaList) {
                    progressDialog.dismiss();
                    showMotivosMotorista(jornadaOcorrenciaList);
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Dialogs.getErrorMessageDialog(MotoristaJornadaListaDetalheActivity.this, error).show();
                }

            }, APIMotorista.ENUM_MOTIVO_PARADA.JORNADA.getDescricao());
        } else {
            //deve chamar as ocorrencia do pref
            List<JornadaOcorrencia> jornadaOcorrenciaList = preferenceManager.getJornadaOcorrenciaOffline(String.format(getString(R.string.jornadaocorrencialista),
                    loginResponse.getIDUsuario(), APIMotorista.ENUM_MOTIVO_PARADA.JORNADA.getDescricao()));
            showMotivosMotorista(jornadaOcorrenciaList);
        }
    }

    /**
     * Only the name is copied into each Motivo, in the same order as motivos, so a row position in
     * the dialog is also an index into motivos.
     */
    protected void showMotivosMotorista(final List<JornadaOcorrencia> motivos) {
        final List<Motivo> motivoList = new ArrayList<Motivo>();
        for (JornadaOcorrencia m : motivos) {
            Motivo m1 = new Motivo();
            m1.setNome(m.getNome());
            motivoList.add(m1);
        }
        final CheckInDialog dialog = CheckInDialog.getInstance(motivoList);
        // Both buttons are hidden, so the only way to choose is by tapping a row.
        dialog.setSimVisible(false);
        dialog.setNaoVisible(false);
        dialog.setTitle("JORNADA DE BORDO");
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Example: tapping the third row passes motivos.get(2), the occurrence whose name
                // was shown there.
                getLocation(motivos.get(position));
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    private void getLocation(final JornadaOcorrencia jornadaOcorrencia) {
        // The progress dialog stays up until the first location fix or a location error arrives.
        progressDialog.show();
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                progressDialog.dismiss();
                criarParada(location, jornadaOcorrencia);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Toast.makeText(MotoristaJornadaListaDetalheActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The stop's start is the journey date, not the current time. It is appended to the stored
     * pending queue for this user, and the whole queue is saved back and also sent when online.
     */
    private void criarParada(Location location, JornadaOcorrencia jornadaOcorrencia) {
        Pausa pausa = new Pausa();
        pausa.setIDJornada(String.valueOf(IDJornada));
        pausa.setIDJornadaOcorrencia(String.valueOf(jornadaOcorrencia.getIDJornadaOcorrencia()));
        // The stop is dated with the journey date taken from the extras, not with the current
        // time.
        pausa.setDataInicioParada(String.valueOf(DataJornada));
        pausa.setMotivo(jornadaOcorrencia.getNome());
        pausa.setLatitude(String.valueOf(location.getLatitude()));
        pausa.setLongitude(String.valueOf(location.getLongitude()));
        // The stored queue is reloaded before adding, so stops saved earlier while offline are
        // kept. For example, two stored stops plus this one give three, and all three are sent in
        // the loop below.
        inserirJornadaOfflineList = preferenceManager.getListPendenteInserirJornada(String.format(getString(R.string.inserir_jornada_offline),
                loginResponse.getIDUsuario()));
        inserirJornadaOfflineList.add(pausa);
        if (Network.isAvailable(this) && inserirJornadaOfflineList != null && inserirJornadaOfflineList.size() > 0) {
            progressDialog.show();
            // The dialog cannot be cancelled while the sends are in flight.
            progressDialog.setCancelable(false);
            // The queue is saved before sending, so if the activity ends mid-send the stops remain
            // stored.
            preferenceManager.saveArrayList(String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario()), inserirJornadaOfflineList);
            for (Pausa pausa1 : inserirJornadaOfflineList) {
                sendToServer(pausa1);
            }
        } else {
            // Offline, the grown queue is only stored. It is sent the next time a stop is created
            // while online.
            Toast.makeText(this, "Dados salvo offline", Toast.LENGTH_SHORT).show();
            preferenceManager.saveArrayList(String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario()), inserirJornadaOfflineList);
        }
    }

    /**
     * A success removes that stop from the stored queue and reloads the list. An error leaves the
     * stored queue untouched.
     */
    private void sendToServer(final Pausa pausa) {
        // Only the journey id, occurrence id and coordinates are sent. The date and motive name
        // stay in the stored Pausa only.
        api.jornada_inserir_diario_bordo(
                pausa.getIDJornada(), pausa.getIDJornadaOcorrencia(), pausa.getLatitude(), pausa.getLongitude(), new Result<String>() {
                    @Override
                    public void onSucess(String s) {
                        progressDialog.dismiss();
                        // The shortened in-memory queue overwrites the stored one, so each success
                        // persists its own removal.
                        inserirJornadaOfflineList.remove(pausa);
                        preferenceManager.saveArrayList(String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario()), inserirJornadaOfflineList);
                        requestDados();
                    }

                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                        Dialogs.getMessageDialog(MotoristaJornadaListaDetalheActivity.this, error).show();
                    }

                }
        );
    }

    /**
     * Online, it asks the server for the rows of IDJornada. Offline, it reads the rows stored
     * under a key built from the user id and the journey id.
     */
    private void requestDados() {
        if (Network.isAvailable(this)) {
            progressDialog.show();
            api.motorista_jornada_lista_detalhe(this.IDJornada, new ResultWithOptional<List<MotoristaJornadaListaDetalhe>, List<MotoristaJornadaListaDetalhe>>() {
                @Override
                public void onSucess(List<MotoristaJornadaListaDetalhe> items, List<MotoristaJornadaListaDetalhe> itemsPendentes) {
                    progressDialog.dismiss();
                    motoristaJornadaAdapter.setItems(items);
                    // An empty result closes the screen after showing the same message used when
                    // the extras are missing.
                    if (items.isEmpty()) {
                        Toast.makeText(MotoristaJornadaListaDetalheActivity.this, "Nenhum registro para esta jornada", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    Dialogs.getErrorMessageDialog(MotoristaJornadaListaDetalheActivity.this, error).show();
                }

            });
        } else {
            List<MotoristaJornadaListaDetalhe> motorista_jornada_lista_detalheOfflineList = preferenceManager.getMotorista_jornada_lista_detalheOffline(String.format(getString(R.string.motorista_jornada_lista_detalhe),
                    loginResponse.getIDUsuario(), IDJornada));
            if (motorista_jornada_lista_detalheOfflineList.isEmpty()) {
                Toast.makeText(this, "Nenhum registro para esta jornada", Toast.LENGTH_SHORT).show();
                finish();
            }
            motoristaJornadaAdapter.setItems(motorista_jornada_lista_detalheOfflineList);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.pausas)
    protected void onClickPausas() {
        Intent i1 = new Intent(MotoristaJornadaListaDetalheActivity.this, PausaActivity.class);
        i1.putExtra(JornadaValidacao.class.getName(), jornadaValidacao);
        startActivity(i1);
    }

    @OnClick(R.id.diario)
    protected void onClickDiario() {
        final Intent intent = new Intent(MotoristaJornadaListaDetalheActivity.this, DiarioDeBordoActivity.class);
        intent.putExtra(JornadaValidacao.class.getName(), jornadaValidacao);
        startActivity(intent);
    }

    @OnClick(R.id.historico)
    protected void onClickHistrico() {
        // Opens the shift info screen without passing any extras.
        startActivity(new Intent(this, InicioTurnoInfoActivity.class));
    }
}
