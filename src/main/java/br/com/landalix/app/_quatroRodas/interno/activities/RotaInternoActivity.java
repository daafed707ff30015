/*
 * Shows the ordered list of internal-process actions for one route and runs whichever action the
 * user taps. onCreate fills a vehicle header from the Veiculo and DetalheRota intent extras,
 * creates the API clients and starts location updates. onResume then reloads the action list from
 * APIInterno, falling back to the route's bundled actions when working offline. A tap dispatches
 * on the action's IDAcao to another screen, a yes/no dialog, a trip-process confirmation, or a
 * client check-in or check-out that sends the last stored coordinates. Most paths end in
 * acaoInterna, which posts the action's answer to APIOperador and reloads the list, and the shared
 * item field tells these asynchronous callbacks which action to record.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.motorista.DocumentosActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.MenuClienteAdapter;
import br.com.landalix.app._quatroRodas.controller.activities.Acha18Activity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.interno.adapters.RotaInternoAdapter2;
import br.com.landalix.app._quatroRodas.interno.api.APIInterno;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.manobra.model.Veiculo;
import br.com.landalix.app._quatroRodas.operador.activities.Activity_acao_define_placas;
import br.com.landalix.app._quatroRodas.operador.activities.PosicionamentCargaActivity;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.util.LocationUtil;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Requires a DetalheRota extra, since the check-in flag reads in onCreate and every list request
 * use its IDRota.
 */
