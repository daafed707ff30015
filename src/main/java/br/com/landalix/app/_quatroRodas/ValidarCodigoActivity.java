/*
 * Lets the user type a code and check it through APIMotorista. A click on validar shows a progress
 * dialog and sends the text. On success it opens QRCodeActivity, and on error it shows the
 * returned message in a dialog. The API client and the progress dialog are built once in onCreate
 * and reused on every click.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Result;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ValidarCodigoActivity extends AppCompatActivity {

    APIMotorista api;
    ProgressDialog progressDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.codigo)
    EditText codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validar_codigo);
        // Binding must follow setContentView so the layout's ids exist.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toolbar was installed as the action bar just before, so the up arrow appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the up arrow, closes the screen. The super call still runs after
        // finish.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.validar)
    protected void onClickValidar() {
        // The text is sent exactly as typed, with no trimming or empty check.
        String cod = codigo.getText().toString();

        progressDialog.show();
        api.jornadaQRCODEvalidacodigoacesso(cod, new Result<List<Object>>() {
            @Override
            public void onSucess(List<Object> response) {
                // Both callbacks dismiss the dialog first, so it never stays up after a reply. The
                // response list is not read. This activity is not finished, so pressing back from
                // QRCodeActivity returns here.
                progressDialog.dismiss();
                Intent intent = new Intent(ValidarCodigoActivity.this, QRCodeActivity.class);
                ValidarCodigoActivity.this.startActivity(intent);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(ValidarCodigoActivity.this, error).show();
            }
        });
    }
}
