/*
 * Collects a local and a placa for the AcaoInterno passed in the Intent and posts them with its
 * IDRotaInterno through api.quadroAcaoAtualiza, closing the screen on success. The leitor button
 * fills whichever field has focus: local through a QR reader, placa through an OCR capture. The
 * scanned values return in onActivityResult, where the two request codes tell them apart.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

public class PosicionamentCargaActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.local)
    EditText local;

    @BindView(R.id.placa)
    EditText placa;

    AcaoInterno acaoInterno;
    APIOperador api;
    ProgressDialog progressDialog;
    /**
     * Request codes that separate the two scanner results in onActivityResult; their values only
     * need to differ from each other.
     */
    private static final int BOARD_SCANNER_REQUEST = 949;
    private static final int QRCODE_REQUEST = 877;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posicionament_carga);
        ButterKnife.bind(this);
        acaoInterno = new AcaoInterno();
        // The toolbar title comes from this extra, so the launcher must supply it.
        acaoInterno = (AcaoInterno)getIntent().getSerializableExtra(AcaoInterno.class.getName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(acaoInterno.getAcao());
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIOperador(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.salvar)
    protected void salvar(){
        String localString = local.getText().toString();
        String placaString = placa.getText().toString();

        // Both fields are required and checked in order, so an empty local is reported first even
        // when placa is empty too.
        if( localString == null || localString.isEmpty() ){
            Dialogs.getMessageDialog(this, "Informe o local")
                    .show();
            return;
        }

        if( placaString == null || placaString.isEmpty() ){
            Dialogs.getMessageDialog(this, "Informe a placa")
                    .show();
            return;
        }

        HashMap<String,Object> map = new HashMap<>();
        // The update takes six parameter slots plus the route id; this screen fills the first two
        // and sends the other four as empty strings.
        map.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        map.put("Parametro1",localString);
        map.put("Parametro2",placaString);
        map.put("Parametro3","");
        map.put("Parametro4","");
        map.put("Parametro5","");
        map.put("Parametro6","");

        progressDialog.show();
        api.quadroAcaoAtualiza(map, new Result<String>() {
            @Override
            public void onSucess(String result) {
                progressDialog.dismiss();
                Toast.makeText(PosicionamentCargaActivity.this, result, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(PosicionamentCargaActivity.this, message)
                        .show();
            }
        });
    }

    @OnClick(R.id.leitor)
    protected void leitor(){

        // When neither field has focus, the button does nothing.
        if(local.isFocused()){

            startActivityForResult(new Intent(this, QRCodeReaderActivity.class), QRCODE_REQUEST);

        } else if (placa.isFocused()){
            startActivityForResult(new Intent(this, OcrCaptureActivity.class), BOARD_SCANNER_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The QR result goes into whichever field has focus, which is normally local, because
        // leitor launches the QR reader only while local is focused.
        if (resultCode == Activity.RESULT_OK && requestCode == QRCODE_REQUEST) {
            String result = data.getStringExtra("qrcode");
            if(local.isFocused()){
                local.setText(result);
            } else if (placa.isFocused()){
                placa.setText(result);
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == BOARD_SCANNER_REQUEST) {

            // The OCR result always replaces placa, whatever field has focus.
            String result = data.getStringExtra("CAR_BOARD");
            placa.setText(result);
        }

    }
}
