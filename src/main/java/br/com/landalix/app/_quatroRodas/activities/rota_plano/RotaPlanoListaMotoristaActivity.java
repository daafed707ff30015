/*
 * Lets the user pick a driver and an auxiliary driver for a trip and send the pair to the server.
 * onCreate shows the trip passed in the Intent and seeds both CPF fields and both name labels from
 * it. It then sets up a filterable list and loads drivers through requestDados. Tapping a row
 * (onItemClick) writes that driver's CPF and name into the slot chosen by the radio group and
 * marks only that row checked. The confirm button needs a row to have been tapped; showDialog then
 * asks for confirmation and posts the trip id with both CPFs, closing the screen on success.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.rota_plano.adapter.RotaPlanoMotoristaAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app.api.APIPlanoRota;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;
import br.com.landalix.app.models.plano_rota.RotaPlanoMotorista;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click listener so that row taps from RotaPlanoMotoristaAdapter arrive
 * in onItemClick.
 */
public class RotaPlanoListaMotoristaActivity extends AppCompatActivity implements RotaPlanoMotoristaAdapter.OnItemClickCheckListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.empty)
    TextView empty;

    @BindView(R.id.codigo_viagem) TextView codigo_viagem;
    @BindView(R.id.rota) TextView rota;
    @BindView(R.id.motorista) TextView motorista;
    @BindView(R.id.mototista1) TextView motorista1;
    @BindView(R.id.mototista2) TextView motorista2;
    @BindView(R.id.radio_group_motoristas) RadioGroup mRadioGroup;
    @BindView(R.id.motorista_aux) TextView motorista_aux;
    @BindView(R.id.placas) TextView placas;
    @BindView(R.id.status) TextView status;
    @BindView(R.id.transportadora) TextView transportadora;
    @BindView(R.id.fornecedor) TextView fornecedor;
    @BindView(R.id.edt_search_text) SearchView mEdtSearchText;

    APIPlanoRota api;
    ProgressDialog progressDialog;

    /**
     * Trip received from the Intent; besides filling the header, showDialog reads its getIDRota
     * when sending the update.
     */
    RotaPlanoLista item;

    /**
     * cpfMotorista and getCpfMotoristaAux hold the CPFs that confirmation sends; they start with
     * the trip's values and onItemClick overwrites one of them per tap.
     */
    String cpfMotorista;
    String getCpfMotoristaAux;

    /**
     * Which slot a tapped row fills, decided from the radio group at the moment of the click.
     */
    private enum radioSelecionado {
        MOTORISTA,
        MOTORISTA_AUX
    }

    RotaPlanoMotoristaAdapter adapter;
    /**
     * Last tapped driver; it stays null until a row is tapped, and confirmar uses that as its
     * gate.
     */
    RotaPlanoMotorista rotaPlanoMotorista;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rota_plano_lista_motorista);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("MOTORISTA PARA VIAGEM");

        api = new APIPlanoRota(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        // The launching Intent must carry a RotaPlanoLista under its class-name key, because every
        // following line of onCreate dereferences item.
        item = (RotaPlanoLista) getIntent().getSerializableExtra(RotaPlanoLista.class.getName());

        codigo_viagem.setText("Cód. Viagem " + item.getCodigoViagem());
        rota.setText(item.getNomeRota());
        motorista.setText("Motorista: " + item.getMotorista());
        motorista_aux.setText("Motorista Aux: " + item.getMotoristaAuxiliar());
        placas.setText("Placas: " + item.getPlacas());
        status.setText(item.getStatus());
        transportadora.setText("Transportadora: " + item.getTransportadora());
        fornecedor.setText("Fornecedor: " + item.getFornecedor());

        // Only the exact string "ATIVA" turns the status green; any other value, including a
        // different letter case, is shown grey.
        if (item.getStatus().equals("ATIVA")) {
            status.setTextColor(Color.parseColor("#68BE57"));
        } else {
            status.setTextColor(Color.parseColor("#cecece"));
        }

        motorista1.setText(item.getMotorista());
        motorista2.setText(item.getMotoristaAuxiliar());

        // Seeding both CPFs lets the user change just one slot, e.g. tapping a row with the second
        // radio checked replaces only getCpfMotoristaAux while cpfMotorista keeps the trip's
        // original.
        cpfMotorista = item.getCPFMotorista();
        getCpfMotoristaAux = item.getCPFMotoristaAuxiliar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter starts empty and is filled later by setItems in requestDados.
        adapter = new RotaPlanoMotoristaAdapter(this, new ArrayList<RotaPlanoMotorista>());
        // initiate the listener
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        // The search field is shown expanded and open, but focus is cleared so it does not take
        // focus when the screen opens.
        mEdtSearchText.setActivated(true);
        mEdtSearchText.setQueryHint("Buscar motorista");
        mEdtSearchText.onActionViewExpanded();
        mEdtSearchText.setIconified(false);
        mEdtSearchText.clearFocus();
        mEdtSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });

        requestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, the up arrow included.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.confirmar)
    protected void confirmar() {

        // Only a tapped row counts as a selection; the CPFs prefilled from the trip are not enough
        // by themselves to allow confirming.
        if (rotaPlanoMotorista == null) {
            Dialogs.getMessageDialog(this, "SELECIONE UM MOTORISTA").show();
        } else {
            showDialog();
        }


    }


    private void requestDados() {
        progressDialog.show();
        // Sends a single-space string as the first argument; both callbacks dismiss the progress
        // dialog before doing anything else.
        api.motorista_lista(" ", new Result<List<RotaPlanoMotorista>>() {
            @Override
            public void onSucess(List<RotaPlanoMotorista> data) {
                progressDialog.dismiss();
                // The empty label shows only when zero drivers come back; the empty list is still
                // handed to the adapter.
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setItems(data);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                // On error the list keeps whatever it held before and only an error dialog is
                // shown.
                Dialogs.getErrorMessageDialog(RotaPlanoListaMotoristaActivity.this, error).show();
            }
        });
    }

    @Override
    public void onItemClick(@NonNull RotaPlanoMotorista motorista, int position) {
        // getCheckedRadioButtonId returns -1 when no button is checked, which matches neither
        // case, so the default MOTORISTA stays.
        int selectedId = mRadioGroup.getCheckedRadioButtonId();
        radioSelecionado selecao = radioSelecionado.MOTORISTA;

        switch (selectedId) {
            case R.id.radio_btn_1:
                selecao = radioSelecionado.MOTORISTA;
                break;
            case R.id.radio_btn_2:
                selecao = radioSelecionado.MOTORISTA_AUX;
                break;
        }
        RotaPlanoMotorista rotaPlanoMotorista;
        // A single pass fills the chosen slot from the row at position and sets every row's check
        // flag, so that exactly one row ends up checked; with 5 rows and position 2, rows 0, 1, 3
        // and 4 become false and row 2 true.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            rotaPlanoMotorista = adapter.getItems().get(i);
            if (i == position) {
                this.rotaPlanoMotorista = rotaPlanoMotorista;
                switch (selecao) {
                    case MOTORISTA:
                        cpfMotorista = rotaPlanoMotorista.getCPF();
                        motorista1.setText(rotaPlanoMotorista.getNome());
                        break;
                    case MOTORISTA_AUX:
                        getCpfMotoristaAux = rotaPlanoMotorista.getCPF();
                        motorista2.setText(rotaPlanoMotorista.getNome());
                        break;
                }
            }
            adapter.getItems().get(i).setCheck(i == position);        }
        // update the recycler view
        adapter.notifyDataSetChanged();
        // Hides the keyboard that the search field may have opened.
        Keyboard.hide(this);
    }

    /**
     * Builds the yes/no confirmation; only the yes button sends anything to the server.
     */
    private void showDialog() {

        final InicioTurnoDialog inicioTurnoDialog = new InicioTurnoDialog();
        inicioTurnoDialog.setTitle("Confirma inclusão do motorista");
        inicioTurnoDialog.setOkText("Sim");
        inicioTurnoDialog.setNaoText("Não");

        inicioTurnoDialog.show(getSupportFragmentManager().beginTransaction(), "progressDialog");

        inicioTurnoDialog.setSimListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inicioTurnoDialog.dismiss();
                progressDialog.show();
                // Sends the trip id with the current CPFs, either of which may still be the trip's
                // original; success toasts the server's text and closes, while error toasts and
                // keeps the screen open for another try.
                api.rota_plano_atualiza_motoristas(item.getIDRota(), cpfMotorista, getCpfMotoristaAux, new Result<String>() {
                    @Override
                    public void onSucess(String data) {
                        progressDialog.dismiss();
                        Toast.makeText(RotaPlanoListaMotoristaActivity.this, data, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                        Toast.makeText(RotaPlanoListaMotoristaActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        inicioTurnoDialog.setNaoListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inicioTurnoDialog.dismiss();
            }
        });
    }
}
