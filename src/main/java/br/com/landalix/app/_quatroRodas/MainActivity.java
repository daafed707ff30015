/*
 * Serves as the landing screen after login. It shows today's date, last access, the user's
 * registration data and the app version. Tapping the photo runs the camera flow: takePicture, then
 * onActivityResult, then enviarImagem uploads the cropped image and deletes the local copy. The
 * continue button closes this screen and opens a screen chosen from the user's role, and the exit
 * button clears the device token and closes.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.MenuMotoristaDuasRodasActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.controller.activities.VeiculosActivity;
import br.com.landalix.app._quatroRodas.manobra.activities.LocaisActivity;
import br.com.landalix.app._quatroRodas.operador.activities.QuadroActivity;
import br.com.landalix.app._quatroRodas.portaria.activities.PortariaVeiculosActivity;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.util.Camera;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity {

    private static final String ULTIMO_ACESSO = "ULTIMO_ACESSO";

    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.ultimo_acesso)
    TextView acesso;
    @BindView(R.id.nome_motorista)
    TextView nomeMotorista;
    @BindView(R.id.admissao)
    TextView admissao;
    @BindView(R.id.matricula)
    TextView matricula;
    @BindView(R.id.foto_motorista)
    SelectableRoundedImageView foto;
    @BindView(R.id.versao_app)
    TextView versao_app;

    ProgressDialog progressDialog;
    Camera camera;
    FileUploader uploader;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        PreferenceManager preferenceManager = PreferenceManager.getInstance();

        progressDialog = Dialogs.getDefaultProgressDialog(this);
        uploader = new FileUploader(this);
        // The following lines dereference loginResponse with no check, so a stored login must
        // exist.
        loginResponse = preferenceManager.getObject("login", LoginResponse.class);
        acesso.setText(loginResponse.getUltimoAcesso());

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd 'de' MMMM 'de' yyyy");
        String output = formatter.format(currentTime);
        data.setText(output);

        nomeMotorista.setText(loginResponse.getNome());
        matricula.setText(loginResponse.getMatricula());
        admissao.setText(loginResponse.getAdmissao());

        String urlFoto = loginResponse.getUrlFoto();

        // The camera helper is given the photo view; the stored URL, when present, is then loaded
        // into the same view.
        camera = new Camera(this);
        camera.setImageView(foto);

        if (urlFoto != null && !urlFoto.isEmpty()) {
            Picasso.get().load(urlFoto).into(foto);
        }

        Device device = new Device(this);
        // The label is the fixed prefix followed by the app version reported by Device.
        versao_app.setText("Versão: "+device.getAppVersion());
    }

    @OnClick(R.id.foto_motorista)
    protected void onClickFotoMotorista() {
        camera.takePicture();
    }

    /**
     * Sends both the Base64 image and the small file. On success, the server's message is shown
     * and the local image is removed. On error, only an error dialog is shown and removeImage is
     * not called.
     */
    private void enviarImagem() {
        progressDialog.show();
        File file = camera.getSmallFile();
        uploader.update_foto_usuario(camera.getBase64Image(), file, new Result<String>() {
            @Override
            public void onSucess(String object) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(MainActivity.this, object).show();
                camera.removeImage();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(MainActivity.this, errorMessage).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every activity result is handed to the camera, whatever its request code. An image
        // present afterwards is uploaded; otherwise the partial image is discarded.
        camera.onActivityResultWithUCrop(requestCode, resultCode, intent);
        if (camera.getImagem() != null) {
            enviarImagem();
        } else {
            camera.removeImage();
        }
    }


    private void abrirQuadro() {

        Intent intent = new Intent(MainActivity.this, QuadroActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.continuar)
    protected void onClickContinuar() {

        // Finishing first removes this screen from the back stack; the startActivity calls below
        // still launch the next screen.
        finish();

        // Checks run in order, so any matching role id wins over the profile test. Example: a user
        // with role 1 whose profile is two-wheel still goes to ValidarCodigoActivity. Only when
        // nothing matches does the saved journey-start flag choose between the menu and the start
        // screen.
        if(loginResponse.getIDCargo() == 4){ //CONTROLLER
            Intent intent = new Intent(MainActivity.this, VeiculosActivity.class);
            startActivity(intent);
        } else if(loginResponse.getIDCargo() == 5){ //MANOBRAS
            Intent intent = new Intent(MainActivity.this, LocaisActivity.class);
            startActivity(intent);
        } else if(loginResponse.getIDCargo() == 1){ //MOTORISTA
            Intent intent = new Intent(MainActivity.this, ValidarCodigoActivity.class);
            startActivity(intent);
        }else if (loginResponse.getIDCargo() == 7 || loginResponse.getIDCargo() == 10 ){ //OPERADOR ou COCIERGE
            abrirQuadro();
        }else if (loginResponse.getIDCargo() == 6){ //PORTARIA

            abrirPortaria();

        }else if (loginResponse.getPerfil() == LoginResponse.TipoPerfil.DUAS_RODAS.getValue()){ //MOTORISTA DUAS RODAS
            startActivity(new Intent(MainActivity.this, MenuMotoristaDuasRodasActivity.class));
        }else {
            if (loginResponse.getRealizouInicioJornada()) {
                Intent intent = new Intent(MainActivity.this, MenuMotoristaActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MainActivity.this, InicioTurnoActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.sair)
    protected void onClickSair() {

        // Clears the stored device token before closing; no other screen is opened here.
        Device device = new Device(this);
        device.setToken(null);

        finish();

    }

    protected void abrirPortaria(){
        Intent intent = new Intent(MainActivity.this, PortariaVeiculosActivity.class);
        startActivity(intent);
    }
}
