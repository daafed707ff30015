/*
 * Fetches the vehicle list once through APIController.veiculos into a VeiculoAdapter and shows the
 * empty label when none come back. The four tab views only change which tab is highlighted and
 * reload the same stored list into the adapter. Tapping a vehicle builds a DetalheRota holding
 * only the route id, the route name and a white bar color, then opens RotaInternoActivity with it.
 */
package br.com.landalix.app._quatroRodas.controller.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.controller.adapter.VeiculoAdapter;
import br.com.landalix.app._quatroRodas.controller.api.APIController;
import br.com.landalix.app._quatroRodas.controller.model.Veiculo;
import br.com.landalix.app._quatroRodas.interno.activities.RotaInternoActivity;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.Rota;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class VeiculosActivity extends AppCompatActivity {

    private static final int PREVISTAS = 276;
    private static final int LIBERADAS = 276;
    private static final int FINALIZADAS = 276;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab1)
    View tab1;
    @BindView(R.id.tab2)
    View tab2;
    @BindView(R.id.tab3)
    View tab3;
    @BindView(R.id.tab4)
    View tab4;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.empty)
    TextView empty;

    ProgressDialog progressDialog;
    VeiculoAdapter adapter;
    APIController api;
    /**
     * The last list returned by the server; the tab handlers read it, and it stays null until
     * requestDados succeeds.
     */
    List<Veiculo> veiculos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veiculos2);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Veículos");
        adapter = new VeiculoAdapter();
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIController(this);
        listView.setAdapter(adapter);
        requestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void requestDados() {
        // The dialog is dismissed on both outcomes, so the screen is blocked only while the
        // request runs.
        progressDialog.show();
        api.veiculos(new Result<List<Veiculo>>() {
            @Override
            public void onSucess(List<Veiculo> veiculos) {
                progressDialog.dismiss();
                VeiculosActivity.this.veiculos = veiculos;
                adapter.setItems(veiculos);
                // The empty label is visible only when the server returns zero vehicles; otherwise
                // it is hidden.
                int visibilidade = veiculos.isEmpty() ? View.VISIBLE : View.GONE;
                empty.setVisibility(visibilidade);
            }

            @Override
            public void onError(String s) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VeiculosActivity.this, s).show();
            }
        });
    }

    /**
     * The first argument gets the selected color and the other three the unselected one, so each
     * caller passes all four tabs exactly once.
     */
    private void selecionarTab(View selecionada, View outra1, View outra2, View outra3) {
        selecionada.setBackgroundResource(R.color.colorTabSelected);
        outra1.setBackgroundResource(R.color.colorTabUnselected);
        outra2.setBackgroundResource(R.color.colorTabUnselected);
        outra3.setBackgroundResource(R.color.colorTabUnselected);
    }

    @OnClick(R.id.tab1)
    protected void onClickTab1() {
        selecionarTab(tab1, tab2, tab3, tab4);
        // Resets the adapter to the whole stored list.
        adapter.setItems(veiculos);
    }

    @OnClick(R.id.tab2)
    protected void onClickTab2() {
        selecionarTab(tab2, tab1, tab3, tab4);
        adapter.setItems(veiculos);
    }

    @OnClick(R.id.tab3)
    protected void onClickTab3() {
        selecionarTab(tab3, tab1, tab2, tab4);
        adapter.setItems(veiculos);
    }

    @OnClick(R.id.tab4)
    protected void onClickTab4() {
        selecionarTab(tab4, tab1, tab2, tab3);
        adapter.setItems(veiculos);
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        // The position indexes the adapter's current items.
        Veiculo veiculo = adapter.getItem(position);
        Intent intent = new Intent(this, RotaInternoActivity.class);
        // RotaInternoActivity receives only the fields set here; the other DetalheRota fields keep
        // their defaults.
        DetalheRota detalheRota = new DetalheRota();
        detalheRota.setIDRota(veiculo.getIDRota());
        Rota rota = new Rota();
        rota.setRota(veiculo.getNomeRota());
        rota.setCorBarra("#ffffff");
        detalheRota.setParentRota(rota);
        // The key is the class name, the same key Acha18Activity uses to read its DetalheRota
        // extra.
        intent.putExtra(DetalheRota.class.getName(), detalheRota);
        startActivity(intent);
    }

    private List<Veiculo> filtrarVeiculos(int tipo) {
        List<Veiculo> veiculos = new ArrayList<>();
        for (Veiculo veiculo : this.veiculos) {
            if (1 == tipo) veiculos.add(veiculo);
        }
        return veiculos;
    }
}
