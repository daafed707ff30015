/*
 * Boards a manifest: the user types or scans a barcode, the screen fetches the travel for it, asks
 * for confirmation and then posts the route with its dealers and motorcycles. Each step blocks
 * touches on the window and restores the button label and touch input in both its success and
 * error callbacks. mGetTravel is the shared state: it is set only when the user confirms the
 * dialog, and every later step reads it. After a successful post, the travel is saved per user, an
 * offline list download starts, and the screen closes and opens the driver checklist. A second
 * chain, dw_rota_inserir then putTravelOnTransit, ends in the same dealer posting, and an
 * in-transit failure can be bypassed from a dialog.
 */
package br.com.landalix.app._duasRodas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmarManifestoEmbarque;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmarManifestoEmbarqueNaoEmTransito;
import br.com.landalix.app._duasRodas.offline.DonwloadListOfflineDw;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api._duasRodas.APIIntegration;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.DealersField;
import br.com.landalix.app.models._duasRodas.DwRotaInserir;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;
import br.com.landalix.app.models._duasRodas.dw_dados_moto;
import br.com.landalix.app.models._duasRodas.dw_rota_inserir_concessionaria_motos;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class EmbarqueManifestoActivity extends AppCompatActivity {

    public static String FLAG_KEY_ID_MANIFESTO = "FLAG_ID_MANIFESTO";

    @BindView(R.id.edt_codigo_barra)
    protected AppCompatEditText mCodigoBarrasEditText;

    @BindView(R.id.pgb_btn_confirmar)
    protected ProgressBar mProgressbarConfirmar;

    @BindView(R.id.txt_btn_confirmar)
    protected TextView mTxtBtnConfirmar;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private APIIntegration mAPIIntegration;

    private APIDwRota mApiDwRota;

    private GetTravel mGetTravel;

    private LoginResponse mLoginResponse;

    /**
     * Matches the scanner's reply in onActivityResult to the request started by abrirLeitor.
     */
    private static final int BAR_CODE_REQUEST = 216;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_embarque);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Embarque");

        mAPIIntegration = new APIIntegration(this);
        mApiDwRota = new APIDwRota(this);

        // The stored login supplies the CPF checked against the conductor's CPF and the user id in
        // the key under which the manifest is saved.
        mLoginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);

        // Leaving the field starts the same check as the confirm button, so typing a code and
        // moving focus away begins a lookup; if the field is empty, only the toast appears.
        mCodigoBarrasEditText.setOnFocusChangeListener(new AppCompatEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    onCliclConfirmar();
            }
        });
    }

    @OnClick(R.id.abrir_leitor)
    protected void abrirLeitor() {

        Intent barCodeReader = new Intent(this, QRBarCodeReaderActivity.class);
        // Asks the scanner for a single code; the reply still comes back as a list in the BAR_CODE
        // extra.
        barCodeReader.putExtra("READ_MULTIPLE_CODES", false);
        startActivityForResult(barCodeReader, BAR_CODE_REQUEST);
    }

    @OnClick(R.id.btn_confirmar)
    protected void onCliclConfirmar() {
        String strCodigoBarras = mCodigoBarrasEditText.getText().toString();
        // Only an empty string is rejected; a code made of spaces is still sent to the server.
        if(strCodigoBarras.isEmpty()){
            Toast.makeText(this, "Digite um código de barras válido!", Toast.LENGTH_SHORT).show();
            return;
        }

        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mCodigoBarrasEditText.setEnabled(true);
        mTxtBtnConfirmar.setText("Verificando...");
        // Touches stay blocked until one of the callbacks below calls desbloquearTela.
        bloquearTela();

        mAPIIntegration.getTravel(strCodigoBarras, "administrator", new Result<GetTravel>() {
            @Override
            public void onSucess(final GetTravel result) {
                mProgressbarConfirmar.setVisibility(View.GONE);
                mTxtBtnConfirmar.setText("Confirmar");
                desbloquearTela();

                boolean inserirJustificativa = false;
                // A justification is required only when the logged-in user has a non-empty CPF
                // that differs from the conductor's CPF. For example, a login CPF A with a
                // conductor CPF B gives true, while a null or empty login CPF gives false.
                if(mLoginResponse.getCpf() != null && !mLoginResponse.getCpf().isEmpty() && !mLoginResponse.getCpf().equals(result.getConductorField().getCpfField())){
                    inserirJustificativa = true;
                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                  .beginTransaction();

                final DialogConfirmarManifestoEmbarque dialog = new DialogConfirmarManifestoEmbarque();
                dialog.setTitle("Confirma inclusão deste manifesto " + strCodigoBarras);
                dialog.setText1(result.getConductorField().getConductorNameField());
                dialog.setText2(result.getConductorField().getCpfField());
                dialog.setInserirJustificativa(inserirJustificativa);
                dialog.setSimVisible(true);
                dialog.setNaoVisible(true);
                // A final copy is needed so the anonymous listener below can read the flag.
                final boolean justificar = inserirJustificativa;
                dialog.setSimListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A justification value of "0" counts as none chosen. When one is
                        // required, the dialog stays open; otherwise the value is passed on as it
                        // is.
                        if(justificar && dialog.getJustificativa().equals("0")){
                            Toast.makeText(EmbarqueManifestoActivity.this, "Informe uma justificativa", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        dialog.dismiss();
                        // The travel is stored only now, so a lookup that the user cancels never
                        // replaces the travel used by later steps.
                        mGetTravel = result;
                        dw_rota_inserir_concessionaria_motos(dialog.getJustificativa());
                    }
                });

                // Cancelling only closes the dialog; nothing is sent, and the screen was already
                // unlocked when the lookup returned.
                dialog.setNaoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(fragmentTransaction, null);
            }

            @Override
            public void onError(String error) {
                mProgressbarConfirmar.setVisibility(View.GONE);
                mTxtBtnConfirmar.setText("Confirmar");
                desbloquearTela();
                Toast.makeText(EmbarqueManifestoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Sends only the vehicle plate and the justification, then on success chains to
     * putTravelOnTransit, which chains to the dealer posting. It needs mGetTravel to be set first.
     */
    private void dw_rota_inserir(final String justificativa){
        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mCodigoBarrasEditText.setEnabled(true);
        mTxtBtnConfirmar.setText("Processando...");

        DwRotaInserir dwRotaInserir = new DwRotaInserir();
        dwRotaInserir.setPlacaVeiculo(mGetTravel.getFleetField().getIdField());
        dwRotaInserir.setJustificativa(justificativa);

        bloquearTela();

        mApiDwRota.dw_rota_inserir(dwRotaInserir, new Result<DwRotaInserir>() {
            @Override public void onSucess(DwRotaInserir result) {
                putTravelOnTransit(justificativa);
            }

            @Override
            public void onError(String error) {
                mProgressbarConfirmar.setVisibility(View.GONE);
                mTxtBtnConfirmar.setText("Confirmar");
                desbloquearTela();
                Toast.makeText(EmbarqueManifestoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the route header from the confirmed travel: plate, manifest id as the shipment
     * number, justification and company id. It then posts that header with one entry per dealer.
     */
    private void dw_rota_inserir_concessionaria_motos(final String justificativa){
        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mCodigoBarrasEditText.setEnabled(true);
        mTxtBtnConfirmar.setText("Processando...");

        String strCodigoBarras = mCodigoBarrasEditText.getText().toString();

        DwRotaInserir dwRotaInserir = new DwRotaInserir();
        dwRotaInserir.setPlacaVeiculo(mGetTravel.getFleetField().getIdField());
        dwRotaInserir.setNumeroRomaneio(String.valueOf(mGetTravel.getManifestField().getIdField()));
        dwRotaInserir.setJustificativa(justificativa);
        dwRotaInserir.setPad(mGetTravel.getCompanyField().getIdField());

        bloquearTela();

        // Produces one entry per distinct dealer id, in the order each dealer first appears. For
        // example, items for dealers D1, D2 and D1 give two entries, D1 then D2, each holding all
        // of its motorcycles.
        List<dw_rota_inserir_concessionaria_motos> concessionariasMotos = new ArrayList<>();
        List<String> concessionarias = new ArrayList<>();

        if(mGetTravel != null) {
            for(ManifestItemsField manifestItemsField  : mGetTravel.getManifestField().getManifestItemsField()){

                DealersField dealer = manifestItemsField.getMotorcycleField().getBillField().getDealerField();

                if(!concessionarias.contains(dealer.getIdField())){
                    concessionarias.add(dealer.getIdField());

                    dw_rota_inserir_concessionaria_motos concessionaria = new dw_rota_inserir_concessionaria_motos();
                    concessionaria.setNumeroConcessionaria(dealer.getIdField());
                    concessionaria.setCidade(dealer.getCityField());
                    concessionaria.setDescricao(dealer.getDescriptionField());
                    concessionaria.setMotos(getMotosConcessionarias(dealer.getIdField()));

                    concessionariasMotos.add(concessionaria);
                }
            }
        }

        mApiDwRota.dw_rota_inserir_concessionaria_motos(dwRotaInserir, concessionariasMotos, new Result<List<dw_rota_inserir_concessionaria_motos>>() {
            @Override public void onSucess(List<dw_rota_inserir_concessionaria_motos> result) {

                // The key is built from a string resource formatted with the user id, so each user
                // keeps a separate saved manifest.
                String key = String.format(getResources().getString(R.string.json_manifesto_embarque), mLoginResponse.getIDUsuario());
                PreferenceManager.getInstance().saveObjet(key, mGetTravel);
                Toast.makeText(EmbarqueManifestoActivity.this, "Manifesto carregado com sucesso", Toast.LENGTH_LONG).show();

                Handler handler = new Handler();


                mTxtBtnConfirmar.setText("Carregando dados offline...");
                // The button shows the offline loading text for 500 ms before the download starts
                // and the screen closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        DonwloadListOfflineDw donwloadListOfflineDw = new DonwloadListOfflineDw();
                        donwloadListOfflineDw.executeDownloadListas();

                        mProgressbarConfirmar.setVisibility(View.GONE);
                        mTxtBtnConfirmar.setText("Confirmar");
                        desbloquearTela();
                        // finish only schedules the teardown, so the checklist activity is still
                        // started from this one right after.
                        finish();
                        onClickCheckList();
                    }
                }, 500);


            }

            @Override
            public void onError(String error) {
                mProgressbarConfirmar.setVisibility(View.GONE);
                mTxtBtnConfirmar.setText("Confirmar");
                desbloquearTela();
                Toast.makeText(EmbarqueManifestoActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Scans every manifest item again and keeps the ones whose dealer id equals the argument. Both
     * the description and the model come from the model description, and the user is the
     * conductor's name.
     */
    private List<dw_dados_moto> getMotosConcessionarias(String concessionaria) {
        List<dw_dados_moto> motos = new ArrayList<>();
        for(ManifestItemsField manifestItemsField  : mGetTravel.getManifestField().getManifestItemsField()) {
            if(!manifestItemsField.getMotorcycleField().getBillField().getDealerField().getIdField().equals(concessionaria))
                continue;

            dw_dados_moto moto = new dw_dados_moto();
            moto.setSerial(manifestItemsField.getMotorcycleField().getBillField().getInvoiceField().getSerialField());
            moto.setChassi(manifestItemsField.getMotorcycleField().getIdField());
            moto.setDescricao(manifestItemsField.getMotorcycleField().getModelField().getDescriptionField());
            moto.setCor(manifestItemsField.getMotorcycleField().getColorField());
            moto.setModelo(manifestItemsField.getMotorcycleField().getModelField().getDescriptionField());
            moto.setNotaFiscal(manifestItemsField.getMotorcycleField().getBillField().getInvoiceField().getNumberField());
            moto.setUsuario(mGetTravel.getConductorField().getConductorNameField());
            motos.add(moto);
        }

        return motos;
    }

    /**
     * On success, continues to the dealer posting with the same justification. On failure, offers
     * to continue anyway instead of stopping.
     */
    private void putTravelOnTransit(final String justificativa){
        mProgressbarConfirmar.setVisibility(View.VISIBLE);
        mCodigoBarrasEditText.setEnabled(true);
        mTxtBtnConfirmar.setText("Gerando...");

        bloquearTela();

        mAPIIntegration.PutTravelOnTransit(String.valueOf(mGetTravel.getManifestField().getIdField()), "administrator", new Result<String>() {
            @Override public void onSucess(String result) {

                dw_rota_inserir_concessionaria_motos(justificativa);
            }

            @Override
            public void onError(String error) {
                mProgressbarConfirmar.setVisibility(View.GONE);
                mTxtBtnConfirmar.setText("Confirmar");
                // The server's error text becomes the dialog message, so the user sees why the
                // travel could not be set in transit.
                mensagemProssegirSemColocarEmTransito(error);

                desbloquearTela();
            }
        });
    }

    private void mensagemProssegirSemColocarEmTransito(String error){

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager()
                .beginTransaction();

        final DialogConfirmarManifestoEmbarqueNaoEmTransito dialog = new DialogConfirmarManifestoEmbarqueNaoEmTransito();
        dialog.setText1(error);
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setSimListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // Continuing from here replaces the chosen justification with "----".
                dw_rota_inserir_concessionaria_motos("----");
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show(fragmentTransaction, "msg_processuir");
    }

    // Blocks touch input on the window while a request is running
    private void bloquearTela() {
        // The flag and the mask are the same value, so only the not-touchable bit changes and the
        // other window flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void desbloquearTela() {
        // Clear the not touchable flag from the window
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, the up arrow included, before the default handling
        // runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {

            // The scanner returns its codes as a serializable list; only the first one is placed
            // in the field.
            List<String> barCodes = (List<String>) data.getSerializableExtra("BAR_CODE");

            if(barCodes != null && !barCodes.isEmpty()) {
                mCodigoBarrasEditText.setText(barCodes.get(0));
            }
        }

    }

    @OnClick(R.id.btn_check_lit)
    protected void onClickCheckList(){
        // Opens the driver checklist with "entrada" set to true; the same method handles the
        // checklist button and the end of a successful boarding.
        Intent intent = new Intent(this, CheckListMotoristaDuasRodasActivity.class);
        intent.putExtra("entrada", true);
        this.startActivity(intent);

    }
}
