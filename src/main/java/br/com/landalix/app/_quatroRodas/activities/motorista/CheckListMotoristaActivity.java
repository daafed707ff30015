/*
 * Loads the checklist for one plate, lets the driver answer it, keeps every answer in preferences
 * and later sends the kept answers item by item. A plate arrives by typing it and pressing the
 * keyboard action, by the plate picker from search, or by the OCR screen. Each of these routes
 * sets placa and calls requestDados, which fills listaPendente through mostrarItens. Answers from
 * the adapter go through onResposta into verificaItemPendente, or through the photo screen and
 * onActivityResult. finalizar and the offline button both end in enviarDadosOffline. Every
 * preference key is built from the logged-in user's ID and tipoCheckList, so the "login" object
 * must be stored before this screen opens.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.CheckListAdapter;
import br.com.landalix.app._quatroRodas.adapters.motorista.PlacaAdapter;
import br.com.landalix.app._quatroRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.json.LoaderJson;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.util.Keyboard;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Driver checklist for four wheels, for departure (extra "entrada" true, tipo 1) or return (tipo 0).
 * Answers are kept in preferences per user, plate and type until they are sent, here or from the
 * driver home.
 */
public class CheckListMotoristaActivity extends AppCompatActivity implements CheckListAdapter.CheckListAdapterListener {

