/*
 * Captures a photo for one checklist answer and sends it to the route API, or hands it back to the
 * caller when there is no network. onCreate wires the views and starts a capture at once, and
 * every activity result goes to the camera. salvar reads the item, answer, text and plates from
 * the launching intent and loads the user's stored manifest. It posts these with the Base64 image,
 * finishing with RESULT_OK on success and showing an error dialog on failure.
 */
package br.com.landalix.app._duasRodas;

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
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.util.Camera;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FotoCheckListDuasRodasActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView imageView;
    APIMotorista api;
    APIDwRota apiDwRota;
    Camera camera;
    /**
     * Group value from the GRUPO extra, sent unchanged with the checklist.
     */
    private String mGrupo;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_check_list_duas_rodas);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIMotorista(this);
        apiDwRota = new APIDwRota(this);
        camera = new Camera(this);
        camera.setImageView(imageView);
        // Capture is requested at creation, before the user touches anything; salvar later sends
        // whatever image the camera holds.
        camera.takePicture();
        mGrupo = getIntent().getStringExtra("GRUPO");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded without checking the request code, so the camera must tell
        // apart the results it handles.
        camera.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.salvar)
    protected void salvar() {
        final Intent data = getIntent();

        final CheckListItem item  = (CheckListItem) data.getSerializableExtra("item");
        final int resposta = data.getIntExtra("resposta", 0);
        final String texto = data.getStringExtra("texto");
        String placa = data.getStringExtra("placa");
        String placaCarreta = data.getStringExtra("placaCarreta");
        // Offline branch: the image goes into the item and the item is marked answered. The
        // launching intent is returned with the item added under the CheckListItem class name, so
        // the caller receives the modified item.
        if (!Network.isAvailable(this)) {
            item.setRespondido(1);
            item.setPath(camera.getBase64Image());
            item.setResposta(false);
            Toast.makeText(this,"Foto salva offline",Toast.LENGTH_SHORT).show();
            data.putExtra(CheckListItem.class.getName(), item);
            setResult(RESULT_OK,data);
            finish();
            return;
        }
        progressDialog.show();
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        LoginResponse loginResponse = preferenceManager.getObject("login", LoginResponse.class);
        // The manifest is stored in preferences under a key made by formatting the
        // json_manifesto_embarque string with the user id, so each user has a separate manifest
        // entry.
        String json_manifesto_embarque = String.format(getResources().getString(R.string.json_manifesto_embarque), loginResponse.getIDUsuario());
        GetTravel getTravel = PreferenceManager.getInstance().getObject(json_manifesto_embarque, GetTravel.class);
        apiDwRota.dw_inserirchecklist(placaCarreta, placa, item, resposta, texto,
                camera.getBase64Image(), getTravel.getManifestField().getIdField(), mGrupo, new Result<String>() {
                    @Override
                    public void onSucess(String value) {
                        item.setRespondido(1);
                        item.setResposta(false);
                        progressDialog.dismiss();
                        Toast.makeText(FotoCheckListDuasRodasActivity.this,value,Toast.LENGTH_SHORT).show();
                        // Unlike the offline branch, the online success result carries no intent,
                        // so the caller gets no updated item back.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the activity stays open, so save can be pressed again.
                        progressDialog.dismiss();
                        Dialogs.getErrorMessageDialog(FotoCheckListDuasRodasActivity.this,error).show();
                    }
                });
    }
}
