/*
 * Gate checklist screen for one vehicle plate. It loads two lists from APIPortaria, exit and
 * return, into two adapters, each shown in its own ListFragment, and two buttons switch between
 * them. Each answer arrives through the onResposta adapter callback. Answer 1 opens a photo
 * screen, and any other answer is posted directly. An OCR scan can replace the plate, and both a
 * scan and a finished photo trigger a fresh load.
 */
package br.com.landalix.app._quatroRodas.portaria.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.motorista.FotoChecklistActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.ListFragment;
import br.com.landalix.app._quatroRodas.adapters.motorista.CheckListAdapter;
import br.com.landalix.app._quatroRodas.portaria.api.APIPortaria;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.util.Keyboard;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * Passed as listener to both adapters, so answers from either list reach onResposta.
 */
public class CheckListActivity extends AppCompatActivity implements CheckListAdapter.CheckListAdapterListener {

    public static final String PLACA = "placa";

    /**
     * Request codes that only need to differ from each other, so onActivityResult can tell a photo
     * result from a scanner result.
     */
    private static final int BOARD_SCANNER_REQUEST = 949;
    private static final int FOTO_REQUEST = 154;

    /**
     * Shows the current main plate. A scanner result writes into it, and the field itself is not
     * read back when requests are sent.
     */
    @BindView(R.id.placa)
    protected EditText placaEditText;

    /**
     * Read on every answer and joined with single spaces into the trailer plate string.
     */
    @BindView(R.id.placa1)
    protected EditText placaEditText1;

    @BindView(R.id.placa2)
    protected EditText placaEditText2;

    @BindView(R.id.placa3)
    protected EditText placaEditText3;

    @BindView(R.id.inicio)
    Button inicio;

