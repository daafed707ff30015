/*
 * Lets a driver collect invoice numbers for a route by scanning barcodes and taking photos, then
 * close the collection by uploading it or by picking a reason. Scanned codes are appended as rows
 * to a per-route CSV file, and photos are stored in a per-route folder. reloadData merges both
 * into the list adapter and the two counters. Finishing with a non-empty list uploads the CSV and
 * then each picture in turn; with an empty list it asks for a reason, taken from the API or, for
 * offline users without network, from preferences. The finishing paths write a "<route>_2" = "ok"
 * marker and a per-route time string to PreferenceManager.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.PicutureActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.NotasAdapter;
import br.com.landalix.app._quatroRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.DadosOffline;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.Nota;
import br.com.landalix.app.util.CSV;
import br.com.landalix.app.util.FabricManager;
import br.com.landalix.app.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class NotasActivity extends AppCompatActivity implements NotasAdapter.NotasAdapterListener {

    /**
     * Request code for the barcode reader; onActivityResult matches it together with RESULT_OK.
     */
    private static final int BAR_CODE_READ = 652;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    protected ListView listView;
    @BindView(R.id.upload)
    protected Button upload;

    /**
     * Route passed in the launching Intent under DetalheRota's class name; its IDRota names the
     * CSV file, the picture folder and several preference keys, so onCreate needs it before
     * createCSV runs.
     */
    DetalheRota rota;

    @BindView(R.id.nfLidasTotal)
    protected TextView nfLidas;

    @BindView(R.id.nfFotosTotal)
    protected TextView nfTotal;

    private SimpleDateFormat format;
    /**
     * Backing store for scanned numbers; row 0 is the header, so the CSV item at list position n
     * lives in row n+1.
     */
    private CSV csv;

    private static final int TAKE_PICTURE = 283;
    private static final String LOADING_MESSAGE = "Enviando nota fiscal";

    NotasAdapter adapter;
    ProgressDialog progressDialog;

    APIMotorista api;
    LoginResponse loginResponse;

    FileUploader uploader;
    /**
     * Suffixed to the route id, e.g. route 17 gives "17_dados.csv".
     */
    public static final String FILE_NAME = "_dados.csv";

    /**
     * Preference key that stores the route id when the CSV upload fails.
     */
    public static final String ID_ROTA_NOTASACTIVITY="ID_ROTA_NOTASACTIVITY";

    /**
     * Prefix of the picture folder name, e.g. route 17 gives "rota17".
     */
    public static final String FOLDER_NAME_IMAGE_ROTA = "rota";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notas);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notas");

        // Read first because createCSV and getPicturesFolderName both dereference rota.
        rota = (DetalheRota) getIntent().getSerializableExtra(DetalheRota.class.getName());

        uploader = new FileUploader(this);
        api = new APIMotorista(this);

        adapter = new NotasAdapter();
        // Row delete requests from the adapter come back to deletaNota through this listener.
        adapter.setListener(this);
        listView.setAdapter(adapter);

        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        progressDialog = Dialogs.getProgressDialog(this, LOADING_MESSAGE);
        loginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);

        // createCSV fills the adapter through reloadData, so it must run before updateButton,
        // which reads adapter.isEmpty().
        createCSV();
        updateButton();

    }

    /**
     * Picks the finish button's label from whether the adapter holds any items; called after
     * loading, scanning, photos and a CSV upload.
     */
    private void updateButton() {
        if (adapter.isEmpty()) {
            upload.setText("Finalizar");
        } else {
            upload.setText("FINALIZAR");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void createCSV() {
        final File docs = FileUtil.getPrivateDocumentsStorageDir(this, rota.getIDRota() + FILE_NAME);
        Log.d("msg", docs.getAbsolutePath());
        csv = new CSV(docs);
        // The header is added only when the file does not exist yet, so reopening the same route
        // keeps earlier rows and does not add a second header.
        if (!docs.exists()) addHeader();
        reloadData();
    }

    private void addHeader() {
        csv.addLine(new String[]{"DataHora", "IDRota", "NumeroNota"});
    }

    /**
     * Appends one row of current time, route id and code, e.g. a time string, "17" and the scanned
     * code.
     */
    private void addCode(String code) {
        String data = format.format(new Date());
        csv.addLine(new String[]{data, String.valueOf(rota.getIDRota()), code});
    }

    private void addListOfCodes(List<String> codes) {
        for (String code : codes) {
            addCode(code);
        }
    }

    /**
     * Rebuilds the list from scratch: CSV rows without the header first, then one item per picture
     * file; nfLidas gets the row count and nfTotal the file count. Keeping CSV items first is what
     * lets deletaNota map a position to row position+1.
     */
    private void reloadData() {
        List<String[]> data = csv.getAllRows();
        // first row is the CSV header
        data.remove(0);
        List<Nota> items = new ArrayList<>();
        for (String[] values : data) {
            items.add(new Nota(values));
        }
        final File[] files = getPictureFiles();
        for (File f : files) {
            items.add(new Nota(f));
        }
        adapter.setItems(items);
        nfLidas.setText(String.valueOf(data.size()));
        nfTotal.setText(String.valueOf(files.length));
    }

    @OnClick(R.id.leitor_nf)
    void lerNf() {
        Intent i = new Intent(NotasActivity.this, QRBarCodeReaderActivity.class);
        // The reader's result comes back to onActivityResult under BAR_CODE_READ.
        startActivityForResult(i, BAR_CODE_READ);
    }

    /**
     * Shared with the photo screen through an Intent extra, so pictures it saves land in the
     * folder getPicturesFolder lists.
     */
    public String getPicturesFolderName(){
        return FOLDER_NAME_IMAGE_ROTA+rota.getIDRota();
    }

    @OnClick(R.id.foto)
    void tirarFoto() {
        Intent i = new Intent(this, FotoNotaActivityActivity.class);
        i.putExtra("FOTO_NOTA_FOLDER_NAME_KEY", getPicturesFolderName());
        startActivityForResult(i, TAKE_PICTURE);
    }

    @OnClick(R.id.upload)
    void onClickUpload() {

        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle("Deseja finalizar a coleta de NF?");
        dialog.setOkText("SIM");
        dialog.show(getSupportFragmentManager().beginTransaction(),  "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!adapter.isEmpty()) {
                    // The return keeps the reason dialog from also opening after an upload starts.
                    upload(rota.getIDRota(), csv.getFile());
                    return;
                }

                // Cached reasons are used only when the user is flagged as working offline and
                // there is no network; in every other case they are requested from the API.
                if (loginResponse.isTrabalhaOffLine() && !Network.isAvailable(NotasActivity.this)) {
                    showMotivosOffline();
                } else {
                    showMotivos();
                }
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the route's CSV; on success it stores the server time, logs an analytics event, sets
     * the check marker and then uploads pictures or shows the server message. On error it keeps
     * the file on disk, saves the route id and the local HH:mm time, and still sets the marker.
     */
    private void upload(int idRota, File file) {
        progressDialog.setMessage("Enviando CSV...");
        progressDialog.show();
        uploader.uploadFile(idRota, "", file, new ResultWithOptional<String, ExtraInfo>() {
            @Override
            public void onSucess(String msg, ExtraInfo extraInfo) {
                progressDialog.dismiss();

                // The server-supplied time is stored under "horario_notas_<route id>".
                PreferenceManager.getInstance().saveString("horario_notas_"+rota.getIDRota(), extraInfo.horario);

                // Analytics is wrapped so a logging failure cannot stop the steps after it.
                try {
                    Answers.getInstance().logCustom(
                            new CustomEvent(FabricManager.NOTAS_FISCAIS_METHOD)
                                    .putCustomAttribute(FabricManager.KEY_NOTAS, String.format("%s - %s", loginResponse.getEmail(), loginResponse.getNome())));
                }catch (Exception e) {
                    e.printStackTrace();
                }


                clearData();
                updateButton();
                salvarCheckNota();

                // Copied into an ArrayList because uploadImagens removes each file after sending
                // it, and the fixed-size list from Arrays.asList would throw on remove.
                ArrayList<File> files = new ArrayList<>(Arrays.asList(getPictureFiles()));

                if (files.isEmpty()) {
                    final MaterialDialog dialog = Dialogs.getMessageDialog(NotasActivity.this, msg);
                    dialog.show();
                } else {
                    uploadImagens(files, "", "");
                }

            }

            @Override
            public void onError(String err) {
                progressDialog.dismiss();
                // Failure is reported as an offline save: the route id and local time are kept so
                // the data can be handled later.
                Toast.makeText(NotasActivity.this, "Dados salvo offline", Toast.LENGTH_SHORT).show();
                PreferenceManager.getInstance().saveInt(ID_ROTA_NOTASACTIVITY, rota.getIDRota());
                PreferenceManager.getInstance().saveString("horario_notas_"+rota.getIDRota(),getData());
                salvarCheckNota();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled scans or photos change nothing.
        if (resultCode == RESULT_OK && requestCode == BAR_CODE_READ) {
            // The reader's list is filtered in place below, so after the loop it holds only the
            // accepted codes.
            final List<String> codes = (List<String>) data.getSerializableExtra("BAR_CODE");
            if (codes != null) {
                try {
                    if (codes.size() > 0) {
                        List<String> codesinvalid = new ArrayList<>();

                        // codes shorter than 44 characters are rejected as invalid
                        for(Iterator<String> iterator = codes.iterator(); iterator.hasNext(); ) {
                            String codigo = iterator.next();
                            if (codigo.length()< 44) {
                                // Removing through the iterator avoids
                                // ConcurrentModificationException; e.g. a 3-character code moves
                                // to codesinvalid while a 44-character code stays.
                                iterator.remove();
                                codesinvalid.add(codigo);
                            }
                        }

                        // Rejected codes are listed one per line in a dialog, while the accepted
                        // ones are still saved below.
                        if (codesinvalid.size()>0) {
                            StringBuilder builder = new StringBuilder();
                            for (String code : codesinvalid) {
                                builder.append(code);
                                builder.append(System.getProperty("line.separator"));
                            }

                            showMensagemNumeroNotaInvalido(builder.toString());
                        }

                        addListOfCodes(codes);
                        reloadData();
                        updateButton();

                    }
                } catch (Exception e) {
                    // Any exception from the cast, filtering or CSV writes ends here; rows already
                    // written stay in the file.
                    Toast.makeText(this, "Erro ao obter dados", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PICTURE) {
            // A photo result only needs a refresh, since the photo screen already wrote the file
            // into the route folder.
            reloadData();
            updateButton();
        }
    }

    /**
     * Shows the rejected codes with only the "Não"-side button visible, labelled "OK"; both
     * buttons just dismiss.
     */
    private void showMensagemNumeroNotaInvalido(String m ) {
        final DialogConfirmar dialog = new DialogConfirmar();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dialog.setTitle("NF's inválida(s) \n"+m);
        dialog.setSimVisible(false);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("Confirmar");
        dialog.setTitleBtnNao("OK");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(ft, "dialog_coleta");
    }

    @Override
    public void deletaNota(final int position) {
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle("Confirma EXCLUSÃO da Nota Fiscal ?");
        dialog.setOkText("SIM");
        dialog.show(getSupportFragmentManager().beginTransaction(),  "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Nota item = adapter.getItem(position);
                if (item.isPicture()) {
                    item.getFile().delete();
                } else {
                    // skip the CSV header line
                    csv.deleteLine(position+1);
                }
                // Refreshes the list and counters; the button label is not updated here.
                reloadData();
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * With atualiza true the chosen reason is sent to the API, otherwise it is stored in the local
     * database; the two buttons only dismiss.
     */
    private void showAlerta(final List<Motivo> motivos, final boolean atualiza) {
        final CheckInDialog dialog = CheckInDialog.getInstance(motivos);
        dialog.setTitle("SELECIONE O MOTIVO");

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The clicked position is used directly as an index into motivos.
                if (atualiza)
                    updateMotivo(motivos.get(position).getIDRotaOcorrencia());
                else {
                    salvaOffline(motivos, position);
                    Toast.makeText(NotasActivity.this, "Dados salvo offline", Toast.LENGTH_SHORT).show();

                }
            }
        });

        dialog.show(getSupportFragmentManager().beginTransaction(), "dialogNF");

    }

    /**
     * Inserts a local record only when VerificaNotaRotaMotivo4w finds none for this route, reason
     * and the same constant 5; the time and check marker are saved either way.
     */
    private void salvaOffline(List<Motivo> motivos, int position) {
        BD bd = new BD(this);
        DadosOffline dadosOffline = bd.VerificaNotaRotaMotivo4w(rota.getIDRota(), motivos.get(position).getIDRotaOcorrencia(), 5);
        if (dadosOffline == null) {
            bd.inserir4w(new DadosOffline(rota.getIDRota(), 5, rota.getIDRotaProcesso(), null, null, 0, motivos.get(position).getIDRotaOcorrencia()));
        }
        PreferenceManager.getInstance().saveString("horario_notas_"+rota.getIDRota(), getData());
        salvarCheckNota();
    }

    private void salvarCheckNota() {
        // Marker key is the route id plus "_2", e.g. "17_2".
        PreferenceManager.getInstance().saveString(rota.getIDRota()+"_2","ok");
    }

    /**
     * Creates the folder under the app directory; mkdir also returns false when the folder already
     * exists, so the error log appears on later calls too, and the File is returned either way.
     */
    protected File getPicturesFolder() {
        File file = FileUtil.getAppDir(NotasActivity.this);
        file = new File(file, getPicturesFolderName());
        if (!file.mkdir()) {
            Log.e("fm", "Directory not created");
        }
        return file;
    }

    /**
     * File.listFiles gives no ordering guarantee, so picture order in the list follows the file
     * system.
     */
    protected File[] getPictureFiles() {
        File file = getPicturesFolder();
        return file.listFiles();
    }

    private void showMotivosOffline() {
        String nome = NotasActivity.this.getString(R.string.motivos_nf_offiline);
        // The cache key comes from a string resource formatted with the user id, so each user
        // reads their own saved reason list.
        nome = String.format(nome, loginResponse.getIDUsuario());
        List<Motivo> motivos = PreferenceManager.getInstance().getListaMotivos(nome);
        showAlerta(motivos, false);
    }

    private void showMotivos() {
        progressDialog.show();
        // The server time is saved before the reason dialog opens, so it is stored even if the
        // driver then cancels.
        api.motivos(rota.getIDRota(), 3, new ResultWithOptional<List<Motivo>, ExtraInfo>() {
            @Override
            public void onSucess(List<Motivo> motivos, ExtraInfo extraInfo) {
                progressDialog.dismiss();
                PreferenceManager.getInstance().saveString("horario_notas_"+rota.getIDRota(), extraInfo.horario);
                showAlerta(motivos, true);
            }

            @Override
            public void onError(String err) {
                progressDialog.dismiss();
                final MaterialDialog dialog = Dialogs.getErrorMessageDialog(NotasActivity.this, err);
                dialog.show();
            }
        });
    }

    /**
     * On success the check marker is set and the success dialog ends the screen; on error only a
     * toast is shown and no marker is written.
     */
    private void updateMotivo(int id) {
        progressDialog.show();
        api.updateMotivoNotaFiscal(rota.getIDRota(), id, new Result<String>() {
            @Override
            public void onSucess(String message) {
                progressDialog.dismiss();
                salvarCheckNota();
                showSuccesMessage(message);
            }

            @Override
            public void onError(String err) {
                progressDialog.dismiss();
                Toast.makeText(NotasActivity.this, err, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads files one at a time by recursion: send the first, remove it on success and call
     * again with the server reply as msg; an empty list shows the last reply. E.g. three files
     * show "Enviando imagem 3...", then 2, then 1, then the third reply. An error stops the chain
     * and leaves the remaining files on disk.
     */
    private void uploadImagens(final List<File> files, final String msg, String horaCompleta) {
        if (files != null && files.size() != 0) {
            final File f = files.get(0);
            progressDialog.show();
            // The number shown is how many files remain, not the index of the one being sent.
            progressDialog.setMessage("Enviando imagem " + files.size() + "...");
            uploader.uploadImagem(rota.getIDRota(), f, horaCompleta, new Result<String>() {
                @Override
                public void onSucess(String result) {
                    progressDialog.dismiss();
                    files.remove(f);
                    uploadImagens(files, result, "");
                }

                @Override
                public void onError(String err) {
                    progressDialog.dismiss();
                    final MaterialDialog dialog = Dialogs.getErrorMessageDialog(NotasActivity.this, err);
                    dialog.show();
                }
            });
        } else {
            progressDialog.dismiss();
            showSuccesMessage(msg);
        }
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        final Nota item = adapter.getItem(position);
        // Only picture items open the viewer; taps on scanned number rows do nothing.
        if (item.isPicture()) {
            Intent i = new Intent(NotasActivity.this, PicutureActivity.class);
            i.putExtra("picture_file_x", item.getFile());
            startActivity(i);
        }
    }

    private void showSuccesMessage(String msg) {
        // The only button closes the activity, so each successful finish ends on this screen.
        final MaterialDialog dialog = Dialogs.getOptionsDialog(
                NotasActivity.this, "", msg, "OK", "",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }, null);
        dialog.show();
    }

    private void clearData() {

    }
    /**
     * Local time as HH:mm, e.g. "14:05", stored as the route time when no server time is
     * available.
     */
    private String getData()
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(calendar.getTime());
    }
}
