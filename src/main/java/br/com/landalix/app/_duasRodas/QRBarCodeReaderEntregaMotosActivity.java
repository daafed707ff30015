/*
 * Scans CODE128 barcodes holding motorcycle chassis numbers, or takes numbers typed into a dialog,
 * for a delivery to one dealership passed in the launching Intent. Every read goes through
 * handleResult. In multi-read mode, podeAdicionar rejects repeats, chassis already delivered or
 * rejected, and chassis outside the dealership's list. The screen then beeps error or ok and
 * updates the read/total counter. The camera preview pauses after each decode and resumes 500 ms
 * later. The exit button returns the accepted codes and the updated count as RESULT_OK, while back
 * asks for confirmation and then finishes without that result.
 */
package br.com.landalix.app._duasRodas;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._duasRodas.dialogs.DialogInserirChassi;
import br.com.landalix.app.models._duasRodas.dw_dados_moto;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;
import br.com.landalix.app.util.customviews.BarCodeView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QRBarCodeReaderEntregaMotosActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler, PermissionListener{

    /**
     * Extra key under which finishActivity returns the accepted chassis list. Its string value
     * differs from the constant's name, so callers must read it through the constant.
     */
    public final static String BAR_CODES = "BAR_CODE";
    /**
     * Intent extra choosing between one-shot reading (false) and multi-read mode, which is the
     * default when the extra is absent.
     */
    public final static String READ_MULTIPLE_CODES = "READ_MULTIPLE_CODES";

    /**
     * Main-thread handler used to delay resuming the camera preview after each scan.
     */
    private Handler handler = new Handler();

    @BindView(R.id.quantidade)
    TextView quantidade;
    @BindView(R.id.zbar)
    protected BarCodeView mScannerView;
    /**
     * Chassis accepted in this session, in read order. It is returned to the caller and checked
     * for duplicates before each new read is added.
     */
    private ArrayList<String> barCodes;
    private boolean readMultiple;
    private MediaPlayer okPlayer;
    private MediaPlayer errorPlayer;
    private dw_rota_lista_concessionaria mConcessionaria;

    /**
     * Chassis already delivered or rejected, supplied by the caller. Either list may be null,
     * which podeAdicionar tolerates.
     */
    List<String> MotosEntregues;
    List<String> MotosRejeitadas;
    /**
     * Running count of delivered chassis, shown against the dealership total. It starts from the
     * caller's value and is returned after being incremented here.
     */
    private int mQtdMotosEntregueLidas = 0;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrbar_code_reader_entrega_motos);
        ButterKnife.bind(this);

        // The camera permission is requested asynchronously, and onPermissionGranted starts the
        // camera once the user allows it.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(this).check();

        readMultiple = getIntent().getBooleanExtra(READ_MULTIPLE_CODES, true);

        mQtdMotosEntregueLidas =  getIntent().getIntExtra(MotosActivity.FLAG_QTD_MOTOS_ENTREGUE, 0);


        barCodes = new ArrayList<>();

        // Limiting decoding to CODE128 means the scanner ignores other symbologies, QR codes
        // included.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.CODE128);
        mScannerView.setFormats(formats);

        okPlayer = MediaPlayer.create(this, R.raw.beep_ok);
        errorPlayer = MediaPlayer.create(this, R.raw.beep_error);

        // The dealership extra supplies the total shown in the counter and the chassis list that
        // podeAdicionar validates against.
        mConcessionaria = (dw_rota_lista_concessionaria) getIntent().getSerializableExtra(dw_rota_lista_concessionaria.class.getName());

        // Example: a starting count of 3 and a dealership with 10 motorcycles shows "Quantidade
        // lidas: 3/10".
        quantidade.setText(String.format("Quantidade lidas: %d/%d  ", mQtdMotosEntregueLidas, mConcessionaria.getTotalMotos()));

        MotosEntregues = (List<String>) getIntent().getSerializableExtra("MOTOS_ENTREGUES");
        MotosRejeitadas = (List<String>) getIntent().getSerializableExtra("MOTOS_REJEITADAS");
    }

    @OnClick(R.id.digitar)
    protected void digitar() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final DialogInserirChassi dialog = new DialogInserirChassi();
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a prompt. Otherwise the typed
                // chassis is wrapped in a scanner Result, so it goes through the same validation,
                // beep and counting as a scanned code.
                if (dialog.getChassi().isEmpty()) {
                    Toast.makeText(QRBarCodeReaderEntregaMotosActivity.this, "Informe o número de Chassi!", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    me.dm7.barcodescanner.zbar.Result r = new me.dm7.barcodescanner.zbar.Result();
                    r.setContents(dialog.getChassi());
                    handleResult(r);
                }
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show(transaction, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar up arrow, closes the screen without setting a
        // result.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create can return null, hence the checks before release.
        if (okPlayer != null)
            okPlayer.release();
        if (errorPlayer != null)
            errorPlayer.release();
        super.onDestroy();
    }

    @Override
    public void handleResult(Result rawResult) {
        String result = rawResult.getContents();
        // In single-read mode the first code is accepted without validation, and the screen closes
        // at once, returning that code with the count unchanged.
        if (!readMultiple) {
            okPlayer.start();
            barCodes.add(result);
            finishActivity();
            return;
        } else {
            if (!podeAdicionar(result)) {
                errorPlayer.start();
            } else {
                okPlayer.start();
                barCodes.add(result);

                // The pre-increment makes both the displayed and the returned counts include this
                // read, so 3/10 becomes 4/10.
                quantidade.setText(String.format("Quantidade lidas: %d/%d  ", ++mQtdMotosEntregueLidas, mConcessionaria.getTotalMotos()));
            }
        }

        // The scanner stops delivering results after a decode. Resuming only after 500 ms keeps a
        // barcode that is still in view from being read again right away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QRBarCodeReaderEntregaMotosActivity.this);
            }
        }, 500);
    }

    /**
     * Checks run in this order: duplicate in this session, already delivered, already rejected,
     * then membership in the dealership's motorcycles. The first failing check shows its own toast
     * and returns false. Comparisons are exact string matches, so differences in case or spacing
     * count as different chassis.
     */
    boolean podeAdicionar(String result) {
        if (barCodes.contains(result)) {
            Toast.makeText(this, "Chassi já registrado!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(MotosEntregues != null && MotosEntregues.contains(result)){
            Toast.makeText(this, "Moto foi entregue!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(MotosRejeitadas != null && MotosRejeitadas.contains(result)){
            Toast.makeText(this, "Moto foi rejeitada!", Toast.LENGTH_SHORT).show();
            return false;
        }

        for (dw_dados_moto m : mConcessionaria.getMotos()) {
            if (m.getChassi().equals(result)) {
                return true;
            }
        }
        Toast.makeText(this, "Número de Chassi não está associado a esta concessionária!", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // onResume also starts the camera. Starting it here covers the moment the permission is
        // first granted while the screen is already showing.
        mScannerView.startCamera();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the permission request without showing the user any explanation.
        token.continuePermissionRequest();
    }

    @OnClick(R.id.sair)
    protected void sair() {
        // Stops and releases both beep players, then returns the accepted codes as RESULT_OK.
        if (okPlayer.isPlaying())
            okPlayer.stop();
        okPlayer.release();

        if (errorPlayer.isPlaying())
            errorPlayer.stop();
        errorPlayer.release();

        finishActivity();
    }

    /**
     * Packs the accepted chassis list and the updated delivered count into the result Intent that
     * the caller receives.
     */
    private void finishActivity() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(BAR_CODES, barCodes);
        resultIntent.putExtra(MotosActivity.FLAG_QTD_MOTOS_ENTREGUE, mQtdMotosEntregueLidas);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Confirming calls finish without setResult, so the caller gets the default cancelled result
     * and the reads made on this screen are discarded.
     */
    private void cancelarAcao() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("ATENÇÃO:\nDeseja sair?\nAs leituras serão perdidas!");
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("CONFIRMAR");
        dialog.setTitleBtnNao("CANCELAR");
        dialog.show(transaction, "confirmar_saida_leitura_motos");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It always goes through the confirmation dialog.
        cancelarAcao();
    }


}
