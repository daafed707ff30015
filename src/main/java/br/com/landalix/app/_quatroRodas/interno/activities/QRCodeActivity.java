/*
 * Shows a QR code for a string passed in the intent, titled with the process and action names, and
 * sends the same string to the server. onCreate renders the code off the main thread. If an
 * AcaoInterno extra is present, it also sends the string as Parametro1 of quadroAcaoAtualiza. The
 * extras are read under the CODE, ACAO and PROCESSO keys.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.util.QRCodeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

public class QRCodeActivity extends AppCompatActivity {

    @BindView(R.id.qrcode)
    ImageView qrCodeImageView;

    @BindView(R.id.titulo)
    TextView tituloTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Intent extra keys. Callers such as InicioTerminoActivity must use these constants when
     * filling the intent.
     */
    public static final String CODE = "_code_";
    public static final String ACAO = "_acao_";
    public static final String PROCESSO = "_PROCESSO_";

    APIOperador apiOperador;

    AcaoInterno acaoInterno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode2);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String processo = getIntent().getStringExtra(PROCESSO);
        getSupportActionBar().setTitle(processo);

        String acao = getIntent().getStringExtra(ACAO);
        tituloTextView.setText(acao);

        String code = getIntent().getStringExtra(CODE);
        gerarImagem(code);

        apiOperador = new APIOperador(this);

        // Optional. When it is absent, acaoInterna returns without calling the server, and the
        // screen only shows the code.
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());

        acaoInterna(code);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        finish();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Encoding runs on a new background thread, off the main thread. Only the ImageView update is
     * posted back through runOnUiThread, because views must be touched on the main thread.
     */
    private void gerarImagem(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Width and height are both 300, which gives a square bitmap.
                final Bitmap qrcode = QRCodeHelper.generateQRCode(code, 300,300);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeImageView.setImageBitmap(qrcode);
                    }
                });
            }
        }).start();
    }

    private void acaoInterna(String parametro1) {

        // Without an AcaoInterno there is no route id to send, so the call is skipped.
        if (acaoInterno == null) return;

        HashMap<String,Object> param = new HashMap<>();
        param.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        param.put("Parametro1", parametro1);
        param.put("Parametro2", "");
        param.put("Parametro3", "");
        param.put("Parametro4", "");
        param.put("Parametro5", "");
        param.put("Parametro6", "");

        // Success shows no feedback; an error is shown to the user.
        apiOperador.quadroAcaoAtualiza(param, new Result<String>() {
            @Override
            public void onSucess(String success) { }

            @Override
            public void onError(String message) {
                // The error appears as a long toast over the QR code.
                Toast.makeText(QRCodeActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

    }
}
