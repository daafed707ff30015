/*
 * Screen for marking the start and end of an internal route action and for showing a QR pass.
 * onCreate reads AcaoInterno and DetalheRota from the intent and fills the lot, trip, plan, return
 * and delay-status labels. Both time labels start blank and both check marks hidden. Each of the
 * two step buttons calls salvar with a fixed label, "Início" or "Término", as Parametro1, then
 * stamps the current time and shows its check mark. The pass button opens QRCodeActivity with the
 * driver CPF and the action and process names.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class InicioTerminoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lote)
    TextView lote;

    @BindView(R.id.viagem)
    TextView viagem;

    @BindView(R.id.chegada)
    TextView chegada;

    @BindView(R.id.retorno)
    TextView retorno;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.tempo1)
    TextView tempo1;

    @BindView(R.id.tempo2)
    TextView tempo2;

    @BindView(R.id.check1)
    ImageView check1;

    @BindView(R.id.check2)
    ImageView check2;

    ProgressDialog progressDialog;

    APIOperador api;

    AcaoInterno acaoInterno;

    private static final int QRCODE_REQUEST = 877;

    /**
     * Kept as a field because abrirQrCode reads the CPF from it after onCreate.
     */
    DetalheRota detalheRota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio_termino);
        ButterKnife.bind(this);
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(acaoInterno.getAcao());
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        api = new APIOperador(this);

        detalheRota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());

        lote.setText("LOTE: " + acaoInterno.getLote() );
        viagem.setText("VIAGEM: " + acaoInterno.getViagem());
        chegada.setText("PLANO: " + acaoInterno.getPlano());
        retorno.setText(detalheRota.getRetorno());
        status.setText(detalheRota.getStatusAtraso());
        // Times and check marks start empty on every launch, including after a rotation, since
        // nothing is restored from savedInstanceState.
        tempo1.setText("");
        tempo2.setText("");
        check1.setVisibility(View.GONE);
        check2.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick(R.id.inicio_c)
    protected void inicio() {
        // The time and check mark are set as soon as the request starts, before its reply arrives.
        salvar("Início");
        // HH:mm gives a 24-hour clock in the device's default time zone; for example, 2:05 pm
        // shows as 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        tempo1.setText(simpleDateFormat.format(new Date()));
        check1.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.termino_c)
    protected void termino() {
        salvar("Término");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        tempo2.setText(simpleDateFormat.format(new Date()));
        check2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.passe)
    protected void abrirQrCode() {
        Intent intent = new Intent(this, QRCodeActivity.class);
        // Prefixing "" turns the CPF into a String whatever its type, so a null value becomes the
        // text "null".
        intent.putExtra(QRCodeActivity.CODE, "" + detalheRota.getCPFMotorista());
        intent.putExtra(QRCodeActivity.ACAO, acaoInterno.getAcao());
        intent.putExtra(QRCodeActivity.PROCESSO, acaoInterno.getProcesso());
        startActivity(intent);
    }


    /**
     * Shared by both step buttons. It sends codigo as Parametro1, with the action's IDRotaInterno,
     * through quadroAcaoAtualiza, then dismisses the progress dialog and shows the server's
     * success or error text in a dialog.
     */
    protected void salvar(String codigo) {

        HashMap<String,Object> param = new HashMap<>();
        param.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        param.put("Parametro1", codigo);
        param.put("Parametro2", "");
        param.put("Parametro3", "");
        param.put("Parametro4", "");
        param.put("Parametro5", "");
        param.put("Parametro6", "");
        // Shown before the call and dismissed in either callback, so it never outlives the
        // request.
        progressDialog.show();

        api.quadroAcaoAtualiza(param, new Result<String>() {
            @Override
            public void onSucess(String success) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(InicioTerminoActivity.this, success).show();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(InicioTerminoActivity.this, message).show();
            }
        });

    }
}
