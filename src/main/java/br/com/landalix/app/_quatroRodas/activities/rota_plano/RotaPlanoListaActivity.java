/*
 * Shows the route plans for a chosen day, fetched through APIPlanoRota, in a pull-to-refresh list.
 * Menu actions pick the date, filter by supplier or status, and open a plan's driver or plate
 * screen. Each fetch (on resume, on pull and after a date pick) stores the full result, rebuilds
 * the supplier choices and resets the filter to all entries. filtrar then copies matching entries
 * into a new list for the adapter, so changing a filter needs no new request. Pressing back asks
 * for confirmation and returns to the login screen.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.LoginActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.activities.rota_plano.adapter.RotaPlanoListaAdapter;
import br.com.landalix.app.api.APIPlanoRota;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RotaPlanoListaActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The day whose plans are requested. onCreate sets it to the current time, and a date-picker
     * choice replaces it.
     */
    Date planoDate = null;
    List<String> listFornecedor;
    LoginResponse loginResponse;
    APIPlanoRota api;
    ProgressDialog progressDialog;
    RotaPlanoListaAdapter adapter;
    /**
     * Unfiltered result of the last successful fetch. filtrar always starts from this list, so
     * switching filters loses no entries.
     */
    List<RotaPlanoLista> rotaPlanoListaList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.empty_view)
    protected View empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rota_plano_lista);
        ButterKnife.bind(this);
        loginResponse = PreferenceManager.getInstance().getObject("login", LoginResponse.class);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("PLANO DE ROTAS");

        api = new APIPlanoRota(RotaPlanoListaActivity.this);
        progressDialog = Dialogs.getDefaultProgressDialog(RotaPlanoListaActivity.this);
        adapter = new RotaPlanoListaAdapter();
        listView.setAdapter(adapter);
        // onResume runs after onCreate, so the first request asks for plans of the current day.
        planoDate = Calendar.getInstance().getTime();

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // Pull-to-refresh only when the list is scrolled to the very top
                int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ? 0 : listView.getChildAt(0).getTop();
                // For example, when the first row is partly scrolled off its top is negative, so
                // the gesture stays disabled and a downward drag scrolls the list instead of
                // refreshing.
                refreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches again for the current planoDate.
        requestDados();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, including right after onCreate, so
        // returning from the driver or plate screen reloads the list.
        requestDados();
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_data:
                // The picker opens on the current planoDate.
                DatePickerDialog datePickerDialog = Dialogs.getDatePickerDialog(RotaPlanoListaActivity.this, planoDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // Calendar months are zero-based, like the month DatePicker reports, so
                        // the values pass straight through. The time of day stays as it is now.
                        cal.set(year, month, dayOfMonth);
                        Date dataSelecionada = cal.getTime();
                        setPlano(dataSelecionada);
                        // setPlano must run first so the request uses the newly chosen day.
                        requestDados();
                    }
                });
                datePickerDialog.show();
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.item_fornecedor:
                Dialogs.CallListSingleChoiceCallback(
                        RotaPlanoListaActivity.this,
                        listFornecedor,
                        "Selecione o fornecedor",
                        "Confirmar",
                        "Cancelar",
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                filtrar(Filtro.FORNECEDOR, charSequence.toString());
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.item_filtro:
                List<String> lista_filtros = new ArrayList<>();
                lista_filtros.add("Todos");
                lista_filtros.add("Ativa");
                lista_filtros.add("Cancelada");
                Dialogs.CallListSingleChoiceCallback(
                        RotaPlanoListaActivity.this, lista_filtros,
                        "Selecione um filtro",
                        "Confirmar",
                        "Cancelar",
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                switch (i) {
                                    case 0:
                                        filtrar(Filtro.TODOS, null);
                                        break;
                                    case 1:
                                        filtrar(Filtro.ATIVA, null);
                                        break;
                                    case 2:
                                        filtrar(Filtro.CANCELADA, null);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                break;
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    void setPlano(Date dataSelecionada) {
        planoDate = dataSelecionada;
        // Only the toast text is formatted; planoDate itself goes to the API as a Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Toast.makeText(RotaPlanoListaActivity.this, "DATA: " + simpleDateFormat.format(planoDate), Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The inflated menu supplies item_data, item_fornecedor and item_filtro, which
        // onOptionsItemSelected handles. Returning true makes the menu show.
        menuInflater.inflate(R.menu.menu_plano_rota, menu);
        return true;
    }


    private void requestDados() {
        // The spinner stays on until either callback turns it off.
        refreshLayout.setRefreshing(true);
        api.rota_plano_lista_rota(planoDate, new Result<List<RotaPlanoLista>>() {
            @Override
            public void onSucess(List<RotaPlanoLista> result) {
                refreshLayout.setRefreshing(false);
                rotaPlanoListaList = result;
                // An empty result shows the empty view and leaves listFornecedor as it was.
                if (rotaPlanoListaList.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listFornecedor = new ArrayList<>();
                    listFornecedor.add("Todos");
                    for (RotaPlanoLista rotaPlanoLista : rotaPlanoListaList) {
                        if (!listFornecedor.contains(rotaPlanoLista.getFornecedor())) {
                            listFornecedor.add(rotaPlanoLista.getFornecedor());
                        }
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                // Every successful fetch resets the list to all entries, dropping any supplier or
                // status filter chosen before.
                filtrar(Filtro.TODOS, null);
            }

            @Override
            public void onError(String msg) {
                refreshLayout.setRefreshing(false);
                // On error the list and filter already shown stay as they were.
                Dialogs.getErrorMessageDialog(RotaPlanoListaActivity.this, msg).show();
            }
        });

    }


    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        // Reads from the adapter, so position refers to the filtered list on screen, not to
        // rotaPlanoListaList.
        RotaPlanoLista rotaPlanoLista = adapter.getItem(position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The listeners below use dialog so they can dismiss it before starting the next screen.
        // The first button, labelled Motorista, opens the driver screen; the second, labelled
        // Placas, opens the plate screen.
        DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle("Escolha uma opção.");

        dialog.setSimVisible(true);
        dialog.setNaoVisible(true);
        dialog.setTitleBtnSim("Motorista");
        dialog.setTitleBtnNao("Placas");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(RotaPlanoListaActivity.this, RotaPlanoListaMotoristaActivity.class);
                // The extra is stored under the class name of RotaPlanoLista, so the receiving
                // screen must read it with that same key.
                intent.putExtra(RotaPlanoLista.class.getName(), rotaPlanoLista);
                startActivity(intent);
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(RotaPlanoListaActivity.this, RotaPlanoPlacaActivity.class);
                intent.putExtra(RotaPlanoLista.class.getName(), rotaPlanoLista);
                startActivity(intent);
            }
        });
        dialog.show(ft, "confirmar_alteracao_motorista_placa");
    }

    /**
     * The ATIVA and CANCELADA filters compare each entry's status text with these constant names,
     * so renaming them changes which entries match.
     */
    private enum Filtro {
        TODOS, ATIVA, CANCELADA, FORNECEDOR
    }

    private void filtrar(Filtro filtro, String filtro_fornecedor) {
        // Nothing is filtered before the first successful fetch.
        if (rotaPlanoListaList == null) {
            return;
        }
        List<RotaPlanoLista> rotaPlanoListaAuxiliar = new ArrayList<>();

        for (RotaPlanoLista rotaPlanoLista : rotaPlanoListaList) {
            switch (filtro) {
                case TODOS:
                    rotaPlanoListaAuxiliar.add(rotaPlanoLista);
                    break;
                case ATIVA:
                    if (rotaPlanoLista.getStatus().equals(Filtro.ATIVA.name())) {
                        rotaPlanoListaAuxiliar.add(rotaPlanoLista);
                    }
                    break;
                case CANCELADA:
                    if (rotaPlanoLista.getStatus().equals(Filtro.CANCELADA.name())) {
                        rotaPlanoListaAuxiliar.add(rotaPlanoLista);
                    }
                    break;
                case FORNECEDOR:
                    // filtro_fornecedor is read only in this case; the other filters pass null for
                    // it.
                    if (filtro_fornecedor.equals("Todos")) {
                        rotaPlanoListaAuxiliar.add(rotaPlanoLista);
                    } else {
                        if (rotaPlanoLista.getFornecedor().equals(filtro_fornecedor)) {
                            rotaPlanoListaAuxiliar.add(rotaPlanoLista);
                        }
                    }
                    break;
            }
        }
        // When nothing matches, the empty view takes the list's place.
        if (rotaPlanoListaAuxiliar.size() > 0) {
            this.empty_view.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            adapter.setItems(rotaPlanoListaAuxiliar);
        } else {
            this.empty_view.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Confirming closes this screen and starts LoginActivity instead of just going back.
        Dialogs.getYesOrNoDialog(
                RotaPlanoListaActivity.this,
                "Atenção",
                "Deseja sair? "
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        finish();
                        Intent it = new Intent(RotaPlanoListaActivity.this, LoginActivity.class);
                        startActivity(it);
                    }
                }, null).show();
    }
}
