/*
 * Shows a trip's details and lets the user fill four plate fields, cavalo and carreta 1 to 3, from
 * a list fetched from the server. onCreate renders the trip from the Intent and loads plates into
 * listaPlacas through requestDados. Tapping a plate field runs button_buscar_placa, which maps the
 * view id to placaSelecionada and opens a searchable dialog. A click in that dialog writes the
 * chosen plate into that field. The confirm button asks for confirmation and, on yes, shows a
 * toast and closes the screen.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.activities.rota_plano.adapter.RotaPlanoPlacaAdapter;
import br.com.landalix.app._quatroRodas.dialogs.placa_veiculo.SelecionarPlacaDialog;
import br.com.landalix.app.api.APIPlacaVeiculo;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class RotaPlanoPlacaActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.codigo_viagem) TextView codigo_viagem;
    @BindView(R.id.rota) TextView rota;
    @BindView(R.id.motorista) TextView motorista;
    @BindView(R.id.motorista_aux) TextView motorista_aux;
    @BindView(R.id.placas) TextView placas;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.transportadora) TextView transportadora;
    @BindView(R.id.fornecedor) TextView fornecedor;


    @BindView(R.id.placa_cavalo) TextView placa_cavalo;
    @BindView(R.id.placa_carreta1) TextView placa_carreta1;
    @BindView(R.id.placa_carreta2) TextView placa_carreta2;
    @BindView(R.id.placa_carreta3) TextView placa_carreta3;

    APIPlacaVeiculo api;
    ProgressDialog progressDialog;
    RotaPlanoLista item;
    /**
     * Null until the first successful load; each later success replaces the whole list.
     */
    private List<Placa> listaPlacas;
    private SelecionarPlacaDialog selecionarPlacaDialog;

    private RotaPlanoPlacaAdapter adapterPlaca;

    /**
     * Names the field a dialog pick goes to; it is passed as a final value into the dialog's click
     * listener.
     */
    private enum placaSelecionada{
        PLACA_CAVALO,
        PLACA_CARRETA1,
        PLACA_CARRETA2,
        PLACA_CARRETA3
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rota_plano_placa);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("PLACAS");

        api = new APIPlacaVeiculo(this);

        progressDialog = Dialogs.getDefaultProgressDialog(this);

        // The launching Intent must carry a RotaPlanoLista under its class-name key, since the
        // lines below dereference item.
        item = (RotaPlanoLista) getIntent().getSerializableExtra(RotaPlanoLista.class.getName());

        codigo_viagem.setText("Cód. Viagem " + item.getCodigoViagem());
        rota.setText(item.getNomeRota());
        motorista.setText("Motorista: " + item.getMotorista());
        motorista_aux.setText("Motorista Aux: " + item.getMotoristaAuxiliar());
        placas.setText("Placas: " + item.getPlacas());
        status.setText(item.getStatus());
        transportadora.setText("Transportadora: " + item.getTransportadora());
        fornecedor.setText("Fornecedor: " + item.getFornecedor());


        // Only the exact string "ATIVA" is shown green; anything else is grey.
        if (item.getStatus().equals("ATIVA")) {
            status.setTextColor(Color.parseColor("#68BE57"));
        } else {
            status.setTextColor(Color.parseColor("#cecece"));
        }
        // Starts loading plates at once, so the first tap on a field can open the dialog.
        requestDados();
    }

    /**
     * If the plates are not loaded yet or the list is empty, this starts a new load instead of
     * opening the dialog, and the user has to tap again once it arrives; view ids other than the
     * four plate fields do nothing.
     */
    public void button_buscar_placa(View view){
        Keyboard.hide(this);

        if (listaPlacas == null || listaPlacas.size() == 0) {
            requestDados();
        } else {
            switch (view.getId()){
                case R.id.placa_cavalo:
                    mostrarDialogPlacas(placaSelecionada.PLACA_CAVALO);
                    break;

                case R.id.placa_carreta1:
                    mostrarDialogPlacas(placaSelecionada.PLACA_CARRETA1);
                    break;

                case R.id.placa_carreta2:
                    mostrarDialogPlacas(placaSelecionada.PLACA_CARRETA2);
                    break;

                case R.id.placa_carreta3:
                    mostrarDialogPlacas(placaSelecionada.PLACA_CARRETA3);
                    break;
            }
        }
    }

    /**
     * Builds a new adapter over the full listaPlacas on every opening, so a filter typed in an
     * earlier dialog does not carry over.
     */
    private void mostrarDialogPlacas(final placaSelecionada placaSelecionada){
        selecionarPlacaDialog = new SelecionarPlacaDialog();

        adapterPlaca = new RotaPlanoPlacaAdapter(listaPlacas);

        selecionarPlacaDialog = SelecionarPlacaDialog.getInstance(adapterPlaca);

        selecionarPlacaDialog.setOnTextChange(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                adapterPlaca.getFilter().filter(editable.toString());
            }
        });

        selecionarPlacaDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the clicked plate from the adapter by row index; the captured enum picks
                // the single TextView that changes, and the dialog is then dismissed.
                Placa item = adapterPlaca.getItem(i);

                switch (placaSelecionada) {
                    case PLACA_CAVALO:
                        placa_cavalo.setText(item.getPlaca());
                        break;
                    case PLACA_CARRETA1:
                        placa_carreta1.setText(item.getPlaca());
                        break;
                    case PLACA_CARRETA2:
                        placa_carreta2.setText(item.getPlaca());
                        break;
                    case PLACA_CARRETA3:
                        placa_carreta3.setText(item.getPlaca());
                        break;
                }
                selecionarPlacaDialog.dismiss();
            }
        });

        selecionarPlacaDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Both callbacks dismiss the progress dialog; on error a toast is shown and listaPlacas keeps
     * its previous value, so a later tap on a field retries while it is still null.
     */
    private void requestDados() {
        progressDialog.show();
        api.placa_lista_numero(new Result<List<Placa>>() {
            @Override
            public void onSucess(List<Placa> data) {
                progressDialog.dismiss();
                listaPlacas = data;
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Toast.makeText(RotaPlanoPlacaActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.confirmar)
    protected void confirmar() {

        // The transaction begun here is handed to dialog.show along with the tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("Confirma esta alteração?");
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("Confirmar");
        dialog.setTitleBtnNao("Cancelar");

        // "Confirmar" dismisses the dialog, shows the fixed text "Sucesso" and closes the screen;
        // the plate fields are not read here.
        dialog.setSimListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(RotaPlanoPlacaActivity.this, "Sucesso", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        // "Cancelar" only dismisses the dialog, so the screen and the chosen plates stay as they
        // were.
        dialog.setNaoListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(transaction, "confirmar_alteracao_placa");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, the up arrow included.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
