/*
 * Shows the dealer list of the driver's saved manifest and drives the LSL exit, LSL arrival and
 * dealer entry and exit registrations. onCreate reads the login and the saved manifest from
 * PreferenceManager, and every onResume calls requestDados, which fills items (dealer rows) and
 * listOptional. The code treats the first listOptional element as the LSL exit and the last as the
 * LSL arrival. A successful load is cached per user, and an error while offline shows that cache
 * instead. Row taps and row buttons pass through checks on listOptional and on the row flags
 * before opening MotosActivity or the plate reader. The reader's result comes back through
 * onActivityResult to an API call, and a successful call reloads the list.
 */
package br.com.landalix.app._duasRodas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.adapter.ConcessionariaAdapter;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ListaConcessionariaOffline;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.List;
import java.util.Objects;

public class ConcessionariasActivity extends AppCompatActivity implements ConcessionariaAdapter.onClickEntradaSaida {
    /**
     * Intent extra keys for the manifest id and dealer name, read by the screens launched from
     * here.
     */
    public static String FLAG_ID_MANIFESTO = "FLAG_ID_MANIFESTO";
    public static String FLAG_NOME_CONCESSIONARIA = "FLAG_NOME_CONCESSIONARIA";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.btn_saida)
    protected View btn_saida;

    @BindView(R.id.btn_entrada)
    protected View btn_entrada;

    @BindView(R.id.txt_btn_entrada)
    protected TextView txt_btn_entrada;

    @BindView(R.id.txt_desc_btn_entrada)
    protected TextView txt_desc_btn_entrada;

    @BindView(R.id.txt_btn_saida)
    protected TextView txt_btn_saida;

    @BindView(R.id.txt_desc_btn_saida)
    protected TextView txt_desc_btn_saida;

    @BindView(R.id.pgb_load)
    protected ProgressBar pgb_load;

    @BindView(R.id.list)
    protected ListView listView;

    @BindView(R.id.empty_view)
    protected View empty_view;

    /**
     * Overwritten in onResume before the first load; later reloads after a successful registration
     * reuse the same value.
     */
    String concessionariaId = " ";


    private APIDwRota mApiDwRota;
    private ConcessionariaAdapter adapter;
    private PreferenceManager pm;
    LoginResponse loginResponse;
    private GetTravel getTravel;
    /**
     * Both lists stay null until requestDados succeeds or restores them from the cache.
     */
    List<dw_rota_lista_concessionaria> items;
    List<dw_rota_lista_concessionaria> listOptional;

    /**
     * Route id taken from the first dealer row; it keys the dealer entry and exit calls and stays
     * 0 while the list is empty.
     */
    private int mIdRota;
    /**
     * Records the direction of the last row-button launch.
     */
    boolean mEntrada = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_concessionarias);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Concessionária");

        adapter = new ConcessionariaAdapter();
        listView.setAdapter(adapter);


        mApiDwRota = new APIDwRota(this);
        pm = PreferenceManager.getInstance();

        loginResponse = pm.getObject("login", LoginResponse.class);

        // The preference key is a resource format string filled with the user id, so each user has
        // a separate saved manifest; the offline dealer list uses the same keying.
        String json_manifesto_embarque = getResources().getString(R.string.json_manifesto_embarque);
        json_manifesto_embarque = String.format(json_manifesto_embarque, loginResponse.getIDUsuario());
        //pegar o teor JSON do manifesto salvo
        getTravel = pm.getObject(json_manifesto_embarque, GetTravel.class);

        // Row entry and exit buttons report back through onClick below.
        adapter.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ENTRADA_SAIDA is the request code for both reader launches. A row's launch gets its dealer back
        // with the entrada flag, and that entry or exit is registered.
        if (resultCode == RESULT_OK && requestCode == LeitorPlacaConcessionariaActivity.ENTRADA_SAIDA) {
            dw_rota_lista_concessionaria item = (dw_rota_lista_concessionaria) data.getSerializableExtra(dw_rota_lista_concessionaria.class.getName());
            if (item != null) {
                dw_rota_inserir_chegada_dealer(item, data.getBooleanExtra("entrada", false));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after MotosActivity closes, so the rows
        // reflect deliveries made there.
        concessionariaId =  "8888888";
        requestDados(concessionariaId);
    }

    /**
     * Shows the progress bar, then fetches the dealer list and the LSL list for the saved
     * manifest; both callbacks hide the bar and set which views are visible.
     */
    private void requestDados(String concessionariaId) {
        pgb_load.setVisibility(View.VISIBLE);

        mApiDwRota.dw_rota_lista_concessionaria(
                String.valueOf(getTravel.getManifestField().getIdField()),
                concessionariaId,
                new ResultWithOptional<List<dw_rota_lista_concessionaria>, List<dw_rota_lista_concessionaria>>() {
                    @Override
                    public void onSucess(List<dw_rota_lista_concessionaria> resultado, List<dw_rota_lista_concessionaria> resultadoOptional) {
                        // Both lists are saved together under the per-user key so the offline
                        // branch of onError can rebuild the screen.
                        items = resultado;
                        listOptional = resultadoOptional;
                        ListaConcessionariaOffline lista = new ListaConcessionariaOffline();
                        lista.setList(resultado);
                        lista.setListOptional(resultadoOptional);
                        pm.saveObjet(String.format(MyApplication.getContext().getResources().getString(R.string.lista_concessionarias), ConcessionariasActivity.this.loginResponse.getIDUsuario()), lista);
                        pgb_load.setVisibility(View.GONE);
                        // With no rows the empty view replaces the list, and mIdRota keeps its
                        // previous value.
                        if (items.size() > 0) {
                            mIdRota = items.get(0).getIDRota();
                            empty_view.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            adapter.setItems(resultado);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                        // The LSL buttons appear only when listOptional has elements, because
                        // headerListView and the button handlers index into it.
                        if (listOptional.size() > 0) {
                            headerListView();
                            btn_entrada.setVisibility(View.VISIBLE);
                            btn_saida.setVisibility(View.VISIBLE);
                        } else {
                            btn_entrada.setVisibility(View.GONE);
                            btn_saida.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String mensagem) {
                        boolean disponibilidadeDeRede = Network.isAvailable(ConcessionariasActivity.this);

                        // Only an offline error falls back to the cache; an online error shows the
                        // server's message.
                        if (!disponibilidadeDeRede) {
                            String json_lista_concessionaria = MyApplication.getContext().getResources().getString(R.string.lista_concessionarias);
                            json_lista_concessionaria = String.format(json_lista_concessionaria, ConcessionariasActivity.this.loginResponse.getIDUsuario());
                            ListaConcessionariaOffline lista = pm.getObject(json_lista_concessionaria, ListaConcessionariaOffline.class);

                            // The cache is used only when the object and both lists are present;
                            // otherwise the driver is told the manifest has not been read.
                            if (lista != null && lista.getList() != null && lista.getListOptional() != null) {
                                items = lista.getList();
                                listOptional = lista.getListOptional();

                                pgb_load.setVisibility(View.GONE);
                                if (items.size() > 0) {
                                    mIdRota = items.get(0).getIDRota();
                                    empty_view.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    adapter.setItems(items);
                                } else {
                                    empty_view.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }

                                if (listOptional.size() > 0) {
                                    headerListView();
                                    btn_entrada.setVisibility(View.VISIBLE);
                                    btn_saida.setVisibility(View.VISIBLE);
                                } else {
                                    btn_entrada.setVisibility(View.GONE);
                                    btn_saida.setVisibility(View.GONE);
                                }
                            } else {

                                pgb_load.setVisibility(View.GONE);
                                btn_saida.setVisibility(View.GONE);
                                btn_entrada.setVisibility(View.GONE);
                                empty_view.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                dialogMensagem("Você ainda não efetuou a leitura do manifesto!");
                            }
                        } else {
                            // The list and empty view are left as they were; only the LSL buttons
                            // are hidden.
                            pgb_load.setVisibility(View.GONE);
                            btn_saida.setVisibility(View.GONE);
                            btn_entrada.setVisibility(View.GONE);
                            dialogMensagem(mensagem);
                        }
                    }
                }
        );
    }

    /**
     * Asks for confirmation before registering the LSL arrival, which is the last listOptional
     * element. With two elements, index 1 is the arrival and index 0 the exit; with one element
     * both buttons refer to the same record.
     */
    @OnClick(R.id.btn_entrada)
    protected void onclicBtnEntradaLSL() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("ATENÇÃO:\nDeseja realmente registrar " + listOptional.get(listOptional.size() - 1).getDescricao());
        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("CONFIRMAR");
        dialog.setTitleBtnNao("CANCELAR");
        dialog.show(ft, "confirmar_chegada_lsl");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // On success dw_rota_inserir_chegada_LSL opens the driver check-list screen rather
                // than reloading.
                dw_rota_inserir_chegada_LSL(listOptional.get(listOptional.size() - 1));
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The LSL exit is registered at once with the first element, without a confirmation dialog.
     */
    @OnClick(R.id.btn_saida)
    protected void onclicBtnSaidaLSL() {
        dw_rota_inserir_saida_LSL(listOptional.get(0));
    }

    /**
     * The entry button shows the last element's description and date, and the exit button shows
     * the first element's.
     */
    private void headerListView() {
        txt_btn_entrada.setText(listOptional.get(listOptional.size() - 1).getDescricao());
        txt_desc_btn_entrada.setText(listOptional.get(listOptional.size() - 1).getDataRota());
        txt_btn_saida.setText(listOptional.get(0).getDescricao());
        txt_desc_btn_saida.setText(listOptional.get(0).getDataRota());
    }

    /**
     * Counts manifest items whose dealer id equals id; with three items for dealers A, B and A and
     * id A it returns 2. Items with a null dealer id never match.
     */
    private int qtdMotosConsecionaria(List<ManifestItemsField> lista, String id) {
        int qtd = 0;
        for (ManifestItemsField item : lista) {
            String idDealer = item.getMotorcycleField().getBillField().getDealerField().getIdField();
            if (id.equals(idDealer)) {
                qtd++;
            }
        }
        return qtd;
    }

    /**
     * Every menu item, not only home-up, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The checks run in order, and the first one that fails shows its message and returns: LSL
     * arrival already done, LSL exit not yet done, no entry at this dealer, or no motorcycles
     * left. Only a row that passes all four opens MotosActivity with the manifest id, the dealer
     * name and the row itself.
     */
    @OnItemClick(R.id.list)
    protected void onItemClick(final int position) {
        final dw_rota_lista_concessionaria concessionaria = adapter.getItem(position);
        //Validar se já efetuou entrada LSL
        if (this.listOptional.size() > 0) {
            // This reads the last index, the LSL arrival.
            if (this.listOptional.get(this.listOptional.size() - 1).isRealizouCheckOut()) {
                dialogMensagem("ATENÇÃO:\n Você já efetuou chegada na LSL. Não será possível acessar listagem de motos!");
                return;
            }
        }

        //Validar se ainda não deu saida da LSL
        if (this.listOptional.size() > 0) {
            if (!this.listOptional.get(0).isRealizouCheckIn()) {
                dialogMensagem("ATENÇÃO:\n Realize a Saída da LSL!");
                return;
            }
        }

        //Validar se já efetuou a entrada na conssionaria.
        if (!concessionaria.isRealizouCheckIn()){
            dialogMensagem("ATENÇÃO:\n Para leitura de motos realize Entrada na Concessionária!");
            return;
        }

        //Validar se a lista de motos desta concessionaria é maior que zero.
        if(concessionaria.getMotos().size() == 0){
            dialogMensagem("ATENÇÃO:\n Não existem mais motos para serem entregues para está concessionária!");
            return;
        }

        Intent intent = new Intent(this, MotosActivity.class);
        intent.putExtra(FLAG_ID_MANIFESTO, getTravel.getManifestField().getIdField());
        intent.putExtra(ConcessionariasActivity.FLAG_NOME_CONCESSIONARIA, concessionaria.getDescricao());
        intent.putExtra(dw_rota_lista_concessionaria.class.getName(), concessionaria);
        startActivity(intent);
    }

    /**
     * Handles a row's entry or exit button. The LSL-arrival block applies to both directions, the
     * LSL-exit requirement only to entry, and the all-delivered requirement only to exit. The
     * reader is then started with ENTRADA_SAIDA, and onActivityResult completes the registration.
     */
    @Override
    public void onClick(boolean entrada, final dw_rota_lista_concessionaria concessionaria) {
        //Validar se já efetuou entrada LSL
        if (listOptional.size() > 0)
            if (this.listOptional.get(listOptional.size() - 1).isRealizouCheckOut()) {
                dialogMensagem("ATENÇÃO:\n Você já efetuou chegada na LSL. Não será possível acessar listagem de motos!");
                return;
            }
        //Validar se ainda não deu saida da LSL
        if (listOptional.size() > 0) {
            if (entrada && !this.listOptional.get(0).isRealizouCheckIn()) {
                dialogMensagem("ATENÇÃO:\n Realize a Saída da LSL!");
                return;
            }
        }
        if (!entrada) {
            // Exit needs the delivered count to equal the total; with 5 motorcycles and 4
            // finalized it is refused.
            if (concessionaria.getTotalMotos() != concessionaria.getTotalFinalizada()) {
                dialogMensagem("ATENÇÃO:\n Para dar saída da Concessioária você precisa realizar todas entregas !");
                return;
            }
        }
        this.mEntrada = entrada;
        Intent intent = new Intent(this, LeitorPlacaConcessionariaActivity.class);
        intent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, getTravel.getManifestField().getIdField());
        intent.putExtra(dw_rota_lista_concessionaria.class.getName(), concessionaria);
        intent.putExtra("entrada", entrada);
        startActivityForResult(intent, LeitorPlacaConcessionariaActivity.ENTRADA_SAIDA);

    }

    /**
     * Sends a dealer entry or exit for the current route, chosen by entrada, and reloads the list
     * on success. The screen stays untouchable until either callback runs.
     */
    private void dw_rota_inserir_chegada_dealer(final dw_rota_lista_concessionaria item, boolean entrada) {
        pgb_load.setVisibility(View.VISIBLE);
        bloquearTela();
        Result<String> result = new Result<String>() {
            @Override
            public void onSucess(String resultado) {
                // Reloads so the rows and the checks in onItemClick see the new state.
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, resultado, Toast.LENGTH_SHORT).show();
                requestDados(concessionariaId);
            }

            @Override
            public void onError(String mensagem) {
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, mensagem, Toast.LENGTH_SHORT).show();
            }
        };
        // The dealer is identified by its description, not by an id.
        if (entrada) mApiDwRota.dw_rota_inserir_chegada_dealer(mIdRota, item.getDescricao(), result);
        else mApiDwRota.dw_rota_inserir_saida_dealer(mIdRota, item.getDescricao(), result);
    }

    private void dw_rota_inserir_chegada_LSL(dw_rota_lista_concessionaria item) {
        pgb_load.setVisibility(View.VISIBLE);
        bloquearTela();
        // Unlike the dealer calls, the LSL calls use the element's own route id rather than
        // mIdRota.
        mApiDwRota.dw_rota_inserir_chegada_LSL(item.getIDRota(), new Result<String>() {
            @Override
            public void onSucess(String resultado) {
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, resultado, Toast.LENGTH_SHORT).show();
                Intent i = new Intent(ConcessionariasActivity.this, CheckListMotoristaDuasRodasActivity.class);
                startActivity(i);
            }

            @Override
            public void onError(String mensagem) {
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, mensagem, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dw_rota_inserir_saida_LSL(final dw_rota_lista_concessionaria item) {
        pgb_load.setVisibility(View.VISIBLE);
        bloquearTela();
        mApiDwRota.dw_rota_inserir_saida_LSL(item.getIDRota(), new Result<String>() {
            @Override
            public void onSucess(String resultado) {
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, resultado, Toast.LENGTH_SHORT).show();
                // Reloading refreshes listOptional, so the entry checks in onItemClick and onClick
                // see the new exit.
                requestDados(concessionariaId);
            }

            @Override
            public void onError(String mensagem) {
                pgb_load.setVisibility(View.GONE);
                desbloquearTela();
                Toast.makeText(ConcessionariasActivity.this, mensagem, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches; every API callback in this class
     * clears it on both success and error.
     */
    private void bloquearTela() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void desbloquearTela() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * This launch carries only the manifest id; onActivityResult registers something only if the
     * reader returns a dealer in its result.
     */
    @OnClick(R.id.btn_leitura_concessinaria)
    protected void onCliclConfirmarLeitorConcessioanria(){
        Intent intent = new Intent(this, LeitorPlacaConcessionariaActivity.class);
        intent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, getTravel.getManifestField().getIdField());
        startActivityForResult(intent, LeitorPlacaConcessionariaActivity.ENTRADA_SAIDA);
    }

    /**
     * Shows a dialog with a single OK button; the No listener is attached even though that button
     * is hidden.
     */
    private void dialogMensagem(String msg){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle(msg);
        dialog.setSimVisible(true);
        dialog.setNaoVisible(false);
        dialog.setTitleBtnSim("OK");
        dialog.show(ft, "msg_motos_entregue");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
