/*
 * Shows one route stop to the driver and runs its check-in, invoice and check-out steps, keeping
 * progress in PreferenceManager under keys built from the route id. List taps go through
 * onItemClick, which either fetches reasons from APIMotorista (getMotivos, then showMotivos) or
 * calls checkInOrOut directly. A successful server answer saves the time and a done flag, which
 * the adapter reads back. In offline mode, a request that fails with the connection error is
 * stored in the local BD instead, and the same flags are set. When all three flags exist in
 * offline mode, verificaCheks marks the route finished in the saved day plan.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.MenuClienteAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.DadosOffline;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.util.LocationUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MenuClienteMotoristaActivity extends AppCompatActivity {
    /**
     * Matched with contains against the server's error text in checkInOrOut, so the local check-in
     * flag is set when the server already holds a check-in.
     */
    public static final String CHECKIN_FEITO = "você já realizou CHECK-IN neste cliente";
    /**
     * Used the same way as CHECKIN_FEITO, for the local check-out flag.
     */
    public static final String CHECKOUT_FEITO = "você já realizou CHECK-OUT neste cliente                                                   ";

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    LocationUtil locationUtil;
    /**
     * Route stop read from the intent in onCreate; its IDRota builds every preference key used
     * here.
     */
    DetalheRota rota;

    private APIMotorista api;
    private MenuClienteAdapter adapter;
    /**
     * Last coordinates set by iniciar and sent as they stand with each check-in or check-out. They
     * are null until the first update arrives and empty strings after a null location.
     */
    private String latitude;
    private String longitude;
    PreferenceManager pm;
    LoginResponse loginResponse;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_cliente_motorista);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The caller must put a DetalheRota under its class name; without it the next line throws.
        rota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());
        getSupportActionBar().setTitle("ROTA - " + rota.getRota());
        pm = PreferenceManager.getInstance();
        loginResponse = pm.getObject("login", LoginResponse.class);
        adapter = new MenuClienteAdapter();
        listView.setAdapter(adapter);

        api = new APIMotorista(this);
        // Example: local, a blank line, the description, a blank line, then "08:00 às 12:00" built
        // from the start and end times.
        String s = rota.getLocal() + "\n\n" + rota.getDescricao() + "\n\n" +
                rota.getHorarioInicio() + " às " + rota.getHorarioTermino();

        header.setText(s);
        progressDialog = Dialogs.getDefaultProgressDialog(this);


        locationUtil = new LocationUtil(this);
        start();
        // Flags come from preferences, not the server, so a check-in done earlier or saved offline
        // shows at once.
        adapter.setCheckIn(checkInOk());
        adapter.setCheckOut(checkOutOk());
    }

    private void start() {
        // Each location update goes through iniciar; errors are shown as a long toast and leave
        // the last coordinates in place.
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                iniciar(location);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(MenuClienteMotoristaActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A real fix overwrites both fields; a null location clears them to empty strings, so a later
     * request never sends stale coordinates from an earlier fix.
     */
    private void iniciar(Location location){
        String lat = "", lon = "";
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
            lon = String.valueOf(location.getLongitude());
            latitude = lat;
            longitude = lon;
        }else {   //quando dava error e não conseguia pegar a latitude e longitude
            latitude = "";
            longitude = "";
        }
        Log.d("locationUtil", "latitude:" + lat);
        Log.d("locationUtil", "longitude:" + lon);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the adapter from preferences each time the screen comes back to the
        // foreground.
        verificaCheks();
    }

    private void verificaCheks() {

        // The invoice flag and the three times are read fresh here, because nothing else in this
        // class sets the invoice flag or the invoice time.
        adapter.setNota(checkNotaOk());

        PreferenceManager pm = PreferenceManager.getInstance();
        String horario = pm.readString("horario_" + rota.getIDRota());
        String horarioNotas = pm.readString("horario_notas_" + rota.getIDRota());
        String horarioSaida = pm.readString("horario_saida_" + rota.getIDRota());


        adapter.setHorario(horario);
        adapter.setHorarioNotas(horarioNotas);
        adapter.setHorarioSaida(horarioSaida);

        if(loginResponse.isTrabalhaOffLine()){
            // Only when check-in, invoice and check-out are all stored is this route marked
            // finished in the offline plan.
            if(checkInOk() && checkNotaOk() && checkOutOk()) {
                setCheckAdpterPlanoViagem();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the toolbar's up arrow included, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.documentos)
    protected void onClickDocumentos() {
        Intent intent = new Intent(this, DocumentosActivity.class);
        intent.putExtra(DetalheRota.class.getName(), rota);
        // Passes the plan date extra through unchanged.
        intent.putExtra(PlanoDeViagemMotoristaActivity.DATA_PLANO, getIntent().getStringExtra(PlanoDeViagemMotoristaActivity.DATA_PLANO));
        startActivity(intent);
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        if (position == 0) {

            if (loginResponse.isTrabalhaOffLine()) {
                // Offline with no network goes straight to checkInOrOut with occurrence 0. It
                // skips the check-in flag test and the reasons fetch; a connection error there
                // leads to the offline save path.
                if (!Network.isAvailable(this)) {
                    checkInOrOut(1, 0);
                } else if (checkInOk()) {
                    showMessage("Você já realizou o check in");
                } else {
                    getMotivos(1);
                }
            } else if (checkInOk()) {
                showMessage("Você já realizou o check in");
            } else {
                getMotivos(1);
            }
        }
        if (position == 1) {
            abrirNotas();
        }
        if (position == 2) {

            if (loginResponse.isTrabalhaOffLine()) {
                // Same offline shortcut as for check-in; it bypasses the order checks in
                // fazerCheckOut.
                if (!Network.isAvailable(this)) {
                    checkInOrOut(2, 0);
                } else {
                    fazerCheckOut();
                }
            } else {
                fazerCheckOut();
            }
        }

    }

    private void abrirNotas() {
        // Offline users may open invoices before check-in.
        if (!checkInOk() && !loginResponse.isTrabalhaOffLine()) {
            showMessage("Você precisa fazer o check in.");
        } else {
            Intent intent = new Intent(this, NotasActivity.class);
            intent.putExtra(DetalheRota.class.getName(), rota);
            startActivity(intent);
        }
    }

    private void fazerCheckOut() {
        // The checks run in order: already checked out, then invoice, then check-in. Example: no
        // invoice and no check-in shows only the invoice message.
        if (checkOutOk()) {
            showMessage("Voce já realizou o check out");
        } else if (!checkNotaOk()) {
            showMessage("Voce precisa validar a nota fiscal");
        } else if (!checkInOk()) {
            showMessage("Você precisa fazer o check in.");
        } else {
            getMotivos(2);
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void getMotivos(final int tipo) {
        progressDialog.show();
        // tipo is 1 for check-in and 2 for check-out. When extraInfo is null or mostrar is false,
        // the request goes ahead with occurrence 0 and the list is ignored.
        api.motivos(rota.getIDRota(), tipo, new ResultWithOptional<List<Motivo>, ExtraInfo>() {
            @Override
            public void onSucess(List<Motivo> list, ExtraInfo extraInfo) {
                progressDialog.dismiss();
                if (extraInfo == null || !extraInfo.mostrar)
                    checkInOrOut(tipo, 0);
                else {
                    showMotivos(tipo, list);
                }
            }

            @Override
            public void onError(String erro) {
                progressDialog.dismiss();
                Toast.makeText(MenuClienteMotoristaActivity.this, erro, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void showMotivos(final int tipo, final List<Motivo> motivos) {
        final CheckInDialog dialog = CheckInDialog.getInstance(motivos);
        // The confirm button appears only for an empty list. With reasons present, the user must
        // pick one or cancel.
        dialog.setSimVisible(motivos.size() == 0);
        dialog.setTitle(tipo == 1 ? "Entrada no Cliente" : "Saída do Cliente");
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkInOrOut(tipo, 0);
            }
        });
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Sends the chosen reason's IDRotaOcorrencia in place of 0.
                checkInOrOut(tipo, motivos.get(position).getIDRotaOcorrencia());
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    private void checkInOrOut(final int tipo, int idRotaOcorrencia) {
        progressDialog.show();
        // Restarts location updates; this request sends the coordinates held at this moment.
        start();
        api.checkInOrOut(latitude, longitude, rota.getIDRota(), tipo, idRotaOcorrencia, new ResultWithOptional<String, String>() {
            @Override
            public void onSucess(String horario, String msg) {
                progressDialog.dismiss();
                // The time is saved before the flag, so the adapter has both when the dialog
                // appears.
                salvaHorario(tipo, horario);
                atualizaCkeckinOuCheckout(tipo);

                // Check-in shows a plain message; for check-out, pressing OK closes this screen.
                if (tipo != 2)
                    Dialogs.getMessageDialog(MenuClienteMotoristaActivity.this, msg).show();
                else {
                    Dialogs.getOptionsDialog(
                            MenuClienteMotoristaActivity.this,
                            "",
                            msg,
                            "OK",
                            "",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            },
                            null)
                            .show();
                }
            }

            @Override
            public void onError(String erro) {
                progressDialog.dismiss();
                // The offline path needs exact equality with the connection_error resource and
                // offline mode. Any other error gets an error dialog.
                if (erro.equals(getResources().getString(R.string.connection_error)) && loginResponse.isTrabalhaOffLine()) {
                    Dialogs.getYesOrNoDialog(MenuClienteMotoristaActivity.this, "ATENCÃO",
                            tipo == 1 ? "CONFIRMA ENTRADA ?" : "CONFIRMA SAÍDA ?", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    String Horas;
                                    Calendar ca = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                    // The local time is used as the event time, e.g. "14:05",
                                    // since the server gave none.
                                    Horas = sdf.format(ca.getTime());

                                    BD bd = new BD(MenuClienteMotoristaActivity.this);
                                    if (tipo == 1) {

                                        // Check-in is stored with code 3 and check-out with code
                                        // 4. A record is inserted only if no matching one is
                                        // found, so repeated confirmations add no duplicates.
                                        DadosOffline v = bd.VerificaChekinOuCheckout4w(3, latitude, longitude, rota.getIDRota(), tipo, 0);

                                        if (v == null) {
                                            DadosOffline d = new DadosOffline(rota.getIDRota(), 3, rota.getIDRotaProcesso(), latitude, longitude, tipo, 0);
                                            bd.inserir4w(d);
                                        }
                                    } else if (tipo == 2) {

                                        DadosOffline v = bd.VerificaChekinOuCheckout4w(4, latitude, longitude, rota.getIDRota(), tipo, 0);

                                        if (v == null) {
                                            DadosOffline d = new DadosOffline(rota.getIDRota(), 4, rota.getIDRotaProcesso(), latitude, longitude, tipo, 0);
                                            bd.inserir4w(d);
                                        }
                                    }

                                    salvaHorario(tipo, Horas);
                                    atualizaCkeckinOuCheckout(tipo);
                                    // Rechecks so that the third completed step marks the route
                                    // finished in the plan.
                                    verificaCheks();

                                    Toast.makeText(MenuClienteMotoristaActivity.this, "Dados salvo offline", Toast.LENGTH_SHORT).show();
                                }
                            }, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else
                    Dialogs.getErrorMessageDialog(MenuClienteMotoristaActivity.this, erro).show();

                // Runs after either dialog is built, whatever the user answers.
                if (erro.contains(CHECKIN_FEITO)) {
                    salvarCheckin();
                    adapter.setCheckIn(checkInOk());
                }
                if (erro.contains(CHECKOUT_FEITO)) {
                    salvarCheckOut();
                    adapter.setCheckOut(checkOutOk());
                }

            }
        });
    }

    private void salvarCheckin() {
        // The key is the route id plus "_1", e.g. route 42 gives "42_1"; check-out uses "_3". The
        // "_2" invoice key is only read in this class.
        pm = PreferenceManager.getInstance();
        pm.saveString(rota.getIDRota() + "_1", "ok");
    }

    private boolean checkInOk() {
        pm = PreferenceManager.getInstance();
        // Any stored value counts as done; only a missing key reads as false.
        return pm.readString(rota.getIDRota() + "_1") != null;
    }

    private void salvarCheckOut() {
        pm = PreferenceManager.getInstance();
        pm.saveString(rota.getIDRota() + "_3", "ok");
    }

    private boolean checkOutOk() {
        pm = PreferenceManager.getInstance();
        return pm.readString(rota.getIDRota() + "_3") != null;
    }

    private boolean checkNotaOk() {
        pm = PreferenceManager.getInstance();
        return pm.readString(rota.getIDRota() + "_2") != null;
    }

    private void salvaHorario(int tipo, String horario) {
        // tipo 1 writes the start time; any other value writes the exit time.
        if (tipo == 1) {
            PreferenceManager.getInstance().saveString("horario_" + rota.getIDRota(), horario);
            adapter.setHorario(horario);
        } else {
            PreferenceManager.getInstance().saveString("horario_saida_" + rota.getIDRota(), horario);
            adapter.setHorarioSaida(horario);
        }
    }

    private void atualizaCkeckinOuCheckout(int tipo) {
        // A tipo other than 1 or 2 changes nothing.
        if (tipo == 1) {
            salvarCheckin();
            adapter.setCheckIn(checkInOk());
        } else if (tipo == 2) {
            salvarCheckOut();
            adapter.setCheckOut(checkOutOk());
        }
    }

    private void setCheckAdpterPlanoViagem() {
        // The plan is stored under a key made from the plan date extra and the user id; the same
        // key is used to write it back.
        String dataPlano = getIntent().getExtras().getString("data_plano");
        List<Rota> listRota = pm.getListRota(
                String.format(getString(R.string.rota_motorista_offiline), dataPlano, loginResponse.getIDUsuario()));
        // With no stored plan, there is nothing to mark.
        if (listRota == null) return;
        for (Rota rota1: listRota) {
            for (DetalheRota dr: rota1.getDetalhe()) {
                // Every detail with this route id, in every route of the plan, is marked finished.
                if(dr.getIDRota() == rota.getIDRota()){
                    dr.setFinalizada(1);
                }
            }
        }
        // Writes the whole modified list back under the same key.
        pm.saveArrayList(String.format(getString(R.string.rota_motorista_offiline),
                dataPlano, loginResponse.getIDUsuario()), listRota);

    }
}