    /**
     * Request codes that tell the OCR result and the photo result apart in onActivityResult.
     */
    private static final int BOARD_SCANNER_REQUEST = 949;
    private static final int FOTO_REQUEST = 154;
    /**
     * Preference key of the last plate list the server returned; search reads it back when there
     * is no network.
     */
    private static final String PLACAS_OFFLINE = "check_list_placas_offline";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.enviar_dados_offline)
    Button enviar_dados_offline;

    @BindView(R.id.placa)
    TextView placaEditText;

    /**
     * The three trailer plate fields. Their text is joined with spaces for the photo screen, and
     * it is saved with the plate when that plate is first kept.
     */
    @BindView(R.id.placa1)
    TextView placaEditText1;

    @BindView(R.id.placa2)
    TextView placaEditText2;

    @BindView(R.id.placa3)
    TextView placaEditText3;

    /**
     * Only one of the two tab buttons stays visible; onCreate chooses which from the extra.
     */
    @BindView(R.id.inicio)
    Button inicio;

    @BindView(R.id.fechamento)
    Button fechamento;

    @BindView(R.id.titulo)
    TextView titulo;

    APIMotorista api;
    ProgressDialog progressDialog;
    PreferenceManager pm;
    LoginResponse loginResponse;

    /**
     * Both fragment and adapter pairs are built, but only the pair of this screen's type is placed
     * and filled. Each adapter reports answers back through onResposta.
     */
    ListFragment inicioFragment = new ListFragment();
    ListFragment fechamentoFragment = new ListFragment();
    CheckListAdapter inicioAdapter = new CheckListAdapter();
    CheckListAdapter fechamentoAdapter = new CheckListAdapter();

    boolean entrada;
    int tipoCheckList;
    /**
     * Empty until a plate is chosen. requestDados returns at once while it is empty, and
     * onResposta only shows a toast.
     */
    String placa = "";
    /**
     * The list the adapter shows and also the list saved under the plate's key. mostrarItens hands
     * this same object to the adapter, so edits to its items show after notifyDataSetChanged.
     */
    List<CheckListItem> listaPendente = new ArrayList<>();
    /**
     * Plates of this type that have kept answers. It is read from preferences in onCreate and
     * rewritten on each answer.
     */
    List<CheckListItem.ChecklistPlacasOffline> listPlacasOffline = new ArrayList<>();
    /**
     * The item last sent to the photo screen; onActivityResult updates it when the result carries
     * no item.
     */
    CheckListItem itemFoto;
    /**
     * Successful sends counted across the callbacks of one enviarDadosOffline run.
     */
    int enviados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_motorista);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = new APIMotorista(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        pm = PreferenceManager.getInstance();
        // Supplies the user ID for every preference key built by getPlacasKey and getItensKey.
        loginResponse = pm.getObject("login", LoginResponse.class);

        inicioAdapter.setListener(this);
        fechamentoAdapter.setListener(this);
        inicioFragment.setAdapter(inicioAdapter);
        fechamentoFragment.setAdapter(fechamentoAdapter);

        // Without the extra the screen opens as the return checklist, tipo 0.
        entrada = getIntent().getBooleanExtra("entrada", false);
        tipoCheckList = entrada ? 1 : 0;
        if (entrada) {
            fechamento.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Checklist Saída");
            // Called directly rather than by a click, so the right fragment is placed before any
            // data arrives.
            onClickInicio();
        } else {
            inicio.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Checklist Retorno");
            onClickFechamento();
        }

        // Read only after tipoCheckList is set, because the key includes it.
        listPlacasOffline = pm.getListaPlacasPendenteEnviarCheckListSaida(getPlacasKey());
        enviar_dados_offline.setVisibility(listPlacasOffline.isEmpty() ? View.GONE : View.VISIBLE);

        // A typed plate is loaded when the keyboard's action key is pressed.
        placaEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Keyboard.hide(CheckListMotoristaActivity.this);
                // Surrounding spaces are dropped so the typed plate matches the kept keys and
                // plate entries.
                placa = v.getText().toString().trim();
                requestDados();
                // Returning true consumes the event for every action ID.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    private String getPlacasKey() {
        // The type is one of the format arguments, so the departure and return plate lists of the
        // same user are kept under different keys.
        return String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), tipoCheckList);
    }

    private String getItensKey(String placa) {
        // Gives one saved answer list per user, plate and type.
        return String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), placa, tipoCheckList);
    }

    /**
     * The server gives both lists at once; the one of this screen's type is the one to answer.
     * Without network the answers kept for the plate are shown, or else the bundled checklist.
     */
    void requestDados() {
        if (placa.isEmpty()) {
            return;
        }
        if (!Network.isAvailable(this)) {
            // A read that throws is logged and treated as nothing saved, so the bundled checklist
            // for this type is shown instead.
            List<CheckListItem> salvos = new ArrayList<>();
            try {
                salvos = pm.getListCheckLisOffiline(getItensKey(placa));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mostrarItens(salvos.isEmpty() ? LoaderJson.getCheckListOffline(entrada) : salvos);
            return;
        }
        // The dialog stays up until one of the two callbacks dismisses it.
        progressDialog.show();
        api.checklist(placa, new ResultWithOptional<List<CheckListItem>, List<CheckListItem>>() {
            @Override
            public void onSucess(List<CheckListItem> listaSaida, List<CheckListItem> listaRetorno) {
                progressDialog.dismiss();
                // The server returns the departure and return lists together; only the list of
                // this screen's type is shown.
                mostrarItens(entrada ? listaSaida : listaRetorno);
            }

            @Override
            public void onError(String mensagem) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(CheckListMotoristaActivity.this, mensagem).show();
            }
        });
    }

    private void mostrarItens(List<CheckListItem> itens) {
        // A null list becomes an empty one, so listaPendente is never null after this.
        listaPendente = itens == null ? new ArrayList<CheckListItem>() : itens;
        CheckListAdapter adapter = entrada ? inicioAdapter : fechamentoAdapter;
        // An empty list counts as answered, because isRespondido finds no unanswered item in it.
        adapter.setCheckListRespondido(isRespondido(listaPendente));
        adapter.setItems(listaPendente);
    }

    /**
     * Stops at the first unanswered item and returns true for an empty list.
     */
    private boolean isRespondido(List<CheckListItem> checklist) {
        for (CheckListItem item : checklist) {
            if (!item.isRespondido())
                return false;
        }
        return true;
    }

    @OnClick(R.id.inicio)
    protected void onClickInicio() {
        fechamento.setBackgroundResource(R.drawable.no_select_border);
        inicio.setTextColor(getResources().getColor(R.color.colorGreen));
        inicio.setBackgroundResource(R.drawable.green_border);
        titulo.setText("CHECK LIST (SAÍDA DO SERVIÇO)");

        // replace swaps whatever fragment is in the container for this tab's list.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.containerx, inicioFragment);
        ft.commit();
    }

    @OnClick(R.id.fechamento)
    protected void onClickFechamento() {
        inicio.setTextColor(Color.parseColor("#33333333"));
        inicio.setBackgroundResource(R.drawable.no_select_border);
        fechamento.setBackgroundResource(R.drawable.orange_border);
        titulo.setText("CHECK LIST (RETORNO)");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.containerx, fechamentoFragment);
        ft.commit();
    }

    @OnClick(R.id.leitor)
    protected void onClickLeitor() {
        Keyboard.hide(this);
        // The plate comes back in onActivityResult under OcrCaptureActivity.CAR_BOARD.
        startActivityForResult(new Intent(this, OcrCaptureActivity.class), BOARD_SCANNER_REQUEST);
    }

    /**
     * The plates come from the server; without network, from the last list it gave.
     */
    @OnClick(R.id.search)
    protected void search() {
        if (!Network.isAvailable(this)) {
            mostrarPlacas(pm.<Placa>getListaSelcioanarPlacaCheckList(PLACAS_OFFLINE));
            return;
        }
        progressDialog.show();
        api.placas(new Result<List<Placa>>() {
            @Override
            public void onSucess(List<Placa> placas) {
                progressDialog.dismiss();
                // Saved before it is shown so the same list can be offered later without network.
                pm.saveArrayList(PLACAS_OFFLINE, placas);
                mostrarPlacas(placas);
            }

            @Override
            public void onError(String mensagem) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(CheckListMotoristaActivity.this, mensagem).show();
            }
        });
    }

    private void mostrarPlacas(final List<Placa> placas) {
        final CheckInDialog dialog = CheckInDialog.getInstance(new PlacaAdapter(placas));
        // An empty list means there is no plate to pick, so the dialog asks for one and Sim moves
        // focus to the plate field with the keyboard open.
        if (placas.isEmpty()) {
            dialog.setTitle("INFORME A PLACA");
            dialog.setSimVisible(true);
            dialog.setSimListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    placaEditText.requestFocus();
                    Keyboard.show(CheckListMotoristaActivity.this);
                }
            });
        } else {
            dialog.setTitle("SELECIONE A PLACA");
            // When there are plates, Não only closes the dialog; tapping a row sets the plate,
            // fills the field and loads its checklist.
            dialog.setNaoVisible(true);
            dialog.setNaoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    // The adapter was built on this same list, so the row position indexes it
                    // directly.
                    placa = placas.get(position).getPlaca();
                    placaEditText.setText(placa);
                    requestDados();
                }
            });
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == FOTO_REQUEST) {
            // Without network the photo screen hands the answer back with its picture, to be kept
            // with the others; otherwise it has already sent it.
            CheckListItem item = data == null ? null : (CheckListItem) data.getSerializableExtra(CheckListItem.class.getName());
            if (item != null) {
                // Marks it as a photo answer (2) before it is kept, so enviarDadosOffline sends it
                // along with its picture.
                item.setRespostaInserida(2);
                verificaItemPendente(item);
            } else {
                // The photo screen already sent this answer, so here it is only marked as answered
                // and is not written to preferences.
                itemFoto.setRespondido(1);
                itemFoto.setRespostaInserida(2);
            }
            // Both adapters are refreshed, since either one may hold the item.
            inicioAdapter.notifyDataSetChanged();
            fechamentoAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == BOARD_SCANNER_REQUEST) {
            // Follows the same steps as a typed plate: set placa, show it in the field, then load
            // its checklist.
            placa = data.getStringExtra(OcrCaptureActivity.CAR_BOARD);
            placaEditText.setText(placa);
            requestDados();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String getPlacasCarreta() {
        // Example: trailer fields "P1", "P2" and an empty third give "P1 P2 " with a trailing
        // space; three empty fields give two spaces.
        return placaEditText1.getText().toString() + " " + placaEditText2.getText().toString() + " " + placaEditText3.getText().toString();
    }

    @Override
    public void onResposta(CheckListItem item, int opcao, String texto) {
        // The checks run in order. A plate comes first. Next, item 1, the KM, needs text whatever
        // option was chosen. Option 2 goes to the photo screen, and any other option is recorded
        // at once.
        if (placa.isEmpty()) {
            Toast.makeText(this, "Informe uma placa", Toast.LENGTH_SHORT).show();
        } else if (item.getIDCkeckList() == 1 && texto.isEmpty()) {
            Dialogs.getMessageDialog(this, "Preencha o KM inicial").show();
        } else if (opcao == 2) {
            // Kept because the photo screen may return no item; in that case onActivityResult
            // marks this one.
            itemFoto = item;
            Intent intent = new Intent(this, FotoChecklistActivity.class);
            intent.putExtra("item", item);
            intent.putExtra("resposta", opcao);
            intent.putExtra("texto", texto);
            intent.putExtra("placa", placa);
            intent.putExtra("placaCarreta", getPlacasCarreta());
            startActivityForResult(intent, FOTO_REQUEST);
        } else {
            item.setRespondido(1);
            // Only option 1 counts as a true answer. The option itself is stored as
            // respostaInserida, where 2 is kept for photo answers.
            item.setResposta(opcao == 1);
            item.setTextoResposta(texto);
            item.setRespostaInserida(opcao);
            verificaItemPendente(item);
            inicioAdapter.notifyDataSetChanged();
            fechamentoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the answer in the plate's list and the plate, with its trailer plates, in the list of
     * plates waiting to be sent.
     */
    void verificaItemPendente(CheckListItem item) {
        // Replaces every entry with the same checklist ID. An item whose ID is not in the list is
        // not added, but the list is still saved as it is.
        for (int i = 0; i < listaPendente.size(); i++) {
            if (listaPendente.get(i).getIDCkeckList() == item.getIDCkeckList()) {
                listaPendente.set(i, item);
            }
        }
        // Scans all entries, so each plate is added once per type list, with the trailer plates
        // typed at that moment; later edits to those fields are not stored for it.
        boolean temPlaca = false;
        for (CheckListItem.ChecklistPlacasOffline placaOffline : listPlacasOffline) {
            temPlaca |= placaOffline.getPlaca().equals(placa);
        }
        if (!temPlaca) {
            listPlacasOffline.add(new CheckListItem.ChecklistPlacasOffline(placa, placaEditText1.getText().toString(),
                    placaEditText2.getText().toString(), placaEditText3.getText().toString(), tipoCheckList));
        }
        // Both lists are written on every answer so they survive the screen closing.
        pm.saveArrayList(getPlacasKey(), listPlacasOffline);
        pm.saveArrayList(getItensKey(placa), listaPendente);
    }

    @OnClick(R.id.finalizar)
    protected void finalizar() {
        // Checks only the list on screen; an empty list passes.
        if (isRespondido(listaPendente)) {
            enviarDadosOffline();
        } else {
            Dialogs.getMessageDialog(this, "Responda todos os itens.").show();
        }
    }

    /**
     * Sends every answered item kept for each plate of this type; once all are sent the kept
     * answers are cleared and the screen closes. Without network they stay kept.
     */
    @OnClick(R.id.enviar_dados_offline)
    protected void enviarDadosOffline() {
        // Without network nothing is sent, and the kept answers stay for a later run.
        if (!Network.isAvailable(this)) {
            Toast.makeText(this, "Dados salvo offline", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Read from preferences rather than from listPlacasOffline, so plates kept in earlier
        // sessions are sent too.
        final List<CheckListItem.ChecklistPlacasOffline> placas = pm.getListaPlacasPendenteEnviarCheckListSaida(getPlacasKey());
        Map<CheckListItem.ChecklistPlacasOffline, List<CheckListItem>> respostas = new LinkedHashMap<>();
        // Counts the items to send across all plates. Example: two plates with 3 and 2 sendable
        // answers give 5.
        int total = 0;
        for (CheckListItem.ChecklistPlacasOffline placaOffline : placas) {
            List<CheckListItem> respondidos = new ArrayList<>();
            for (CheckListItem item : pm.getListCheckLisOffilinePendente(getItensKey(placaOffline.getPlaca()))) {
                // A photo answer without its picture was already sent by the photo screen.
                if (item.isRespondido() && (item.getRespostaInserida() != 2 || item.getPath() != null)) {
                    respondidos.add(item);
                }
            }
            respostas.put(placaOffline, respondidos);
            total += respondidos.size();
        }
        // When nothing is sendable (everything unanswered, or only photo answers without a path),
        // the screen closes without any call.
        if (total == 0) {
            Toast.makeText(this, "Os dados já foram enviados!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        progressDialog.show();
        // Reset on each run. The shared result below clears the kept lists and closes the screen
        // only when the count reaches totalRespostas, for example on the fifth success of five.
        enviados = 0;
        final int totalRespostas = total;
        final Result<String> result = new Result<String>() {
            @Override
            public void onSucess(String mensagem) {
                if (++enviados == totalRespostas) {
                    for (CheckListItem.ChecklistPlacasOffline placaOffline : placas) {
                        pm.saveArrayList(getItensKey(placaOffline.getPlaca()), new ArrayList<CheckListItem>());
                    }
                    pm.saveArrayList(getPlacasKey(), new ArrayList<CheckListItem.ChecklistPlacasOffline>());
                    progressDialog.dismiss();
                    Toast.makeText(CheckListMotoristaActivity.this, "CheckList enviado com sucesso", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onError(String mensagem) {
                // One failure dismisses the dialog and shows the message while the other sends
                // keep running. The counter then never reaches the total, so the lists are not
                // cleared as a whole, though each item already sent has been removed.
                progressDialog.dismiss();
                Toast.makeText(CheckListMotoristaActivity.this, mensagem, Toast.LENGTH_LONG).show();
            }
        };
        for (Map.Entry<CheckListItem.ChecklistPlacasOffline, List<CheckListItem>> entry : respostas.entrySet()) {
            final CheckListItem.ChecklistPlacasOffline placaOffline = entry.getKey();
            // The trailer plates saved with the plate, joined the same way as in getPlacasCarreta.
            String placasCarreta = placaOffline.getPlacaCarreta1() + " " + placaOffline.getPlacaCarreta2() + " " + placaOffline.getPlacaCarreta3();
            for (final CheckListItem item : entry.getValue()) {
                // Every request starts at once; none waits for the one before it.
                api.checklistInserir(placasCarreta, placaOffline.getPlaca(), item, item.getRespostaInserida(), item.getTextoResposta(), item.getPath(), new Result<String>() {
                    @Override
                    public void onSucess(String mensagem) {
                        // Each sent item is removed from its plate's saved list before it is
                        // counted, so after a failure only the unsent items stay kept.
                        removerEnviado(placaOffline.getPlaca(), item);
                        result.onSucess(mensagem);
                    }

                    @Override
                    public void onError(String mensagem) {
                        result.onError(mensagem);
                    }
                });
            }
        }
    }

    private void removerEnviado(String placaEnviada, CheckListItem enviado) {
        List<CheckListItem> salvos = pm.getListCheckLisOffilinePendente(getItensKey(placaEnviada));
        // Walks backwards so removing an entry does not shift the ones still to be checked. Every
        // entry with the sent ID is removed, and the plate list is left as it is.
        for (int i = salvos.size() - 1; i >= 0; i--) {
            if (salvos.get(i).getIDCkeckList() == enviado.getIDCkeckList()) {
                salvos.remove(i);
            }
        }
        pm.saveArrayList(getItensKey(placaEnviada), salvos);
    }

    /**
     * Back asks before leaving the checklist.
     */
    @Override
    public void onBackPressed() {
        // The activity finishes only through CONFIRMAR; CANCELAR just closes the dialog.
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("ATENÇÃO:\nDeseja realmente fechar essa tela.");
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("CONFIRMAR");
        dialog.setTitleBtnNao("CANCELAR");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmar_saida_tela_checkList");
    }
}
