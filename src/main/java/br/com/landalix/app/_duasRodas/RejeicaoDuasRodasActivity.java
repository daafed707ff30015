/*
 * Records the rejection of one motorcycle from a delivery manifest. The chassis is typed or
 * scanned and matched against the manifest items cached per user in preferences; on a match the
 * dealer, color and model are shown, and a rejection reason is picked from a list that is also
 * read from preferences. Confirming sends a delivery-items request marked as rejected, then a
 * route status update. When that second call succeeds, the chassis goes back to the caller and the
 * screen closes. If the first call fails with no network, the rejection is saved locally and the
 * screen closes the same way, so manifestItemsFieldSelecionado and motivoRejeicaoSelecionado must
 * both be set before confirming.
 */
package br.com.landalix.app._duasRodas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api._duasRodas.APIIntegration;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.DadosOffline2W;
import br.com.landalix.app.models._duasRodas.GetAvailableRejectionPurposes;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;
import br.com.landalix.app.models._duasRodas.PutDamageRequest;
import br.com.landalix.app.models._duasRodas.PutDeliveryItensRequest;
import br.com.landalix.app.models._duasRodas.RotaMotoAtualizaStatus;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RejeicaoDuasRodasActivity extends AppCompatActivity {

    /**
     * Request code for the scanner screen, checked again in onActivityResult to recognise its
     * reply.
     */
    private static final int BAR_CODE_REQUEST = 216;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.id_manifesto)
    protected TextView textView_id_manifesto;

    @BindView(R.id.concessionaria_nome)
    protected TextView textView_nome_concessionaria;

    @BindView(R.id.text_chassi)
    protected EditText mEdtChassi; //do campo chassi

    @BindView(R.id.txt_modelo)
    protected TextView textView_modelo;

    @BindView(R.id.txt_cor)
    protected TextView textView_cor;

    @BindView(R.id.view_apos_ler_chassi)
    protected View view_apos_ler_chssi;

    @BindView(R.id.leutura_chassi)
    TextView leutura_chassi_textView;

    @BindView(R.id.peca)
    protected TextView textView_peca;

    private PreferenceManager mPreferenceManager;
    private LoginResponse mLoginResponse;
    private GetTravel mGetTravel;
    private APIIntegration apiIntegration;
    /**
     * Starts empty and is filled on the first reason click. While it stays empty, every click
     * reloads it.
     */
    private List<GetAvailableRejectionPurposes> getAvailableRejectionPurposesList = new ArrayList<>();
    /**
     * Chosen rejection reason. It stays null until the user picks one in the dialog, and
     * putRejeicao reads it without a null check.
     */
    GetAvailableRejectionPurposes motivoRejeicaoSelecionado;
    /**
     * Manifest item whose id equals the entered chassis. verificaChassi sets it on a match, and it
     * is cleared whenever the text is too short or fails to match. putRejeicao refuses to proceed
     * while it is null.
     */
    private ManifestItemsField manifestItemsFieldSelecionado;
    /**
     * Manifest id from the launching intent. It becomes 0 when the extra is absent.
     */
    private int idManifesto;

    @BindView(R.id.pgb_btn_confirmar)
    protected ProgressBar mProgressbarConfirmar;
    @BindView(R.id.txt_btn_confirmar)
    protected TextView mTxtBtnConfirmar;

    //Dados offline
    dw_rota_lista_concessionaria mConcessionaria;

    public static int REJEICAO_REMOVER_MOTO_LISTA = 654;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_rejeicao);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Rejeição");

        mPreferenceManager = PreferenceManager.getInstance();
        apiIntegration = new APIIntegration(this);
        // Logged-in user stored under the "login" key. Its user id builds the cache key, and its
        // name is sent as the request user.
        mLoginResponse = mPreferenceManager.getObject(
                "login", LoginResponse.class);

        // Car details stay hidden until a chassis matches.
        view_apos_ler_chssi.setVisibility(View.GONE);
        idManifesto = getIntent().getIntExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, 0);
        textView_id_manifesto.setText(String.valueOf(idManifesto));


        // Cache key is the format string resource filled with the user id, so each user has a
        // separate cached travel. This copy feeds the company and manifest ids used when
        // confirming.
        String jsonKey = String.format(getResources().getString(R.string.json_manifesto_embarque), mLoginResponse.getIDUsuario());
        mGetTravel = mPreferenceManager.getObject(jsonKey, GetTravel.class);

        //offline
        mConcessionaria = (dw_rota_lista_concessionaria) getIntent()
                .getSerializableExtra(dw_rota_lista_concessionaria.class.getName());

        // Attached after the views are bound, so typing and scanned text both drive the chassis
        // lookup.
        addTextListener();

    }

    private void addTextListener() {
        mEdtChassi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the text reaches 17 or more characters, the keyboard is hidden and the
                // lookup runs. Any shorter edit drops the current match and hides the details.
                if (editable.toString().length() >= 17) {
                    Keyboard.hide(RejeicaoDuasRodasActivity.this);
                    verificaChassi(editable.toString());
                }else{
                    manifestItemsFieldSelecionado = null;
                    view_apos_ler_chssi.setVisibility(View.GONE);
                }
            }
        });
    }

    private void verificaChassi(String chassi) {
        String jsonKey = String.format(getResources().getString(R.string.json_manifesto_embarque), mLoginResponse.getIDUsuario());
        // Rereads the cached travel on every lookup, shadowing the field loaded in onCreate. Only
        // this local copy is searched.
        final GetTravel mGetTravel = mPreferenceManager.getObject(jsonKey, GetTravel.class);
        if (mGetTravel != null) {

            if (mGetTravel.getManifestField() != null && mGetTravel.getManifestField().getManifestItemsField() != null) {

                // Exact, case-sensitive comparison against each item id. Example: items [A, B]
                // with chassis B; item A clears the selection and paints the label red, then B is
                // selected and setValues turns it green. With no match the label ends up red and
                // the selection null. An empty item list leaves everything as it was.
                for (ManifestItemsField mif : mGetTravel.getManifestField().getManifestItemsField()) {
                    if (mif.getIdField().equals(chassi)) {
                        manifestItemsFieldSelecionado = mif;
                        setValues(mif);
                        break;
                    } else {
                        manifestItemsFieldSelecionado = null;
                        view_apos_ler_chssi.setVisibility(View.GONE);

                        leutura_chassi_textView.setTextColor(Color.parseColor("#F44336"));
                        leutura_chassi_textView.setBackgroundResource(R.drawable.red_border);
                    }
                }

            }

        } else {
            Toast.makeText(this, "Nenhum manifesto encontrado", Toast.LENGTH_SHORT).show();
        }
    }


    private void showDialogGetPecas() {

        // Descriptions are added in list order, so the dialog position indexes straight back into
        // getAvailableRejectionPurposesList.
        List<String> list = new ArrayList<>();
        for (GetAvailableRejectionPurposes r : getAvailableRejectionPurposesList) {
            list.add(r.getDescription());
        }

        Dialogs.CallListSingleChoiceCallback(this, list, "Selecione uma opção", "Confirmar", "Cancelar", new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                textView_peca.setText(text.toString());

                // The label shows the picked text, and this field keeps the matching object whose
                // id and description are sent later.
                motivoRejeicaoSelecionado = getAvailableRejectionPurposesList.get(position);
                return false;
            }
        }).show();

    }

    @OnClick(R.id.btn_click_peca)
    protected void onClickPeca(View view) {
        // Uses the already loaded reasons when there are any, otherwise loads them first. The load
        // also opens the dialog.
        if (getAvailableRejectionPurposesList.size() > 0) {
            showDialogGetPecas();
        } else {
            loadGetAvailableRejectionPurposes();
        }
    }

    @OnClick(R.id.btn_buscar)
    protected void onClickBuscara(View view){ Keyboard.hide(this);
        String textoDigitadoChassi = mEdtChassi.getText().toString();

        verificaChassi(textoDigitadoChassi);
    }

    private void loadGetAvailableRejectionPurposes() {
        textView_peca.setText("Carregando");
        // Reasons come from preferences synchronously, so the loading label is replaced right
        // away.
        getAvailableRejectionPurposesList = mPreferenceManager.GetAvailableRejectionPurposes();
        textView_peca.setText("Selecione");
        showDialogGetPecas();

    }


    private void setValues(ManifestItemsField mif) {
        view_apos_ler_chssi.setVisibility(View.VISIBLE);

        leutura_chassi_textView.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
        leutura_chassi_textView.setBackground(ContextCompat.getDrawable(this, R.drawable.green_border));

        // Walks motorcycle, then bill, then dealer to get the dealer name. Every link in that
        // chain must be present or this throws.
        textView_nome_concessionaria.setText(mif.getMotorcycleField().getBillField().getDealerField().getDescriptionField());
        textView_cor.setText(mif.getMotorcycleField().getColorField());
        textView_modelo.setText(mif.getMotorcycleField().getModelField().getDescriptionField());

    }

    @OnClick(R.id.abrir_leitor_chassi)
    protected void onClickLeitorChassi(View view) {
        Intent intent = new Intent(this, QRBarCodeReaderActivity.class);
        // Asks the scanner for a single code. The reply is handled in onActivityResult.
        intent.putExtra("READ_MULTIPLE_CODES", false);
        startActivityForResult(intent, BAR_CODE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == BAR_CODE_REQUEST) {
            // Reads the "BAR_CODE" extra as a list of strings. Only the first code is used.
            List<String> barCodes = (List<String>) data.getSerializableExtra("BAR_CODE");
            if (barCodes != null && !barCodes.isEmpty()) {
                // Setting the text fires the TextWatcher, which starts the lookup when the code
                // has at least 17 characters.
                mEdtChassi.setText(barCodes.get(0));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_confirmar)
    protected void onClickConfirmar(View view) {
        putRejeicao();
    }

    private String getData() {
        // Date only, in yyyy-MM-dd format, using the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    private void putRejeicao() {
        try {
            // Without a matched chassis nothing is sent and no progress is shown.
            if (manifestItemsFieldSelecionado == null) {
                Toast.makeText(this, "Informe o número de chassi!", Toast.LENGTH_SHORT).show();
                return;
            }
            final PutDeliveryItensRequest putDeliveryItensRequest = new PutDeliveryItensRequest();
            // Company comes from the travel cached in onCreate, and invoice number and series come
            // from the matched item's bill. A null link in either chain, or a null reason in the
            // next lines, throws into the catch below.
            putDeliveryItensRequest.setCompany(mGetTravel.getCompanyField().getIdField());
            putDeliveryItensRequest.setManifestId(idManifesto);
            putDeliveryItensRequest.setDeliveryDate(getData());
            // Marks this delivery item as rejected rather than delivered.
            putDeliveryItensRequest.setRejected(true);
            putDeliveryItensRequest.setRejectPurposeId(motivoRejeicaoSelecionado.getId());
            putDeliveryItensRequest.setInvoice(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getNumberField());
            putDeliveryItensRequest.setSerie(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getSerialField());
            putDeliveryItensRequest.setUser(mLoginResponse.getNome());
            // Touch stays blocked from here until a callback calls finishProgress.
            initiProgress();
            apiIntegration.PutDeliveryItems(putDeliveryItensRequest, new Result<String>() {
                @Override
                public void onSucess(String objectReturned) {
                    finishProgress();
                    Toast.makeText(RejeicaoDuasRodasActivity.this, objectReturned, Toast.LENGTH_SHORT).show();

                    // The exact request sent is serialized and passed to the status update.
                    String putDeliveryItensRequestoJSON = new Gson().toJson(putDeliveryItensRequest);

                    // The chassis is read from the field when the callback runs, not when the
                    // request was built.
                    atualizaStatusEntrega(mEdtChassi.getText().toString(), putDeliveryItensRequestoJSON);


                }

                @Override
                public void onError(String errorMessage) {
                    finishProgress();
                    // With network the error is only shown and the screen stays open for a retry.
                    // Without network the rejection is saved locally instead.
                    if (Network.isAvailable(RejeicaoDuasRodasActivity.this)) {

                        Toast.makeText(RejeicaoDuasRodasActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

                    } else {

                        BD bd = new BD(RejeicaoDuasRodasActivity.this);

                        DadosOffline2W dadosOffline = new DadosOffline2W();
                        dadosOffline.setManifestoId(idManifesto);
                        // Type "rejeicao" labels the record for the local store. The rest repeats
                        // the request data, plus the reason description, the chassis and the route
                        // id.
                        dadosOffline.setTipo("rejeicao");
                        dadosOffline.setCompanyId(mGetTravel.getCompanyField().getIdField());
                        dadosOffline.setRejectPurposeId(motivoRejeicaoSelecionado.getId());
                        dadosOffline.setRejectPurposeDesc(motivoRejeicaoSelecionado.getDescription());
                        dadosOffline.setInvoiceId(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getNumberField());
                        dadosOffline.setSerie(manifestItemsFieldSelecionado.getMotorcycleField().getBillField().getInvoiceField().getSerialField());
                        dadosOffline.setChassi(mEdtChassi.getText().toString());
                        // Rejections saved locally always carry the default damage level.
                        dadosOffline.setDamageLevel(PutDamageRequest.DamageLevel.DEFAULT);
                        // Uses the route passed by the caller. A null mConcessionaria would throw
                        // here.
                        dadosOffline.setIdRota(mConcessionaria.getIDRota());
                        bd.inserir2w(dadosOffline);

                        Toast.makeText(RejeicaoDuasRodasActivity.this, "dados salvo offline", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("CHASSI", dadosOffline.getChassi());
                        // Same result as the online path, so the caller handles both cases alike.
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending ends here. Progress is reset and the user is
            // asked to fill in every field.
            finishProgress();
            Toast.makeText(this, "Preencha todos os dados!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Second step after the delivery-items call succeeds. It reports the chassis as "rejeitada"
     * with the reason description, the serialized request and the manifest id from the cached
     * travel. The four nulls and the false are passed as they stand.
     */
    private void atualizaStatusEntrega(final String chassi, String putDeliveryItensRequestoJSON) {
        APIDwRota apiDwRota = new APIDwRota(RejeicaoDuasRodasActivity.this);
        apiDwRota.dw_rota_moto_atualiza_status(chassi,
                motivoRejeicaoSelecionado.getDescription(),
                "rejeitada",
                null,
                null,
                null,
                null,
                false,
                putDeliveryItensRequestoJSON,
                String.valueOf(mGetTravel.getManifestField().getIdField()),
                new Result<RotaMotoAtualizaStatus>() {


                    @Override
                    public void onSucess(RotaMotoAtualizaStatus objectReturned) {

                        Toast.makeText(RejeicaoDuasRodasActivity.this, objectReturned.getMensagem(), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent();
                        intent.putExtra("CHASSI", chassi);
                        setResult(Activity.RESULT_OK, intent);
                        // Only this success path returns the chassis and closes. On error the
                        // message is shown and the screen stays open, even though the first
                        // request already went through.
                        finish();

                    }

                    @Override
                    public void onError(String errorMessage) {
                        Toast.makeText(RejeicaoDuasRodasActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @OnClick(R.id.btn_cancelar)
    protected void onClickCancelar(View view) {
        finish();
    }

    /**
     * Paired with finishProgress. It shows the spinner, changes the button label and blocks touch
     * on the whole window.
     */
    void initiProgress() {
        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mTxtBtnConfirmar.setText("Processando...");

        bloquearTela();
    }

    /**
     * Undoes initiProgress. Calling it when progress was never started does no harm.
     */
    void finishProgress() {
        mProgressbarConfirmar.setVisibility(View.GONE);
        mTxtBtnConfirmar.setText("Confirmar");

        desbloquearTela();
    }

    private void bloquearTela() {
        // Passing the flag as both value and mask sets only that bit and leaves the other window
        // flags alone.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void desbloquearTela() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
