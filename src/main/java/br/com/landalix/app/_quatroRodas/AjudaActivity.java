/*
 * Shows help topics fetched from the server in a list and opens a detail screen for the tapped
 * topic. onCreate binds the views, attaches an empty AjudaAdapter and then calls requestDados.
 * requestDados keeps a progress dialog up until the API answers, then either fills the adapter or
 * shows the error. A tap passes the chosen Ajuda to AjudaDetalheActivity as an intent extra keyed
 * by the class name.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.AjudaAdapter;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.Ajuda;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

public class AjudaActivity extends AppCompatActivity {


    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    AjudaAdapter adapter;
    APIMotorista api;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new AjudaAdapter();
        listView.setAdapter(adapter);

        progressDialog = Dialogs.getDefaultProgressDialog(this);

        api = new APIMotorista(this);
        requestDados();
    }

    /**
     * Every menu item, including the toolbar's up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    public void requestDados() {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        progressDialog.show();
        api.ajuda(new Result<List<Ajuda>>() {
            @Override
            public void onSucess(List<Ajuda> itens) {
                progressDialog.dismiss();
                adapter.setItems(itens);
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(AjudaActivity.this, error).show();
            }
        });
    }


    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        // The position indexes the adapter's current items, which come from the last successful
        // request.
        Ajuda ajuda = adapter.getItem(position);

        Intent intent = new Intent(this, AjudaDetalheActivity.class);

        // The key must match the one AjudaDetalheActivity reads with getSerializableExtra.
        intent.putExtra(Ajuda.class.getName(), ajuda);

        startActivity(intent);
    }
}
