/*
 * Shows a form for one internal route action where the operator enters the placa_cavalo plate and
 * up to three placa_carreta plates, then saves them to the server. The AcaoInterno passed in the
 * starting intent supplies the toolbar title and the route id sent with the save. salvar requires
 * only the first plate, posts all four as Parametro1 to Parametro4, and keeps a progress dialog up
 * until the Result callback answers. The leitor button opens an OCR capture screen, and
 * onActivityResult writes the plate it returns into whichever plate field has focus.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class Activity_acao_define_placas extends AppCompatActivity {

    /**
     * Request code that marks results coming back from the OCR scanner, so onActivityResult can
     * ignore results from any other launch; it fits in the low 16 bits that FragmentActivity
     * accepts.
     */
    private static final int BOARD_SCANNER_REQUEST = 0x03B5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ProgressDialog progressDialog;
    APIOperador api;

    /**
     * Read in onCreate from the intent extra keyed by AcaoInterno's class name; onCreate
     * dereferences it for the title straight away, so the launching screen must always supply it.
     */
    AcaoInterno acaoInterno;
    @BindView(R.id.placa_cavalo)
    EditText placa_cavalo;
    @BindView(R.id.placa_carreta_i)
    EditText placa_carreta_i;
    @BindView(R.id.placa_carreta_ii)
    EditText placa_carreta_ii;
    @BindView(R.id.placa_carreta_iii)
    EditText placa_carreta_iii;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acao_define_placas);
        ButterKnife.bind(this);
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(acaoInterno.getAcao());
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIOperador(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow enabled in onCreate, just closes this
        // screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.salvar)
    protected void salvar(){
        String placaCavalo = placa_cavalo.getText().toString();
        String placaCarretaI= placa_carreta_i.getText().toString();
        String placaCarretaII = placa_carreta_ii.getText().toString();
        String placaCarretaIII = placa_carreta_iii.getText().toString();

        // Only the first plate is mandatory; empty trailer fields are still sent, as empty
        // strings.
        if (placaCavalo == null || placaCavalo.isEmpty())
            Dialogs.getMessageDialog(this,"Informe a placa do cavalo").show();
        else {
            // The server call takes a fixed set of six generic parameters plus the route id; the
            // last two are unused by this action and are sent empty.
            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
            parametros.put("Parametro1", placaCavalo);
            parametros.put("Parametro2", placaCarretaI);
            parametros.put("Parametro3", placaCarretaII);
            parametros.put("Parametro4", placaCarretaIII);
            parametros.put("Parametro5", "");
            parametros.put("Parametro6", "");
            // Both callbacks dismiss this dialog, so it never stays on screen after the request
            // ends.
            progressDialog.show();
            api.quadroAcaoAtualiza(parametros, new Result<String>() {
                @Override
                public void onSucess(String message) {
                    progressDialog.dismiss();
                    Toast.makeText(Activity_acao_define_placas.this, message, Toast.LENGTH_SHORT).show();
                    // The screen closes only on success; on error the message is shown and the
                    // typed plates stay, so the user can retry.
                    finish();
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                    Dialogs.getMessageDialog(Activity_acao_define_placas.this, message).show();
                }
            });
        }
    }

    @OnClick(R.id.leitor)
    protected void leitor(){
        Intent intent = new Intent(this, OcrCaptureActivity.class);
        // The scanner receives the same action object this screen was started with.
        intent.putExtra(AcaoInterno.class.getName(), acaoInterno);

        startActivityForResult(intent, BOARD_SCANNER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed scan returns a result other than RESULT_OK and leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == BOARD_SCANNER_REQUEST) {
                String PlacaLida = data.getStringExtra("CAR_BOARD");

                // The target field is picked by focus when the result arrives: if placa_carreta_ii
                // has focus, the plate goes there; if no plate field has focus, the scanned plate
                // is dropped.
                if(placa_cavalo.isFocused())
                    placa_cavalo.setText(PlacaLida);
                else if(placa_carreta_i.isFocused())
                    placa_carreta_i.setText(PlacaLida);
                else if(placa_carreta_ii.isFocused())
                    placa_carreta_ii.setText(PlacaLida);
                else if(placa_carreta_iii.isFocused())
                    placa_carreta_iii.setText(PlacaLida);
            }
        }
    }
}
