/*
 * Shows a full-screen ZXing scanner view and asks for the camera permission when it is not yet
 * granted. The camera runs only while the activity is in the foreground, and the activity ends
 * with the first decoded code.
 */
package br.com.landalix.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Reads one QR code and returns its text under "qrcode"; Back returns RESULT_CANCELED.
 */
public class QRCodeReaderActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public static final String QRCODE_KEY = "qrcode";

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses the activity, so onResume runs again after the user
            // answers and starts the camera once more.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before startCamera so that a decoded frame reaches handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume takes it again.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        Intent intent = new Intent();
        intent.putExtra(QRCODE_KEY, result.getText());
        // setResult comes before finish so the caller's onActivityResult receives the text.
        setResult(RESULT_OK, intent);
        finish();
    }
}
