/*
 * Runs a driver's two-wheeler checklist screen, either the departure ("saída") or the return
 * checklist, chosen by the "entrada" intent extra. Checklist items for the current plate come from
 * the server through requestDados. The plate can be typed, picked from a list or read by an OCR
 * scanner. When that request fails with no network, the items are loaded from PreferenceManager
 * instead. Each answer updates the in-memory pending list and is saved right away, per user, plate
 * and checklist type, along with a list of plates that still have items to send. finalizar later
 * sends every stored answered item for each pending plate, clears a plate's stored data once all
 * its items succeed, and closes the screen when the last reply is a success.
 */
package br.com.landalix.app._duasRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.adapter.CheckListAdapterDW;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.activities.motorista.ListFragment;
import br.com.landalix.app._quatroRodas.adapters.motorista.PlacaAdapter;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.util.Keyboard;
import br.com.landalix.app.util.Mask;
import br.com.landalix.app.util.Util;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives each answer from both checklist adapters through onResposta and keeps the screen's
 * shared state in fields that the network callbacks read and reassign.
 */
public class CheckListMotoristaDuasRodasActivity extends AppCompatActivity implements CheckListAdapterDW.CheckListAdapterListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.placa)
    protected EditText placaEditText;

    @BindView(R.id.placa1)
    protected EditText placaEditText1;

    @BindView(R.id.placa2)
    protected EditText placaEditText2;

    @BindView(R.id.placa3)
    protected EditText placaEditText3;

    @BindView(R.id.titulo)
    TextView titulo;

    @BindView(R.id.inicio)
    Button inicio;

    @BindView(R.id.fechamento)
    Button fechamento;

    APIMotorista api;

    APIDwRota apiDwRota;

    ProgressDialog progressDialog;

    ListFragment inicioFragment;

    ListFragment fechamentoFragment;

    CheckListAdapterDW inicioAdapter;

    CheckListAdapterDW fechamentoAdapter;

    /**
     * Current plate, empty until it is prefilled, typed, picked or scanned; onResposta refuses
     * answers while it is empty or null.
     */
    String placa="";

    /**
     * True selects the departure checklist; it is read once from the intent in onCreate and never
     * changed afterwards.
     */
    boolean entrada=false;

    // 1 = saída, 0 = retorno
    int tipoCheckList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_motorista_duas_rodas);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The mask pattern is eight characters long, the same length that addTextListener waits
        // for before requesting data.
        Mask.insert("###-####", placaEditText);
        Mask.insert("###-####", placaEditText1);
        Mask.insert("###-####", placaEditText2);
        Mask.insert("###-####", placaEditText3);
        api = new APIMotorista(this);
        apiDwRota=new APIDwRota(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        fechamentoFragment = new ListFragment();
        inicioFragment = new ListFragment();
        // Starts empty; carregaItensJaSalvo and enviarDadosOffline replace it with the list stored
        // in PreferenceManager.
        listPlacasSaidaOffline=new ArrayList<>();

        inicioAdapter = new CheckListAdapterDW();
        fechamentoAdapter = new CheckListAdapterDW();
        // Both adapters report answers to this activity, so onResposta handles departure and
        // return items alike.
        inicioAdapter.setListener(this);
        fechamentoAdapter.setListener(this);

        inicioFragment.setAdapter(inicioAdapter);
        fechamentoFragment.setAdapter(fechamentoAdapter);

        entrada = getIntent().getBooleanExtra("entrada", false);

        // The type value is part of every preference key built below, so departure and return
        // answers for the same plate are stored under different keys.
        tipoCheckList= entrada ? 1 : 0;

        // Hides the button of the other checklist, so only one tab can be reached, and puts the
        // matching fragment into the container.
        if (tipoCheckList==1){
            fechamento.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Checklist Saída");
            onClickInicio();
        } else {
            inicio.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Checklist Retorno");
            onClickFechamento();
        }

        if (entrada)
            onClickInicio();
        else
            onClickFechamento();


        mPreferenceManager = PreferenceManager.getInstance();
        loginResponse = mPreferenceManager.getObject("login", LoginResponse.class);

        // The manifest key is a resource format string filled with the user id. The trip read from
        // it supplies the prefilled plate here and the manifest id sent with every item in
        // enviarDadosOffline.
        String chaveManifesto = String.format(getResources().getString(R.string.json_manifesto_embarque), loginResponse.getIDUsuario());
        mGetTravel = mPreferenceManager.getObject(chaveManifesto, GetTravel.class);

        if (mGetTravel==null) {
            Toast.makeText(this, "Nenhum manifesto inserido até o momento!", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate, so the listener setup and requestDados below still
            // run before the activity closes.
            finish();
        } else {
            // Prefills the plate from the trip's fleet id only when it is present and non-empty;
            // otherwise placa stays empty until the driver supplies one.
            if (mGetTravel.getFleetField() != null && !mGetTravel.getFleetField().getIdField().isEmpty()) {
                placaEditText.setText(mGetTravel.getFleetField().getIdField());
                placa = mGetTravel.getFleetField().getIdField();
            }
        }
        // The watcher is attached after the prefill, so the setText above does not fire it and
        // start a second request.
        addTextListener();
        // One 15-character random group value per screen session; it goes to the photo screen and
        // with every item sent, tying together the requests of this session.
        mGrupo = Util.getRandomString(15);
        requestDados();

    }

    /**
     * Requests data each time the plate text becomes exactly eight characters, for example again
     * after a character is deleted and retyped; shorter or longer text is ignored.
     */
    private void addTextListener() {
        placaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==8){
                    Keyboard.hide(CheckListMotoristaDuasRodasActivity.this);
                    placa=s.toString();
                    requestDados();
                }
            }
        });
    }

    /**
     * Any menu item, including the toolbar up arrow, closes the screen directly, without the
     * confirmation that onBackPressed shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offline fallback used by requestDados. It starts from the general stored departure list,
     * then switches to the list saved for this user, plate and type when that list has items, so
     * answers already given for the plate win. Any exception while reading storage is swallowed,
     * and listaPendente keeps whatever it held before.
     */
    void carregaItensJaSalvo(){
        try {
            listaPendente= mPreferenceManager.getListCheckLisDw(getResources().getString(R.string.check_list_saida_offiline_dw_list));
            listPlacasSaidaOffline=mPreferenceManager.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente_dw),loginResponse.getIDUsuario(),tipoCheckList));
            if (placa!=null&&!placa.isEmpty()) {
                List<CheckListItem> listaPendenteNaSessao = mPreferenceManager.getListCheckLisOffilinePendente(String.format(getString(R.string.check_list_saida_envio_pendente_dw), loginResponse.getIDUsuario(), placa,tipoCheckList));
                if (listaPendenteNaSessao != null && listaPendenteNaSessao.size() > 0) {
                    listaPendente = listaPendenteNaSessao;
                }
            }
            // Restores the three extra plate fields saved with this plate, if any.
            setaPlacasCarretasOffline();

        } catch (Exception e) {
        }
        // Only the adapter of the current checklist type is filled here; the other adapter keeps
        // its earlier items.
        if (entrada) {
            inicioAdapter.setCheckListRespondido(isRespondido(listaPendente));
            inicioAdapter.setItems(listaPendente);
        } else {
            fechamentoAdapter.setCheckListRespondido(isRespondido(listaPendente));
            fechamentoAdapter.setItems(listaPendente);
        }
    }

    /**
     * Copies the three extra plates stored for the current plate into their fields. If no entry
     * matches, the fields are left unchanged; if several match, the last one in the list wins.
     */
    void setaPlacasCarretasOffline(){
        for (CheckListItem.ChecklistPlacasOffline itemPlacasOffline:listPlacasSaidaOffline){
            if (itemPlacasOffline.getPlaca().equals(placa)){
                placaEditText1.setText(itemPlacasOffline.getPlacaCarreta1());
                placaEditText2.setText(itemPlacasOffline.getPlacaCarreta2());
                placaEditText3.setText(itemPlacasOffline.getPlacaCarreta3());
            }
        }
    }

    /**
     * Asks the server for the checklist of the current plate. One success reply carries both the
     * departure and the return list.
     */
    void requestDados() {
        progressDialog.show();
        api.dw_checklist(placa, new ResultWithOptional<List<CheckListItem>, List<CheckListItem>>() {
            @Override
            public void onSucess(List<CheckListItem> listaSaida, List<CheckListItem> listaRetorno) {
                progressDialog.dismiss();
                // Only the list of the current type becomes listaPendente, the list that
                // onResposta updates, finalizar checks and verificaItemPendente saves. Both
                // adapters are still filled below.
                if (tipoCheckList==1)
                    listaPendente=listaSaida;
                else
                    listaPendente=listaRetorno;
                inicioAdapter.setCheckListRespondido(isRespondido(listaSaida));
                inicioAdapter.setItems(listaSaida);

                fechamentoAdapter.setCheckListRespondido(isRespondido(listaRetorno));
                fechamentoAdapter.setItems(listaRetorno);

                // Shows the current tab again so its fragment displays the new items.
                if (entrada)
                    onClickInicio();
                else
                    onClickFechamento();
            }

            @Override
            public void onError(String mensagem) {
                progressDialog.dismiss();
                // The stored data is used only when the device reports no network; with a network,
                // the server's message is shown and nothing is loaded.
                if (!Network.isAvailable(CheckListMotoristaDuasRodasActivity.this)){
                   carregaItensJaSalvo();
                }else {
                    Dialogs.getErrorMessageDialog(CheckListMotoristaDuasRodasActivity.this, mensagem).show();
                }
            }
        });
    }

    /**
     * Fetches the plates available to the driver and hands them to mostarLista; on error only a
     * message dialog is shown.
     */
    void getPlacas() {
        progressDialog.show();
        api.placas(new Result<List<Placa>>() {
            @Override
            public void onSucess(List<Placa> placas) {
                progressDialog.dismiss();
                mostarLista(placas);
            }

            @Override
            public void onError(String mensagem) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(CheckListMotoristaDuasRodasActivity.this, mensagem).show();
            }
        });
    }

    /**
     * With no plates, the dialog only asks the driver to type one and then focuses the plate field
     * and opens the keyboard. With plates, tapping one makes it the current plate and reloads the
     * checklist, and "Não" just closes the dialog.
     */
    private void mostarLista(final List<Placa> placas) {
        final CheckInDialog dialog = CheckInDialog.getInstance(new PlacaAdapter(placas));
        if (placas.isEmpty()) {
            dialog.setTitle("INFORME A PLACA");
            dialog.setSimVisible(true);
            dialog.setSimListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    placaEditText.requestFocus();
                    Keyboard.show(CheckListMotoristaDuasRodasActivity.this);
                }
            });
        } else {
            dialog.setTitle("SELECIONE A PLACA");
            dialog.setNaoVisible(true);
            dialog.setNaoListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                    dialog.dismiss();

                    // This local placa shadows the field, hence the qualified this when the field
                    // is assigned on the next line.
                    final Placa placa = placas.get(position);
                    CheckListMotoristaDuasRodasActivity.this.placa=placa.getPlaca();
                    placaEditText.setText(placa.getPlaca());
                    requestDados();
                }
            });

        }
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Returns true only when every item is answered. A null list gives false, and an empty list
     * gives true because the loop never runs. Example: items answered, answered, unanswered give
     * false at the third item.
     */
    private boolean isRespondido(List<CheckListItem> checklist) {
        if (checklist == null)
            return false;
        for (final CheckListItem item : checklist) {
            if (!item.isRespondido())
                return false;
        }
        return true;
    }

    /**
     * commitAllowingStateLoss lets this run from a network callback even after the activity state
     * was saved, without the exception a plain commit would throw.
     */
    @OnClick(R.id.inicio)
    protected void onClickInicio() {
        fechamento.setBackgroundResource(R.drawable.no_select_border);
        inicio.setTextColor(Color.GREEN);
        inicio.setTextColor(getResources().getColor(R.color.colorGreen));
        inicio.setBackgroundResource(R.drawable.green_border);
        titulo.setText("CHECK LIST (SAÍDA DO SERVIÇO)");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.containerx, inicioFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Greys the departure button, marks the return button and shows the return fragment in the
     * same container.
     */
    @OnClick(R.id.fechamento)
    protected void onClickFechamento() {
        inicio.setTextColor(Color.parseColor("#33333333"));
        inicio.setBackgroundResource(R.drawable.no_select_border);
        fechamento.setBackgroundResource(R.drawable.orange_border);
        titulo.setText("CHECK LIST (RETORNO)");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.containerx, fechamentoFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Request code that tells scanner results apart from FOTO_REQUEST results in onActivityResult.
     */
    private static final int BOARD_SCANNER_REQUEST = 949;

    @OnClick(R.id.leitor)
    protected void onClickLeitor() {
        Keyboard.hide(CheckListMotoristaDuasRodasActivity.this);
        // The scanner returns the plate in the "CAR_BOARD" extra, which onActivityResult reads.
        startActivityForResult(new Intent(this, OcrCaptureActivity.class), BOARD_SCANNER_REQUEST);
    }

    @OnClick(R.id.search)
    protected void search() {
        getPlacas();
    }

    /**
     * Redraws both lists after items change in place.
     */
    private void reload() {
        fechamentoAdapter.notifyDataSetChanged();
        inicioAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returning photo screen only triggers a redraw, because onResposta marked the item
        // answered before starting it. A scanner result becomes the current plate and reloads the
        // checklist. Cancelled results change nothing here.
        if (resultCode==RESULT_OK&&requestCode==FOTO_REQUEST) {
            reload();
        } else if (resultCode==RESULT_OK&&requestCode==BOARD_SCANNER_REQUEST) {
            String placa=data.getStringExtra("CAR_BOARD");
            this.placa=placa;
            placaEditText.setText(placa);
            requestDados();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code for the photo screen started by onResposta with answer 2.
     */
    private static final int FOTO_REQUEST=154;

    private String mGrupo;

    /**
     * Called by an adapter for each answer. It needs a plate, and the item with checklist id 1
     * (initial KM) needs text. Answer 2 opens the photo screen; any other answer is recorded on
     * the item and saved at once.
     */
    @Override
    public void onResposta(CheckListItem item, int resposta,String texto) {
        if (placa==null||placa.isEmpty()){
            Toast.makeText(this,"Informe uma placa",Toast.LENGTH_SHORT).show();
        }else {
            // Joins the three extra plates with single spaces. For example, "ABC-1234", "" and
            // "XYZ-9876" give "ABC-1234  XYZ-9876".
            String placas=placaEditText1.getText().toString()+" "+placaEditText2.getText().toString()+" "+placaEditText3.getText().toString();
            if (item.getIDCkeckList()==1&&texto.isEmpty()){
                Dialogs.getMessageDialog(this,"Preencha o KM inicial").show();
            }else {
                // On this path the item is marked answered with a false resposta, because 2
                // differs from 1. The text and answer code travel in the intent extras instead of
                // being set on the item.
                if (resposta == 2) {
                    Intent intent = new Intent(this, FotoCheckListDuasRodasActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("resposta", resposta);
                    intent.putExtra("entrada", entrada);
                    intent.putExtra("texto", texto);
                    intent.putExtra("placa", placa);
                    intent.putExtra("placaCarreta", placas);
                    intent.putExtra("GRUPO",mGrupo);
                    startActivityForResult(intent, FOTO_REQUEST);
                    item.setRespondido(1);
                    item.setResposta(resposta == 1);
                } else {
                    // resposta is true only for answer 1. The raw code goes into respostaInserida,
                    // which is the value enviarDadosOffline later sends.
                    item.setRespondido(1);
                    item.setResposta(resposta == 1);
                    item.setTextoResposta(texto);
                    item.setRespostaInserida(resposta);

                    // Saving here keeps the answer on the device even if the app closes before
                    // finalizar.
                    verificaItemPendente(item);//Verifica item pendente
                    reload();
                }
            }

        }
    }

    /**
     * Replaces each item in listaPendente whose checklist id matches the answered item. It adds a
     * plate entry only when the current plate has none yet, so the extra plates saved are the ones
     * typed at that plate's first saved answer. Then it stores the plate list and this plate's
     * item list under keys made from the user id, the plate and the type.
     */
    void verificaItemPendente(CheckListItem item){
        for (int i=0;i<=listaPendente.size()-1;i++){
            if (listaPendente.get(i).getIDCkeckList()==item.getIDCkeckList()){
                listaPendente.set(i,item);
            }
        }
        //Atualiza Lista de placas pendente offline
        boolean temItemSalvo=false;
        for (CheckListItem.ChecklistPlacasOffline itemPlacasOffline:listPlacasSaidaOffline){
            if (itemPlacasOffline.getPlaca().equals(placa)){
                temItemSalvo=true;
            }
        }
        if (!temItemSalvo){
            listPlacasSaidaOffline.add(
                    new CheckListItem.ChecklistPlacasOffline(placa,
                            placaEditText1.getText().toString(),
                            placaEditText2.getText().toString(),
                            placaEditText3.getText().toString(),
                            tipoCheckList
                    ));
        }

        //Salva itens para envio  offline placas pendente
        mPreferenceManager.saveArrayList(String.format(getString(R.string.check_list_saida_placas_envio_pendente_dw),loginResponse.getIDUsuario(),tipoCheckList), listPlacasSaidaOffline);
        //Salva Lista Pendente Offline
        mPreferenceManager.saveArrayList(String.format(getString(R.string.check_list_saida_envio_pendente_dw), loginResponse.getIDUsuario(), placa,tipoCheckList), listaPendente);
    }

    /**
     * Sends only when every item of listaPendente is answered, in either checklist mode.
     * Otherwise, including when listaPendente is null, it asks the driver to answer all items.
     */
    @OnClick(R.id.finalizar)
    protected void finalizar() {
        if (entrada&&isRespondido(listaPendente)) {
            enviarDadosOffline();
        } else {
            if (isRespondido(listaPendente)){
                enviarDadosOffline();
            }else {
                Dialogs.getMessageDialog(CheckListMotoristaDuasRodasActivity.this, "Responda todos os itens.").show();
            }
        }
    }

    /**
     * Checklist currently being answered. It is reassigned by requestDados and
     * carregaItensJaSalvo, and once per plate inside enviarDadosOffline.
     */
    List<CheckListItem>  listaPendente=new ArrayList<>();

    PreferenceManager mPreferenceManager;

    LoginResponse loginResponse;

    /**
     * One entry per plate with saved answers: the plate, its three extra plates and the checklist
     * type.
     */
    private List<CheckListItem.ChecklistPlacasOffline> listPlacasSaidaOffline=new ArrayList<>();

    private GetTravel mGetTravel;
    /**
     * Without a network it only confirms the offline save and closes, leaving everything stored
     * for a later attempt. With a network it reloads the stored plate list and sends each plate's
     * answered items.
     */
    protected void enviarDadosOffline() {
        if (!Network.isAvailable(CheckListMotoristaDuasRodasActivity.this)){
            Toast.makeText(this,"Dados salvo offline",Toast.LENGTH_SHORT).show();
            finish();
        }else {
            listPlacasSaidaOffline = mPreferenceManager.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente_dw), loginResponse.getIDUsuario(),tipoCheckList));
            // count tallies every item of every stored plate list, answered or not, across the
            // synchronous loop and the asynchronous callbacks alike. The call that finds count
            // equal to the total minus one is the last of the whole send.
            int totalItens=0;
            // Counts every stored item of every pending plate. For example, plates with 5 and 3
            // stored items give a total of 8, so the send ends at the eighth counted item, when
            // count is 7 before the increment.
            for (CheckListItem.ChecklistPlacasOffline placaSalva:listPlacasSaidaOffline) {
                List<CheckListItem> itensSalvos = mPreferenceManager.getListCheckLisOffilinePendente(String.format(getString(R.string.check_list_saida_envio_pendente_dw), loginResponse.getIDUsuario(), placaSalva.getPlaca(),tipoCheckList));
                if (itensSalvos != null)
                    totalItens+=itensSalvos.size();
            }
            final int totalEnvio=totalItens;
            count=0;
            for (int i=0;i<=listPlacasSaidaOffline.size()-1;i++) {
                final CheckListItem.ChecklistPlacasOffline placaOffline=listPlacasSaidaOffline.get(i);
                // The extra plates sent come from the current fields for every pending plate, not
                // from the values stored in that plate's entry.
                String placas=placaEditText1.getText().toString()+" "+placaEditText2.getText().toString()+" "+placaEditText3.getText().toString();
                listaPendente = mPreferenceManager.getListCheckLisOffilinePendente(String.format(getString(R.string.check_list_saida_envio_pendente_dw), loginResponse.getIDUsuario(), placaOffline.getPlaca(),tipoCheckList));
                if (listaPendente != null && listaPendente.size() > 0) {
                    // Replies still awaited for this plate, and whether any of them failed.
                    final int[] restantesPlaca = {0};
                    final boolean[] falhaPlaca = {false};
                    // Only answered items get a request, so only they are counted as awaited
                    // replies.
                    for (CheckListItem itemPlaca:listaPendente) {
                        if (itemPlaca.isRespondido())
                            restantesPlaca[0]++;
                    }
                    progressDialog.show();
                    // The progress dialog can be dismissed by the driver while the requests are
                    // still running.
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Enviando dados");
                    for (final CheckListItem checkListItem:listaPendente) {
                        if (checkListItem.isRespondido()) {
                            // One request per answered item. It carries the manifest id of the
                            // loaded trip and this session's group value.
                            apiDwRota.dw_inserirchecklist(placas, placaOffline.getPlaca(),
                                    checkListItem,
                                    checkListItem.getRespostaInserida(),
                                    checkListItem.getTextoResposta(),
                                    checkListItem.getPath(),
                                    mGetTravel.getManifestField().getIdField(),
                                    mGrupo,
                                    new Result<String>() {
                                        @Override
                                        public void onSucess(String mensagem) {
                                            // Once every answered item of this plate has been sent
                                            // without error, the plate entry is removed from the
                                            // pending plate list and its stored pending list is
                                            // overwritten with null, so that plate is not picked
                                            // up by a later send.
                                            if (--restantesPlaca[0] == 0 && !falhaPlaca[0]) {
                                                listPlacasSaidaOffline.remove(placaOffline);
                                                mPreferenceManager.saveArrayList(String.format(getString(R.string.check_list_saida_placas_envio_pendente_dw), loginResponse.getIDUsuario(),tipoCheckList), listPlacasSaidaOffline);
                                                mPreferenceManager.saveArrayList(String.format(getString(R.string.check_list_saida_envio_pendente_dw), loginResponse.getIDUsuario(), placaOffline.getPlaca(),tipoCheckList), null);
                                            }
                                            if (totalEnvio - 1 == count++) {
                                                Toast.makeText(CheckListMotoristaDuasRodasActivity.this, "CheckList enviado com sucesso", Toast.LENGTH_LONG).show();
                                                progressDialog.dismiss();
                                                finish();
                                            }
                                        }
                                        @Override
                                        public void onError(String mensagem) {
                                            falhaPlaca[0]=true;
                                            // When the last reply is an error, the screen stays
                                            // open and the failed plate keeps its stored data, so
                                            // finalizar can send it again.
                                            if (totalEnvio - 1 == count++) {
                                                Toast.makeText(CheckListMotoristaDuasRodasActivity.this, mensagem, Toast.LENGTH_LONG).show();
                                                progressDialog.dismiss();
                                            }
                                        }
                                    });
                        }else {
                            // An unanswered item still advances count. If it makes the last count
                            // of the whole send, every reply has already arrived, so the send ends
                            // here and the screen closes.
                            if (totalEnvio - 1 ==count++) {
                                Toast.makeText(this, "CheckList enviado com sucesso", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                finish();
                                return;
                            }
                        }
                    }
                }else {
                    // A plate whose stored list is null or empty is reported as already sent and
                    // adds nothing to count.
                    Toast.makeText(this, "Os dados já foram enviados!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Shared by the send loop and every reply callback. It is reset to zero at the start of each
     * send with a network.
     */
    int count;


    /**
     * Shows a one-button confirmation whose OK closes the screen.
     */
    private void mensagemEFinalizar() {
        Dialogs.getOptionsDialog(this, "", "Checklist concluído.", "OK", "", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }, null).show();
    }

    /**
     * Back asks for confirmation instead of closing the screen right away.
     */
    @Override
    public void onBackPressed() {
        dialogSairCheckList();
    }

    /**
     * Confirming closes the screen, and cancelling only dismisses the dialog. Nothing stored is
     * changed either way, so saved answers remain for a later send.
     */
    private void dialogSairCheckList() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("ATENÇÃO:" + "\nDeseja realmente fechar essa tela.");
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
        dialog.show(ft, "confirmar_saida_tela_checkList");
    }
}
