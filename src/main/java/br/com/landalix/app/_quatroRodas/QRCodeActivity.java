/*
 * Shows a QR code made from an access token that the API returns for the start of a journey. The
 * token is fetched on create, on the refresh button, and whenever MyFirebaseMessagingService calls
 * update() on this registered listener. The listener is removed in onDestroy so messages stop
 * reaching a closed screen.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.MyFirebaseMessagingService;
import br.com.landalix.app.R;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.QRCodeToken;
import br.com.landalix.app.util.QRCodeHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class QRCodeActivity extends AppCompatActivity implements MyFirebaseMessagingService.MyFirebaseMessagingServiceListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qrcode)
    ImageView qrCodeImageView;
    ProgressDialog progressDialog;
    APIMotorista api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("INÍCIO DE JORNADA");
        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        getToken();
        // Registers for update() calls; removeListener in onDestroy takes no argument.
        MyFirebaseMessagingService.addListener(this);
    }

    /**
     * Any menu item, the up arrow included, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update() {
        getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyFirebaseMessagingService.removeListener();
    }

    /**
     * Only the first token of the list is drawn, as a 300 by 300 bitmap, so the list must not be
     * empty. Each call shows the progress dialog until the request ends.
     */
    private void getToken() {
        progressDialog.show();
        api.jornadaQRCODEgeratokendeacesso(new Result<List<QRCodeToken>>() {
            @Override
            public void onSucess(List<QRCodeToken> token) {
                progressDialog.dismiss();
                Bitmap bitmap = QRCodeHelper.generateQRCode(token.get(0).getToken(), 300, 300);
                qrCodeImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(QRCodeActivity.this, message).show();
            }
        });
    }

    @OnClick(R.id.atualizar)
    void atualizar() {
        getToken();
    }
}
