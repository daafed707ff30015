/*
 * Scans a QR code with the camera and sends its text, together with the route id of the
 * AcaoInterno passed in the launching intent, as an action update through APIOperador, then
 * closes. The camera runs only between onResume and onPause, and each decoded code reaches
 * handleResult, which builds the request. One progress dialog is shown while a request is pending
 * and is dismissed on success, on error or when the activity is destroyed.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;

import com.google.zxing.Result;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeReaderAchaInternaActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {


    public static final String QRCODE_KEY = "qrcode" ;


    APIOperador api;
    ProgressDialog progressDialog;
    AcaoInterno acaoInterno;

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);

        api = new APIOperador(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        // Read once at creation. The intent must carry an AcaoInterno under its class name,
        // because acaoInterna reads its route id for every scan.
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The handler is registered again on every resume, before the camera starts, so decoded
        // results reach this activity.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the activity is not in the foreground.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        acaoInterna(rawResult.getText());
        Toast.makeText(this, rawResult.getText(), Toast.LENGTH_LONG).show();
    }

    private void acaoInterna(String qrCode) {

        // Only Parametro1 carries data, the scanned text. Parametro2 to Parametro6 are always sent
        // as empty strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        hashMap.put("Parametro1", qrCode);
        hashMap.put("Parametro2", "");
        hashMap.put("Parametro3", "");
        hashMap.put("Parametro4", "");
        hashMap.put("Parametro5", "");
        hashMap.put("Parametro6", "");

        progressDialog.show();

        api.quadroAcaoAtualiza(hashMap, new br.com.landalix.app.api.shared.Result<String>() {
            @Override
            public void onSucess(String successResult) {
                // Both callbacks dismiss the dialog and close the screen, so the caller regains
                // control whatever the outcome.
                Toast.makeText(QRCodeReaderAchaInternaActivity.this, successResult, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(QRCodeReaderAchaInternaActivity.this, error, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                // Also closes on error, after showing the error text.
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing if the activity ends while a request is pending,
        // because the dialog's window belongs to this activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
