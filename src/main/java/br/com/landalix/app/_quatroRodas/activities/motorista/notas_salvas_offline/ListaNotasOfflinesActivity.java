/*
 * Lists the notes and photos saved on the device for each route and lets the user delete all saved
 * data for one route. reload scans the app directory for "<id>_dados.csv" files, turns each data
 * row into a Nota and each file in that route's "rota<id>" folder into a picture Nota, then passes
 * the combined list to the adapter and the two totals to the header text views. The adapter
 * reports delete taps through NotasAdapterListener. deletaNota asks for confirmation, removes the
 * route's photo folder and CSV, and calls reload to rebuild the list from disk.
 */
package br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.DialogConfirmar;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.Nota;
import br.com.landalix.app.util.CSV;
import br.com.landalix.app.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ListaNotasOfflinesActivity extends AppCompatActivity implements NotasSalvasOfflineAdapter.NotasAdapterListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    protected ListView listView;

    @BindView(R.id.nfLidasTotal)
    protected TextView nfLidas;

    @BindView(R.id.nfFotosTotal)
    protected TextView nfTotal;

    NotasSalvasOfflineAdapter adapter;

    private List<DetalheRota> rotas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_notas_offlines);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notas Salvas");

        adapter = new NotasSalvasOfflineAdapter();
        listView.setAdapter(adapter);
        adapter.setListener(this);

        rotas = new ArrayList<>();

        reload();
    }

    /**
     * Rebuilds the list from the files on each call, with nothing cached between calls, so it must
     * run again after any change on disk. If getAppDir returns null, the list and the counters
     * keep their previous values.
     */
    private void reload() {
        File directorySaveFoto = FileUtil.getAppDir(this);

        if (directorySaveFoto != null) {
            File[] files = directorySaveFoto.listFiles();

            // An empty directory resets the adapter and both counters to zero, so deleting the
            // last route empties the screen.
            if (files.length == 0) {
                Toast.makeText(this, "Nenhum arquivo encontrado!", Toast.LENGTH_SHORT).show();
                adapter.setItems(new ArrayList<Nota>());
                nfLidas.setText(String.valueOf(0));
                nfTotal.setText(String.valueOf(0));
            } else {
                // All routes share one list, in the order listFiles returns the CSV files, with
                // each route's CSV rows before its photos; the adapter depends on a route's items
                // being adjacent to show one header per route.
                List<Nota> notas = new ArrayList<>();
                int totalNotas = 0;
                int totalFotos = 0;

                for (int i = 0; i < files.length; i++) {
                    File file = files[i];

                    String path = file.getPath();

                    // Only the routes' notes files ("<id>_dados.csv") start a route. Other entries,
                    // such as the rota folders and the pause logbook CSV, are skipped here.
                    if (path.endsWith("_dados.csv")) {
                        // The id is the part of the name before the first underscore, so
                        // "12_dados.csv" gives 12; a prefix that is not a number throws
                        // NumberFormatException.
                        int rotaId = Integer.parseInt(StringUtils.substringBefore(file.getName(), "_"));
                        rotas.add(new DetalheRota(rotaId));

                        CSV csv = new CSV(new File(path));
                        List<String[]> all = csv.getAllRows();
                        // The first CSV row is treated as the header and dropped, so only the data
                        // rows become notes.
                        all.remove(0);

                        for (String[] linha : all) {
                            notas.add(new Nota(linha, rotaId));
                            // totalNotas counts only CSV rows and totalFotos counts only photo
                            // files; they go to nfLidas and nfTotal respectively.
                            totalNotas++;
                        }

                        //fotos da rota
                        for (File foto : getPicturesFolder(rotaId).listFiles()) {
                            notas.add(new Nota(foto, rotaId));
                            totalFotos++;
                        }
                    }
                }

                adapter.setItems(notas);

                nfLidas.setText(String.valueOf(totalNotas));
                nfTotal.setText(String.valueOf(totalFotos));
            }
        }
    }

    /**
     * Returns the route's "rota<id>" folder under the app directory and creates it if it is
     * missing, so a route without photos gives an empty listing. mkdir also returns false when the
     * folder already exists, so this log line alone does not mean the folder is missing.
     */
    protected File getPicturesFolder(int rota) {
        File directorySaveFoto = FileUtil.getAppDir(this);
        File directory = new File(directorySaveFoto, "rota" + rota);

        if (!directory.mkdir()) {
            Log.e("fm", "Directory not created");
        }

        return directory;
    }

    @Override
    public void onClick(int position, Nota nota) {

    }

    @Override
    public void deletaNota(int position, final Nota nota) {
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setNaoVisible(true);
        dialog.setSimVisible(true);
        // The title shows the route id because confirming deletes every note and photo saved for
        // that route, not only the tapped row.
        dialog.setTitle(String.format("Confirma Exclusão das notas associadas a rota: %d ?", nota.getId()));
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Photos are deleted first and the CSV after; reload then rescans, and the route
                // disappears once its "<id>_dados.csv" is no longer found.
                deleteRecursive(getPicturesFolder(nota.getId()));

                // Built on the same "<id>_dados.csv" pattern that reload uses to find routes.
                String filePath = nota.getId() + "_dados.csv";
                FileUtil.getPrivateDocumentsStorageDir(ListaNotasOfflinesActivity.this, filePath).delete();

                reload();
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete cannot remove a
     * non-empty directory; the results of delete are not checked.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow, finishes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
