/*
 * Sends everything queued offline as soon as it is constructed: creating the object opens the
 * notes CSV, then starts the sends. Rows of the driver queue go to APIMotorista according to their
 * operation, and internal actions go to APIOperador. A notes CSV and its route pictures are
 * uploaded when a notes route id is stored. Each request reports through the single listener, so
 * it may get one onSucess or onError per item sent. Rows are deleted only in their own callbacks,
 * so a failed item usually stays queued for the next run.
 */
package br.com.landalix.app._quatroRodas.offline_motorista_sync;

import android.app.Activity;
import android.util.Log;

import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.FileUploader;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.AcaoInternoOffline;
import br.com.landalix.app.models.ExtraInfo;
import br.com.landalix.app.models.Nota;
import br.com.landalix.app.util.CSV;
import br.com.landalix.app.util.FileUtil;

import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EnviaDadosOffline {

    /**
     * Built by createCSV. Its file is what upload sends for the notes route.
     */
    public CSV mCsv;
    private Activity _activity;
    private APIMotorista _apiMotorista;
    private FileUploader _fileUploader;
    private PreferenceManager _preferenceManager;
    /**
     * Read once from preference ID_ROTA_NOTASACTIVITY; a value above 0 means a notes CSV awaits
     * upload. It also names the CSV file and the pictures folder and keys the saved flags.
     */
    private int _idRotaNotas;
    private APIOperador _apiApiOperador;
    /**
     * Receives the outcome of every individual send, not one summary.
     */
    private IresultUpdateOffline _resultUpdateOffline;

    public EnviaDadosOffline(Activity activity, IresultUpdateOffline resultUpdateOffline) {
        _activity = activity;
        _resultUpdateOffline = resultUpdateOffline;
        _apiMotorista = new APIMotorista(_activity);
        _preferenceManager = PreferenceManager.getInstance();
        _fileUploader = new FileUploader(_activity);
        _idRotaNotas = _preferenceManager.readInt("ID_ROTA_NOTASACTIVITY");
        _apiApiOperador = new APIOperador(_activity);

            // createCSV must run first because enviaDados passes mCsv.getFile() to upload.
            createCSV();
            enviaDados();

    }

    private void enviaDados(){
        // Final so that the anonymous callbacks can delete their own rows.
        final BD bd = new BD(_activity);
        List<DadosOffline> itens = bd.buscar4w();

        for (final DadosOffline item : itens) {
            // An operation outside 1 to 5 matches no case, so that row is neither sent nor
            // removed.
            switch (item.getIDOperacao()) {
                case 1:
                    rotaupdateprocessodeviagem(item.getIDRota(), item.getIDRotaProcesso(), new IresultUpdateOffline() {
                        @Override
                        public void onError(String message) {
                            _resultUpdateOffline.onError(message);
                        }

                        @Override
                        public void onSucess(String message) {
                            // The row is deleted only after success, so a failed update is retried
                            // on the next run.
                            bd.deletar4w(item);
                            _resultUpdateOffline.onSucess(message);
                        }
                    });
                    break;
                case 2:
                    rotaupdateprocessodeviagem(item.getIDRota(), item.getIDRotaProcesso() , new IresultUpdateOffline() {
                        @Override
                        public void onError(String message) {
                            _resultUpdateOffline.onError(message);
                        }

                        @Override
                        public void onSucess(String message) {
                            bd.deletar4w(item);
                            _resultUpdateOffline.onSucess(message);
                        }
                    });
                    break;
                case 3:
                case 4:
                    _apiMotorista.checkInOrOut(item.getLatitude(), item.getLongitude(), item.getIDRota(), item.getTipo(), item.getIdMotivo(), new ResultWithOptional<String, String>() {
                        @Override
                        public void onSucess(String info, String result) {
                            bd.deletar4w(item);
                            _resultUpdateOffline.onSucess(result);
                        }

                        @Override
                        public void onError(String error) {
                            // For check-in and check-out the row is deleted on error too, so a
                            // rejected one is not sent again.
                            bd.deletar4w(item);
                            _resultUpdateOffline.onError(error);
                        }
                    });
                    break;
                case 5:
                    _apiMotorista.updateMotivoNotaFiscal(item.getIDRota(), item.getIdMotivo(), new Result<String>() {
                        @Override
                        public void onSucess(String result) {
                            bd.deletar4w(item);
                            // Writes the same "<route>_2" = "ok" flag as salvarCheckNota, for
                            // example key "15_2" for route 15.
                            PreferenceManager.getInstance().saveString(item.getIDRota() + "_2", "ok");
                            _resultUpdateOffline.onSucess(result);
                        }

                        @Override
                        public void onError(String error) {
                            _resultUpdateOffline.onError(error);
                        }
                    });
                    break;

            }


        }


        // The notes upload is only attempted when a notes route id was stored.
        if (_idRotaNotas > 0){
            upload(_idRotaNotas, mCsv.getFile(), new IresultUpdateOffline() {
                @Override
                public void onError(String message) {
                    _resultUpdateOffline.onError(message);
                }

                @Override
                public void onSucess(String message) {
                    // Resets the stored id so a later instance skips the upload; this instance's
                    // field keeps its value.
                    _preferenceManager.saveInt("ID_ROTA_NOTASACTIVITY", 0);
                    _resultUpdateOffline.onSucess(message);
                }
            });
        }

        List<AcaoInternoOffline> itensAcaoInterno = bd.buscarAcaoInternoList();

        for (final AcaoInternoOffline item:itensAcaoInterno){

            // The keys use the capitalized names sent to quadroAcaoAtualiza, one map per queued
            // internal action.
            HashMap<String, Object> objeto = new HashMap<String, Object>();

            objeto.put("IDRotaInterno", item.getIDRotaInterno());
            objeto.put("Parametro1", item.getParametro1());
            objeto.put("Parametro2", item.getParametro2());
            objeto.put("Parametro3", item.getParametro3());
            objeto.put("Parametro4", item.getParametro4());
            objeto.put("Parametro5", item.getParametro5());
            objeto.put("Parametro6", item.getParametro6());

            _apiApiOperador.quadroAcaoAtualiza(objeto, new Result<String>() {
                @Override
                public void onSucess(String result) {
                    // Only a successful send removes the internal action from its queue.
                    bd.deletarAcaoInterno(item);
                    _resultUpdateOffline.onSucess(result);

                }

                @Override
                public void onError(String error) {
                    _resultUpdateOffline.onError(error);
                }
            });

        }

    }

    /**
     * Reads "Mensagem" from the first element of the reply, taken as a Gson LinkedTreeMap. The
     * reply list must therefore hold at least one such map.
     */
    private void rotaupdateprocessodeviagem(int idRota,int idrotaProcesso,final IresultUpdateOffline resultUpdateOffline)
    {
        _apiMotorista.rotaupdateprocessodeviagem(idRota,idrotaProcesso,new Result<List<Object>>() {
            @Override
            public void onSucess(List<Object> result) {
                String mensagem = (String) ((LinkedTreeMap) result.get(0)).get("Mensagem");
                resultUpdateOffline.onSucess(mensagem);
            }

            @Override
            public void onError(String error) {
                resultUpdateOffline.onError(error);
            }
        });

    }

    /**
     * After a successful CSV upload it saves the returned horario under "horario_notas_<route>",
     * sets the "<route>_2" flag and starts the picture uploads. It reports success at once,
     * without waiting for the pictures.
     */
    private void upload(int rotaId, File csvFile, final IresultUpdateOffline resultUpdateOffline) {
        _fileUploader.uploadFile(rotaId, "SIM", csvFile, new ResultWithOptional<String, ExtraInfo>() {
            @Override
            public void onSucess(String result, ExtraInfo info) {
                PreferenceManager pm = PreferenceManager.getInstance();
                pm.saveString("horario_notas_" + _idRotaNotas, info.horario);
                salvarCheckNota();

                // The array is copied into an ArrayList because uploadImagens removes entries, and
                // the fixed-size list from Arrays.asList would refuse removal.
                List<File> files = new ArrayList<>(Arrays.asList(getPictureFiles()));
                if (!files.isEmpty()) {
                    uploadImagens(files, "");
                }

                resultUpdateOffline.onSucess(result);

            }

            @Override
            public void onError(String error) {
                resultUpdateOffline.onError(error);

            }
        });
    }

    // envia as imagens uma a uma, em sequência
    private void uploadImagens(final List<File> files, String ultimaMensagem) {
        // Sends the head file, and on success removes it and recurses on the rest. Example with
        // three files: three calls succeed in turn, then the empty list ends it. An error stops
        // the chain and leaves the remaining files unsent.
        if (files != null && files.size() != 0) {
            final File img = files.get(0);
            _fileUploader.uploadImagem(_idRotaNotas, img, "SIM", new Result<String>() {
                @Override
                public void onSucess(String result) {
                    files.remove(img);
                    uploadImagens(files, result);
                }

                @Override
                public void onError(String error) {
                    _resultUpdateOffline.onError(error);
                }
            });
        }
    }

    private void salvarCheckNota() {
        // Example: notes route 15 sets key "15_2" to "ok".
        PreferenceManager.getInstance().saveString(_idRotaNotas + "_2", "ok");
    }

    private void createCSV() {
        // Example: route 15 gives "15_dados.csv" in the private documents directory.
        String filename = _idRotaNotas + "_dados.csv";
        File file = FileUtil.getPrivateDocumentsStorageDir(_activity, filename);
        Log.d("msg", file.getAbsolutePath());
        mCsv = new CSV(file);
        // The header is written only for a new file, so row 0 of an existing file is taken to be
        // the header.
        if (!file.exists()) {
            addHeader();
        }

        reloadData();
    }

    private void addHeader() {
        mCsv.addLine(new String[]{"DataHora", "IDRota", "NumeroNota"});
    }

    /**
     * Drops row 0 as the header, which relies on addHeader having written one to a new file, then
     * turns each remaining row into a Nota.
     */
    private void reloadData() {
        List<String[]> allRows = mCsv.getAllRows();
        allRows.remove(0); //remove Header line

        List<Nota> notasInCsv = new ArrayList<>();
        for (String[] row : allRows) {
            Nota nota = new Nota(row);
            notasInCsv.add(nota);
        }

    }

    public File getPicturesFolder() {
        File appDir = FileUtil.getAppDir(_activity);
        File folder = new File(appDir, getPicturesFolderName());

        // mkdir returns false both when creating the folder fails and when it already exists, so
        // this log appears in either case. The folder is returned regardless.
        if (!folder.mkdir()) {
            Log.e("fm", "Directory not created");
        }

        return folder;
    }

    public File[] getPictureFiles() {
        return getPicturesFolder().listFiles();
    }

    public String getPicturesFolderName() {
        // Example: route 15 uses folder "rota15" under the app directory.
        return "rota" + _idRotaNotas;
    }

    /**
     * Callback for each individual send. onSucess is spelled as it stands and is what implementers
     * must override.
     */
    public interface IresultUpdateOffline {
        void onSucess(String message);

        void onError(String message);
    }
}
