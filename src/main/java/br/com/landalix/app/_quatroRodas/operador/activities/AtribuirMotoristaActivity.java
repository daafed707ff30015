/*
 * Lists the vehicles (trips) for the logged-in operator and reloads them on every resume. A tap
 * opens a follow-up screen chosen by the login's cargo id: cargo 10 goes to VanningTableActivity
 * with the quadro and a counter taken from the intent, any other cargo to MotoristasActivity with
 * a 1-based position. A long press opens an options dialog offering cancel or estornar, depending
 * on the trip status, plus driver removal. Cancel and estornar first ask for a reason and go
 * through APIOperadorMontagem; removal goes through APIOperador. Every request shows the shared
 * progress dialog and reloads the list on success.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.OperadorExpedicaoCancelarEstornarViagemDialog;
import br.com.landalix.app._quatroRodas.operador.adapter.AtribuirMotoristaAdapter;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;
import br.com.landalix.app.api.APIOperadorMontagem;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class AtribuirMotoristaActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.empty)
    TextView empty;
    ProgressDialog dialog;
    AtribuirMotoristaAdapter adapter;
    APIOperador api;
    APIOperadorMontagem apiOperadorMontagem;
    Quadro quadro;
    /**
     * Static, so it is shared by every instance and overwritten on each onCreate;
     * getLoginResponseLogin returns null until some instance has run onCreate.
     */
    static LoginResponse loginResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atribuir_motorista);
        ButterKnife.bind(this);

        loginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("VIAGEM GERADA");
        dialog = Dialogs.getDefaultProgressDialog(this);
        adapter = new AtribuirMotoristaAdapter();
        api = new APIOperador(this);
        apiOperadorMontagem = new APIOperadorMontagem(this);
        listView.setAdapter(adapter);
        // Taken from the "QUADRO1" extra; requestDados only reads it when the cargo id is 10, so
        // other cargos work without it.
        quadro = (Quadro) getIntent().getSerializableExtra("QUADRO1");

    }


    public static LoginResponse getLoginResponseLogin(){
        return loginResponse;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, refreshes the list each time a child screen started
        // from here closes.
        requestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void requestDados() {
        dialog.show();

        // Cargo 10 filters the vehicles by the current quadro, while any other cargo sends 0: for
        // a quadro with id 57, cargo 10 calls veiculos(57) and cargo 3 calls veiculos(0).
        int idQuadroCargo10 = getLoginResponseLogin().getIDCargo() == 10 ? quadro.getIDQuadro() : 0;
        api.veiculos(idQuadroCargo10, new Result<List<Veiculo>>() {
            @Override
            public void onSucess(List<Veiculo> veiculos) {
                dialog.dismiss();
                adapter.setItems(veiculos);
                // The empty label is visible only when the server returns an empty list.
                int visible = veiculos.isEmpty() ? View.VISIBLE : View.GONE;
                empty.setVisibility(visible);
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(AtribuirMotoristaActivity.this, message).show();

            }
        });
    }


    @OnClick(R.id.adicionar_vanning)
    protected void onClick() {
        // Opens the quadro detail screen with the same quadro this screen received.
        Intent intent = new Intent(this, QuadroDetalheActivity.class);
        intent.putExtra("QUADRO1", quadro);
        startActivity(intent);
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {

        final Veiculo veiculo = adapter.getItem(position);


        if (getLoginResponseLogin().getIDCargo() == 10) {
            Intent intent = new Intent(this, VanningTableActivity.class);
            // This reads the quadro from the intent again under the same key rather than using the
            // field; CONTADOR defaults to 0 when the launcher did not send it.
            Quadro quadro = (Quadro) getIntent().getSerializableExtra("QUADRO1");
            int contador = getIntent().getIntExtra("CONTADOR", 0);
            intent.putExtra("QUADRO1", quadro);
            intent.putExtra("CONTADOR", contador);
            intent.putExtra(Veiculo.class.getName(), veiculo);
            startActivity(intent);
        } else {
            // The counter is written onto the adapter's own item as a 1-based index: the first
            // row, position 0, gets contador 1.
            veiculo.contador = position + 1;
            Intent intent = new Intent(this, MotoristasActivity.class);
            intent.putExtra(Veiculo.class.getName(), veiculo);

            startActivity(intent);
        }
    }

    @OnItemLongClick(R.id.list)
    protected boolean confirmarRemoverMotorista(int position) {
        final Veiculo veiculo = adapter.getItem(position);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This local shadows the progress-dialog field of the same name, so inside these listeners
        // dialog means the options dialog, not the progress dialog.
        final OperadorExpedicaoCancelarEstornarViagemDialog dialog = new OperadorExpedicaoCancelarEstornarViagemDialog();

        // ATIVA trips can be cancelled and CANCELADA trips can be reversed; for any other status
        // neither option is turned on here, though the remove listener is set in every case.
        if (veiculo.getStatus().equals("ATIVA")) {
            dialog.setCancelarViagemVisible(true);
        } else if (veiculo.getStatus().equals("CANCELADA")) {
            dialog.setEstornarViagemVisible(true);
        }


        dialog.setCancelarListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                atualiza_estornar("cancelar", veiculo);
            }
        });

        dialog.setEstornarListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                atualiza_estornar("estornar", veiculo);
            }
        });

        dialog.setRemoverListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                removerMotorista(veiculo);
            }
        });

        dialog.show(transaction, "confirmar_alteracao_estornar_cancelar");

        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }

    private void atualiza_estornar(final String tipo, final Veiculo veiculo) {
        // tipo is passed through unchanged as "cancelar" or "estornar", and the reason typed here
        // is sent together with the trip's route id.
        MaterialDialog dialogInput = Dialogs.getSingleInputDialog(AtribuirMotoristaActivity.this, "Insira um motivo", "Confirmar", "Cancelar", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // The qualified name is needed because the callback's own dialog parameter shadows
                // the progress-dialog field.
                AtribuirMotoristaActivity.this.dialog.show();
                apiOperadorMontagem.operador_expedicao_cancelar_estornar_viagem(tipo, input.toString(), veiculo.getIDRota(), new Result<String>() {
                    @Override
                    public void onSucess(String message) {
                        AtribuirMotoristaActivity.this.dialog.dismiss();
                        Toast.makeText(AtribuirMotoristaActivity.this, message, Toast.LENGTH_LONG).show();
                        // The list is reloaded only on success; on error it is left as it was and
                        // the message is shown as a toast.
                        requestDados();
                    }

                    @Override
                    public void onError(String message) {
                        AtribuirMotoristaActivity.this.dialog.dismiss();
                        Toast.makeText(AtribuirMotoristaActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
        dialogInput.show();
    }

    protected void removerMotorista(final Veiculo veiculo) {
        dialog.show();
        // The driver is removed by the trip's route id, and on success the list is fetched again
        // to show the change.
        api.motoristaRemoveViagem(veiculo.getIDRota(), new Result<String>() {
            @Override
            public void onSucess(String message) {
                dialog.dismiss();
                Toast.makeText(AtribuirMotoristaActivity.this, message, Toast.LENGTH_LONG).show();
                requestDados();
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(AtribuirMotoristaActivity.this, message).show();
            }
        });

    }
}
