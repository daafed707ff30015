/*
 * Takes a photo for one checklist item and saves the answer. With network it sends the answer to
 * APIMotorista; without network it hands the item back to the caller. The camera opens as soon as
 * the screen starts and Camera receives the picture result. The save button then reads the item,
 * answer, text and plates from the launching intent.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.util.Camera;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FotoChecklistActivity extends AppCompatActivity {

    @BindView(R.id.img) ImageView imageView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    APIMotorista api;
    Camera camera;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_checklist);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = Dialogs.getDefaultProgressDialog(this);


        api = new APIMotorista(this);

        camera = new Camera(this);
        camera.setImageView(imageView);
        // The picture is requested at once; the result comes back through onActivityResult.
        camera.takePicture();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen without saving.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to Camera without checking request or result codes.
        camera.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.salvar)
    protected void salvar() {
        // The launching intent must carry the item. The answer defaults to 0, and the text and
        // plates may be null.
        final Intent intent = getIntent();

        final CheckListItem item = (CheckListItem) intent.getSerializableExtra("item");
        int resposta = intent.getIntExtra("resposta", 0);
        String texto = intent.getStringExtra("texto");
        String placaVeiculo = intent.getStringExtra("placa");
        String placaCarreta = intent.getStringExtra("placaCarreta");



        // Without network, the photo is kept in the item and returned to the caller
        if (!Network.isAvailable(this)) {
            // Offline, the item is marked answered, the photo is kept as Base64 in its path, and
            // the item is returned under the CheckListItem class name so the caller can store it.
            item.setRespondido(1);
            item.setPath(camera.getBase64Image());
            item.setResposta(false);
            Toast.makeText(FotoChecklistActivity.this, "Foto salva offline", Toast.LENGTH_SHORT).show();

            intent.putExtra(CheckListItem.class.getName(), item);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        progressDialog.show();
        // The trailer plate is passed before the vehicle plate.
        api.checklistInserir(placaCarreta,placaVeiculo, item, resposta, texto, camera.getBase64Image(), new Result<String>() {
            @Override
            public void onSucess(String response) {
                progressDialog.dismiss();
                item.setRespondido(1);
                item.setResposta(false);
                Toast.makeText(FotoChecklistActivity.this, response, Toast.LENGTH_SHORT).show();
                // This result carries no intent, so only the offline path hands the changed item
                // back.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the screen stays open, so the driver can press save again.
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(FotoChecklistActivity.this, errorMessage).show();
            }
        });
    }
}