    @BindView(R.id.fechamento)
    Button fechamento;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.titulo)
    TextView titulo;

    /**
     * The inicio pair holds the exit list (listaSaida) and the fechamento pair holds the return
     * list (listaRetorno). Each fragment keeps its adapter for the whole activity.
     */
    ListFragment inicioFragment;
    ListFragment fechamentoFragment;
    CheckListAdapter inicioAdapter;
    CheckListAdapter fechamentoAdapter;

    ProgressDialog progressDialog;
    APIPortaria api;
    VeiculoDetalhe veiculoDetalhe;
    /**
     * The plate sent to every checklist request. It starts as the vehicle's tractor plate and is
     * replaced by a scan.
     */
    String placa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_list_motorista);
        // Must run before any view field is used. Binding throws if a required view is missing
        // from the layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = new APIPortaria(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        fechamentoFragment = new ListFragment();
        inicioFragment = new ListFragment();

        inicioAdapter = new CheckListAdapter();
        fechamentoAdapter = new CheckListAdapter();

        // Listeners and adapters are attached here before requestDados, so items loaded later
        // already report to this activity.
        inicioAdapter.setListener(this);
        fechamentoAdapter.setListener(this);

        inicioFragment.setAdapter(inicioAdapter);
        fechamentoFragment.setAdapter(fechamentoAdapter);

        getSupportActionBar().setTitle("Checklist Portaria");

        // Callers must put the vehicle under VeiculoDetalhe.class.getName(). Its plate is the one
        // loaded and answered until a scanned plate replaces it.
        veiculoDetalhe = (VeiculoDetalhe) getIntent().getSerializableExtra(VeiculoDetalhe.class.getName());
        placa = veiculoDetalhe.getPlacaCavalo();

        // The first load happens immediately, and the exit tab is selected only once it succeeds.
        requestDados();
    }

    /**
     * Every menu item, including the toolbar up arrow, simply closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog, then fetches both lists for the current placa. Success replaces
     * both adapters' items and switches to the exit tab. Failure leaves the old items and shows an
     * error dialog.
     */
    void requestDados() {
        progressDialog.show();

        api.checklist(placa, new ResultWithOptional<List<CheckListItem>, List<CheckListItem>>() {
            @Override
            public void onSucess(List<CheckListItem> listaSaida, List<CheckListItem> listaRetorno) {
                progressDialog.dismiss();
                inicioAdapter.setItems(listaSaida);
                fechamentoAdapter.setItems(listaRetorno);
                // Forces the exit tab after every load, even if the user was on the return tab
                // before a photo or scan reload.
                onClickInicio();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(CheckListActivity.this, message).show();
            }
        });

    }

    /**
     * Only closes the screen. Answers are already sent one by one in onResposta.
     */
    @OnClick(R.id.finalizar)
    protected void finalizar() {
        finish();
    }

    @OnClick(R.id.inicio)
    protected void onClickInicio() {

        fechamento.setBackgroundResource(R.drawable.no_select_border);

        inicio.setTextColor(Color.GREEN);
        inicio.setTextColor(getResources().getColor(R.color.colorGreen));

        inicio.setBackgroundResource(R.drawable.green_border);

        titulo.setText("CHECK LIST (SAÍDA DO SERVIÇO)");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerx, inicioFragment);
        // This runs from the async load callback, which can fire after state is saved.
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit would throw
        // there.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.fechamento)
    protected void onClickFechamento() {

        // ARGB string with alpha 0x33, so the exit label turns a mostly transparent grey. The
        // return button's text colour is not changed.
        inicio.setTextColor(Color.parseColor("#33333333"));
        inicio.setBackgroundResource(R.drawable.no_select_border);

        fechamento.setBackgroundResource(R.drawable.orange_border);

        
        titulo.setText("CHECK LIST (RETORNO)");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.containerx, fechamentoFragment);
        // Uses a plain commit because it is reached only from a button click.
        transaction.commit();

    }

    @OnClick(R.id.leitor)
    protected void onClickLeitor() {
        // Hides the keyboard before the OCR screen opens. Its result comes back under
        // BOARD_SCANNER_REQUEST.
        Keyboard.hide(this);
        startActivityForResult(new Intent(this, OcrCaptureActivity.class), BOARD_SCANNER_REQUEST);
    }

    /**
     * Refreshes both adapters because the answered item may sit in either list.
     */
    private void reload() {
        fechamentoAdapter.notifyDataSetChanged();
        inicioAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled result matches neither branch and changes nothing. After a confirmed photo,
        // the lists are fetched again so the server state shows.
        if (resultCode == RESULT_OK  && requestCode == FOTO_REQUEST){
            requestDados();
        } else if (resultCode == RESULT_OK && requestCode == BOARD_SCANNER_REQUEST) {
            // The scanned plate replaces placa for all later loads and answers, and the whole
            // checklist is reloaded for it.
            placa = data.getStringExtra("CAR_BOARD");
            placaEditText.setText(placa);
            requestDados();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResposta(final CheckListItem item, int resposta, String descricao) {
        // Joins the three trailer fields with single spaces, even when they are empty. For
        // example, "A", "B", "" becomes "A B " with a trailing space.
        String placaCarreta = String.format("%s %s %s", placaEditText1.getText().toString(), placaEditText2.getText().toString(), placaEditText3.getText().toString());

        // Answer 1 is sent through FotoChecklistActivity with all answer data. The return keeps it
        // from also being posted directly here.
        if (resposta == 1) {
            Intent intent = new Intent(this, FotoChecklistActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("resposta", resposta);
            intent.putExtra("texto", descricao);
            intent.putExtra("placa", placa);
            intent.putExtra("placaCarreta", placaCarreta);
            startActivityForResult(intent, FOTO_REQUEST);
            return;
        }
        api.checklistInserir(placaCarreta, placa, item, resposta, descricao, "", new Result<String>() {
            @Override
            public void onSucess(String result) {
                // On success the item is marked answered locally and the lists are redrawn without
                // refetching. On error it stays unanswered and only a toast is shown.
                item.setRespondido(1);
                reload();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(CheckListActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
