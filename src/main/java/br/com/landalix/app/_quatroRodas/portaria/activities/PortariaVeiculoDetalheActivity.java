/*
 * Shows a list of vehicle detail records fetched from APIPortaria, chosen by one of three intent
 * inputs: a CPF, a plate, or a code together with a serialized PortariaVeiculo. onCreate binds the
 * views and creates the adapter, progress dialog and API client, then starts exactly one lookup.
 * Each request shows the progress dialog, and its callback dismisses it and then either fills the
 * adapter or shows an error dialog. Tapping a row opens CheckListActivity with the chosen
 * VeiculoDetalhe.
 */
package br.com.landalix.app._quatroRodas.portaria.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.portaria.adapters.VeiculoDetalheAdapter;
import br.com.landalix.app._quatroRodas.portaria.api.APIPortaria;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculo;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.api.shared.Result;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

public class PortariaVeiculoDetalheActivity extends AppCompatActivity {
    /**
     * Intent extra keys. PortariaVeiculosActivity puts "cpf" and "placa" as literals, so these
     * values must stay equal to those strings.
     */
    public static final String PLACA = "placa";
    public static final String CPF = "cpf";
    public static final String CODIGO = "codigo";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.titulo)
    TextView titulo;

    @BindView(R.id.subtitulo)
    TextView subtitulo;

    ProgressDialog progressDialog;
    APIPortaria api;
    VeiculoDetalheAdapter adapter;

    /**
     * Set only in the fallback branch of onCreate; it stays null when the screen is opened by CPF
     * or plate.
     */
    PortariaVeiculo portariaVeiculo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portaria_veiculo_detalhe);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter, dialog and API client must exist before any request starts, because the
        // callbacks use all three.
        adapter = new br.com.landalix.app._quatroRodas.portaria.adapters.VeiculoDetalheAdapter();
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIPortaria(this);
        listView.setAdapter(adapter);

        String cpf = getIntent().getStringExtra(CPF);
        String placa = getIntent().getStringExtra(PLACA);
        String codigo = getIntent().getStringExtra(CODIGO);

        // CPF takes priority over plate, and plate over code: an intent carrying both cpf and
        // placa is looked up by CPF only. The last branch expects a PortariaVeiculo extra, as
        // PortariaVeiculosActivity.onItemClick supplies.
        if (cpf != null) {
            requestDadosCPF(cpf);
            titulo.setText("CPF: " + cpf);
            subtitulo.setText("Busca pele CPF");
        } else if (placa != null) {
            requestDadosPlaca(placa);

            titulo.setText("Placa: " + placa);
            subtitulo.setText("Busca pela placa");
        } else {
            // The key is the fully qualified class name, matching the key PortariaVeiculosActivity
            // uses when it puts the object.
            portariaVeiculo = (PortariaVeiculo) getIntent().getSerializableExtra(PortariaVeiculo.class.getName());
            titulo.setText(portariaVeiculo.getTotal() + " " + portariaVeiculo.getTitulo());
            subtitulo.setText(portariaVeiculo.getDescricao());
            requestDados(codigo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected menu item finishes the activity, and this includes the up arrow enabled
        // in onCreate.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it is not left attached to the window of a destroyed activity
        // while a request is still pending.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Loads details by vehicle code. The three request methods differ only in which API call they
     * make and which argument they pass.
     */
    private void requestDados(String codigo) {
        progressDialog.show();

        api.listDetalhesVeiculo(codigo, new Result<List<VeiculoDetalhe>>() {
            @Override
            public void onSucess(List<VeiculoDetalhe> items) {
                // A callback can arrive after the activity is destroyed. Returning early keeps it
                // from touching the adapter or opening a dialog on a dead window.
                if (isDestroyed()) return;
                progressDialog.dismiss();
                adapter.setItems(items);
            }

            @Override
            public void onError(String mensagem) {
                if (isDestroyed()) return;
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PortariaVeiculoDetalheActivity.this, mensagem).show();
            }
        });
    }

    private void requestDadosPlaca(String placa) {
        progressDialog.show();

        // Same flow as requestDados, but the lookup is by plate.
        api.listDetalhesPlaca(placa, new Result<List<VeiculoDetalhe>>() {
            @Override
            public void onSucess(List<VeiculoDetalhe> items) {
                if (isDestroyed()) return;
                progressDialog.dismiss();
                adapter.setItems(items);
            }

            @Override
            public void onError(String mensagem) {
                if (isDestroyed()) return;
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PortariaVeiculoDetalheActivity.this, mensagem).show();
            }
        });
    }

    private void requestDadosCPF(String cpf) {
        progressDialog.show();

        // Same flow as requestDados, but the lookup is by CPF.
        api.listDetalhesCpf(cpf, new Result<List<VeiculoDetalhe>>() {
            @Override
            public void onSucess(List<VeiculoDetalhe> items) {
                if (isDestroyed()) return;
                progressDialog.dismiss();
                adapter.setItems(items);
            }

            @Override
            public void onError(String mensagem) {
                if (isDestroyed()) return;
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PortariaVeiculoDetalheActivity.this, mensagem).show();
            }
        });
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        // The position is used directly as the adapter index; this list has no header views that
        // would shift it.
        VeiculoDetalhe item = adapter.getItem(position);
        Intent intent = new Intent(this, CheckListActivity.class);
        // The item is stored under VeiculoDetalhe's fully qualified class name, the same key
        // convention this screen uses for its own PortariaVeiculo extra.
        intent.putExtra(VeiculoDetalhe.class.getName(), item);
        startActivity(intent);
    }
}
