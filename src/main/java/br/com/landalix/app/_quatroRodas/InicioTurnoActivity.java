/*
 * Shows the driver's start-of-shift screen and records the start of a workday (jornada) with the
 * server. onCreate reads the saved LoginResponse, fills in the driver data and schedule, and hides
 * the button, the QR entry or both according to the two permission flags. Both entries lead to
 * showDialog: the button fetches the JornadaValidacao first, while the QR path sends the scanned
 * token and then fetches the validation or reuses the one already held. Confirming a status-1
 * dialog starts LocationUtil, whose callback runs iniciar to post the record and open
 * MenuMotoristaActivity. The static active flag, set by onStart, onStop and onDestroy, keeps the
 * dialog from opening while the screen is not visible.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.util.LocationUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InicioTurnoActivity extends AppCompatActivity implements LocationUtil.LocationUpdateListener {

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

    @BindView(R.id.iniciarjornada)
    Button iniciarjornada;

    @BindView(R.id.relogio)
    ImageView relogio;

    @BindView(R.id.frame_borda_qrcode)
    FrameLayout frame_borda_qrcode;

    @BindView(R.id.nome_motorista)
    TextView nomeMotorista;

    @BindView(R.id.admissao)
    TextView admissao;

    @BindView(R.id.matricula)
    TextView matricula;

    @BindView(R.id.foto_motorista)
    SelectableRoundedImageView foto;

    LoginResponse loginResponse;

    APIMotorista api;

    ProgressDialog progressDialog;

    JornadaValidacao jornadaValidacao;

    LocationUtil locationUtil;

    /**
     * Static, so shared by every instance of this activity; showDialog reads it to skip the dialog
     * when a network reply arrives after onStop.
     */
    static boolean thisActivityIsactive = false;

    /**
     * Set from the scanned QR code in inserirToken; on the button path it stays null and iniciar
     * replaces it with "--:--".
     */
    String tokenJornada;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_turno);
        ButterKnife.bind(this);
        //Pegar Data atual do sistema
        Date dataAtual = new Date();
        // The quoted 'de' parts are literal text, and MMMM gives the full month name in the
        // device's default locale.
        SimpleDateFormat formato = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy");
        String dataFormatada = formato.format(dataAtual);
        data.setText(dataFormatada);

        // The getters below are called on this object directly, so a login response must already
        // be stored under "login".
        loginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);

        if(loginResponse.getPermiteInicioJornadaBotao() == 0){
            iniciarjornada.setVisibility(View.GONE);
        }

        if(loginResponse.getPermiteInicioJornadaQrcode() == 0){
            relogio.setVisibility(View.GONE);
            frame_borda_qrcode.setVisibility(View.GONE);
        }

        // With neither entry allowed, the screen is skipped. jornadaValidacao has not been
        // assigned yet at this point, so the extra carries null. finish() does not end onCreate,
        // so the lines below still run.
        if (loginResponse.getPermiteInicioJornadaQrcode() == 0 &&
                loginResponse.getPermiteInicioJornadaBotao() == 0){
            Intent it = new Intent(InicioTurnoActivity.this, MenuMotoristaActivity.class);
            it.putExtra(JornadaValidacao.class.getName(), jornadaValidacao);
            startActivity(it);
            finish();
        }

        nomeMotorista.setText(loginResponse.getNome());
        matricula.setText(loginResponse.getMatricula());
        admissao.setText(loginResponse.getAdmissao());
        String urlFoto = loginResponse.getUrlFoto();
        if (urlFoto != null && !urlFoto.isEmpty()) {
            Picasso.get().load(urlFoto).into(foto);
        }

        inicio.setText(loginResponse.getHorarioInicio());
        almoco.setText(loginResponse.getHorarioIntervaloInicio());
        inicioTarde.setText(loginResponse.getHorarioIntervaloTermino());
        termino.setText(loginResponse.getHorarioTermino());

        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        locationUtil = new LocationUtil(this);
    }

    private void addAlarm() {
    }

    private void requestDados(){
        progressDialog.show();
        progressDialog.setCancelable(true);
        api.getJornadaValidacao(new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> response) {
                progressDialog.dismiss();
                // Only the first element of the reply is used, and an empty list would throw here.
                jornadaValidacao = response.get(0);
                PreferenceManager.getInstance().saveInt("IDJornada", response.get(0).getIDJornada());
                showDialog();
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(InicioTurnoActivity.this, error).show();
            }
        });
    }
    /**
     * Reached after the validation is loaded, either from requestDados or from a scanned token
     * when a validation is already held.
     */
    private void showDialog(){
        if(!thisActivityIsactive){
            return;
        }
        InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(jornadaValidacao.getMensagem());
        // Status 2 hides the second button and relabels the confirm button as OK, so the dialog
        // only informs. Status 1 is the only case in which confirming starts location tracking and
        // therefore the shift insert.
        if(jornadaValidacao.getStatus() ==2){
            dialog.setNaoVisible(false);
            dialog.setOkText("OK");
        }
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(jornadaValidacao.getStatus() == 1){
                    // The fix arrives later through onLocationUpdate, or a failure arrives through
                    // onError.
                    locationUtil.start(InicioTurnoActivity.this);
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
     * Location may be null, and then both coordinates are sent as empty strings. Example: a fix at
     * -23.5, -46.6 sends "-23.5" and "-46.6".
     */
    private void iniciar(Location location){
        String latitude = "";
        String longitude = "";

        try{
            if(location != null){
                latitude = String.valueOf(location.getLatitude());
                longitude =  String.valueOf(location.getLongitude());
            }

        }catch (Exception e){
            latitude = "";
            longitude = "";
        }

        if(latitude == null){
            latitude = "";
        }

        if(longitude == null){
            longitude = "";
        }

        Log.d("locationUtil", "latitude:"+latitude);
        Log.d("locationUtil", "longitude:"+longitude);

        int tipoRegistrador = jornadaValidacao.getTipoRegistro();
        int iDJornada = jornadaValidacao.getIDJornada();
        // The button path has no scanned token, so a placeholder is sent instead.
        if(tokenJornada == null){
            tokenJornada = "--:--";
        }

        progressDialog.show();
        api.jornadaInserir("", tokenJornada, tipoRegistrador,
                iDJornada, latitude, longitude, new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> response) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                // On success, the record returned by the server replaces the validation record.
                // Its IDJornada is saved, it is passed to the menu screen, and this screen is
                // closed.
                PreferenceManager.getInstance().saveInt("IDJornada", response.get(0).getIDJornada());
                Intent it = new Intent(InicioTurnoActivity.this, MenuMotoristaActivity.class);
                it.putExtra(JornadaValidacao.class.getName(), response.get(0));
                startActivity(it);
                finish();
            }

            @Override
            public void onError(String error) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(InicioTurnoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void abrirQrCode(){
        // Request code 100 is matched in onActivityResult, which reads the scanned text from the
        // "qrcode" extra.
        startActivityForResult(new Intent(this, QRCodeReaderActivity.class), 100);
    }

    @OnClick(R.id.relogio)
    protected void onClickIniciarTurno(){
        abrirQrCode();
    }

    @OnClick(R.id.iniciarjornada)
    protected void onClickIniciarJornada(){
        requestDados();
    }

    @Override
    public void onLocationUpdate(Location location) {
        iniciar(location);
    }

    /**
     * LocationUtil's failure path dismisses the progress dialog, which may not be showing at this
     * point, and shows the message for longer than the API errors do.
     */
    @Override
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans and other request codes are ignored, so tokenJornada keeps its previous
        // value.
        if(resultCode == RESULT_OK && requestCode == 100){
            inserirToken(data.getStringExtra("qrcode"));
        }
    }
    /**
     * The token is stored before the server answers, so it is kept even on error, and a later
     * button start sends it to jornadaInserir.
     */
    private void inserirToken(final String token) {
        tokenJornada = token;
        progressDialog.show();
        api.jornadaQRCODEinicio(token, new Result<String>() {
            @Override
            public void onSucess(String response) {
                progressDialog.dismiss();
                // The first accepted scan fetches the validation; once one is held, later scans
                // reuse it and go straight to the dialog.
                if(jornadaValidacao == null){
                    requestDados();
                }else {
                    showDialog();
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Toast.makeText(InicioTurnoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from staying attached to a destroyed window.
        thisActivityIsactive = false;
        if(progressDialog.isShowing())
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
