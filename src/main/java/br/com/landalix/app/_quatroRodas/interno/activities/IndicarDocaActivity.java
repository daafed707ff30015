/*
 * Screen that sends a dock value for an internal route action. onCreate reads an AcaoInterno and a
 * DetalheRota from the launching intent and shows route, plate, supplier and carrier; both extras
 * must be present because their getters are called without checks. The dock can be typed, or
 * filled by scanning: leitor starts QRCodeReaderActivity, and onActivityResult copies its "qrcode"
 * extra into the field. salvar sends the dock as Parametro1, with the action's IDRotaInterno,
 * through APIOperador.quadroAcaoAtualiza and shows the reply in a dialog.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class IndicarDocaActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.doca)
    EditText doca;
    @BindView(R.id.rota)
    TextView rota;
    @BindView(R.id.fornecedor)
    TextView fornecedor;
    @BindView(R.id.transportador)
    TextView tranportador;
    @BindView(R.id.placa)
    TextView placa;

    ProgressDialog progressDialog;

    AcaoInterno acaoInterno;

    APIOperador api;
    /**
     * Request code that matches the scanner result in onActivityResult to the call made by leitor.
     */
    private static final int QRCODE_REQUEST = 877;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicar_doca);
        ButterKnife.bind(this);

        // Extras are keyed by the model's class name, so the caller must put them under
        // AcaoInterno.class.getName() and DetalheRota.class.getName().
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(acaoInterno.getAcao());
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        api = new APIOperador(this);

        DetalheRota detalheRota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());

        rota.setText(detalheRota.getRota());
        placa.setText(detalheRota.getPlacaCavalo());
        fornecedor.setText(detalheRota.getFornecedor());
        tranportador.setText(detalheRota.getTransportadora());
    }

    /**
     * Any menu item, including the toolbar's up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick(R.id.salvar)
    protected void salvar() {

        String strDoca = doca.getText().toString();

        // Blank input stops here with a prompt, so no request is sent with an empty dock.
        if(strDoca == null || strDoca.isEmpty()) {
            Dialogs.getMessageDialog(this, "Informe a doca").show();
            return;
        }

        // The endpoint takes the route id plus six positional parameters. Unused parameters are
        // sent as empty strings rather than left out.
        HashMap<String,Object> param = new HashMap<>();
        param.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        param.put("Parametro1", strDoca);
        param.put("Parametro2", "");
        param.put("Parametro3", "");
        param.put("Parametro4", "");
        param.put("Parametro5", "");
        param.put("Parametro6", "");
        // Both callbacks dismiss the progress dialog, so it is cleared on success and on error
        // alike.
        progressDialog.show();

        api.quadroAcaoAtualiza(param, new Result<String>() {
            @Override
            public void onSucess(String success) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(IndicarDocaActivity.this, success).show();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(IndicarDocaActivity.this, message).show();
            }
        });

    }

    @OnClick(R.id.leitor)
    protected void leitor() {
        startActivityForResult(new Intent(this, QRCodeReaderActivity.class), QRCODE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan, or any result other than RESULT_OK, leaves the typed dock untouched.
        if(resultCode == RESULT_OK && requestCode == QRCODE_REQUEST) {
            String contents = data.getStringExtra("qrcode");
            doca.setText(contents);
        }
    }
}
