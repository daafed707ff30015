/*
 * First manobra screen: it greets the logged-in user and lists the units returned by the server.
 * Tapping a unit opens VeiculosActivity with that Local. ButterKnife binds the views right after
 * setContentView, and the adapter is attached empty. It is filled later, when the asynchronous
 * request answers.
 */
package br.com.landalix.app._quatroRodas.manobra.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.manobra.adapter.LocaisAdapter;
import br.com.landalix.app._quatroRodas.manobra.api.APIManobra;
import br.com.landalix.app._quatroRodas.manobra.model.Local;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

public class LocaisActivity extends AppCompatActivity {

	APIManobra api;
	LoginResponse loginResponse;
	LocaisAdapter adapter;
	ProgressDialog progressDialog;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.list)
    ListView listView;
	@BindView(R.id.title)
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locais);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		adapter = new LocaisAdapter();
		progressDialog = Dialogs.getDefaultProgressDialog(this);
		api = new APIManobra(this);
		// Reads the login saved under the key "login"; the greeting below calls getNome on it, so
		// it must be stored before this screen opens.
		loginResponse = PreferenceManager.getInstance().getObject(
				"login",
				LoginResponse.class);

		title.setText("Olá " + loginResponse.getNome() + "\n Selecione a unidade que está trabalhando.");

		listView.setAdapter(adapter);

		requestDados();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Finishes on any options item, which here means the toolbar up arrow enabled in onCreate.
		finish();
		return super.onOptionsItemSelected(item);
	}

	private void requestDados(){
		// The dialog is dismissed in both callbacks, so the screen is not left blocked after a
		// failure.
		progressDialog.show();
		api.locais(new Result<List<Local>>() {
			@Override
			public void onSucess(List<Local> response) {
				progressDialog.dismiss();
				// Items are replaced only on success; on error the list keeps whatever it showed
				// before.
				adapter.setItems(response);
			}
			@Override
			public void onError(String message){
				progressDialog.dismiss();
				Dialogs.getErrorMessageDialog(LocaisActivity.this, message).show();
			}
		});
	}

	@OnItemClick(R.id.list)
	protected void onItemClick(int position){
		Local local = adapter.getItem(position);
		Intent intent = new Intent(this, VeiculosActivity.class);
		// Local goes in as a Serializable extra keyed by its class name; VeiculosActivity reads it
		// back with the same key.
		intent.putExtra(Local.class.getName(), local);
		startActivity(intent);
	}
}
