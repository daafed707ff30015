/*
 * Keeps a per-user CSV log of driver pauses and lets the driver start a pause, close it and upload
 * the log. Starting a pause goes iniciarPausa → getMotivos (API reasons) → showMotivos (pick one)
 * → getLocation → criarParada, which appends a row with start time and coordinates and opens
 * PausaTerminoActivity for a result. A RESULT_OK from that screen runs addTermino, which rewrites
 * the last row with an end time. After every change to the file, reloadData rebuilds the adapter
 * from it, and the adapter's last item is taken as the last CSV row. A successful upload deletes
 * the file, and createCSV then starts a fresh one with only the header.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.PausaAdapter;
import br.com.landalix.app._quatroRodas.adapters.motorista.PausaTerminoActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.Pausa;
import br.com.landalix.app.util.CSV;
import br.com.landalix.app.util.FileUtil;
import br.com.landalix.app.util.LocationUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PausaActivity extends AppCompatActivity {

    /**
     * createCSV prefixes the login user id, so user 12 gets "12_lsl_diario_de_bordo.csv" and each
     * user keeps a separate log.
     */
    private static final String FILE_NAME = "lsl_diario_de_bordo.csv";
    /**
     * Ties onActivityResult to the PausaTerminoActivity launch in criarParada.
     */
    private static final int TERMINO_PAUSA_REQUEST = 455;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    ListView listView;
    private CSV csv;
    private PausaAdapter adapter;
    private APIMotorista api;
    private ProgressDialog progressDialog;
    private LocationUtil locationUtil;
    FileUploader uploader;
    /**
     * Used for both start and end stamps, 24-hour clock with seconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Set only when the caller passes one; its id is persisted so getIdJornada still works when a
     * later intent carries none.
     */
    private JornadaValidacao jornadaValidacao;
    /**
     * True when opened with "_E_RETORNO_APP_"; then onCreate closes the last pause, and leaving
     * the screen opens MainActivity.
     */
    boolean retorno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pausa);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PAUSAS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new PausaAdapter();
        listView.setAdapter(adapter);

        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        locationUtil = new LocationUtil(this);
        uploader = new FileUploader(this);

        jornadaValidacao = (JornadaValidacao) getIntent().getSerializableExtra(JornadaValidacao.class.getName());
        // Without an extra, the IDJornada saved on an earlier visit stays in use.
        if (jornadaValidacao != null) {
            PreferenceManager.getInstance().saveInt("IDJornada", jornadaValidacao.getIDJornada());
        }

        // Must run before the return block below, which reads the adapter items that createCSV
        // loads.
        createCSV();

        retorno = getIntent().getBooleanExtra("_E_RETORNO_APP_", false);
        // The null check keeps a recreated activity from stamping the end again. Expects at least
        // one logged pause, since it reads index size - 1.
        if (retorno && savedInstanceState == null) {
            List<Pausa> pausas = adapter.getItems();
            Pausa pausa = pausas.get(pausas.size() - 1);
            pausa.setDataTerminoParada(format.format(new Date()));
            // With the header at row 0 (as reloadData treats it), the last pause sits at row
            // pausas.size(); with 3 pauses that is row 3. Re-adding it keeps it last.
            csv.deleteLine(pausas.size());
            csv.addLine(pausa.getRow());
            reloadData();
        }
    }

    private int getIdJornada() {
        return PreferenceManager.getInstance().readInt("IDJornada");
    }

    /**
     * The file lives in the app's private documents dir, named from the saved "login" object,
     * which must exist. The header is written only for a new file, so an existing log keeps its
     * rows.
     */
    private void createCSV() {
        LoginResponse response = PreferenceManager.getInstance().getObject("login", LoginResponse.class);
        File file = FileUtil.getPrivateDocumentsStorageDir(this, response.getIDUsuario() + "_" + FILE_NAME);
        Log.d("fm", file.getAbsolutePath());
        csv = new CSV(file);
        if (!file.exists()) {
            addHeader();
        }
        reloadData();
    }

    /**
     * Column titles only; reloadData drops this row before turning rows into Pausa objects.
     */
    private void addHeader() {
        String[] row = new String[7];
        row[0] = "IDJornada";
        row[1] = "IDJornadaOcorrencia";
        row[2] = "DataInicioParada";
        row[3] = "DataTerminoParada";
        row[4] = "Latitude";
        row[5] = "Longitude";
        row[6] = "Motivo";
        csv.addLine(row);
    }

    /**
     * Re-reads the whole file on every call. remove(0) discards the header, so the file must
     * always start with it.
     */
    private void reloadData() {
        List<String[]> rows = csv.getAllRows();
        rows.remove(0);
        List<Pausa> pausas = new ArrayList<>();
        for (String[] row : rows) {
            pausas.add(new Pausa(row));
        }
        adapter.setItems(pausas);
    }

    /**
     * Any menu item, the up arrow included, closes the screen; in return mode MainActivity is
     * started first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (retorno) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iniciar)
    protected void iniciarPausa() {
        getMotivos();
    }

    /**
     * The end time stays unset here; addTermino fills it in later. The row is appended and the
     * list reloaded before the end-of-pause screen opens, so on return it is the adapter's last
     * item.
     */
    private void criarParada(Location location, JornadaOcorrencia ocorrencia) {
        Date data = new Date();
        Pausa pausa = new Pausa();
        pausa.setIDJornada(String.valueOf(getIdJornada()));
        pausa.setIDJornadaOcorrencia(String.valueOf(ocorrencia.getIDJornadaOcorrencia()));
        pausa.setDataInicioParada(format.format(data));
        pausa.setMotivo(ocorrencia.getNome());
        pausa.setLatitude(String.valueOf(location.getLatitude()));
        pausa.setLongitude(String.valueOf(location.getLongitude()));

        csv.addLine(pausa.getRow());
        reloadData();
        Intent intent = new Intent(this, PausaTerminoActivity.class);
        intent.putExtra("_result_", true);
        startActivityForResult(intent, TERMINO_PAUSA_REQUEST);
    }

    /**
     * Only reasons of the OCORRENCIA kind are asked for; both outcomes dismiss the progress
     * dialog.
     */
    private void getMotivos() {
        progressDialog.show();
        api.getJornadaOcorrencia(new Result<List<JornadaOcorrencia>>() {
            @Override
            public void onSucess(List<JornadaOcorrencia> data) {
                progressDialog.dismiss();
                showMotivos(data);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PausaActivity.this, message).show();
            }

        }, APIMotorista.ENUM_MOTIVO_PARADA.OCORRENCIA.getDescricao());
    }

    /**
     * Motivos are built in the same order as ocorrencias, so the clicked position i picks the
     * matching JornadaOcorrencia with its id. The yes and no buttons are hidden, so choosing an
     * item is the only way forward.
     */
    protected void showMotivos(List<JornadaOcorrencia> ocorrencias) {
        List<Motivo> motivos = new ArrayList<>();
        for (JornadaOcorrencia jp : ocorrencias) {
            Motivo m = new Motivo();
            m.setNome(jp.getNome());
            motivos.add(m);
        }

        CheckInDialog dialog = CheckInDialog.getInstance(motivos);
        dialog.setSimVisible(false);
        dialog.setNaoVisible(false);
        dialog.setTitle("MOTIVO DA PARADA");
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                getLocation(ocorrencias.get(i));
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * On success the pause is created at the reported position; on error only a toast is shown and
     * nothing is logged.
     */
    private void getLocation(final JornadaOcorrencia ocorrencia) {
        progressDialog.show();
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                progressDialog.dismiss();
                criarParada(location, ocorrencia);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(PausaActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses the same replace-last-row steps as the return path in onCreate: drop the row, set the
     * end time, append the row again.
     */
    private void addTermino() {
        List<Pausa> pausas = adapter.getItems();
        Pausa pausa = pausas.get(pausas.size() - 1);
        csv.deleteLine(pausas.size());
        Date date = new Date();
        pausa.setDataTerminoParada(format.format(date));
        csv.addLine(pausa.getRow());
        reloadData();
    }

    /**
     * Only an OK result on this request closes the pause; any other result leaves the last row
     * without an end time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == TERMINO_PAUSA_REQUEST) {
            addTermino();
        }
    }

    @OnClick(R.id.upload)
    protected void upload() {
        upload(getIdJornada(), csv.getFile());
    }

    /**
     * On error the file is kept, so a retry sends the same rows. On success the file is deleted
     * before createCSV, so a new file with only a header replaces it and the list empties.
     */
    private void upload(int idJornada, File file) {
        progressDialog.show();
        progressDialog.setMessage("Enviando CSV...");
        uploader.uploadFilePausas(idJornada, file, new Result<String>() {
            @Override
            public void onSucess(String mensagem) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(PausaActivity.this, mensagem).show();
                file.delete();
                createCSV();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(PausaActivity.this, message).show();
            }
        });
    }
}
