/*
 * Shows a list of quadros fetched for a chosen plan date and lets the user move from them into the
 * vanning and driver screens. On every resume, requestDados fetches the list for planoDate and
 * stores it in quadros. It then re-runs the current tab's handler, which rebuilds the adapter's
 * items through filtrarQuadro using both the tab's status and filtroSelecionado. Long clicks set a
 * checked flag on up to five Quadro objects, and the lote button sends them to
 * QuadroDetalheActivity. The user's IDCargo hides buttons and blocks item actions for some cargos.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.LoginActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.adapter.QuadorAdapter;
import br.com.landalix.app._quatroRodas.operador.api.APIOperador;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuadroActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.tab1)
    View tab1;
    @BindView(R.id.tab2)
    View tab2;
    @BindView(R.id.tab3)
    View tab3;

    @BindView(R.id.atribuir)
    Button atribuir;
    @BindView(R.id.lote)
    Button lote;

    ProgressDialog progressDialog;
    APIOperador api;
    QuadorAdapter adapter;
    List<Quadro> quadros;

    /**
     * Starts on tab 2, so the first load shows status 1 until another tab is tapped.
     */
    private int tabSelecionada = 2;

    private Filtro filtroSelecionado = Filtro.TODOS;

    LoginResponse loginResponse;

    /**
     * Set to the current moment in onCreate; onResume runs afterwards, so the first request never
     * sees null.
     */
    Date planoDate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quadro);
        ButterKnife.bind(this);

        // Read once at creation; every later cargo check uses this object.
        loginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setTitle("QUADRO DE METAS");

        api = new APIOperador(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);

        adapter = new QuadorAdapter();
        listView.setAdapter(adapter);


        // Cargo 7 loses the lote button here and also cannot open or mark items in onItemClick and
        // marcarItem.
        if(loginResponse.getIDCargo() == 7) {
            lote.setVisibility(View.GONE);
        }

        if(loginResponse.getIDCargo() == 10) {
            atribuir.setVisibility(View.GONE);
        }
        planoDate = Calendar.getInstance().getTime();

    }

    @Override
    protected void onResume() {
        super.onResume();
        requestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // After finishing, control still falls through to the super call at the end like
                // every other branch.
                finish();
                break;
            case R.id.item_data:
                Dialogs.getDatePickerDialog(this, planoDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The DatePicker month is zero-based like Calendar's, so it passes
                        // straight through. The current time of day is kept because only year,
                        // month and day are overwritten.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year,month,dayOfMonth);
                        Date date = calendar.getTime();
                        setPlano(date);
                        // Refetches right away for the new date instead of waiting for the next
                        // resume.
                        requestDados();
                    }
                }).show();
                break;
            case R.id.item_filtro:
                List<String> filtros = new ArrayList<>();
                filtros.add("Todos");
                filtros.add("HAB1");
                filtros.add("HAB2");
                Dialogs.CallListSingleChoiceCallback(this,
                        filtros,
                        "Selecione um filtro",
                        "Confirmar",
                        "Cancelar",
                        new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                switch(which) {
                                    case 0:
                                        filtroSelecionado = Filtro.TODOS;
                                        break;
                                    case 1:
                                        filtroSelecionado = Filtro.HAB1;
                                        break;
                                    case 2:
                                        filtroSelecionado = Filtro.HAB2;
                                        break;
                                }
                                // Only refilters the quadros already loaded; no new request is
                                // made.
                                setFiltroTabSelecionada();
                                // The selection has already been applied here, whatever the dialog
                                // does with this return value.
                                return false;
                            }
                        }).show();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the date for later requests and shows it zero-padded as day/month/year, for example
     * day 5 of month 3 as "05/03/...".
     */
    void setPlano(Date date){
        this.planoDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date_string = sdf.format(planoDate);
        Toast.makeText(this,"DATA: " + date_string,Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps tab n to status n-1 the same way the tab click handlers do, without touching the tab
     * highlight.
     */
    private void setFiltroTabSelecionada() {
        switch (tabSelecionada) {
            case 1:
                adapter.setItems(filtrarQuadro(0));
                break;
            case 2:
                adapter.setItems(filtrarQuadro(1));
                break;
            case 3:
                adapter.setItems(filtrarQuadro(2));
                break;
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quadro, menu);
        return true;
    }

    /**
     * The progress dialog stays up until either callback dismisses it, so the user cannot act on
     * stale data mid-request.
     */
    private void requestDados() {
        progressDialog.show();
        api.quadros(planoDate, new Result<List<Quadro>>() {
            @Override
            public void onSucess(List<Quadro> data) {
                progressDialog.dismiss();
                quadros = data;
                // Calling the click handlers reapplies both the highlight and the filter for the
                // remembered tab; the else branch covers tab 3 and any other value.
                if(tabSelecionada == 1) {
                    onClickTab1();
                } else if(tabSelecionada == 2){
                    onClickTab2();
                } else {
                    onClickTab3();
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(QuadroActivity.this, error).show();
            }
        });
    }

    /**
     * The first view gets the selected colour and the other two get the unselected colour, so
     * callers pass the tabs in that order.
     */
    private void selecionarTab(View tabSelecionada, View tabNaoSelecionada1, View tabNaoSelecionada2) {
        tabSelecionada.setBackgroundResource(R.color.colorTabSelected);
        tabNaoSelecionada1.setBackgroundResource(R.color.colorTabUnselected);
        tabNaoSelecionada2.setBackgroundResource(R.color.colorTabUnselected);
    }

    @OnClick(R.id.tab1)
    protected void onClickTab1() {
        tabSelecionada = 1;
        selecionarTab(tab1, tab2, tab3);
        adapter.setItems(filtrarQuadro(0));
    }

    @OnClick(R.id.tab2)
    protected void onClickTab2() {
        tabSelecionada = 2;
        selecionarTab(tab2, tab1, tab3);
        adapter.setItems(filtrarQuadro(1));
    }

    @OnClick(R.id.tab3)
    protected void onClickTab3() {
        tabSelecionada = 3;
        selecionarTab(tab3, tab1, tab2);
        adapter.setItems(filtrarQuadro(2));
    }


    // Status 0 returns every quadro; any other status filters by it
    private List<Quadro> filtrarQuadro(int tipo) {
        List<Quadro> quadrosFiltrados = new ArrayList<>();

        // Stays empty until requestDados has loaded quadros.
        if(quadros == null) {
            return quadrosFiltrados;
        }
        for(Quadro quadro : quadros) {
            if(quadro.getIDQuadroStatus() == tipo || tipo == 0) {
                // Items that pass the status test are then checked against the destination filter,
                // which compares getDestino with the enum name. For example, with HAB1 selected, a
                // status-1 quadro whose destino is "HAB2" is left out.
                switch (filtroSelecionado) {
                    case TODOS:
                        quadrosFiltrados.add(quadro);
                        break;
                    case HAB1:
                        if(quadro.getDestino().equals(Filtro.HAB1.name())) {
                            quadrosFiltrados.add(quadro);
                        }
                        break;
                    case HAB2:
                        if(quadro.getDestino().equals(Filtro.HAB2.name())) {
                            quadrosFiltrados.add(quadro);
                        }
                        break;
                }

            }
        }

        return quadrosFiltrados;
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {

        // The position indexes the adapter's filtered list, not quadros, so the item is taken from
        // the adapter.
        Quadro quadro = adapter.getItem(position);

        if(loginResponse.getIDCargo() == 7) {
            return;
        }

        Intent intent;
        // Status 2 goes straight to driver assignment; every other status opens the vanning
        // screen.
        if (quadro.getIDQuadroStatus() == 2){
            intent = new Intent(this, AtribuirMotoristaActivity.class);
        } else {
            intent = new Intent(this, QuadroDetalheActivity.class);
        }
        // CONTADOR is the 1-based list position, for example the first row sends 1.
        intent.putExtra(QuadroDetalheActivity.CONTADOR, position+1);
        intent.putExtra( QuadroDetalheActivity.QUADRO1, quadro);
        startActivity(intent);
    }

    @OnItemLongClick(R.id.list)
    protected boolean marcarItem(int position) {

        if(loginResponse.getIDCargo() == 7) {
            return true;
        }

        // The count is taken before toggling. Five already checked blocks a sixth, but unchecking
        // one of the five is still allowed.
        List<Quadro> quadrosSelecionados = quadrosSelecionados();

        Quadro quadro = adapter.getItem(position);
        // Five matches the QUADRO1 to QUADRO5 keys that QuadroDetalheActivity reads.
        if(quadrosSelecionados.size() >= 5 && !quadro.checked) {
            Toast.makeText(this, "Número máximo de Lotes selecionados.", Toast.LENGTH_LONG).show();
            return true;
        }

        // filtrarQuadro hands the adapter the same objects held in quadros, so this flag is what
        // quadrosSelecionados finds, including items hidden by another tab or filter.
        quadro.checked = !quadro.checked;
        adapter.notifyDataSetChanged();

        // The lote button stays enabled while at least one quadro is checked and greys out when
        // none are.
        if(!quadrosSelecionados().isEmpty()) {
            lote.setEnabled(true);
            lote.setBackgroundResource(R.color.colorGreen);
        } else {
            lote.setEnabled(false);
            lote.setBackgroundColor( Color.parseColor("#aaaaaa") );
        }

        // Returning true consumes the long press so no normal click follows it.
        return true;
    }

    @OnClick(R.id.atribuir)
    protected void atribuir(){
        Intent intent = new Intent(this, AtribuirMotoristaActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lote)
    protected void lote() {

        Intent intent = new Intent(this, QuadroDetalheActivity.class);
        List<Quadro> quadrosSelecionados = quadrosSelecionados();

        // Keys are built as QUADRO1, QUADRO2 and so on, matching the constants
        // QuadroDetalheActivity reads; no CONTADOR is sent here.
        for(int i=0; i<quadrosSelecionados.size(); i++) {
            Quadro quadro = quadrosSelecionados.get(i);
            intent.putExtra("QUADRO" + (i+1), quadro);
        }

        startActivity(intent);
    }

    private List<Quadro> quadrosSelecionados() {
        List<Quadro> quadrosSelecionados = new ArrayList<>();
        for(Quadro quadro : quadros) {
            if(quadro.checked) {
                quadrosSelecionados.add(quadro);
            }
        }

        return quadrosSelecionados;
    }

    @Override
    public void onBackPressed() {

        // Confirming finishes this screen and opens LoginActivity; null is passed for the other
        // button's callback.
        Dialogs.getYesOrNoDialog(this, "Atenção",
                "Deseja sair? ",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        finish();
                        Intent it = new Intent(QuadroActivity.this, LoginActivity.class);
                        startActivity(it);

                    }
                },null).show();
    }


    /**
     * The HAB1 and HAB2 names are the exact destino strings filtrarQuadro compares against.
     */
    private enum Filtro {
        TODOS,
        HAB1,
        HAB2
    }
}