public class RotaInternoActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Vehicle header block; onCreate makes it visible only when a Veiculo extra is present.
     */
    @BindView(R.id.header_veiculo)
    LinearLayout linearLayoutHeader;
    @BindView(R.id.hora)
    TextView hora;
    @BindView(R.id.contador)
    TextView contador;
    @BindView(R.id.saida1)
    TextView saida1;
    @BindView(R.id.saida2)
    TextView saida2;
    @BindView(R.id.processo1)
    TextView processo1;
    @BindView(R.id.processo2)
    TextView processo2;
    @BindView(R.id.destino1)
    TextView destino1;
    @BindView(R.id.destino2)
    TextView destino2;
    @BindView(R.id.filtro_localizacao)
    TextView filtro_localizacao;
    @BindView(R.id.placa)
    TextView placa;
    @BindView(R.id.placa_carreta1)
    TextView placa_carreta1;
    @BindView(R.id.placa_carreta2)
    TextView placa_carreta2;
    @BindView(R.id.rota_titulo)
    TextView rotaTituloTextView;
    @BindView(R.id.rota_desc)
    TextView rotaDescTextView;

    /**
     * Request code shared by the plate OCR screen and the cargo-positioning screen, so
     * onActivityResult handles both through the same plate branch.
     */
    private static final int BOARD_SCANNER_REQUEST = 949;
    ProgressDialog progressDialog;
    RotaInternoAdapter2 adapter;
    /**
     * Action whose plate result is awaited; set by abrirLeitorPlaca and
     * abrirSelecaoDePlacasVeiculos and used by onActivityResult to report the plate that was read.
     */
    AcaoInterno acaoInterno;
    APIInterno api;
    DetalheRota rota;
    APIMotorista apiMotorista;
    APIOperador apiOperador;

    /**
     * Last action tapped, or the previous row when isNextToOpen ran last; check-in, update and the
     * plate callbacks read it when they record an action, so it must be set before those flows
     * start.
     */
    AcaoInterno item;
    private MenuClienteAdapter MenuClienteadapter;
    LocationUtil locationUtil;
    /**
     * Last known coordinates as strings, stored by iniciar. They stay empty until a fix arrives,
     * go back to empty on a null location, and checkInOrOut sends them as they are.
     */
    String latitude_ = "", longitude_ = "";


    /**
     * Saved login. Its offline flag decides the requestDados fallback, and its IDCargo decides
     * whether plate results update the header.
     */
    LoginResponse mLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rota_interno);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("PROCESSO INTERNO");
        item = new AcaoInterno();

        rota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());
        Veiculo veiculo = (Veiculo) getIntent().getSerializableExtra(Veiculo.class.getName());
        mLoginResponse = new PreferenceManager().getObject("login", LoginResponse.class);

        // When a vehicle is passed, its planning data fills the header first; the route values
        // below then overwrite the plates and time where present.
        if (veiculo != null) {
            linearLayoutHeader.setVisibility(View.VISIBLE);
            hora.setText(veiculo.getPlano());
            // Sequence is shown one-based: a sequencia of 0 displays "1".
            contador.setText(String.valueOf(veiculo.getSequencia() + 1));
            saida1.setText(veiculo.getSaidaDoca());
            saida2.setText(veiculo.getSaidaRegiao());
            processo1.setText(veiculo.getProcessoDoca());
            processo2.setText(veiculo.getProcessoRegiao());
            destino1.setText(veiculo.getDestinoDoca());
            destino2.setText(veiculo.getDestinoRegiao());
            filtro_localizacao.setText(veiculo.getFiltroLocalizacao());
            placa.setText(veiculo.getPlacaCavalo());
            placa_carreta1.setText(veiculo.getPlacaCarretaUm());
            placa_carreta2.setText(veiculo.getPlacaCarretaDois());
        }
        if (rota != null) {
            if (rota.getParentRota() != null) {
                rotaTituloTextView.setText(rota.getParentRota().getRota());
                // The route's bar colour goes through Color.parseColor, which throws
                // IllegalArgumentException for text that is neither a #-hex colour such as
                // "#RRGGBB" nor a known colour name.
                rotaDescTextView.setBackgroundColor(Color.parseColor((rota.getParentRota().getCorBarra())));
            }

            // Each route plate replaces the vehicle's only when it is non-null and non-empty, so a
            // blank route plate keeps the vehicle value.
            if (rota.getPlacaCavalo() != null && !rota.getPlacaCavalo().isEmpty())
                placa.setText(rota.getPlacaCavalo());

            if (rota.getPlacaCarretaUm() != null && !rota.getPlacaCarretaUm().isEmpty())
                placa_carreta1.setText(rota.getPlacaCarretaUm());

            if (rota.getPlacaCarretaDois() != null && !rota.getPlacaCarretaDois().isEmpty())
                placa_carreta2.setText(rota.getPlacaCarretaDois());

            // A start time replaces the vehicle plan with a range, so "08:00" and "17:00" show as
            // "08:00 - 17:00"; a null end time prints as "null" because of String.format.
            if (rota.getHorarioInicio() != null && !rota.getHorarioInicio().isEmpty()) {
                hora.setText(String.format("%s - %s", rota.getHorarioInicio(), rota.getHorarioTermino()));
            }

        }


        api = new APIInterno(this);
        apiMotorista = new APIMotorista(this);
        apiOperador = new APIOperador(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        // The client menu adapter receives only the check-in and check-out flags, which are read
        // from preferences by route ID; they are set again after start().
        MenuClienteadapter = new MenuClienteAdapter();
        MenuClienteadapter.setCheckIn(checkInOk());
        MenuClienteadapter.setCheckOut(checkOutOk());

        adapter = new RotaInternoAdapter2();
        listView.setAdapter(adapter);
        // Location updates begin here so that coordinates may already be stored when a check-in or
        // check-out is sent.
        locationUtil = new LocationUtil(this);
        start();
        MenuClienteadapter.setCheckIn(checkInOk());
        MenuClienteadapter.setCheckOut(checkOutOk());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list reflects actions finished in the child
        // screens opened from onItemClick.
        requestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    protected void requestDados() {
        progressDialog.show();
        // Loads the route's actions by IDRota; the progress dialog is dismissed on both outcomes.
        api.quadroAcaoInternoItensLista(this.rota.getIDRota(), new Result<List<AcaoInterno>>() {
            @Override
            public void onSucess(List<AcaoInterno> result) {
                progressDialog.dismiss();
                adapter.setItems(result);
                // The empty view shows exactly when the server returns no actions.
                int visibility = result.isEmpty() ? View.VISIBLE : View.GONE;
                emptyView.setVisibility(visibility);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                // Offline mode: fall back to the actions bundled with the route
                if (mLoginResponse.isTrabalhaOffLine() && !Network.isAvailable(RotaInternoActivity.this)) {
                    adapter.setItems(rota.getInterno());
                    // Here a null bundled list also counts as empty.
                    int visibility = (rota.getInterno() == null || rota.getInterno().size() == 0) ? View.VISIBLE : View.GONE;
                    emptyView.setVisibility(visibility);
                } else {
                    // When online, or when the login is not set for offline work, the server
                    // message is shown instead.
                    Dialogs.getErrorMessageDialog(RotaInternoActivity.this, message).show();
                }
            }
        });
    }

    /**
     * Sequential gating: the first row is always open, and any later row opens only when the row
     * before it has finalizado equal to 1. For example, position 3 is open only if position 2 is
     * finished.
     */
    private boolean isNextToOpen(int position) {
        if (position == 0)
            return true;

        // Side effect: this overwrites the shared item field with the previous row.
        item = adapter.getItem(position - 1);
        return (item.getFinalizado() != 1) ? false : true;
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        // Stores the tapped action first so the asynchronous check-in, update and plate callbacks
        // record this action.
        item = adapter.getItem(position);
        // IDAcao picks the handler, and several IDs share one. For example, 2, 7, 8 and 11 all
        // show a QR code, while 3, 6, 9 and 10 all open the QR reader. IDs not listed do nothing.
        switch (item.getIDAcao()) {
            case 1:
                abrirDocumentos(item);
                break;

            case 2:
                abrirQrCode(item);
                break;

            case 3:
                abrirLeitorQRCode(item);
                break;

            case 4:
                abrirPosicionamentoCarga(item);
                break;

            // IDs 5, 25 and 26 all open plate OCR; onActivityResult uses 25 and 26 to choose which
            // trailer plate to show.
            case 5:
                abrirLeitorPlaca(item);
                break;

            case 6:
                abrirLeitorQRCode(item);
                break;

            case 7:
                abrirQrCode(item);
                break;

            case 8:
                abrirQrCode(item);
                break;

            case 9:
                abrirLeitorQRCode(item);
                break;

            case 10:
                abrirLeitorQRCode(item);
                break;

            case 11:
                abrirQrCode(item);
                break;

            // IDs 12 to 15 all open the start/end screen with the route and action.
            case 12:
                abrirInicioTermino(item);
                break;

            case 13:
                abrirInicioTermino(item);
                break;

            case 14:
                abrirInicioTermino(item);
                break;

            case 15:
                abrirInicioTermino(item);
                break;

            case 16:
                abrirIndicarDoca(item);
                break;

            case 17:
                abrirSelecaoDePlacasVeiculos(item);
                break;

            case 18:
                abrirAcao18(item);
                break;

            // IDs 19 and 24 both ask yes/no about the action text; only 24 also shows a cancel
            // option.
            case 19:
                mensagem(item, false);
                break;

            // ID 20 confirms the start of driving and closes the screen after OK; 21 confirms
            // arrival and leaves the screen open.
            case 20:
                showDialog("CONFIRMA INÍCIO DE DIREÇÃO",rota,true);
                break;

            case 21:
                showDialog("CONFIRMA CHEGADA",rota,false);
                break;

            // ID 22 leads to a check-out (tipo 2) and 23 to a check-in (tipo 1).
            case 22:
                getMotivos(2);
                break;

            case 23:
                getMotivos(1);
                break;

            case 24:
                mensagem(item, true);
                break;

            case 25:
                abrirLeitorPlaca(item);
                break;

            case 26:
                abrirLeitorPlaca(item);
                break;

            default:
                break;
        }
    }


    /**
     * Asks the server for the reasons allowed for this tipo. When the extra info says not to show
     * them, the check-in or check-out is sent right away with occurrence 0.
     */
    private void getMotivos(final int tipo) {
        progressDialog.show();
        apiMotorista.motivos(rota.getIDRota(), tipo, new ResultWithOptional<List<Motivo>, ExtraInfo>() {
            @Override
            public void onSucess(List<Motivo> motivos, ExtraInfo extraInfo) {
                progressDialog.dismiss();
                if (extraInfo.mostrar) {
                    showMotivos(tipo, motivos);
                } else {
                    checkInOrOut(tipo, 0);
                }

            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(RotaInternoActivity.this, message).show();
            }
        });
    }

    protected void showMotivos(final int tipo, final List<Motivo> motivos) {
        // The yes button appears only when there are no reasons, so with reasons the user must
        // pick one. The yes path sends occurrence 0, and a picked row sends its IDRotaOcorrencia.
        final CheckInDialog dialog = CheckInDialog.getInstance(motivos);
        dialog.setSimVisible(motivos.size() == 0);

        // tipo 1 is entry at the client; any other value is exit.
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
                checkInOrOut(tipo, motivos.get(position).getIDRotaOcorrencia());
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    private void start() {
        // Each location update is passed to iniciar. Errors are only shown as a toast and leave
        // the stored coordinates unchanged.
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                iniciar(location);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(RotaInternoActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Converts the fix to strings and stores it in latitude_ and longitude_; a null location
     * clears both to empty.
     */
    private void iniciar(Location location) {
        String latitude = "", longitude = "";
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            latitude_ = latitude;
            longitude_ = longitude;

        } else {
            latitude_ = "";
            longitude_ = "";
        }
        Log.d("locationUtil", "latitude:" + latitude);
        Log.d("locationUtil", "longitude:" + longitude);

    }

    /**
     * Sends the coordinates held at call time, the route ID, tipo and the chosen occurrence;
     * start() is called first to request location updates again.
     */
    private void checkInOrOut(final int tipo, int idocorrencia) {
        progressDialog.show();
        start();
        apiMotorista.checkInOrOut(latitude_, longitude_, rota.getIDRota(), tipo, idocorrencia,
                new ResultWithOptional<String, String>() {
                    @Override
                    public void onSucess(String horario, String mensagem) {

                        progressDialog.dismiss();

                        // The server time is stored per route under "horario_<IDRota>" for
                        // check-in and "horario_saida_<IDRota>" for check-out, e.g. "horario_42"
                        // or "horario_saida_42".
                        if (tipo == 1) {
                            PreferenceManager.getInstance().saveString("horario_" + rota.getIDRota(), horario);
                            MenuClienteadapter.setHorario(horario);
                        } else {
                            PreferenceManager.getInstance().saveString("horario_saida_" + rota.getIDRota(), horario);
                            MenuClienteadapter.setHorarioSaida(horario);
                        }

                        // The tapped action is recorded with an empty parameter before the local
                        // flags are saved.
                        acaoInterna(item, "");

                        if (tipo == 1) {
                            salvarCheckin();
                            MenuClienteadapter.setCheckIn(checkInOk());
                        } else if (tipo == 2) {
                            salvarCheckOut();
                            MenuClienteadapter.setCheckOut(checkOutOk());
                        }
                        // Only the check-out message closes the screen, through its OK button.
                        if (tipo != 2)
                            Dialogs.getMessageDialog(RotaInternoActivity.this, mensagem).show();
                        else
                            Dialogs.getOptionsDialog(RotaInternoActivity.this, "", mensagem, "OK", "",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            finish();
                                        }
                                    }, null).show();

                    }

                    @Override
                    public void onError(String message) {
                        progressDialog.dismiss();
                        Dialogs.getErrorMessageDialog(RotaInternoActivity.this, message).show();

                        // Server messages saying the check-in or check-out was already done still
                        // set the local flag, so the menu adapter treats it as done.
                        if (message.contains("você já realizou CHECK-IN neste cliente")) {
                            salvarCheckin();
                            MenuClienteadapter.setCheckIn(checkInOk());
                        }
                        if (message.contains("você já realizou CHECK-OUT neste cliente                                                   ")) {
                            salvarCheckOut();
                            MenuClienteadapter.setCheckOut(checkOutOk());
                        }

                        // The action is recorded even when the request fails.
                        acaoInterna(item, "");

                    }
                });
    }

    /**
     * Local flags use per-route keys: "<IDRota>_1" for check-in, "_2" for the note and "_3" for
     * check-out, e.g. "42_1". Any stored value counts as done, so the checks test only for
     * non-null.
     */
    private void salvarCheckin() {
        PreferenceManager.getInstance().
                saveString(rota.getIDRota() + "_1", "ok");
    }

    private boolean checkInOk() {
        return PreferenceManager.getInstance().
                readString(rota.getIDRota() + "_1") != null;
    }

    private void salvarCheckOut() {
        PreferenceManager.getInstance().
                saveString(rota.getIDRota() + "_3", "ok");
    }

    private boolean checkOutOk() {
        return PreferenceManager.getInstance().
                readString(rota.getIDRota() + "_3") != null;
    }

    private boolean checkNotaOk() {
        return PreferenceManager.getInstance().
                readString(rota.getIDRota() + "_2") != null;
    }

    /**
     * The rota parameter shadows the field. Yes sends the route process update and passes
     * fechaTela on; No only closes the dialog.
     */
    private void showDialog(String titulo, DetalheRota rota,boolean fechaTela) {
        InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(titulo);
        dialog.setOkText("SIM");
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                update(rota,fechaTela);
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
     * Posts the route and its current process ID. It never shows the progress dialog itself, so
     * both callbacks dismiss it only if it is showing.
     */
    private void update(DetalheRota rota, final boolean fechaTela) {
        apiMotorista.rotaupdateprocessodeviagem(rota.getIDRota(), rota.getIDRotaProcesso(),
                new Result<List<Object>>() {
                    @Override
                    public void onSucess(List<Object> result) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // The reply's first element is read as a Gson map, and its "Mensagem"
                        // entry is shown.
                        com.google.gson.internal.LinkedTreeMap resposta = (com.google.gson.internal.LinkedTreeMap) result.get(0);
                        String mensagem = (String) resposta.get("Mensagem");

                        Dialogs.getOptionsDialog(RotaInternoActivity.this, "", mensagem, "OK", "",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (fechaTela)
                                            finish();
                                    }
                                }, null).show();
                        // The tapped action is recorded with this fixed text right away, whether
                        // or not the dialog closes the screen.
                        acaoInterna(item, "SAÍDA ACME");

                    }

                    @Override
                    public void onError(String message) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Dialogs.getErrorMessageDialog(RotaInternoActivity.this, message).show();
                    }
                });
    }

    private void abrirDocumentos(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, DocumentosActivity.class);
        // Documents open with the flag that hides their button.
        intent.putExtra("ocultarBotao", true);
        intent.putExtra(DetalheRota.class.getName(), rota);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    private void abrirQrCode(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, QRCodeActivity.class);
        // The route ID is passed as text, e.g. 42 as "42", along with the action text and process.
        intent.putExtra("_code_", rota.getIDRota() + "");
        intent.putExtra("_acao_", acaoInterno.getAcao());
        intent.putExtra("_PROCESSO_", acaoInterno.getProcesso());
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    private void abrirLeitorQRCode(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, QRCodeReaderAchaInternaActivity.class);
        intent.putExtra(DetalheRota.class.getName(), rota);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    private void abrirLeitorPlaca(AcaoInterno acaoInterno) {
        // Remembers the action so onActivityResult reports the read plate for it.
        this.acaoInterno = acaoInterno;
        Intent intent = new Intent(this, OcrCaptureActivity.class);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivityForResult(intent, BOARD_SCANNER_REQUEST);
    }

    private void abrirSelecaoDePlacasVeiculos(AcaoInterno acaoInterno) {
        // The action is remembered, but this screen is started without a result request.
        this.acaoInterno = acaoInterno;
        Intent intent = new Intent(this, Activity_acao_define_placas.class);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    private void abrirPosicionamentoCarga(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, PosicionamentCargaActivity.class);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        // Shares the plate request code, so an OK result here goes through the same branch in
        // onActivityResult, which reads CAR_BOARD and reports it for the action held in
        // acaoInterno.
        startActivityForResult(intent, BOARD_SCANNER_REQUEST);
    }

    private void abrirIndicarDoca(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, IndicarDocaActivity.class);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        intent.putExtra(DetalheRota.class.getName(), rota);
        startActivity(intent);
    }

    /**
     * Yes records "SIM" and No records "NÃO" as the action's first parameter.
     */
    private void mensagem(final AcaoInterno acaoInterno, boolean cancelarVisible) {
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(acaoInterno.getAcao());
        dialog.setOkText("Sim");
        dialog.setNaoText("Não");
        dialog.setCancelarVisible(cancelarVisible);
        dialog.show(getSupportFragmentManager().beginTransaction(), null);

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                acaoInterna(acaoInterno, "SIM");
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                acaoInterna(acaoInterno, "NÃO");
            }
        });
    }

    private void abrirInicioTermino(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, InicioTerminoActivity.class);
        intent.putExtra(DetalheRota.class.getName(), rota);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    private void abrirAcao18(AcaoInterno acaoInterno) {
        Intent intent = new Intent(RotaInternoActivity.this, Acha18Activity.class);
        intent.putExtra(DetalheRota.class.getName(), rota);
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from either screen started with BOARD_SCANNER_REQUEST carries the plate in
        // "CAR_BOARD".
        if (resultCode == RESULT_OK && requestCode == BOARD_SCANNER_REQUEST) {
            String placa = data.getStringExtra("CAR_BOARD");
            // The header changes only when the user's IDCargo is 5. Action 25 sets trailer one if
            // the plate is non-empty, and action 26 sets trailer two as is.
            if (mLoginResponse.getIDCargo() == 5) {
                if (item.getIDAcao() == 25) {
                    if (!placa.isEmpty()) {
                        placa_carreta1.setText(placa);
                    }
                } else if (item.getIDAcao() == 26) {
                    placa_carreta2.setText(placa);
                }
            }

            // The plate is sent for the remembered action whatever the user's cargo.
            acaoInterna(acaoInterno, placa);
        }
        // Propagates the unwind result to the calling activity
        if (resultCode == R.string.unwind_stack_result_id_engate_ou_desengate) {
            // setResult only records the code; the screen stays open until it is finished
            // elsewhere.
            setResult(R.string.unwind_stack_result_id_engate_ou_desengate);
            return;
        }
    }

    /**
     * Sends the action's IDRotaInterno with the given text as Parametro1 and blank Parametro2 to
     * Parametro6.
     */
    private void acaoInterna(AcaoInterno acaoInterno, String placa) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        params.put("Parametro1", placa);
        params.put("Parametro2", "");
        params.put("Parametro3", "");
        params.put("Parametro4", "");
        params.put("Parametro5", "");
        params.put("Parametro6", "");

        // Either outcome reloads the list; only success shows the server text, as a short toast.
        apiOperador.quadroAcaoAtualiza(params, new Result<String>() {
            @Override
            public void onSucess(String result) {
                Toast.makeText(RotaInternoActivity.this, result, Toast.LENGTH_SHORT).show();
                requestDados();
            }

            @Override
            public void onError(String message) {
                requestDados();
            }
        });
    }
}
