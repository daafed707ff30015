/*
 * Logbook screen where the driver records a reason with a photo and can set a reminder in minutes.
 * salvar checks that a reason and an image exist, waits for a location and passes it to
 * enviarMotivo, which posts the reason for the current journey. On success enviarImagem uploads
 * the photo under the returned id, then the form is reset and addAlarm schedules a reminder from
 * the timer field. The camera, location helper and uploader are created once in onCreate and
 * shared by these steps. A failure at any step only shows an error and leaves the form as it was.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.util.Camera;
import br.com.landalix.app.util.LocationUtil;
import br.com.landalix.app.util.Reminder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class DiarioDeBordoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.msg)
    EditText editText;

    @BindView(R.id.img)
    ImageView imageView;

    @BindView(R.id.timer_text)
    EditText timerTextView;

    ProgressDialog progressDialog;
    JornadaValidacao jonada;
    /**
     * Holds the captured picture from capturarImagem until the upload; onActivityResult must be
     * forwarded to it.
     */
    Camera camera;
    APIMotorista api;

    LocationUtil locationUtil;
    FileUploader uploader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diario_de_bordo);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DIÁRIO DE BORDO");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        progressDialog = Dialogs.getDefaultProgressDialog(this);
        // Without the JornadaValidacao extra, enviarMotivo uses the journey the start of shift stored.
        jonada = (JornadaValidacao) getIntent().getSerializableExtra(JornadaValidacao.class.getName());
        camera = new Camera(this);
        // The camera helper draws the captured picture into this view.
        camera.setImageView(imageView);

        api = new APIMotorista(this);

        locationUtil = new LocationUtil(this);
        uploader = new FileUploader(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    void setTempo(int tempo) {
        timerTextView.setText(String.valueOf(tempo));
    }

    /**
     * Reads whole minutes from the timer field; blank or non-numeric text, or a number beyond int
     * range, yields 0.
     */
    private int lerTempo() {
        try {
            return Integer.parseInt(timerTextView.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Adds 5 minutes. An empty or non-numeric field counts as zero.
     */
    @OnClick(R.id.timer_sum)
    protected void timerAdd() {
        int tempo = lerTempo();
        tempo += 5;
        setTempo(tempo);
    }

    @OnClick(R.id.timer_sub)
    protected void timerSub() {
        int tempo = lerTempo();
        tempo -= 5;
        // Subtraction clamps at zero: 3 minutes becomes -2 and is shown as 0.
        if (tempo <= 0) tempo = 0;
        setTempo(tempo);
    }

    @OnClick(R.id.img)
    protected void capturarImagem() {
        camera.takePicture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding is what lets a taken picture reach the camera helper and the image view.
        camera.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.salvar)
    protected void salvar(){
        final String motivo = editText.getText().toString();

        if(motivo == null || motivo.isEmpty()){
            Dialogs.getErrorMessageDialog(this, "Informe o motivo.").show();
            return;
        }

        // A photo is required before anything is sent.
        if(camera.getImagem() == null){
            Dialogs.getErrorMessageDialog(this, "Selecione a imagem.").show();
            return;
        }

        // The dialog stays up while the location is obtained; enviarMotivo shows it again before
        // its own request.
        progressDialog.show();
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                // The reason is sent only once a location arrives.
                enviarMotivo(motivo, location);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(DiarioDeBordoActivity.this, error).show();
            }
        });
    }

    private void enviarMotivo(String motivo, Location location){
        progressDialog.show();
        // Journey id from the extra when given, otherwise the IDJornada integer in preferences.
        api.enviarMotivo(
                jonada != null ? jonada.getIDJornada() : PreferenceManager.getInstance().readInt("IDJornada"),
                motivo, location,
                new ResultWithOptional<Integer, String>() {
                    @Override
                    public void onSucess(Integer id, String validationResponse) {
                        progressDialog.dismiss();
                        // The image is checked again when the response arrives. With a picture the
                        // flow goes on to the upload; without one the form is reset here and the
                        // server's message is shown.
                        if(camera.getImagem() != null){
                            // The id returned for the new reason links the upload to it.
                            enviarImagem(id);
                        }else{
                            editText.setText("");
                            camera.removeImage();
                            Dialogs.getMessageDialog(DiarioDeBordoActivity.this, validationResponse).show();
                            addAlarm();
                        }
                    }
                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                        Dialogs.getErrorMessageDialog(DiarioDeBordoActivity.this, error).show();
                    }
        });
    }

    /**
     * Envia a imagem do motivo já registrado e, em caso de sucesso, limpa o formulário e agenda o alarme.
     */
    private void enviarImagem(final int id){
        progressDialog.show();
        File imagem = camera.getSmallFile();
        uploader.uploadImagemMotivo(id, imagem, new Result<String>() {
            @Override
            public void onSucess(String o) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(DiarioDeBordoActivity.this, o).show();
                // Resets the view to the camera placeholder before the picture is dropped from the
                // helper.
                imageView.setImageResource(R.drawable.camera);
                editText.setText("");
                camera.removeImage();
                addAlarm();
            }

            @Override
            public void onError(String error) {
                // On failure the reason text and photo stay in the form, although the reason
                // itself was already registered by enviarMotivo.
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(DiarioDeBordoActivity.this, error).show();
            }
        });
    }

    /**
     * Schedules a reminder t minutes from now, where t is the timer field; 0 or less schedules
     * nothing. Example: with 15 in the field the alarm fires 15 minutes later with the text "Timer
     * 15 finalizado."
     */
    private void addAlarm(){
        int t = lerTempo();
        if(t<=0)return;

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MINUTE, t);
        Reminder.setAlarm(this, c.getTime(), "Timer "+t+" finalizado.");
    }
}
