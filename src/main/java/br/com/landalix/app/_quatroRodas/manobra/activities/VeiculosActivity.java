/*
 * Shows the vehicles of one Local for a plan date, split into four status tabs with count badges
 * and optionally narrowed by a load or unload filter. onResume reloads from the server each time
 * the screen returns. A successful load re-applies the current tab, which filters the list and
 * updates the badges. Menu items change the date and reload, change the filter and re-filter, or
 * just reload. Tapping a vehicle outside the planned tab opens RotaInternoActivity with a
 * DetalheRota built from it.
 */
package br.com.landalix.app._quatroRodas.manobra.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.activities.RotaInternoActivity;
import br.com.landalix.app._quatroRodas.manobra.adapter.VeiculoAdapter;
import br.com.landalix.app._quatroRodas.manobra.api.APIManobra;
import br.com.landalix.app._quatroRodas.manobra.model.Local;
import br.com.landalix.app._quatroRodas.manobra.model.Veiculo;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.Rota;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VeiculosActivity extends AppCompatActivity {

	/**
	 * Each vehicle's getStatusManobra is compared against these string values, not the constant
	 * names, so LIBERADAS matches "LIBERADA".
	 */
	private final static String PREVISTAS = "PREVISTAS";
	private final static String LIBERADAS = "LIBERADA";
	private final static String EM_PROCESSO = "EM_PROCESSO";
	private final static String FINALIZADAS = "FINALIZADA";

	/**
	 * A Local with this destination turns on hideMenuFilter in onCreate.
	 */
	private static String DESTINO = "LSL";
	private Filtro filtroSelecionado = Filtro.TODOS;
	/**
	 * Static, so the last chosen tab outlives one activity instance and is reapplied on the next
	 * load.
	 */
	private static String filtroTabSelecionada = PREVISTAS;
	private boolean hideMenuFilter = false;


	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.badge_previstas)
	TextView badge_previstas;
	@BindView(R.id.badge_liberadas)
	TextView badge_liberadas;
	@BindView(R.id.badge_em_processo)
	TextView badge_em_processo;
	@BindView(R.id.badge_finalizadas)
	TextView badge_finalizadas;
	@BindView(R.id.tab1)
	View tab1;
	@BindView(R.id.tab2)
	View tab2;
	@BindView(R.id.tab3)
	View tab3;
	@BindView(R.id.tab4)
	View tab4;
	@BindView(R.id.list)
	ListView listView;
	@BindView(R.id.empty)
	TextView empty;

	ProgressDialog progressDialog;
	APIManobra api;
	Local local;
	VeiculoAdapter adapter;
	List<Veiculo> veiculos = new ArrayList<>();
    /**
     * Set to the current time in onCreate; only the date picker changes it afterwards.
     */
    Date planoDate = null;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_veiculos);

		ButterKnife.bind(this);

		// Needs the Local extra set by LocaisActivity; the title and request below call getDestino
		// on it.
		local = (Local) getIntent().getSerializableExtra(Local.class.getName());

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(String.format("%s Manobra", local.getDestino()));

		adapter = new VeiculoAdapter();
		progressDialog = Dialogs.getDefaultProgressDialog(this);
		api = new APIManobra(this);

		listView.setAdapter(adapter);

		// For destination LSL the flag becomes true, and onCreateOptionsMenu then shows the filter
		// item; for any other destination it stays hidden.
		if (local.getDestino().equals(DESTINO))
			hideMenuFilter = true;

		planoDate = Calendar.getInstance().getTime();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here also refreshes the list after returning from RotaInternoActivity.
		requestDados();
	}

	private void requestDados(){
		progressDialog.show();
        api.veiculos(planoDate, local.getDestino(), new Result<List<Veiculo>>() {
			@Override
			public void onSucess(List<Veiculo> response) {
				progressDialog.dismiss();
				// Replaces the whole list; the tab handler below then re-filters it and recounts
				// the badges.
				veiculos = response;

				switch (filtroTabSelecionada) {
					case PREVISTAS:
						onClickTab1();
						break;
					case LIBERADAS:
						onClickTab2();
						break;
					case EM_PROCESSO:
						onClickTab3();
						break;
					case FINALIZADAS:
						onClickTab4();
						break;
				}

				// Driven by the full response, not by the filtered tab list, so a tab with no
				// matches among loaded vehicles shows no empty message.
				empty.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
			}
			@Override
			public void onError(String message){
				progressDialog.dismiss();
				Dialogs.getErrorMessageDialog(VeiculosActivity.this, message).show();
			}
		});
	}

	/**
	 * The first argument is highlighted and the other three reset, so callers pass the clicked tab
	 * first.
	 */
	private void selecionarTab(View t1, View t2, View t3, View t4){
		t1.setBackgroundResource(R.color.colorTabSelected);
		t2.setBackgroundResource(R.color.colorTabUnselected);
		t3.setBackgroundResource(R.color.colorTabUnselected);
		t4.setBackgroundResource(R.color.colorTabUnselected);
	}

	@OnClick(R.id.tab1)
	protected void onClickTab1(){
		selecionarTab(tab1, tab2, tab3, tab4);
		filtroTabSelecionada = PREVISTAS;
		adapter.setItems(filtrarVeiculos(PREVISTAS));
	}
	@OnClick(R.id.tab2)
	protected void onClickTab2(){
		selecionarTab(tab2, tab1, tab3, tab4);
		filtroTabSelecionada = LIBERADAS;
		adapter.setItems(filtrarVeiculos(LIBERADAS));
	}
	@OnClick(R.id.tab3)
	protected void onClickTab3(){
		selecionarTab(tab3, tab1, tab2, tab4);
		filtroTabSelecionada = EM_PROCESSO;
		adapter.setItems(filtrarVeiculos(EM_PROCESSO));
	}
	@OnClick(R.id.tab4)
	protected void onClickTab4(){
		selecionarTab(tab4, tab1, tab2, tab3);
		filtroTabSelecionada = FINALIZADAS;
		adapter.setItems(filtrarVeiculos(FINALIZADAS));
	}

	@OnItemClick(R.id.list)
	protected void onItemClick(int position) {
		Veiculo veiculo = adapter.getItem(position);

		DetalheRota detalheRota = new DetalheRota();
		Rota parentRota = new Rota();

		Intent intent = new Intent(this, RotaInternoActivity.class);
		// Planned vehicles only get a toast and no screen opens.
		if (filtroTabSelecionada.equals(PREVISTAS)) {
			Toast.makeText(this, "Opção não dísponivel", Toast.LENGTH_SHORT).show();
		} else {
			detalheRota.setIDRota(veiculo.getIDRota());
			parentRota.setRota(veiculo.getNomeRota());
			// The parent route gets a fixed white bar color.
			parentRota.setCorBarra("#ffffff");
			detalheRota.setParentRota(parentRota);
			intent.putExtra(DetalheRota.class.getName(), detalheRota);
			intent.putExtra(Veiculo.class.getName(), veiculo);
			startActivity(intent);
		}
	}

	/**
	 * Needs a non-null status on each vehicle; veiculos is empty until a successful load. Badges count
	 * all vehicles whatever the filter; the returned list matches both status and localization
	 * filter.
	 */
	private List<Veiculo> filtrarVeiculos(String filtroStatus){
		List<Veiculo> lista = new ArrayList<>();

		int previstas = 0;
		int liberadas = 0;
		int emProcesso = 0;
		int finalizadas = 0;

		// Example: statuses PREVISTAS, LIBERADA, LIBERADA, with tab LIBERADA and filter
		// CARREGAMENTO, give badges 1, 2, 0, 0, and the list keeps only the LIBERADA vehicles
		// located at CARREGAR.
		for (Veiculo veiculo : veiculos) {
			if (veiculo.getStatusManobra().equals(PREVISTAS)) {
				previstas++;
			}
			if (veiculo.getStatusManobra().equals(LIBERADAS)) {
				liberadas++;
			}
			if (veiculo.getStatusManobra().equals(EM_PROCESSO)) {
				emProcesso++;
			}
			if (veiculo.getStatusManobra().equals(FINALIZADAS)) {
				finalizadas++;
			}

			if (filtroStatus.equals(veiculo.getStatusManobra())) {
				switch (filtroSelecionado) {
					case TODOS:
						lista.add(veiculo);
						break;
					case CARREGAMENTO:
						// The two narrowed filters call equals on the localization, so it must be
						// non-null for them.
						if (veiculo.getFiltroLocalizacao().equals("CARREGAR"))
							lista.add(veiculo);
						break;
					case DESCARREGAMENTO:
						if (veiculo.getFiltroLocalizacao().equals("DESCARREGAR")) {
							lista.add(veiculo);
						}
						break;
				}
			}
		}

		badge_previstas.setText(String.valueOf(previstas));
		badge_liberadas.setText(String.valueOf(liberadas));
		badge_em_processo.setText(String.valueOf(emProcesso));
		badge_finalizadas.setText(String.valueOf(finalizadas));

		return lista;
	}

	/**
	 * Same dispatch as after a load; used when the filter changes, to re-filter the loaded list
	 * without a new request.
	 */
	private void setFiltroTabSelecionada(){
		switch (filtroTabSelecionada) {
			case PREVISTAS:
				onClickTab1();
				break;
			case LIBERADAS:
				onClickTab2();
				break;
			case EM_PROCESSO:
				onClickTab3();
				break;
			case FINALIZADAS:
				onClickTab4();
				break;
		}
	}


	// OPTIONS MENU

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_manobra, menu);
		menu.findItem(R.id.item_filtro).setVisible(hideMenuFilter);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
            case R.id.item_data:
				Dialogs.getDatePickerDialog(this, planoDate, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						Calendar calendar = Calendar.getInstance();
						// DatePicker months are zero-based like Calendar's, so month passes
						// straight through; hour and minute keep the current time.
						calendar.set(year, month, dayOfMonth);

						Date selectDate = calendar.getTime();

                        setPlano(selectDate);
                        // A picked date always triggers a reload for that date.
                        requestDados();
					}
				}).show();
                break;
			case R.id.item_filtro:
				List<String> items = new ArrayList<String>();
				items.add("Todos");
				items.add("Carregar");
				items.add("Descarregar");

				Dialogs.CallListSingleChoiceCallback(
						this, items,
						"Selecione um filtro",
						"Confirmar",
						"Cancelar",
						new MaterialDialog.ListCallbackSingleChoice() {
							@Override
							public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
								switch (which) {
									case 0:
										filtroSelecionado = Filtro.TODOS;
										break;
									case 1:
										filtroSelecionado = Filtro.CARREGAMENTO;
										break;
									case 2:
										filtroSelecionado = Filtro.DESCARREGAMENTO;
										break;
								}
								setFiltroTabSelecionada();
								return false;
							}
						}).show();
				break;
			case  R.id.item_refresh:
				requestDados();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Stores the date and confirms it in a toast formatted as day/month/year.
	 */
	void setPlano(Date selectDate) {
		this.planoDate = selectDate;
		String date = new SimpleDateFormat("dd/MM/yyyy").format(this.planoDate);
		Toast.makeText(this, "DATA: "+date, Toast.LENGTH_SHORT).show();
	}

	private enum Filtro {
		TODOS, CARREGAMENTO, DESCARREGAMENTO
	}
}
