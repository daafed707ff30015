/*
 * Scans CODE128 barcodes with the camera and returns the codes read to the caller as a string list
 * under BAR_CODES. In single mode the first code ends the screen. Multiple mode is the default
 * unless READ_MULTIPLE_CODES is false; there, codes are collected without duplicates until sair is
 * pressed. The scanner hands each result to handleResult, which beeps and then resumes the preview
 * after a delay. The camera starts in onResume and stops in onPause, and it is also started when
 * permission is granted.
 */
package br.com.landalix.app;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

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

public class QRBarCodeReaderActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler, PermissionListener{

    /**
     * Extra key for the ArrayList of codes read, in scan order.
     */
    public static final String BAR_CODES = "BAR_CODE";
    public static final String READ_MULTIPLE_CODES = "READ_MULTIPLE_CODES";

    @BindView(R.id.zbar)
    protected BarCodeView mScannerView;

    @BindView(R.id.quantidade)
    TextView quantidade;

    private MediaPlayer errorPlayer, okPlayer;

    private Handler handler = new Handler();

    private boolean readMultiple;

    /**
     * Codes read so far; this list is also what the screen returns.
     */
    private ArrayList<String> barCodes;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrcode_reader);

        ButterKnife.bind(this);

        // Asks for camera permission. A denial leaves the preview off without any message.
        Dexter.withActivity(this)
                .withPermission(android.Manifest.permission.CAMERA)
                .withListener(this)
                .check();

        readMultiple = getIntent().getBooleanExtra(READ_MULTIPLE_CODES, true);

        barCodes = new ArrayList<>();

        List<BarcodeFormat> formats = new ArrayList<>();
        // Only CODE128 is decoded.
        formats.add(BarcodeFormat.CODE128);

        mScannerView.setFormats(formats);

        okPlayer = MediaPlayer.create(this, R.raw.beep_ok);
        errorPlayer = MediaPlayer.create(this, R.raw.beep_error);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Any menu item, such as the up arrow, closes the screen without setting a result, so the
        // caller gets no codes.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register ourselves as a handler for scan results.
        mScannerView.setResultHandler(this);

        // Start camera on resume
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop camera on pause
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (okPlayer != null) {
            okPlayer.release();
        }
        if (errorPlayer != null) {
            errorPlayer.release();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        String scan = rawResult.getContents();

        if(!readMultiple){
            okPlayer.start();
            barCodes.add(scan);
            finishActivity();
            return;
        }

        //Verifica se já foi lido
        if(barCodes.contains(scan)){
            errorPlayer.start();
        } else {
            okPlayer.start();
            barCodes.add(scan);
            quantidade.setText("Quantidade lida: "+barCodes.size());
        }

        // The scanner pauses after each result, and resuming 500 ms later spaces out the reads
        // after each beep.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview(QRBarCodeReaderActivity.this);
            }
        }, 500);

    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        mScannerView.startCamera();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // The request continues without showing a rationale.
        token.continuePermissionRequest();
    }

    @OnClick(R.id.sair)
    protected void sair(){
        // Both players are stopped and released before the list is returned.
        if(okPlayer.isPlaying()){
            okPlayer.stop();
        }
        okPlayer.release();

        if(errorPlayer.isPlaying()){
            errorPlayer.stop();
        }
        errorPlayer.release();

        finishActivity();
    }

    private void finishActivity(){
        try {
            Intent it = new Intent();
            // The whole list is returned with RESULT_OK, even when it is empty, as when sair is
            // pressed before any scan.
            it.putExtra(BAR_CODES, barCodes);
            setResult(RESULT_OK, it);
            finish();
        } catch (Exception e){
            e.printStackTrace();
            Log.d("ERROR", e.getMessage());
        }
    }

}
