/*
 * Shows the fale-conosco messages for one user id and lets the user add new ones. onCreate binds
 * the views, builds the adapter and APIMotorista, and fixes idUsuario from the intent. onResume
 * and swipe-to-refresh both call requestDados, which fills the adapter and toggles the empty
 * label. Adding goes from an input dialog into inserirInteracao, which posts the text and reloads
 * the list on success. One shared progress dialog is shown before each request and dismissed in
 * both the success and error callbacks.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.InteracaoFaleconoscoApater;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.InteracaoFaleconosco;
import br.com.landalix.app.models.SolicitacaoFaleconosco;
import br.com.landalix.app.models.Usuario;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class InteragirFaleconoscoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.list)
    protected ListView listView;
    @BindView(R.id.add)
    protected Button addButton;
    @BindView(R.id.empty)
    protected TextView emptyTextView;
    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    private InteracaoFaleconoscoApater adapter;
    private APIMotorista api;
    private ProgressDialog progressDialog;
    private SolicitacaoFaleconosco solicitacao;
    private int idUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interagir_faleconosco);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Mensagens");

        progressDialog = Dialogs.getDefaultProgressDialog(this);

        adapter = new InteracaoFaleconoscoApater(this);
        api = new APIMotorista(this);
        listView.setAdapter(adapter);

        // The user picked on UsuariosActivity is the other side of the conversation; the menu's
        // chat hands none, and then it is the office's (0).
        Usuario usuario = (Usuario) getIntent().getSerializableExtra(Usuario.class.getName());
        idUsuario = usuario != null ? usuario.getIDUsuarioDestinatario() : 0;

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once because requestDados shows its own progress
                // dialog; the list itself changes only when the request returns.
                swipeRefreshLayout.setRefreshing(false);
                requestDados();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the activity, not only home/up.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show after onCreate and again on each return to the screen, so the
        // list is reloaded every time the activity comes back.
        requestDados();
    }

    public void requestDados() {
        progressDialog.show();
        api.getInteracoes(idUsuario, new Result<List<InteracaoFaleconosco>>() {
            @Override
            public void onSucess(List<InteracaoFaleconosco> object) {
                progressDialog.dismiss();
                adapter.setInteracoes(object);
                // With three messages the empty label becomes INVISIBLE, so it is hidden but still
                // takes layout space. With zero messages it is VISIBLE.
                int visibility = object.size() > 0 ? View.INVISIBLE : View.VISIBLE;
                emptyTextView.setVisibility(visibility);
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                // On failure the adapter keeps whatever list it had before; only the error dialog
                // is shown.
                Dialogs.getErrorMessageDialog(InteragirFaleconoscoActivity.this, errorMessage).show();
            }
        });
    }

    private void inserirInteracao(String mensagem) {
        // Only a zero-length string is rejected; whitespace-only text passes on to the API.
        if (mensagem.isEmpty()) {
            Toast.makeText(this, "A mensagem não pode ser vazia", Toast.LENGTH_LONG).show();
            return;
        }

        progressDialog.show();
        api.inserirInteracao(idUsuario, mensagem, new Result<String>() {
            @Override
            public void onSucess(String object) {
                progressDialog.dismiss();
                // On success the whole list is fetched again instead of appending locally, and the
                // returned string is not used.
                requestDados();
            }

            @Override
            public void onError(String errorMessage) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(InteragirFaleconoscoActivity.this, errorMessage).show();
            }
        });
    }

    @OnClick(R.id.add)
    public void onClickAdd() {
        Dialogs.getSingleInputDialog(this, "Digite sua mensagem", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // The typed text is passed as entered, without trimming.
                inserirInteracao(input.toString());
            }
        }).show();
    }

}
