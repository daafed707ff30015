/*
 * Loads the list of users from the driver API and, when a row is tapped, starts
 * InteragirFaleconoscoActivity with that user. onCreate binds the views and sets up the toolbar,
 * adapter, progress dialog and API client, and only then calls requestDados, which uses all of
 * them. The request's callback either fills the adapter and toggles the empty view or shows the
 * error text in a dialog. Both paths dismiss the progress dialog that requestDados showed.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.UsuarioAdapter;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.Usuario;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

public class UsuariosActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.list)
	ListView listView;

	/**
	 * Made visible only when a load succeeds with no users; until a load succeeds it keeps its
	 * layout visibility.
	 */
	@BindView(R.id.empty)
	View empty;

	UsuarioAdapter adapter;
	ProgressDialog progressDialog;

	APIMotorista api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usuarios);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("USUÁRIOS");

		adapter = new UsuarioAdapter();
		listView.setAdapter(adapter);
		progressDialog = Dialogs.getDefaultProgressDialog(this);
		api = new APIMotorista(this);

		requestDados();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selected item finishes the activity; no menu is inflated here, so this handles the
		// up arrow enabled in onCreate.
		finish();
		return super.onOptionsItemSelected(item);
	}

	private void requestDados(){
		progressDialog.show();
		api.getUsuarios(new Result<List<Usuario>>() {
			@Override
			public void onSucess(List<Usuario> usuarios) {
				progressDialog.dismiss();
				adapter.setItems(usuarios);
				empty.setVisibility(usuarios.isEmpty() ? View.VISIBLE : View.GONE);
			}


			@Override
			public void onError(String error) {
				progressDialog.dismiss();
				Dialogs.getErrorMessageDialog(UsuariosActivity.this, error).show();
			}
		});
	}


	@OnItemClick(R.id.list)
	protected void onItemClick(int position) {
		Intent intent = new Intent(UsuariosActivity.this, InteragirFaleconoscoActivity.class);
		// The extra's key is Usuario's fully qualified class name, so the receiving activity must
		// read it back under that same key.
		intent.putExtra(Usuario.class.getName(), adapter.getItem(position));
		startActivity(intent);
	}

}
