/*
 * Records a damage report for one motorcycle chassis on the driver's current manifest, then sends
 * it to the server or saves it locally. The chassis, typed or scanned, is matched against the
 * manifest cached in preferences, and that fills in model, colour and dealer. Part and damage type
 * come from cached lists, the level from radio buttons, and four photos from the camera or
 * gallery, copied into a per-session folder. Confirming sends a PutDamageRequest, then a route
 * status update, then each photo. When sending fails with no network, the whole record is stored
 * in the local database and the screen closes.
 */
package br.com.landalix.app._duasRodas;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmarRessalva;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api._duasRodas.APIIntegration;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.DadosOffline2W;
import br.com.landalix.app.models._duasRodas.GetAvailableDamageTypes;
import br.com.landalix.app.models._duasRodas.GetAvailableParts;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;
import br.com.landalix.app.models._duasRodas.PutDamageRequest;
import br.com.landalix.app.models._duasRodas.RotaMotoAtualizaStatus;
import br.com.landalix.app.models._duasRodas.dw_dados_moto;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;
import br.com.landalix.app.util.Camera;
import br.com.landalix.app.util.FileUtil;
import br.com.landalix.app.util.ImageHelper;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ResalvaPasso1Activity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.id_manifesto)
    protected TextView textView_id_manifesto;

    @BindView(R.id.concessionaria_nome)
    protected TextView textView_nome_concessionaria;

    @BindView(R.id.text_chassi)
    protected EditText mEdtChassi;

    @BindView(R.id.txt_modelo)
    protected TextView textView_modelo;

    @BindView(R.id.txt_cor)
    protected TextView textView_cor;

    @BindView(R.id.view_apos_ler_chassi)
    protected View view_apos_ler_chssi;

    @BindView(R.id.peca)
    protected TextView textView_peca;

    @BindView(R.id.tipo)
    protected TextView textView_tipo;

    @BindView(R.id.text_etiqueta)
    protected EditText mEdtEtiqueta;

    @BindView(R.id.checkbox_peca_protejida)
    protected CheckBox mCheckBoxPeca;

    /**
     * Request code for the barcode reader; onActivityResult checks it to tell scanner results
     * apart from camera and gallery results.
     */
    private static final int BAR_CODE_REQUEST = 216;

    @BindView(R.id.leutura_chassi)
    TextView leutura_chassi_textView;

    @BindView(R.id.foto1)
    protected ImageView foto1;

    @BindView(R.id.foto2)
    protected ImageView foto2;

    @BindView(R.id.foto3)
    protected ImageView foto3;

    @BindView(R.id.foto4)
    protected ImageView foto4;

    @BindView(R.id.btn_remove_moto_inteira)
    protected Button btn_remove_moto_inteira;

    @BindView(R.id.btn_remove_chassi)
    protected Button btn_remove_chassi;

    @BindView(R.id.btn_remove_avaria1)
    protected Button btn_remove_avaria1;

    @BindView(R.id.btn_remove_avaria2)
    protected Button btn_remove_avaria2;

    @BindView(R.id.radio_group_resalva)
    protected RadioGroup mRadioGroup;

    @BindView(R.id.pgb_btn_confirmar)
    protected ProgressBar mProgressbarConfirmar;

    @BindView(R.id.txt_btn_confirmar)
    protected TextView mTxtBtnConfirmar;

    private ManifestItemsField manifestItemsFieldSelecionado;
    /**
     * Set by the part dialog from the same index the user picked; onCliclConfirmar refuses to
     * continue while it is null.
     */
    private GetAvailableParts pecaSelecionada;
    /**
     * Set by the damage type dialog by index, and checked for null by onCliclConfirmar like the
     * part.
     */
    private GetAvailableDamageTypes tipoAvariaSelecionado;
    /**
     * Filled from the radio group each time confirm passes the first checks. With no radio
     * checked, no case matches and the field keeps its earlier value, which is null on the first
     * try.
     */
    private PutDamageRequest.DamageLevel mDamageLevelSelected;
    /**
     * Dealer passed in by the caller; only its route id is used, and only in the offline record.
     */
    private dw_rota_lista_concessionaria mConcessionaria;
    private LoginResponse mLoginResponse;
    /**
     * Manifest cached in preferences and read once in onCreate; the company id and manifest id
     * sent with the damage come from it.
     */
    private GetTravel mGetTravel;

    /**
     * Replaced by tirarFoto on every photo click, so onActivityResult always talks to the Camera
     * that started the latest capture.
     */
    Camera camera;
    /**
     * Id returned by the status update. Each photo upload sends it, so uploads can only start
     * after atualizaStatusEntrega succeeds.
     */
    int IDRotaMotoRessalva;

    /**
     * Slot chosen by the last photo click. It names the copied file and selects which remove
     * button to show, so it must not change between the click and the result.
     */
    private String fotoSelecionada;
    /**
     * Falls back to 0 when the intent carries no manifest id, and is appended to the session
     * folder name.
     */
    private int idManifesto;

    private PreferenceManager mPreferenceManager;
    APIIntegration apiIntegration;
    APIDwRota apiDwRota;

    /**
     * Empty until the first damage type click loads it; while it stays empty, each click reloads
     * from preferences.
     */
    private List<GetAvailableDamageTypes> availableDamageTypesList = new ArrayList<>();
    private List<GetAvailableParts> availablePartsList = new ArrayList<>();

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    // Fotos
    private String DUAS_RODAS_RESALVA_FOLDER_NAME = "RESSALVA";
    /**
     * The four slot names are the photo file names in the session folder, and removeFoto and
     * onActivityResult map them to slots 0 to 3.
     */
    private static final String DUAS_RODAS_FOTO1 = "foto1";
    private static final String DUAS_RODAS_FOTO2 = "foto2";
    private static final String DUAS_RODAS_FOTO3 = "foto3";
    private static final String DUAS_RODAS_FOTO4 = "foto4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_resalva_passo1);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Ressalva");

        // With no extra the id is 0, which still appears on screen and in the folder name.
        idManifesto = getIntent().getIntExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, 0);
        mConcessionaria = (dw_rota_lista_concessionaria) getIntent().getSerializableExtra(dw_rota_lista_concessionaria.class.getName());

        apiIntegration = new APIIntegration(this);
        mPreferenceManager = PreferenceManager.getInstance();
        apiDwRota = new APIDwRota(this);

        view_apos_ler_chssi.setVisibility(View.GONE);

        // The logged-in user's id fills the format string of the preference key, so each user
        // reads only their own cached manifest.
        mLoginResponse = mPreferenceManager.getObject("login", LoginResponse.class);
        String prefKey = String.format(getResources().getString(R.string.json_manifesto_embarque),
                mLoginResponse.getIDUsuario());
        mGetTravel = mPreferenceManager.getObject(prefKey, GetTravel.class);

        textView_id_manifesto.setText(String.valueOf(idManifesto));
        // Number-only keyboard for the sticker field; the field is still checked only for being
        // empty on confirm.
        mEdtEtiqueta.setInputType(InputType.TYPE_CLASS_NUMBER);

        addTextListener();

        // Optional motorcycle handed over by the caller. It is used only inside the permission
        // callback, to offer filling in its chassis.
        final dw_dados_moto manifestItemsField = (dw_dados_moto) getIntent().getSerializableExtra(dw_dados_moto.class.getName());

        String nome_concessionaria = getIntent().getStringExtra(ConcessionariasActivity.FLAG_NOME_CONCESSIONARIA);
        textView_nome_concessionaria.setText(nome_concessionaria);

        // Asks for camera and both storage permissions in one request. When all are granted and a
        // motorcycle was passed in, a yes/no dialog offers its chassis. When any is permanently
        // denied, the screen shows a toast and closes, because photos cannot be taken.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            if (manifestItemsField != null) {
                                view_apos_ler_chssi.setVisibility(View.GONE);
                                Dialog dialog = Dialogs.getYesOrNoDialog(ResalvaPasso1Activity.this, "Confirma inclusão chassi: " + manifestItemsField.getChassi(), new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Setting the text fires the text watcher, which runs the
                                        // manifest lookup once the chassis has 17 or more
                                        // characters.
                                        mEdtChassi.setText(manifestItemsField.getChassi());
                                        dialog.dismiss();
                                    }
                                }, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(ResalvaPasso1Activity.this, "Precisamos de permissão para acessar camera e galeria!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system permission prompt appear again
                        // instead of stopping the request.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error ao solicitar permissão! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();

        // Builds a new folder name for each time onCreate runs. For example, manifest 512 gives
        // "RESSALVA512" followed by the fifteen-character timestamp, so photos from an earlier
        // opening or a recreated activity are not listed by getPictureFiles.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        DUAS_RODAS_RESALVA_FOLDER_NAME = DUAS_RODAS_RESALVA_FOLDER_NAME + idManifesto + timeStamp;
    }

    /**
     * Watches the chassis field so that lookups happen while typing and not only from the search
     * button.
     */
    private void addTextListener() {
        mEdtChassi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 17 or more characters the keyboard hides and the lookup runs again on every
                // later edit. Shorter input hides the details and sets the red border, but
                // manifestItemsFieldSelecionado keeps whatever the last lookup left.
                if (s.toString().length() >= 17) {
                    Keyboard.hide(ResalvaPasso1Activity.this);
                    verificaChassi(s.toString());
                } else {
                    view_apos_ler_chssi.setVisibility(View.GONE);
                    leutura_chassi_textView.setBackgroundResource(R.drawable.red_border);
                    leutura_chassi_textView.setTextColor(Color.parseColor("#F44336"));
                    view_apos_ler_chssi.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the manifest from preferences again on each call instead of using mGetTravel. It
     * compares the whole input to each item id with equals, so an 18-character entry never matches
     * a 17-character id.
     */
    private void verificaChassi(String s) {
        String chassi = s;
        String prefKey = String.format(getResources().getString(R.string.json_manifesto_embarque),
                mLoginResponse.getIDUsuario());
        GetTravel getTravel = mPreferenceManager.getObject(prefKey, GetTravel.class);
        if (getTravel != null) {

            if (getTravel.getManifestField() != null &&
                    getTravel.getManifestField().getManifestItemsField() != null) {

                for (ManifestItemsField i : getTravel.getManifestField().getManifestItemsField()) {

                    // A match stops the loop at once. Every non-matching item clears the
                    // selection, so when no item matches the selection ends null; an empty item
                    // list leaves the previous selection untouched.
                    if (i.getIdField().equals(chassi)) {
                        manifestItemsFieldSelecionado = i;
                        setValues(i);
                        return;
                    } else {
                        manifestItemsFieldSelecionado = null;
                        view_apos_ler_chssi.setVisibility(View.GONE);
                    }
                }
            }

        } else
            Toast.makeText(this, "Nenhum manifesto encontrado", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the details block and turns the chassis label green. The dealer name here replaces the
     * one passed in the intent, taken through motorcycle, bill and dealer.
     */
    private void setValues(ManifestItemsField i) {

        view_apos_ler_chssi.setVisibility(View.VISIBLE);
        leutura_chassi_textView.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
        leutura_chassi_textView.setBackground(ContextCompat.getDrawable(this, R.drawable.green_border));

        textView_nome_concessionaria.setText(i.getMotorcycleField().getBillField().getDealerField().getDescriptionField());
        textView_cor.setText(i.getMotorcycleField().getColorField());
        textView_modelo.setText(i.getMotorcycleField().getModelField().getDescriptionField());
    }

    /**
     * Uses the cached part list if it has entries; otherwise loadGetAvailableParts fills it and
     * opens the dialog itself.
     */
    @OnClick(R.id.btn_click_peca)
    protected void onClickPeca(View v) {
        if (availablePartsList.size() > 0) {
            showDialogGetPecas();
        } else {
            loadGetAvailableParts();
        }

    }

    @OnClick(R.id.btn_buscar)
    protected void onClickBuscara(View v) {
        // Hides the keyboard first, and runs the same lookup as the watcher, on the field's
        // current text whatever its length.
        Keyboard.hide(this);
        verificaChassi(mEdtChassi.getText().toString());
    }

    /**
     * Labels are added in list order, so the index "which" the dialog returns also indexes
     * availablePartsList.
     */
    private void showDialogGetPecas() {
        List<String> list = new ArrayList<>();

        for (GetAvailableParts i : availablePartsList) {
            list.add(i.getDescriptionField());
        }

        MaterialDialog dialog = Dialogs.CallListSingleChoiceCallback(this, list, "Selecione uma peça", "Confirmar", "Cancelar", new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                textView_peca.setText(text.toString());
                pecaSelecionada = availablePartsList.get(which);
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Same index mapping as the part dialog, over availableDamageTypesList.
     */
    private void showDialogGetAvailableDamageTypes() {
        List<String> list = new ArrayList<>();

        for (GetAvailableDamageTypes i : availableDamageTypesList) {
            list.add(i.getDescriptionField());
        }

        MaterialDialog dialog = Dialogs.CallListSingleChoiceCallback(this, list, "Selecione um tipo", "Confirmar", "Cancelar", new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                textView_tipo.setText(text.toString());
                tipoAvariaSelecionado = availableDamageTypesList.get(which);
                return false;
            }
        });

        dialog.show();
    }

    @OnClick(R.id.btn_click_tipo)
    protected void onClickTipo(View v) {
        if (availableDamageTypesList.size() > 0) {
            showDialogGetAvailableDamageTypes();
        } else {
            loadGetAvailableDamageTypes();
        }
    }

    /**
     * Opens the reader for a single code. The result returns under BAR_CODE_REQUEST and only the
     * first code is written into the chassis field, which triggers the watcher.
     */
    @OnClick(R.id.abrir_leitor_chassi)
    protected void onClickLeitorChassi(View v) {

        Intent it = new Intent(this, QRBarCodeReaderActivity.class);
        it.putExtra("READ_MULTIPLE_CODES", false);
        startActivityForResult(it, BAR_CODE_REQUEST);

    }

    /**
     * Writes the bitmap as JPEG at quality 90 into "saved_images_1" under the public Pictures
     * folder, then asks the media scanner to index it. nextInt(10000) gives 0 to 9999, for example
     * "Image-42.jpg", and an existing file with that name is deleted first. A write failure is
     * only printed, and the scan is still requested.
     */
    private void saveImageToExternalStorage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/saved_images_1");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) file.delete();

        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For a scanner result, an empty or missing code list leaves the chassis field as it was.
        if (resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {
            List<String> barCodes = (List<String>) data.getSerializableExtra("BAR_CODE");

            if (barCodes != null && !barCodes.isEmpty()) {
                mEdtChassi.setText(barCodes.get(0));
            }

        } else if ((resultCode == RESULT_OK && requestCode == Camera.GALLERY_REQUEST) || requestCode == Camera.CAMERA_REQUEST) {

            // The gallery path needs RESULT_OK, but a camera request enters this branch with any
            // result code and leaves it to Camera to handle that code.
            camera.onActivityResult(requestCode, resultCode, data);

            File file = camera.getSmallFile();

            // Nothing was produced, so the slot keeps its placeholder and no remove button is
            // shown.
            if (file == null) return;

            // The copy is named after the slot chosen by the last photo click, so fotoSelecionada must
            // still hold that slot when the result arrives.
            File copy = FileUtil.copyFile(file, getPicturesFolder(), fotoSelecionada);

            // A failed copy stops here, so no remove button appears for this slot.
            if (copy == null) return;

            if (requestCode == Camera.CAMERA_REQUEST) {

                // A camera result compresses the copy in place. A gallery result instead inserts the picture into
                // the media store, and any failure there is only logged.
                ImageHelper.compressImage(copy.getPath(), ResalvaPasso1Activity.this, copy.getPath());
            } else {

                try {

                    MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            data.getData().getPath(),
                            file.getName(),
                            file.getName());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Maps the slot name to an index 0 to 3; for example "foto3" gives 2, which shows
            // btn_remove_avaria1.
            int indiceFoto = -1;
            switch (fotoSelecionada) {
                case DUAS_RODAS_FOTO1:
                    indiceFoto = 0;
                    break;
                case DUAS_RODAS_FOTO2:
                    indiceFoto = 1;
                    break;
                case DUAS_RODAS_FOTO3:
                    indiceFoto = 2;
                    break;
                case DUAS_RODAS_FOTO4:
                    indiceFoto = 3;
            }

            switch (indiceFoto) {
                case 0:
                    btn_remove_moto_inteira.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    btn_remove_chassi.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    btn_remove_avaria1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btn_remove_avaria2.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Deletes children first because File.delete cannot remove a directory that still has files.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * fotoSelecionada is set before the capture starts, so the result is filed under this slot.
     */
    @OnClick(R.id.foto1)
    protected void onClickFoto1(View view) {
        fotoSelecionada = DUAS_RODAS_FOTO1;
        tirarFoto(foto1);
    }

    @OnClick(R.id.btn_remove_moto_inteira)
    protected void onClickFoto1Remove(View view) {
        removeFoto(DUAS_RODAS_FOTO1);
    }

    @OnClick(R.id.btn_remove_chassi)
    protected void onClickFoto2Remove(View view) {
        removeFoto(DUAS_RODAS_FOTO2);
    }

    @OnClick(R.id.btn_remove_avaria1)
    protected void onClickFoto3Remove(View view) {
        removeFoto(DUAS_RODAS_FOTO3);
    }

    @OnClick(R.id.btn_remove_avaria2)
    protected void onClickFoto4Remove(View view) {
        removeFoto(DUAS_RODAS_FOTO4);
    }

    /**
     * Deletes any file in the session folder named exactly like the slot. It then hides that
     * slot's remove button and restores its placeholder drawing, so the photo count on confirm
     * drops by one.
     */
    private void removeFoto(String fileName) {
        File[] files = getPictureFiles();

        if (files != null) {

            for (File file : files) {
                if (file.getName().equals(fileName)) {
                    file.delete();
                }
            }
        }

        int indiceFoto = -1;
        switch (fileName) {
            case DUAS_RODAS_FOTO1:
                indiceFoto = 0;
                break;
            case DUAS_RODAS_FOTO2:
                indiceFoto = 1;
                break;
            case DUAS_RODAS_FOTO3:
                indiceFoto = 2;
                break;
            case DUAS_RODAS_FOTO4:
                indiceFoto = 3;
        }

        switch (indiceFoto) {
            case 0:
                btn_remove_moto_inteira.setVisibility(View.INVISIBLE);
                foto1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.moto_honda_lateral));
                break;
            case 1:
                btn_remove_chassi.setVisibility(View.INVISIBLE);
                foto2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.moto_honda_chassi));
                break;
            case 2:
                btn_remove_avaria1.setVisibility(View.INVISIBLE);
                foto3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.moto_honda_avaria_1));
                break;
            case 3:
                btn_remove_avaria2.setVisibility(View.INVISIBLE);
                foto4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.moto_honda_avaria_2));
        }
    }

    @OnClick(R.id.foto2)
    protected void onClickFoto2(View view) {
        fotoSelecionada = DUAS_RODAS_FOTO2;
        tirarFoto(foto2);
    }

    @OnClick(R.id.foto3)
    protected void onClickFoto3(View view) {
        fotoSelecionada = DUAS_RODAS_FOTO3;
        tirarFoto(foto3);
    }

    @OnClick(R.id.foto4)
    protected void onClickFoto4(View view) {
        fotoSelecionada = DUAS_RODAS_FOTO4;
        tirarFoto(foto4);
    }

    /**
     * A new Camera is bound to the tapped ImageView for each capture.
     */
    void tirarFoto(ImageView imageView) {
        camera = new Camera(this);
        camera.setImageView(imageView);

        camera.takePicture();
    }

    /**
     * The read from preferences is synchronous, so "Carregando" is replaced before it is drawn.
     * The dialog opens right away with whatever list came back.
     */
    private void loadGetAvailableParts() {
        textView_peca.setText("Carregando");
        availablePartsList = mPreferenceManager.GetAvailableParts();
        textView_peca.setText("Selecione");
        showDialogGetPecas();
    }

    /**
     * Same synchronous load as the parts, for damage types.
     */
    private void loadGetAvailableDamageTypes() {
        textView_tipo.setText("Carregando");
        availableDamageTypesList = mPreferenceManager.GetAvailableDamageTypes();
        textView_tipo.setText("Selecione");
        showDialogGetAvailableDamageTypes();
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Chassis, part, type,
     * sticker, level and photo count must all pass before the confirmation dialog opens. The
     * chassis is only checked for being non-empty; whether it matched the manifest shows up later
     * in putDamage.
     */
    @OnClick(R.id.btn_confirmar)
    protected void onCliclConfirmar() {
        if (mEdtChassi.getText().toString().isEmpty()) {
            Toast.makeText(this, "Informe um número de chassi", Toast.LENGTH_SHORT).show();
        } else if (pecaSelecionada == null) {
            Toast.makeText(this, "Selecione o motivo da peça", Toast.LENGTH_SHORT).show();
        } else if (tipoAvariaSelecionado == null) {
            Toast.makeText(this, "Selecione um tipo", Toast.LENGTH_SHORT).show();
        } else if (mEdtEtiqueta.getText().toString().isEmpty()) {
            Toast.makeText(this, "Inform uma etiqueta", Toast.LENGTH_SHORT).show();
        } else {
            switch (mRadioGroup.getCheckedRadioButtonId()) {
                case R.id.radio_btn_1:
                    mDamageLevelSelected = PutDamageRequest.DamageLevel.LEVE;
                    break;
                case R.id.radio_btn_2:
                    mDamageLevelSelected = PutDamageRequest.DamageLevel.MODERADA;
                    break;
                case R.id.radio_btn_3:
                    mDamageLevelSelected = PutDamageRequest.DamageLevel.CRITICA;
                    break;

            }

            if (mDamageLevelSelected == null) {
                Toast.makeText(this, "Informe o level de danificação", Toast.LENGTH_SHORT).show();
                return;
            }

            // Counts every entry in the session folder, not the four named slots, so four files of
            // any names pass this check.
            if (getPictureFiles().length < 4) {
                Toast.makeText(this, "Todas as fotos são obrigatórias!", Toast.LENGTH_SHORT).show();
                return;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final DialogConfirmarRessalva dialog = new DialogConfirmarRessalva();
            dialog.setTitle("Confirma inclusão desta ressalva?");
            dialog.setSimVisible(true);
            dialog.setNaoVisible(true);
            // Yes dismisses the dialog before the request starts, so the progress state set in
            // putDamage is what the user sees.
            dialog.setSimListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    putDamage();
                }
            });

            dialog.setNaoListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show(transaction, null);

        }
    }

    /**
     * Any null among the selections, the manifest or the login throws while the request is being
     * built, and the catch at the end turns it into one generic toast. Classification is always 0
     * and the observation is always null.
     */
    private void putDamage() {
        try {
            final PutDamageRequest putDamageRequest = new PutDamageRequest();
            putDamageRequest.setCompany(mGetTravel.getCompanyField().getIdField());
            putDamageRequest.setInvoice(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getNumberField());
            putDamageRequest.setChassi(mEdtChassi.getText().toString());
            putDamageRequest.setDamageTypeId(tipoAvariaSelecionado.getIdField());
            putDamageRequest.setDamagedPartId(pecaSelecionada.getIdField());
            putDamageRequest.setProtectedPart(mCheckBoxPeca.isChecked());
            putDamageRequest.setSticker(mEdtEtiqueta.getText().toString());
            putDamageRequest.setSerie(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getSerialField());
            putDamageRequest.setUser(mLoginResponse.getNome());
            putDamageRequest.setDamageLevel(mDamageLevelSelected);
            putDamageRequest.setDamageClassification((byte) 0);
            putDamageRequest.setObservation(null);
            initiProgress();
            // The response text is not used. On success the request itself is serialized with Gson
            // and passed to the status update.
            apiIntegration.PutDamage(putDamageRequest, new Result<String>() {
                @Override
                public void onSucess(String json) {
                    finishProgress();
                    json = new Gson().toJson(putDamageRequest);

                    atualizaStatusEntrega(mEdtChassi.getText().toString(), json);
                }

                @Override
                public void onError(String message) {
                    // Only a network error goes offline. With network up, the message is shown and
                    // the user can confirm again.
                    if (Network.isAvailable(ResalvaPasso1Activity.this)) {
                        finishProgress();
                        Toast.makeText(ResalvaPasso1Activity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        BD bd = new BD(ResalvaPasso1Activity.this);
                        final List<File> fotos;
                        DadosOffline2W dadosOffline2W = new DadosOffline2W();
                        dadosOffline2W.setManifestoId(idManifesto);
                        dadosOffline2W.setTipo("ressalva");
                        dadosOffline2W.setCompanyId(mGetTravel.getCompanyField().getIdField());
                        dadosOffline2W.setInvoiceId(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getNumberField());
                        dadosOffline2W.setSerie(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getSerialField());
                        dadosOffline2W.setChassi(mEdtChassi.getText().toString());
                        dadosOffline2W.setDamageTypeId(tipoAvariaSelecionado.getIdField());
                        dadosOffline2W.setDamageDesc(tipoAvariaSelecionado.getDescriptionField());
                        dadosOffline2W.setDamagedPartId(pecaSelecionada.getIdField());
                        dadosOffline2W.setDamagedParDesc(pecaSelecionada.getDescriptionField());
                        dadosOffline2W.setDamageLevel(mDamageLevelSelected);
                        dadosOffline2W.setStiker(mEdtEtiqueta.getText().toString());
                        dadosOffline2W.setProtectedPart(mCheckBoxPeca.isChecked());
                        // Sorting by path puts the files in name order, so "foto1" to "foto4" fill
                        // Foto1 to Foto4 in that order. The files stay on disk because the stored
                        // record keeps only their paths.
                        File[] arquivos = getPictureFiles();
                        Arrays.sort(arquivos);
                        fotos = Arrays.asList(arquivos);
                        dadosOffline2W.setFoto1(fotos.get(0).getPath());
                        dadosOffline2W.setFoto2(fotos.get(1).getPath());
                        dadosOffline2W.setFoto3(fotos.get(2).getPath());
                        dadosOffline2W.setFoto4(fotos.get(3).getPath());
                        dadosOffline2W.setIdRota(mConcessionaria.getIDRota());
                        bd.inserir2w(dadosOffline2W);
                        Toast.makeText(ResalvaPasso1Activity.this, "dados salvo offline", Toast.LENGTH_SHORT).show();
                        finishProgress();
                        finish();
                    }
                }
            });

        } catch (Exception e) {

            Toast.makeText(this, "Preencha todos os dados!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces apiDwRota with a new instance, which uploadFotos then uses. The request JSON and
     * the manifest id travel with the descriptive fields.
     */
    private void atualizaStatusEntrega(final String chassi, final String json) {
        apiDwRota = new APIDwRota(this);
        initiProgress();
        apiDwRota.dw_rota_moto_atualiza_status(
                chassi,
                null,
                "ressalva",
                pecaSelecionada.getDescriptionField(),
                tipoAvariaSelecionado.getDescriptionField(),
                mDamageLevelSelected.getDescription(mDamageLevelSelected),
                mEdtEtiqueta.getText().toString(),
                mCheckBoxPeca.isChecked(),
                json,
                String.valueOf(mGetTravel.getManifestField().getIdField()),
                new Result<RotaMotoAtualizaStatus>() {

                    @Override
                    public void onSucess(RotaMotoAtualizaStatus json) {
                        // Stores the id the server returned before uploading, because every photo
                        // upload is sent with it.
                        IDRotaMotoRessalva = json.getID();
                        finishProgress();
                        Toast.makeText(ResalvaPasso1Activity.this, json.getMensagem(), Toast.LENGTH_SHORT).show();
                        uploadFotos();
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the photos stay in the folder and the screen stays open;
                        // confirming again sends the damage request again first.
                        finishProgress();
                        Toast.makeText(ResalvaPasso1Activity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Uploads every file in the session folder at once; with no files, the screen closes right
     * away.
     */
    private void uploadFotos() {

        File[] files = getPictureFiles();

        if (files.length == 0) {
            finishProgress();
            finish();
            return;
        }

        final List<File> fotos = Arrays.asList(files);

        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mTxtBtnConfirmar.setText("Enviando Fotos Aguarde...");
        bloquearTela();

        // One-element arrays let the anonymous callbacks share and change a counter and a failure
        // flag. For example, with four files and one failure, the count reaches 0 after the fourth
        // answer and the retry dialog appears.
        final int[] pendentes = {fotos.size()};
        final boolean[] falhou = {false};

        for (final File f : fotos) {
            apiDwRota.uploadImagemRessalva(IDRotaMotoRessalva, mEdtChassi.getText().toString(), f, new Result<String>() {
                @Override
                public void onSucess(String json) {
                    // A sent file is deleted, so a retry lists only the files that failed; in the
                    // example above, a retry uploads just one.
                    f.delete();
                    // The screen closes once every upload has answered and none failed.
                    concluirUpload(pendentes, falhou);
                }

                @Override
                public void onError(String message) {
                    falhou[0] = true;
                    Toast.makeText(ResalvaPasso1Activity.this, message, Toast.LENGTH_SHORT).show();
                    concluirUpload(pendentes, falhou);
                }
            });
        }
    }

    /**
     * Every answer lowers the count, and only the last one goes on. If none failed, the screen
     * closes; otherwise a dialog offers to run uploadFotos again on the files left.
     */
    private void concluirUpload(int[] pendentes, boolean[] falhou) {
        pendentes[0]--;
        if (pendentes[0] > 0) return;
        finishProgress();
        if (!falhou[0]) {
            Toast.makeText(this, "Todas as fotos foram enviadas!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Dialog dialog = Dialogs.getYesOrNoDialog(this, "Algumas fotos não foram enviadas. Tentar novamente?", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                uploadFotos();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Starts the busy state: the spinner on the confirm button and touch blocking. It stays until
     * finishProgress runs.
     */
    void initiProgress() {
        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mTxtBtnConfirmar.setText("Processando...");
        bloquearTela();
    }

    void finishProgress() {
        mProgressbarConfirmar.setVisibility(View.GONE);
        mTxtBtnConfirmar.setText("Confirmar");
        desbloquearTela();
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches, so the screen stays frozen until
     * desbloquearTela clears the flag.
     */
    private void bloquearTela() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void desbloquearTela() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Any menu item, including the up arrow set in onCreate, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Holds the full session name only after onCreate has added the manifest id and timestamp.
     */
    private String getPicturesFolderName() {
        return DUAS_RODAS_RESALVA_FOLDER_NAME;
    }

    /**
     * listFiles returns null when the path is not a readable directory; callers here use the
     * result directly, except removeFoto.
     */
    protected File[] getPictureFiles() {
        return getPicturesFolder().listFiles();
    }

    protected File getPicturesFolder() {

        File sdcard = FileUtil.getAppDir(this);

        File picturesFolder = new File(sdcard, getPicturesFolderName());

        // mkdir also returns false when the folder already exists, so this log line appears on
        // every call after the first.
        if (!picturesFolder.mkdir()) {
            Log.e("fm", "Directory not created");
        }

        return picturesFolder;
    }
}
