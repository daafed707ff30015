/*
 * Shows one Quadro and lets the operator manage the carga/vanning entries of a vehicle's route:
 * add an entry, delete one, pick a vanning, release loading, and change the lote or área. The
 * Quadro and the Veiculo come from the launching intent. onCreate fills the header from the
 * Quadro, then starts the list request and the area request. Each API answer arrives in a Result
 * callback that updates views, toasts or dialogs. The shared state is the list adapter with
 * itemsCarga behind it, the shared progressDialog, and the area-dialog selection with areaAdapter.
 * ButterKnife.bind must run before any view field is touched, and api and progressDialog must
 * exist before any request method runs.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.DialogInserirLoteOuArea;
import br.com.landalix.app._quatroRodas.operador.adapter.QuadroListaAreaAdapter;
import br.com.landalix.app._quatroRodas.operador.adapter.VanningsListAdapter;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app._quatroRodas.operador.model.Carga;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app._quatroRodas.operador.model.QuadroVanningListaNumeroVanning;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;
import br.com.landalix.app._quatroRodas.operador.model.quadro_lista_filial_destino;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.Area;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener, so the list adapter calls deleteQuadroVaning with the row
 * position when a delete action is used.
 */
public class VanningTableActivity extends AppCompatActivity implements VanningsListAdapter.QuadroVanningAdapterListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.n_carga)
    EditText nCarga;
    @BindView(R.id.vanning)
    EditText vanning;
    @BindView(R.id.observacao)
    EditText observacao;
    @BindView(R.id.contador)
    TextView contador;
    @BindView(R.id.text1)
    TextView textView1;
    @BindView(R.id.text2)
    TextView textView2;
    @BindView(R.id.text3)
    TextView textView3;
    @BindView(R.id.text4)
    TextView textView4;
    @BindView(R.id.text5)
    TextView textView5;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.spinner_area)
    Spinner areaSpinner;
    ProgressDialog progressDialog;
    VanningsListAdapter adapter;
    /**
     * Its getIDRota keys the list, save, release, lote and delete-related requests; getDoca keys
     * the vanning search.
     */
    Veiculo veiculo;
    Quadro quadroItem;
    APIOperador api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vanning_table);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("ADICIONAR CARGA/VANNING");
        // The intent must carry a Quadro under "QUADRO1" and a Veiculo under its class name, since
        // both are dereferenced below without a null check.
        quadroItem = (Quadro) getIntent().getSerializableExtra("QUADRO1");
        int contador = getIntent().getIntExtra("CONTADOR", 0);
        veiculo = (Veiculo) getIntent().getSerializableExtra(Veiculo.class.getName());
        // Concatenating with an empty string hands setText a String whatever type getSequencia
        // returns.
        this.contador.setText("" + quadroItem.getSequencia());
        textView1.setText("Modelo: " + quadroItem.getModeloi() + " - " + quadroItem.getModeloii());
        textView2.setText("Tipo: " + quadroItem.getTipo());
        textView3.setText("Área: " + quadroItem.getArea());
        textView4.setText(quadroItem.getInfoExpedicao());
        textView5.setText("LOTE: " + quadroItem.getLote());
        // api and progressDialog are created here because requestDados and requestAreas, called
        // just below, both use them at once.
        api = new APIOperador(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        adapter = new VanningsListAdapter();
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // Both requests run at the same time and share the one progressDialog, which is dismissed
        // by whichever callback answers first.
        requestDados();
        requestAreas();
    }

    private void requestAreas() {
        // Reads the same intent extra that onCreate stored in quadroItem.
        Quadro quadro = (Quadro) getIntent().getSerializableExtra("QUADRO1");
        progressDialog.show();
        api.quadro_vanning_lista_grupo_area(quadro, new Result<List<Area>>() {
            @Override
            public void onSucess(List<Area> areas) {
                progressDialog.dismiss();
                List<String> list = new ArrayList<>();
                // Position 0 holds the placeholder "Área", so areas [A1, B2] give the spinner
                // ["Área", "A1", "B2"]; salvar refuses to send while this placeholder text is
                // selected.
                list.add("Área");
                for (Area area : areas) {
                    list.add(area.getArea());
                }
                ArrayAdapter<String> areaSpinnerAdapter = new ArrayAdapter<>(VanningTableActivity.this, R.layout.area_vanning_spinner_item, list);
                areaSpinner.setAdapter(areaSpinnerAdapter);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.voltar)
    protected void voltar() {
        finish();
    }

    @OnClick(R.id.alterar_area_lote)
    protected void alterar_area_lote() {
        try {
            // Cleared so a row picked in an earlier opening of the dialog does not count as a
            // choice in this one.
            areaitemSelcionado = null;
            // This list starts empty and is filled in place when the request answers, after the
            // adapter already holds it; areaAdapter is notified then.
            final List<quadro_lista_filial_destino> lista_filial_destinos = quadro_lista_filial_destino(quadroItem.getDestino());
            final QuadroListaAreaAdapter adapter = areaAdapter = new QuadroListaAreaAdapter(lista_filial_destinos);
            final DialogInserirLoteOuArea dialog = DialogInserirLoteOuArea.getInstance(adapter, this);
            // Both the confirm and the cancel buttons are shown.
            dialog.setSimVisible(true);
            dialog.setNaoVisible(true);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single selection: every row's flag is cleared, then only the tapped row is
                    // flagged, and the adapter is redrawn.
                    areaitemSelcionado = lista_filial_destinos.get(position);
                    for (quadro_lista_filial_destino item : lista_filial_destinos) {
                        item.setItemSelected(false);
                    }
                    areaitemSelcionado.setItemSelected(true);
                    adapter.notifyDataSetChanged();
                }
            });
            dialog.setSimListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation depends on the dialog's request type: LOTE needs non-empty text,
                    // AREa needs a selected row. For example, AREa with empty text but a row
                    // picked passes to the switch.
                    if (dialog.getText().isEmpty() && dialog.getTipoSolicitacao() == DialogInserirLoteOuArea.TIPOSOLICIATACAO.LOTE) {
                        Toast.makeText(VanningTableActivity.this, "Preencha o campo lote", Toast.LENGTH_SHORT).show();
                    } else if (areaitemSelcionado == null && dialog.getTipoSolicitacao() == DialogInserirLoteOuArea.TIPOSOLICIATACAO.AREa) {
                        Toast.makeText(VanningTableActivity.this, "Selecione uma área", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes and the keyboard hides before the request is sent;
                        // these two requests report only through toasts, with no progress dialog.
                        dialog.dismiss();
                        Keyboard.hide(VanningTableActivity.this);
                        switch (dialog.getTipoSolicitacao()) {
                            case LOTE:
                                api.operador_montagem_altera_lote_area(veiculo.getIDRota(), "lote", dialog.getText(), new Result<String>() {
                                    @Override
                                    public void onSucess(String mensagem) {
                                        // The lote label changes only after the server accepts,
                                        // using the text typed in the dialog.
                                        textView5.setText("LOTE: " + dialog.getText());
                                        Toast.makeText(VanningTableActivity.this, mensagem, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        Toast.makeText(VanningTableActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            case AREa:
                                // Copied into a final local so the callback keeps the area chosen
                                // at confirm time, even if a later opening of the dialog resets
                                // areaitemSelcionado.
                                final quadro_lista_filial_destino areaEscolhida = areaitemSelcionado;
                                // The request pairs the chosen row's IDQuadro with the vehicle's
                                // route.
                                api.quadro_lista_filial_destino_adicionar(areaEscolhida.getIDQuadro(), veiculo.getIDRota(), new Result<String>() {
                                    @Override
                                    public void onSucess(String mensagem) {
                                        Toast.makeText(VanningTableActivity.this, mensagem, Toast.LENGTH_SHORT).show();
                                        textView3.setText("Área: " + areaEscolhida.getNome());
                                    }

                                    @Override
                                    public void onError(String message) {
                                        Toast.makeText(VanningTableActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                        }
                    }
                }
            });
            dialog.setNaoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Any exception while building or showing the dialog is printed, and the screen is
            // left as it was.
            dialog.showDialog(getSupportFragmentManager(), "inserir_chassi");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.salvar)
    protected void salvar() {
        String n_carga = nCarga.getText().toString();
        String vanning = this.vanning.getText().toString();
        String observacao = this.observacao.getText().toString();
        // No selection yet (areas not loaded) is treated like the placeholder item
        Object selectedArea = areaSpinner.getSelectedItem();
        String areaString = selectedArea == null ? "Área" : selectedArea.toString();
        // Checks run in order carga, vanning, área; the first failure shows its message and stops
        // the save.
        if (n_carga == null || n_carga.isEmpty()) {
            Dialogs.getMessageDialog(this, "Informe o Número da Carga").show();
            return;
        }
        if (vanning == null || vanning.isEmpty()) {
            Dialogs.getMessageDialog(this, "Informe o Vanning").show();
            return;
        }
        if (areaString.equals("Área")) {
            Dialogs.getMessageDialog(this, "Informe a área").show();
            return;
        }
        progressDialog.show();
        // The área is sent as its label text, as shown in the spinner.
        api.atualizarCargarVanning(areaString, veiculo.getIDRota(), n_carga, vanning, observacao, new Result<String>() {
            @Override
            public void onSucess(String mensagem) {
                progressDialog.dismiss();
                // On success the inputs are cleared and focus returns to the carga field for the
                // next entry, then the list is reloaded from the server.
                nCarga.setText("");
                VanningTableActivity.this.vanning.setText("");
                VanningTableActivity.this.observacao.setText("");
                nCarga.requestFocus();
                nCarga.setFocusable(true);
                requestDados();
                Keyboard.hide(VanningTableActivity.this);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });
    }

    @OnClick(R.id.abrir_quadro)
    protected void onClickAbirQuadro() {
        Intent intent = new Intent(this, QuadroDetalheActivity.class);
        intent.putExtra("QUADRO1", quadroItem);
        startActivity(intent);
    }

    /**
     * Row chosen in the area dialog; it stays null until a row is tapped.
     */
    quadro_lista_filial_destino areaitemSelcionado;
    /**
     * Assigned by alterar_area_lote so the callback in quadro_lista_filial_destino can redraw the
     * dialog's list.
     */
    QuadroListaAreaAdapter areaAdapter;

    // Returns a list that is filled once the request completes
    List<quadro_lista_filial_destino> quadro_lista_filial_destino(String destino) {
        progressDialog.show();
        // Returned at once while still empty; the caller's adapter holds this same list object.
        final List<quadro_lista_filial_destino> res = new ArrayList<>();
        api.quadro_lista_filial_destino(destino, new Result<List<quadro_lista_filial_destino>>() {
            @Override
            public void onSucess(List<quadro_lista_filial_destino> quadroitemLista) {
                progressDialog.dismiss();
                // On error the list stays empty and the message is shown.
                res.clear();
                // The list is cleared first so its contents end up equal to the server's answer.
                res.addAll(quadroitemLista);
                // areaAdapter is set in alterar_area_lote right after this method returns, which
                // is before this asynchronous answer can arrive.
                areaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });
        return res;
    }

    @OnClick(R.id.liberar)
    protected void liberar() {
        progressDialog.show();
        // Releases loading for the vehicle's route and shows the server's message in a dialog.
        api.quadroLiberaCarregamento(veiculo.getIDRota(), new Result<String>() {
            @Override
            public void onSucess(String s) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(VanningTableActivity.this, s).show();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });
    }

    /**
     * Backs the list view: requestDados replaces it with the server's list, and a successful
     * delete removes one entry from it.
     */
    List<Carga> itemsCarga = new ArrayList<>();

    protected void requestDados() {
        progressDialog.show();
        api.quadroVanningListaNumeroCargaVanning(veiculo.getIDRota(), new Result<List<Carga>>() {
            @Override
            public void onSucess(List<Carga> cargas) {
                progressDialog.dismiss();
                // itemsCarga keeps the same list reference that is handed to the adapter.
                itemsCarga = cargas;
                adapter.setItems(cargas);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });
    }

    @Override
    public void deleteQuadroVaning(final int position) {
        // The Carga is read now, so the confirmed delete targets this entry even if the list
        // changes while the dialog is open.
        final Carga carga = adapter.getItem(position);
        Dialogs.getYesOrNoDialog(
                this, "Atenção",
                "Confirma exclusão ?   CARGA: " + carga.getNumeroCarga() + "  VANNING:  " + carga.getVanning(),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deletaQuadroVaning(carga);
                    }
                }, null)
                .show();
    }

    private void deletaQuadroVaning(final Carga carga) {
        progressDialog.show();
        // Deletion is keyed by the entry's IDRotaCarga, not by the vehicle's route.
        api.quadro_vanning_deleted_numero_carga_vanning(carga.getIDRotaCarga(), new Result<String>() {
            @Override
            public void onSucess(String message) {
                progressDialog.dismiss();
                // Removes the deleted Carga itself, so a requestDados in between, which replaces
                // the list, cannot make a different row disappear.
                itemsCarga.remove(carga);
                // The adapter gets the shortened list without a new server request.
                adapter.setItems(itemsCarga);
                Toast.makeText(VanningTableActivity.this, "Registro deletado com sucesso!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VanningTableActivity.this, message, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.search_vanning)
    protected void onClickSearchVanning() {
        requestSearchVanning();
    }

    private void requestSearchVanning() {
        progressDialog.show();
        // Vannings are looked up by the vehicle's doca, not by its route.
        api.quadro_vanning_lista_numero_vanning(veiculo.getDoca(), new Result<List<QuadroVanningListaNumeroVanning>>() {
            @Override
            public void onSucess(List<QuadroVanningListaNumeroVanning> beans) {
                progressDialog.dismiss();
                // Only the vanning text of each result is offered as a choice.
                List<String> vannings = new ArrayList<>();
                for (QuadroVanningListaNumeroVanning item : beans) {
                    vannings.add(item.getVanning());
                }
                Dialogs.CallListSingleChoiceCallback(
                        VanningTableActivity.this,
                        vannings, "Selecione o Vanning", "Confirmar", "Cancelar",
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The chosen vanning is placed in the vanning field, where the
                                // operator can still edit it before salvar.
                                VanningTableActivity.this.vanning.setText(text);
                                return false;
                            }
                        }).show();
            }

            @Override
            public void onError(String message) {
                // On error the progress dialog closes and the message is shown.
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(VanningTableActivity.this, message).show();
            }
        });
    }
}
