/*
 * Drives one internal route action. The screen shows route details and lets the user pick a load
 * percentage, scan a code, mark the driver's protective equipment OK or NG, and photograph the
 * vehicle and the driver. On completion it posts the values through
 * APIOperador.quadroAcaoAtualiza, then uploads any photos with FileUploader. Pending uploads are
 * counted so the progress dialog closes and a message shows only after the last callback. The
 * shared img field decides which Camera receives a non-scanner activity result.
 */
package br.com.landalix.app._quatroRodas.controller.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.util.Camera;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class Acha18Activity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult tell scanner results apart from camera results.
     */
    private static final int QRCODE = 384;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.codigo)
    TextView codigo;
    @BindView(R.id.okt)
    TextView okTextView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.hora)
    TextView hora;
    @BindView(R.id.placa)
    TextView placa;
    @BindView(R.id.rota)
    TextView rotaTextView;
    @BindView(R.id.text1)
    TextView textView1;
    @BindView(R.id.text2)
    TextView textView2;

    DetalheRota rota;
    ProgressDialog progressDialog;
    Camera cameraVeiculo;
    Camera cameraMotorista;
    APIOperador apiOperador;
    FileUploader fileUploader;
    AcaoInterno acaoInterno;

    /**
     * Sent as Parametro2, Parametro3 and Parametro1; porcentagem stays empty until the spinner
     * reports a selection, and concluir requires one.
     */
    String qrcode = "";
    String ok = "";
    String porcentagem = "";
    /**
     * Number of uploads started and not yet answered; terminarUpload counts it down.
     */
    int uploadCount = 0;

    /**
     * Values for img that select which Camera handles the next result.
     */
    private final static int VEICULO_IMG = 1;
    private final static int NG_IMG = 0;

    int img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acha18);
        ButterKnife.bind(this);
        ButterKnife.bind(this);

        // The AcaoInterno and DetalheRota extras must both be present, since the title, the labels
        // and IDRotaInterno are read from them.
        acaoInterno = (AcaoInterno) getIntent().getSerializableExtra(AcaoInterno.class.getName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(acaoInterno.getAcao());

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.planets_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        rota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());

        cameraVeiculo = new Camera(this);
        cameraVeiculo.setImageView(imageView);
        cameraMotorista = new Camera(this);
        cameraMotorista.setImageView(imageView2);

        progressDialog = Dialogs.getDefaultProgressDialog(this);
        apiOperador = new APIOperador(this);
        fileUploader = new FileUploader(this);

        placa.setText(rota.getPlacaCavalo());
        hora.setText(rota.getHorarioInicio() + " - " + rota.getHorarioTermino());
        rotaTextView.setText(rota.getParentRota().getRota());
        textView1.setText(rota.getFornecedor());
        textView2.setText(rota.getTransportadora());

        setListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void setListeners() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner position is worth ten percent: position 3 gives "30%".
                porcentagem = String.valueOf(position * 10) + "%";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.voltar)
    protected void voltar() {
        finish();
    }

    @OnClick(R.id.ng)
    protected void ng() {
        // Routes the next camera result to cameraMotorista. The driver photo is taken only on NG.
        img=NG_IMG;
        ok = "NG";
        okTextView.setText("EPI's do motorista: " + ok);
        cameraMotorista.takePicture();
    }

    @OnClick(R.id.ok)
    protected void ok() {
        ok = "OK";
        okTextView.setText("EPI's do motorista: " + ok);
    }

    @OnClick(R.id.codigo)
    protected void leitor() {
        startActivityForResult(new Intent(this, QRBarCodeReaderActivity.class), QRCODE);
    }

    @OnClick(R.id.imagem)
    protected void imagem() {
        // Routes the next camera result to cameraVeiculo, the vehicle photo.
        img=VEICULO_IMG;
        cameraVeiculo.takePicture();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner returns a serializable list of codes under "BAR_CODE"; only the first one is
        // kept.
        if (resultCode == RESULT_OK && requestCode == QRCODE) {
            @SuppressWarnings("unchecked")
            List<String> list = (List<String>) data.getSerializableExtra("BAR_CODE");
            qrcode = list.get(0);
            codigo.setText(qrcode);
        } else {
            // img starts at 0, so a result that arrives before any button press goes to cameraMotorista.
            if(img == VEICULO_IMG){
                cameraVeiculo.onActivityResult(requestCode, resultCode, data);
            }else {
                cameraMotorista.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.concluido)
    protected void concluir() {
        // Only the percentage is mandatory; the scanned code and the OK/NG status are sent as
        // empty strings if never set.
        if (porcentagem.isEmpty()) {
            Dialogs.getMessageDialog(this, "Informe o percentual de Carga").show();
            return;
        }
        acaoInterna(acaoInterno);
    }

    private void acaoInterna(final AcaoInterno acaoInterno) {
        // Parameters 4 to 6 are always sent as empty strings for this action.
        HashMap<String, Object> map = new HashMap<>();
        map.put("IDRotaInterno", acaoInterno.getIDRotaInterno());
        map.put("Parametro1", porcentagem);
        map.put("Parametro2", qrcode);
        map.put("Parametro3", ok);
        map.put("Parametro4", "");
        map.put("Parametro5", "");
        map.put("Parametro6", "");

        progressDialog.show();
        apiOperador.quadroAcaoAtualiza(map, new Result<String>() {
            @Override
            public void onSucess(String mensagem) {
                // A null file from either camera means no upload for it; if both are null, the
                // dialog is closed and the server message is shown here.
                File veiculoFile = cameraVeiculo.getSmallFile();
                File motoristaFile = cameraMotorista.getSmallFile();

                if (veiculoFile == null && motoristaFile == null) {
                    progressDialog.dismiss();
                    Dialogs.getMessageDialog(Acha18Activity.this, mensagem).show();
                } else {
                    enviarImagem(acaoInterno, veiculoFile, motoristaFile);
                }
            }

            @Override
            public void onError(String mensagem) {
                // On failure no upload is attempted.
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(Acha18Activity.this, mensagem).show();
            }
        });
    }

    private void enviarImagem(final AcaoInterno acaoInterno, final File veiculoFile, final File motoristaFile) {
        // Each non-null file adds one to uploadCount before its request starts. Both success and
        // error route to terminarUpload, so each answered upload counts down once.
        if (veiculoFile != null) {
            uploadCount++;
            fileUploader.uploadImagemAcaoRotaInterno(acaoInterno.getIDRotaInterno(), "veiculo", veiculoFile, new Result<String>() {
                @Override
                public void onSucess(String mensagem) {
                    terminarUpload(mensagem);
                }

                @Override
                public void onError(String mensagem) {
                    terminarUpload(mensagem);
                }
            });
        }
        if (motoristaFile != null) {
            uploadCount++;
            fileUploader.uploadImagemAcaoRotaInterno(acaoInterno.getIDRotaInterno(), "motorista", motoristaFile, new Result<String>() {
                @Override
                public void onSucess(String mensagem) {
                    terminarUpload(mensagem);
                }

                @Override
                public void onError(String mensagem) {
                    terminarUpload(mensagem);
                }
            });
        }
    }

    private void terminarUpload(String mensagem) {
        // With two photos, the first callback leaves 1 and returns. The second reaches 0, closes
        // the dialog and shows its own message, whether that text came from a success or an error.
        uploadCount--;
        if (uploadCount > 0) return;
        // Resets the counter to zero even if it dropped below.
        uploadCount = 0;
        progressDialog.dismiss();
        Dialogs.getMessageDialog(this, mensagem).show();
    }

}
