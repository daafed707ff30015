/*
 * Lets the driver identify a dealership by typing or scanning its code, and accepts the code only
 * if it matches an associated dealer key in the stored manifest. onCreate reads the route item and
 * entrada flag from the intent and loads the user's manifest from preferences. abrirLeitor starts
 * the scanner, and onActivityResult copies its first code into the field. Confirming, by button or
 * by the field losing focus, checks the code through possuiPermissaoConcessionaria; on a match,
 * finishProcess saves it and returns it with the item and flag.
 */
package br.com.landalix.app._duasRodas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.AssociatedDealersField;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class LeitorPlacaConcessionariaActivity extends AppCompatActivity {

    /**
     * Used both as the preference key and as the result extra name for the confirmed code.
     */
    public static final String CONCESSIONARIA_ATUAL_KEY = "CONCESSIONARIA_ATUAL_KEY";
    public static final int ENTRADA_SAIDA = 253;
    /**
     * Request code that onActivityResult matches to take the scanner's result.
     */
    private static final int BAR_CODE_REQUEST = 216;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.edt_codigo_barra)
    protected AppCompatEditText mCodigoBarrasEditText;
    @BindView(R.id.pgb_btn_confirmar)
    protected ProgressBar mProgressbarConfirmar;
    @BindView(R.id.txt_btn_confirmar)
    protected TextView mTxtBtnConfirmar;

    PreferenceManager preferenceManager;
    LoginResponse loginResponse;
    GetTravel mGetTravel;
    /**
     * Flag copied from the launching intent into the result unchanged.
     */
    boolean entrada;

    dw_rota_lista_concessionaria item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_leitor_placa_concessionaria);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Concessionária");
        item = (dw_rota_lista_concessionaria) getIntent().getSerializableExtra(dw_rota_lista_concessionaria.class.getName());
        entrada = getIntent().getBooleanExtra("entrada",false);

        preferenceManager = PreferenceManager.getInstance();
        loginResponse = preferenceManager.getObject("login", LoginResponse.class);
        // Per-user preference key: the json_manifesto_embarque format filled with the user id.
        String json_manifesto_embarque = String.format(getResources().getString(R.string.json_manifesto_embarque), loginResponse.getIDUsuario());
        mGetTravel = PreferenceManager.getInstance().getObject(json_manifesto_embarque, GetTravel.class);

        // Leaving the field runs the same check as the confirm button, so a typed code is accepted
        // or rejected as soon as focus moves away.
        mCodigoBarrasEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    onClickConfirmar();
                }
            }
        });
    }

    @OnClick(R.id.abrir_leitor)
    protected void abrirLeitor() {
        Intent intent = new Intent(this, QRBarCodeReaderActivity.class);
        // Single-code mode; onActivityResult uses only the first code of the list anyway.
        intent.putExtra("READ_MULTIPLE_CODES", false);
        startActivityForResult(intent, BAR_CODE_REQUEST);
    }

    @OnClick(R.id.btn_confirmar)
    protected void onClickConfirmar() {
        // Empty input is rejected before the manifest is searched.
        if (mCodigoBarrasEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "Insira um código válido", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!possuiPermissaoConcessionaria())
            Toast.makeText(this, "Você não possui permisão ou cód. concessionária inválido!", Toast.LENGTH_SHORT).show();
        else
            finishProcess();

    }


    void finishProcess() {
        // The code is saved in preferences and also returned in the result, so it is still
        // available after this screen closes.
        preferenceManager.saveString(CONCESSIONARIA_ATUAL_KEY, mCodigoBarrasEditText.getText().toString());
        Intent intent = new Intent();
        intent.putExtra(CONCESSIONARIA_ATUAL_KEY, mCodigoBarrasEditText.getText().toString());
        intent.putExtra(dw_rota_lista_concessionaria.class.getName(),item);
        intent.putExtra("entrada",entrada);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {
            // Codes come back as a serializable list under BAR_CODE. A null or empty list leaves
            // the field as it was, and filling the field does not confirm it.
            List<String> codes = (List<String>) data.getSerializableExtra("BAR_CODE");
            if (codes != null && !codes.isEmpty()) {
                mCodigoBarrasEditText.setText(codes.get(0));
            }
        }
    }

    private void dw_rota_inserir_chegada_LSL() {
        APIDwRota apiDwRota = new APIDwRota(this);
        // Both outcomes show the returned message and then call finishProcess, so the screen
        // closes with a result even when the call fails.
        apiDwRota.dw_rota_inserir_chegada_LSL(item.getIDRota()
                , new Result<String>() {
                    @Override
                    public void onSucess(String value) {
                        Toast.makeText(LeitorPlacaConcessionariaActivity.this, value, Toast.LENGTH_SHORT).show();
                        finishProcess();

                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(LeitorPlacaConcessionariaActivity.this, error, Toast.LENGTH_SHORT).show();
                        finishProcess();

                    }
                });
    }

    private boolean possuiPermissaoConcessionaria(){
        // Walks every manifest item and every associated dealer of its bill's dealer, returning
        // true on the first key equal to the typed code. For example, code 123 against keys 100
        // and 123 returns true at the second key. No manifest or no item list gives false.
        if ((mGetTravel != null && mGetTravel.getManifestField() != null && mGetTravel.getManifestField().getManifestItemsField() != null)) {
            for(ManifestItemsField manifestItemsField: mGetTravel.getManifestField().getManifestItemsField()){
                for(AssociatedDealersField associatedDealersField :  manifestItemsField.getMotorcycleField().getBillField().getDealerField().getAssociatedDealersField()){
                    if (mCodigoBarrasEditText.getText().toString().equals(associatedDealersField.getKeyField())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
