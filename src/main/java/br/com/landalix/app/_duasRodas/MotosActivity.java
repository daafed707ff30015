/*
 * Lists the motorcycles a dealer on a manifest still has to receive, and records each delivery or
 * rejection. onCreate reads the manifest id and dealer from the launching Intent and the login and
 * stored travel from PreferenceManager, then fills the list. The buttons open the scanner,
 * reservation and rejection screens. onActivityResult takes each returned chassis off the dealer's
 * list. For scanned ones, putDelivery sends the delivery and then atualizaStatusEntrega reports
 * the status, or the delivery is stored locally when there is no network. A pending-request
 * counter shares the progress bar and touch lock across overlapping requests.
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

import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.adapter.MotosAdapter;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api._duasRodas.APIIntegration;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.DadosOffline2W;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.PutDamageRequest;
import br.com.landalix.app.models._duasRodas.PutDeliveryItensRequest;
import br.com.landalix.app.models._duasRodas.RotaMotoAtualizaStatus;
import br.com.landalix.app.models._duasRodas.dw_dados_moto;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MotosActivity extends AppCompatActivity {
    private APIIntegration apiIntegration;
    private APIDwRota apiDwRota;
    private MotosAdapter adapter;
    private dw_rota_lista_concessionaria mConcessionaria;
    private int idManifesto;
    /**
     * Request code that lets onActivityResult tell the scanner result apart from the rejection
     * result.
     */
    private static final int BAR_CODE_REQUEST = 216;
    private GetTravel mGetTravel;
    /**
     * Login read in onCreate; its getNome fills the user field of every delivery request.
     */
    LoginResponse loginResponse;
    /**
     * Intent extra key for the delivered count, used both when launching the scanner and when
     * reading its result.
     */
    public static String FLAG_QTD_MOTOS_ENTREGUE = "FLAG_QTD_MOTOS_ENTREGUE";
    /**
     * Starts as the dealer's delivered plus rejected totals, goes up by one per rejection, and is
     * replaced by the scanner's count when that count is positive.
     */
    private  int mTotalMotosEntregue;
    /**
     * Number of initiProgress calls not yet matched by finishProgress; the bar and touch lock stay
     * on while it is above zero.
     */
    private int mRequisicoesPendentes;
    /**
     * Makes mensagemMotosLidas show its dialog only once, even when several callbacks find the
     * list empty.
     */
    private boolean mMensagemMotosLidasExibida;
    /**
     * Chassis lists, seeded in onCreate from the dealer's status entries, extended as motos are
     * handled, and passed to the scanner.
     */
    List<String> MotosRejeitadas;
    List<String> MotosEntregues;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.list)
    protected ListView listView;

    @BindView(R.id.pgb_load)
    protected ProgressBar pgb_load;


    @BindView(R.id.empty_view)
    protected View empty_view;

    @BindView(R.id.concessionaria_nome)
    protected TextView txt_concessionaria_nome;

    @BindView(R.id.id_manifesto)
    protected TextView txt_id_manifesto;

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {

        // Opens reservation step 1 for the tapped moto, passing the manifest, the dealer and that
        // moto.
        dw_dados_moto dadosMoto = adapter.getItem(position);
        Intent intent = new Intent(this, ResalvaPasso1Activity.class);
        intent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, idManifesto);
        intent.putExtra(ConcessionariasActivity.FLAG_NOME_CONCESSIONARIA, mConcessionaria.getDescricao());
        intent.putExtra(dw_rota_lista_concessionaria.class.getName(), mConcessionaria);
        intent.putExtra(dw_dados_moto.class.getName(), dadosMoto);
        startActivity(intent);
    }

    @OnClick(R.id.leitor_entrega)
    protected void onClickSalvar() {
        // Starts the scanner in multi-code mode with the chassis already handled and the current
        // count; its result comes back under BAR_CODE_REQUEST. The casts work because both lists
        // are ArrayList instances created in onCreate.
        Intent intent = new Intent(this, QRBarCodeReaderEntregaMotosActivity.class);
        intent.putExtra("READ_MULTIPLE_CODES",true);
        intent.putExtra(dw_rota_lista_concessionaria.class.getName() , mConcessionaria);
        intent.putExtra("MOTOS_ENTREGUES" , (Serializable) MotosEntregues);
        intent.putExtra("MOTOS_REJEITADAS" , (Serializable)MotosRejeitadas);
        intent.putExtra(FLAG_QTD_MOTOS_ENTREGUE,mTotalMotosEntregue);
        startActivityForResult(intent, BAR_CODE_REQUEST);

    }

    @OnClick(R.id.leitor_resalva)
    protected void onClickRessalva() {

        // Same reservation screen as a row tap, but with no specific moto passed.
        Intent intent = new Intent(this, ResalvaPasso1Activity.class);
        intent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, idManifesto);
        intent.putExtra(dw_rota_lista_concessionaria.class.getName(), mConcessionaria);
        intent.putExtra(ConcessionariasActivity.FLAG_NOME_CONCESSIONARIA, mConcessionaria.getDescricao());
        startActivity(intent);
    }

    @OnClick(R.id.leitor_rejeicao)
    protected void onClickRejeicao() {
        // The rejection screen reports the rejected chassis under "CHASSI" with request code
        // REJEICAO_REMOVER_MOTO_LISTA.
        Intent mIntent = new Intent(this, RejeicaoDuasRodasActivity.class);
        mIntent.putExtra(dw_rota_lista_concessionaria.class.getName(), mConcessionaria);
        mIntent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, idManifesto);
        mIntent.putExtra(ConcessionariasActivity.FLAG_NOME_CONCESSIONARIA, mConcessionaria.getDescricao());
        startActivityForResult(mIntent, RejeicaoDuasRodasActivity.REJEICAO_REMOVER_MOTO_LISTA);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == RejeicaoDuasRodasActivity.REJEICAO_REMOVER_MOTO_LISTA) {

            String chassi = data.getStringExtra("CHASSI");

            // The break after removal is required: removing from the list inside a for-each and
            // then advancing the loop would throw ConcurrentModificationException.
            for (dw_dados_moto dadosMoto : mConcessionaria.getMotos()) {
                if (dadosMoto.getChassi().equals(chassi)) {
                    mConcessionaria.getMotos().remove(dadosMoto);
                    adapter.setItems(mConcessionaria.getMotos());
                    mTotalMotosEntregue++;
                    MotosRejeitadas.add(dadosMoto.getChassi());
                    break;
                }
            }
            // Only the rejection path checks for an empty list here; the scan path checks once its
            // requests answer.
            if (adapter.getCount() == 0) {
                mensagemMotosLidas();
            }
        } else if (resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {
            // "BAR_CODE" carries every chassis read in one scanner session.
            List<String> listChassi = (List<String>) data.getSerializableExtra("BAR_CODE");
            if (!listChassi.isEmpty()) {
                // Each scanned chassis removes at most its first match; chassis not in the list
                // are skipped silently. For example, scanning A and B when only A is listed
                // removes A and sends a single delivery.
                for (String Chassi : listChassi) {
                    for (dw_dados_moto dadosMoto : mConcessionaria.getMotos()) {
                        if (dadosMoto.getChassi().equals(Chassi)) {
                            mConcessionaria.getMotos().remove(dadosMoto);
                            adapter.setItems(mConcessionaria.getMotos());

                            // A missing or zero count leaves the running total unchanged.
                            int QtdMotosEntregues = data.getIntExtra(FLAG_QTD_MOTOS_ENTREGUE,0);
                            if(QtdMotosEntregues > 0){
                                mTotalMotosEntregue = QtdMotosEntregues;
                            }
                            // The moto is already off the list before the request is sent, so the
                            // callbacks only need to refresh the adapter.
                            putDelivery(Chassi, dadosMoto);
                            break;
                        }
                    }

                }

            } else {
                Toast.makeText(MotosActivity.this, "Nenhum item selecionado!", Toast.LENGTH_SHORT).show();

            }


        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the Up arrow enabled in onCreate, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._duas_rodas_activity_motos);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lista de motos");

        adapter = new MotosAdapter();
        listView.setAdapter(adapter);

        // Defaults to 0 when the launcher passed no manifest id.
        idManifesto = getIntent().getIntExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, 0);
        mConcessionaria = (dw_rota_lista_concessionaria) getIntent().getSerializableExtra(dw_rota_lista_concessionaria.class.getName());
        // Motos the dealer has already delivered or rejected count toward the total sent to the
        // scanner.
        mTotalMotosEntregue = mConcessionaria.getTotalEntregue() + mConcessionaria.getTotalRejeitada();
        loginResponse = PreferenceManager.getInstance().getObject("login",LoginResponse.class);
        txt_concessionaria_nome.setText(mConcessionaria.getDescricao());
        txt_id_manifesto.setText(String.valueOf(idManifesto));

        PreferenceManager mPreferenceManager = PreferenceManager.getInstance();
        LoginResponse loginResponse;
        loginResponse = mPreferenceManager.getObject("login", LoginResponse.class);
        // The travel is read under a key built from the json_manifesto_embarque template and the
        // user id; null means no manifest has been read yet, and that is handled below.
        mGetTravel = mPreferenceManager.getObject(String.format(getResources().getString(R.string.json_manifesto_embarque), loginResponse.getIDUsuario()), GetTravel.class);
        apiIntegration = new APIIntegration(this);
        apiDwRota = new APIDwRota(this);

        // Only entries with status "ENTREGA" or "REJEITADA" are copied; any other status is
        // ignored.
        MotosRejeitadas = new ArrayList<>();
        MotosEntregues = new ArrayList<>();
        if(mConcessionaria.getMotosEntreguesERejeitadas() != null && mConcessionaria.getMotosEntreguesERejeitadas().size() > 0) {
            for(dw_dados_moto dadosMoto : mConcessionaria.getMotosEntreguesERejeitadas()){
                if (dadosMoto.getStatusEntrega().equals("ENTREGA")){
                    MotosEntregues.add(dadosMoto.getChassi());
                }else if (dadosMoto.getStatusEntrega().equals("REJEITADA")){
                    MotosRejeitadas.add(dadosMoto.getChassi());
                }
            }
        }



        // The screen closes right away when there is no stored travel or the dealer has no motos.
        if (mGetTravel == null) {
            Toast.makeText(this, "Aguardando a leitura do manifesto", Toast.LENGTH_SHORT).show();
            finish();
            return;

        } else {
            if (mConcessionaria.getMotos().size() == 0) {
                Toast.makeText(this, "Não existe motos a serem listadas!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }else{
                adapter.setItems(mConcessionaria.getMotos());

            }


            if (mConcessionaria.getMotos().size() > 0) {
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    private void mensagemMotosLidas() {
        // Set before showing, so a second empty-list callback cannot queue another dialog.
        if (mMensagemMotosLidasExibida) {
            return;
        }
        mMensagemMotosLidasExibida = true;
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("Não existem mais motos para serem entregues para a concessionária :" + mConcessionaria.getDescricao());
        dialog.setSimVisible(true);
        dialog.setNaoVisible(false);
        dialog.setTitleBtnSim("Confirmar");
        // Both buttons dismiss the dialog and close the activity.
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
                finish();
            }
        });
        dialog.show(mFragmentTransaction, "msg_motos_entregue");
    }

    private String getData(){
        // Today's date in yyyy-MM-dd form, taken from the device clock in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * Sends one chassis as delivered: not rejected, reject purpose 0, company from the travel,
     * invoice and series from the moto, user from the login. Each callback calls finishProgress
     * once to balance initiProgress. Success passes the request, as JSON, on to
     * atualizaStatusEntrega. An error with network shows the message. An error without network
     * stores an "entrega" record locally with the default damage level and the dealer's route id,
     * then treats the moto as delivered.
     */
    private void putDelivery(final String chassi, final dw_dados_moto dadosMoto){
        // Stops the catch block from lowering the counter for a request whose progress never
        // started.
        boolean progressoIniciado = false;
        try {

            final PutDeliveryItensRequest putDeliveryItensRequest = new PutDeliveryItensRequest();
            putDeliveryItensRequest.setManifestId(idManifesto);
            putDeliveryItensRequest.setDeliveryDate(getData());
            putDeliveryItensRequest.setRejected(false);
            putDeliveryItensRequest.setChassi(chassi);
            putDeliveryItensRequest.setRejectPurposeId(0);
            putDeliveryItensRequest.setCompany(mGetTravel.getCompanyField().getIdField());
            putDeliveryItensRequest.setInvoice(dadosMoto.getNotaFiscal());
            putDeliveryItensRequest.setSerie(dadosMoto.getSerial());
            putDeliveryItensRequest.setUser(loginResponse.getNome());
            initiProgress();
            progressoIniciado = true;
            apiIntegration.PutDeliveryItems(putDeliveryItensRequest, new Result<String>() {
                @Override
                public void onSucess(String data) {
                    finishProgress();
                    Gson  gson = new Gson();
                    // The exact request sent is passed on as JSON, so the status update carries a
                    // copy of it.
                    String jsonEnvio = gson.toJson(putDeliveryItensRequest);
                    atualizaStatusEntrega(chassi, dadosMoto,jsonEnvio);

                }

                @Override
                public void onError(String msg) {
                    finishProgress();
                    // Network availability decides the path: with network the server error is
                    // shown and nothing is stored.
                    if(Network.isAvailable(MotosActivity.this)){
                        Toast.makeText(MotosActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }else {
                        BD bd = new BD(MotosActivity.this);
                        DadosOffline2W dadosOffline2W = new DadosOffline2W();
                        dadosOffline2W.setManifestoId(idManifesto);
                        dadosOffline2W.setTipo("entrega");
                        dadosOffline2W.setCompanyId(mGetTravel.getCompanyField().getIdField());
                        dadosOffline2W.setInvoiceId(dadosMoto.getNotaFiscal());
                        dadosOffline2W.setSerie(dadosMoto.getSerial());
                        dadosOffline2W.setChassi(chassi);
                        dadosOffline2W.setDamageLevel(PutDamageRequest.DamageLevel.DEFAULT);
                        dadosOffline2W.setIdRota(mConcessionaria.getIDRota());
                        bd.inserir2w(dadosOffline2W);
                        // Only refreshes the view, since onActivityResult already removed the
                        // moto.
                        adapter.setItems(mConcessionaria.getMotos());
                        if (adapter.getCount() == 0) {
                            mensagemMotosLidas();

                        }
                        MotosEntregues.add(dadosMoto.getChassi());
                        Toast.makeText(MotosActivity.this,"dados salvo offline",Toast.LENGTH_SHORT).show();
                    }


                }
            });

        } catch (Exception e) {
            // Any exception while building the request also lands here, for example a missing
            // company in mGetTravel. Progress is cleared only if initiProgress already ran for
            // this request.
            if (progressoIniciado) {
                finishProgress();
            }
            Toast.makeText(this, "Preencha todos os dados!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Second step after the server accepted a delivery: reports status "entrega" for the chassis
     * under the travel's manifest id. On success it refreshes the list, may show the final dialog
     * and records the chassis as delivered. On error it only shows the message, so the moto stays
     * off the list and out of MotosEntregues. It does not touch the progress counter, which
     * putDelivery already lowered.
     */
    private void atualizaStatusEntrega(final String numChassi, final dw_dados_moto dadosMoto, String jsonEnvio){
        apiDwRota.dw_rota_moto_atualiza_status(
                numChassi, null, "entrega", null, null, null, null, false,jsonEnvio,String.valueOf(mGetTravel.getManifestField().getIdField()),
                new Result<RotaMotoAtualizaStatus>() {
                    @Override
                    public void onSucess(RotaMotoAtualizaStatus data) {

                        adapter.setItems(mConcessionaria.getMotos());
                        if (adapter.getCount() == 0) {
                            mensagemMotosLidas();

                        }
                        MotosEntregues.add(dadosMoto.getChassi());

                        Toast.makeText(MotosActivity.this, data.getMensagem(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(MotosActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    void initiProgress() {
        // Every call must be matched by exactly one finishProgress, or the screen stays locked.
        mRequisicoesPendentes++;
        pgb_load.setVisibility(View.VISIBLE);
        bloquearTela();
    }

    void finishProgress() {
        // Never goes below zero. The bar hides and touch returns only when the last pending
        // request ends. For example, two scans raise the counter to 2; the first answer brings it
        // to 1 with the bar still shown, and the second brings it to 0 and hides it.
        if (mRequisicoesPendentes > 0) {
            mRequisicoesPendentes--;
        }
        if (mRequisicoesPendentes > 0) {
            return;
        }
        pgb_load.setVisibility(View.GONE);
        desbloquearTela();
    }

    private void bloquearTela() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches while requests are pending.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void desbloquearTela() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
