/*
 * Shows a searchable list of Motorista entries for the Veiculo passed in the launching Intent and
 * lets the user assign one as main and one as auxiliary, choosing the slot by the checked radio
 * button. After a yes/no dialog it sends both CPFs with the route id through api.incluir. onCreate
 * fills the header TextViews from the Veiculo, seeds cpfMotorista and cpfMotoristaAux from it, and
 * then calls requestDados to load the list. Two side flows use the same progress dialog and route
 * id: picking a QuadroListaLote to record as lote_pendencia, and changing the doca from typed or
 * scanned input. Every api call shows the progress dialog first and dismisses it in both its
 * success and error callbacks.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.motorista.AdicionarLoteDialog;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.operador.adapter.MotoristaAdapter;
import br.com.landalix.app._quatroRodas.operador.adapter.QuadroListaLoteAdapter;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app._quatroRodas.operador.model.Motorista;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.QuadroListaLote;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class MotoristasActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.contador)
    TextView contador;
    @BindView(R.id.n_carga)
    TextView carga;

    @BindView(R.id.doca)
    TextView doca;

    @BindView(R.id.plano)
    TextView plano;

    @BindView(R.id.veiculo)
    TextView veiculoTextView;

    @BindView(R.id.motorista)
    TextView motoristaTextView;

    @BindView(R.id.lote)
    TextView lote;

    @BindView(R.id.empty)
    TextView empty;

    @BindView(R.id.confirmar)
    Button confirmar;

    @BindView(R.id.lote_pendencia)
    TextView lote_pendencia;

    MotoristaAdapter adapter;
    /**
     * A single progress dialog is used by every request here, so overlapping requests share one
     * indicator and the first callback to finish hides it.
     */
    ProgressDialog dialog;
    APIOperador api;
    /**
     * Route context read from the Intent extra; its getIDRota() is the key sent with every write
     * call on this screen.
     */
    Veiculo veiculo;
    @BindView(R.id.mototista1)
    TextView motorista1;
    /**
     * CPF sent as the main motorista. It starts from the Veiculo and is replaced by a list pick
     * while radio_btn_1 is checked; confirmar requires it to be non-empty.
     */
    String cpfMotorista;
    @BindView(R.id.mototista2)
    TextView motorista2;
    /**
     * CPF sent as the auxiliary. It starts from the Veiculo, may stay null or empty, and confirmar
     * does not check it.
     */
    String cpfMotoristaAux;
    @BindView(R.id.radio_group_motoristas)
    RadioGroup mRadioGroup;
    @BindView(R.id.edt_search_text)
    SearchView mEdtSearchText;
    /**
     * Kept so that incluiLote can close the lot picker once the server accepts the chosen lote.
     */
    AdicionarLoteDialog adicionarLoteDialog;

    /**
     * Which slot a list pick fills; onItemClick derives it from the checked radio button.
     */
    private enum radioSelecionado{
        MOTORISTA,
        MOTORISTA_AUX;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motoristas);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("MOTORISTA PARA VIAGEM");

        // The launcher must put the Veiculo under its class name, because the lines below
        // dereference it with no null check.
        veiculo = (Veiculo)getIntent().getSerializableExtra(Veiculo.class.getName());
        // Concatenating with an empty string forces the String overload of setText for the
        // sequence value.
        contador.setText(""+veiculo.getSequencia());
        carga.setText(veiculo.getNumeroCarga());
        plano.setText(veiculo.getPlano());
        doca.setText(veiculo.getDoca());
        veiculoTextView.setText(veiculo.getPlacaCavalo());
        motoristaTextView.setText(veiculo.getMotorista());
        lote.setText(veiculo.getLote());
        lote_pendencia.setText(veiculo.getLotePendencia());

        // Starts empty; requestDados replaces the items once the server answers.
        adapter = new MotoristaAdapter(new ArrayList<Motorista>());
        dialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIOperador(this);
        motorista1.setText(veiculo.getMotorista());
        motorista2.setText(veiculo.getMotoristaAuxiliar());
        listView.setAdapter(adapter);
        cpfMotorista = veiculo.getCPFMotorista();
        cpfMotoristaAux = veiculo.getCPFMotoristaAuxiliar();

        // Keeps the search field expanded with its hint visible. The final clearFocus stops it
        // from taking focus, and so opening the keyboard, when the screen appears.
        mEdtSearchText.setActivated(true);
        mEdtSearchText.setQueryHint("Buscar motorista");
        mEdtSearchText.onActionViewExpanded();
        mEdtSearchText.setIconified(false);
        mEdtSearchText.clearFocus();

        mEdtSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Each keystroke narrows the list through the adapter's filter. Returning false
                // leaves the SearchView's default handling in place.
                adapter.getFilter().filter(query);
                return false;
            }
        });

        requestDados();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void requestDados(){
        dialog.show();
        api.motoristas(new Result<List<Motorista>>() {
            @Override
            public void onSucess(List<Motorista> motoristas) {
                dialog.dismiss();
                adapter.setItems(motoristas);
                // The empty label shows only when the server returns zero motoristas.
                int visibilty = motoristas.isEmpty() ? View.VISIBLE : View.GONE;
                empty.setVisibility(visibilty);
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(MotoristasActivity.this, message).show();
            }
        });
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position){

        // An unchecked group returns -1, which matches no case, so the pick keeps the MOTORISTA
        // default.
        int rdId = mRadioGroup.getCheckedRadioButtonId();
        radioSelecionado rdo = radioSelecionado.MOTORISTA;

        switch (rdId) {
            case R.id.radio_btn_1: rdo = radioSelecionado.MOTORISTA; break;
            case R.id.radio_btn_2: rdo = radioSelecionado.MOTORISTA_AUX; break;
        }

        // Walks the whole item list so that exactly one entry ends up checked. The tapped entry is
        // copied into the chosen slot and every other entry is unchecked. For example, with
        // radio_btn_2 checked and position 2 tapped, item 2's CPF goes to cpfMotoristaAux and its
        // name to motorista2, and items 0, 1, 3 and so on get setCheck(false).
        for (int i = 0; i < adapter.getItems().size(); i++) {
            Motorista motorista = adapter.getItems().get(i);

            if(i == position){
                switch (rdo) {
                    case MOTORISTA:
                        cpfMotorista = motorista.getCPF();
                        motorista1.setText(motorista.getMotorista());
                        break;
                    case MOTORISTA_AUX:
                        cpfMotoristaAux = motorista.getCPF();
                        motorista2.setText(motorista.getMotorista());
                        break;
                }
            }

            boolean check = i == position ;

            motorista.setCheck(check);

        }

        // Redraws the rows so the new check marks appear, then closes the soft keyboard that the
        // search field may have opened.
        adapter.notifyDataSetChanged();
        Keyboard.hide(this);
    }

    @OnClick(R.id.confirmar)
    protected void confirmar(){

        // Only the main CPF is required; the auxiliary is sent as it stands, even when empty.
        if(cpfMotorista != null && !cpfMotorista.isEmpty()){
            showDialog();
        } else {
            Dialogs.getMessageDialog(this, "SELECIONE UM MOTORISTA").show();
        }
    }

    @OnClick(R.id.adicionar_lote)
    protected void onClickAdicionarLote(){

        requestQuadroListLote();
    }

    /**
     * Loads the lots, then opens AdicionarLoteDialog over a QuadroListaLoteAdapter built from
     * them. A tap on a row asks for confirmation through mensagemConfirmarLote.
     */
    private void requestQuadroListLote(){
        dialog.show();
        api.quadro_lista_lote(new Result<List<QuadroListaLote>>() {
            @Override
            public void onSucess(List<QuadroListaLote> result) {
                dialog.dismiss();
                adicionarLoteDialog = new AdicionarLoteDialog();
                // This local adapter hides the activity's adapter field inside the callback; the
                // row listener reads the tapped lot from this one.
                final QuadroListaLoteAdapter adapter = new QuadroListaLoteAdapter(result);
                adicionarLoteDialog = AdicionarLoteDialog.getInstance(adapter);
                adicionarLoteDialog.show(getSupportFragmentManager(), null);
                adicionarLoteDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final QuadroListaLote lote = adapter.getItem(position);
                        mensagemConfirmarLote(lote);
                    }
                });
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(MotoristasActivity.this, message).show();
            }
        });
    }

    private void mensagemConfirmarLote(final QuadroListaLote quadroListaLote){

        // Only the Sim button has a callback, and it runs incluiLote; the Não button is given null
        // instead.
        Dialogs.getOptionsDialog(
                this,
                "",
                "Confirma esse Lote: "+quadroListaLote.getLote(),
                "Sim",
                "Não",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        incluiLote(quadroListaLote);
                    }
                },
                null
        ).show();
    }

    private void incluiLote(QuadroListaLote quadroListaLote){
        dialog.show();
        // Sends the route id and the chosen lote. The reply string becomes the lote_pendencia
        // text, and the picker closes only on success, so after an error it stays open for another
        // choice.
        api.quadro_inclui_lote_pendencia(veiculo.getIDRota(), quadroListaLote.getLote(), new Result<String>() {
            @Override
            public void onSucess(String result) {
                dialog.dismiss();
                adicionarLoteDialog.dismiss();
                lote_pendencia.setText(result);
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(MotoristasActivity.this, message).show();
            }
        });
    }

    private void incluirMotorista(){
        dialog.show();
        // Both CPFs go out with the route id. On success the screen finishes and the server's
        // message is shown as a toast.
        api.incluir(veiculo.getIDRota(), cpfMotorista, cpfMotoristaAux, new Result<String>() {
            @Override
            public void onSucess(String result) {
                dialog.dismiss();
                finish();
                Toast.makeText(MotoristasActivity.this, result, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
                Dialogs.getErrorMessageDialog(MotoristasActivity.this, message).show();
            }
        });
    }

    /**
     * Confirmation step between confirmar and incluirMotorista: Sim closes the dialog and submits,
     * Não only closes it. The local name hides the progress dialog field only inside this method;
     * incluirMotorista still uses the field.
     */
    private void showDialog(){
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle("Confirma inclusão do motorista na rota");
        dialog.setOkText("Sim");
        dialog.setNaoText("Não");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                incluirMotorista();
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.doca_n)
    protected void onClickDoca(){
        // The typed text goes to atualizarDoca exactly as entered; this handler does not check it
        // for empty input.
        Dialogs.getSingleInputDialog(this,
                "Digite uma Doca",
                "Confirmar",
                "Cancelar",
                new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        dialog.dismiss();
                        atualizarDoca(input.toString());
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 100 carries a scanned value under the "qrcode" extra, and that
        // value becomes the new doca.
        if (requestCode ==  100 && resultCode == Activity.RESULT_OK) {
            atualizarDoca(data.getStringExtra("qrcode"));
        }
    }

    /**
     * The doca label changes only after the server accepts the value. Errors appear as a toast
     * here, while the other calls use an error dialog.
     */
    protected void atualizarDoca(final String doca){

        dialog.show();
        api.motoristaStualizaDocaViagem(
                veiculo.getIDRota(),
                doca,
                new Result<String>() {
                    @Override
                    public void onSucess(String result) {
                        // doca here is the parameter; the qualified name reaches the TextView
                        // field that the parameter hides.
                        MotoristasActivity.this.doca.setText(doca);
                        dialog.dismiss();
                        Toast.makeText(MotoristasActivity.this, result, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String message) {
                        dialog.dismiss();
                        Toast.makeText(MotoristasActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }
        );
    }
}
