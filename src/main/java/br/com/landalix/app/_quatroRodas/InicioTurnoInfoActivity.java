/*
 * Shows the logged-in driver's shift times and journey history, and runs the steps that register
 * the start of a journey. onCreate reads the saved "login" LoginResponse and fills the header
 * views. It then loads the journey list, from the API when the network is up or from a per-user
 * cache when it is not. A start begins in inserirToken: the scanned token is sent,
 * jornadaValidacao is fetched once if not already held, and showDialog asks for confirmation.
 * Confirming starts LocationUtil, whose callback onLocationUpdate calls iniciar to post the record
 * and open the driver menu, with jornadaValidacao and tokenJornada carrying state between these
 * asynchronous steps.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.MotoristaJornadaAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.MotoristaListaJornada;
import br.com.landalix.app.util.LocationUtil;
import br.com.landalix.app.util.Reminder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the location listener so that locationUtil.start(this) delivers a fix to
 * onLocationUpdate and a failure to onError.
 */
public class InicioTurnoInfoActivity extends AppCompatActivity implements LocationUtil.LocationUpdateListener {

    @BindView(R.id.inicio_txt)
    TextView inicio;
    @BindView(R.id.inicio_tarde_txt)
    TextView inicioTarde;
    @BindView(R.id.almoco_txt)
    TextView almoco;
    @BindView(R.id.termino_txt)
    TextView termino;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.nome)
    TextView nome;
    @BindView(R.id.nome_motorista)
    TextView nomeMotorista;
    @BindView(R.id.admissao)
    TextView admissao;
    @BindView(R.id.matricula)
    TextView matricula;
    @BindView(R.id.foto_motorista)
    ImageView foto;
    @BindView(R.id.list_motorista_jornada)
    ListView list_motorista_jornada;

    ProgressDialog progressDialog;
    PreferenceManager preferenceManager;
    APIMotorista api;
    LocationUtil locationUtil;
    LoginResponse loginResponse;

    /**
     * Null until requestDados succeeds; then it holds the first validation returned by the server.
     * showDialog and iniciar dereference it, so they must run only after it is set.
     */
    JornadaValidacao jornadaValidacao;
    /**
     * Set from the scanned QR text in inserirToken; iniciar replaces a null value with "--:--"
     * before sending.
     */
    String tokenJornada;

    MotoristaJornadaAdapter motoristaJornadaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_turno_info);
        ButterKnife.bind(this);

        Date currentTime = new Date();
        // The quoted 'de' parts are literal text, and MMMM yields the full month name in the
        // device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy");
        String output = formatter.format(currentTime);
        data.setText(output);

        preferenceManager = PreferenceManager.getInstance();
        // Everything below dereferences loginResponse without a check, so a stored login is a
        // precondition for this screen.
        loginResponse = preferenceManager.getObject("login", LoginResponse.class);

        // With both start methods disabled, the driver is sent straight to the menu.
        // jornadaValidacao has not been fetched yet, so the extra carries null. onCreate returns
        // right after finish(), so the rest of it does not run.
        if(loginResponse.getPermiteInicioJornadaQrcode() == 0 && loginResponse.getPermiteInicioJornadaBotao() == 0){
            Intent intent = new Intent(this,MenuMotoristaActivity.class);
            intent.putExtra(JornadaValidacao.class.getName(),this.jornadaValidacao);
            startActivity(intent);
            finish();
            return;
        }

        nomeMotorista.setText(loginResponse.getNome());
        matricula.setText(loginResponse.getMatricula());
        admissao.setText(loginResponse.getAdmissao());

        String urlFoto = loginResponse.getUrlFoto();
        // The photo is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gives it.
        if (urlFoto != null && !urlFoto.isEmpty()) {
            Picasso.get().load(urlFoto).into(foto);
        }

        inicio.setText(loginResponse.getHorarioInicio());
        almoco.setText(loginResponse.getHorarioIntervaloInicio());
        inicioTarde.setText(loginResponse.getHorarioIntervaloTermino());
        termino.setText(loginResponse.getHorarioTermino());

        // These helpers are created only after the early-return branch, so they exist only when
        // the screen stays open.
        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        locationUtil = new LocationUtil(this);

        motoristaJornadaAdapter = new MotoristaJornadaAdapter();
        list_motorista_jornada.setAdapter(motoristaJornadaAdapter);
        requestMotoristaJornada();

    }

    @OnItemClick(R.id.list_motorista_jornada)
    protected void onItemClick(int position){

        MotoristaListaJornada motoristaListaJornada = motoristaJornadaAdapter.getItem(position);

        Intent intent = new Intent(this,MotoristaJornadaListaDetalheActivity.class);
        // The detail screen receives the tapped journey's id and date; the lot flag is added only
        // for the first row.
        intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_ID_JORNADA,motoristaListaJornada.getIDJornada());
        intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_DATA_JORNADA,motoristaListaJornada.getDataJornada());

        if(position == 0){ // SE FOR A JORNADA ATUAL TEM QUE MOSTRAR AS LINHA PARA ENVIO DE LOTES
            intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_INCLUIR_LOTE,true);
        }

        startActivity(intent);

    }

    /**
     * Online, the first list from the API replaces the adapter's items and the second list is
     * ignored. Offline, a cached list is read under a key built from a string resource and the
     * user id. A null or empty cache leaves the adapter as it was.
     */
    private void requestMotoristaJornada() {
        if (Network.isAvailable(this)) {
            api.motorista_jornada_lista(new ResultWithOptional<List<MotoristaListaJornada>, List<MotoristaListaJornada>>() {
                @Override
                public void onSucess(List<MotoristaListaJornada> items, List<MotoristaListaJornada> itemsNotShowing) {
                    motoristaJornadaAdapter.setItems(items);
                }

                @Override
                public void onError(String errorMessage) {
                    // On failure the list keeps its previous contents and only an error dialog is
                    // shown.
                    Dialogs.getErrorMessageDialog(InicioTurnoInfoActivity.this, errorMessage).show();
                }
            });
        }else{
            String key = String.format(getString(R.string.motorista_jornada_lista),loginResponse.getIDUsuario());
            List<MotoristaListaJornada> list = preferenceManager.getMotoristaListaJornada(key);
            if(list != null && !list.isEmpty()){
                motoristaJornadaAdapter.setItems(list);
            }
        }
    }

    /**
     * Keeps only element 0 of the returned list, so a successful reply is expected to hold at
     * least one validation. The confirmation dialog opens only after that value is stored.
     */
    private void requestDados() {
        progressDialog.show();
        api.getJornadaValidacao(new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> object) {
                progressDialog.dismiss();
                jornadaValidacao = object.get(0);
                showDialog();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(InicioTurnoInfoActivity.this, errorMessage).show();
            }
        });
    }

    /**
     * The dialog title is the server's message. For status 2 the "no" button is hidden and the
     * confirm button reads "OK". Confirming then opens the menu directly. For any other status,
     * confirming starts location tracking, which leads to iniciar. The "no" button only closes the
     * dialog and leaves the driver on this screen.
     */
    private void showDialog() {

        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(jornadaValidacao.getMensagem());

        if (jornadaValidacao.getStatus() == 2) {
            dialog.setNaoVisible(false);
            dialog.setOkText("OK");
        }

        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dialog.show(ft, "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (jornadaValidacao.getStatus() != 2) {
                    // The result arrives later in onLocationUpdate, or in onError if location
                    // cannot be obtained.
                    locationUtil.start(InicioTurnoInfoActivity.this);
                } else {
                    Intent intent = new Intent(InicioTurnoInfoActivity.this, MenuMotoristaActivity.class);
                    intent.putExtra(JornadaValidacao.class.getName(), jornadaValidacao);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the menu does not return
                    // here.
                    finish();
                }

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
     * Posts the start record. A null location sends empty latitude and longitude strings rather
     * than skipping the request. The record type and journey id come from jornadaValidacao, so
     * requestDados must have succeeded first.
     */
    private void iniciar(Location location) {
        progressDialog.show();

        String latitude = "";
        String longitude = "";

        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        if (latitude == null) latitude = "";
        if (longitude == null) longitude = "";

        Log.d("locationUtil", "latitude:" + latitude);
        Log.d("locationUtil", "longitude:" + longitude);

        int tipoRegistro = jornadaValidacao.getTipoRegistro();
        int idJornada = jornadaValidacao.getIDJornada();

        // Example: with no QR code scanned, the token sent is "--:--".
        if (tokenJornada == null) tokenJornada = "--:--";

        api.jornadaInserir("", tokenJornada, tipoRegistro, idJornada, latitude, longitude, new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> object) {
                progressDialog.dismiss();

                // When the first returned record has type 1, a reminder is scheduled. The menu
                // receives the record returned by this call, not the earlier jornadaValidacao.
                if (object.get(0).getTipoRegistro() == 1) {
                    addAlarm();
                }

                Intent intent = new Intent(InicioTurnoInfoActivity.this, MenuMotoristaActivity.class);
                intent.putExtra(JornadaValidacao.class.getName(), object.get(0));
                startActivity(intent);
                finish();

            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(InicioTurnoInfoActivity.this, errorMessage).show();
            }
        });
    }

    /**
     * Schedules the reminder eight hours from now; for example, a start registered at 07:30 fires
     * it at 15:30.
     */
    private void addAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.HOUR, 8);
        Date alarm = calendar.getTime();

        Reminder.setAlarm(this, alarm, "Término do intervalo");
    }

    private void abrirQrCode() {
        Intent intent = new Intent(InicioTurnoInfoActivity.this, QRCodeReaderActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onLocationUpdate(Location location) {
        iniciar(location);
    }

    /**
     * Called when location fails. No start record is sent and the driver stays on this screen,
     * with the error shown as a long toast.
     */
    @Override
    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100, the QR reader request, is handled; the
        // scanned text comes in the "qrcode" extra.
        if (resultCode == RESULT_OK && requestCode == 100) {
            inserirToken(data.getStringExtra("qrcode"));
        }
    }

    /**
     * The token is stored before the call and is kept even if the call fails. On success, the
     * validation is fetched only the first time; later scans reuse it and simply reopen the
     * confirmation dialog.
     */
    private void inserirToken(String token) {
        tokenJornada = token;
        progressDialog.show();
        api.jornadaQRCODEinicio(token, new Result<String>() {
            @Override
            public void onSucess(String object) {

                if (jornadaValidacao == null) {
                    requestDados();
                } else {
                    progressDialog.dismiss();
                    showDialog();
                }
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(InicioTurnoInfoActivity.this, errorMessage).show();
            }
        });


    }
}
