/*
 * Collects one to five Quadro objects from the intent extras, shows details of the first one and
 * asks for a quantity of vannings to create for all of them. The continue button validates the
 * typed number, asks for confirmation in a dialog and only then calls inserirQuadro. On success,
 * the server's message is shown, this screen closes and driver assignment opens with the first
 * quadro.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.interno.api.APIInterno;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;
import br.com.landalix.app.api.shared.Result;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class QuadroDetalheActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contador)
    TextView contador;
    @BindView(R.id.text1) TextView textView1;
    @BindView(R.id.text2) TextView textView2;
    @BindView(R.id.text3) TextView textView3;
    @BindView(R.id.text4) TextView textView4;
    @BindView(R.id.quantidade) EditText quantidade;

    ProgressDialog progressDialog;
    APIInterno api;

    /**
     * Keys shared with QuadroActivity, which sends QUADRO1 for a single item or QUADRO1 to QUADRO5
     * for a batch.
     */
    public static final String CONTADOR = "CONTADOR";
    public static final String QUADRO1 = "QUADRO1";
    public static final String QUADRO2 = "QUADRO2";
    public static final String QUADRO3 = "QUADRO3";
    public static final String QUADRO4 = "QUADRO4";
    public static final String QUADRO5 = "QUADRO5";

    Quadro quadro;
    List<Quadro> quadros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quadro_detalhe);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setTitle("GERAR NÚMERO DE VANNING");

        // The first quadro also feeds the detail text and is the one passed on after creation
        // succeeds.
        quadro = (Quadro) getIntent().getSerializableExtra(QUADRO1);

        quadros = new ArrayList<>();
        Quadro quadro2 = (Quadro) getIntent().getSerializableExtra(QUADRO2);
        Quadro quadro3 = (Quadro) getIntent().getSerializableExtra(QUADRO3);
        Quadro quadro4 = (Quadro) getIntent().getSerializableExtra(QUADRO4);
        Quadro quadro5 = (Quadro) getIntent().getSerializableExtra(QUADRO5);

        // Missing extras come back null and are skipped, so quadros holds only what was sent. A
        // single tap gives one item; a batch of three gives three.
        if(quadro != null) {
            quadros.add(quadro);
        }
        if(quadro2 != null) {
            quadros.add(quadro2);
        }
        if(quadro3 != null) {
            quadros.add(quadro3);
        }
        if(quadro4 != null) {
            quadros.add(quadro4);
        }
        if(quadro5 != null) {
            quadros.add(quadro5);
        }

        // Shows how many quadros will receive vannings, not the CONTADOR extra.
        contador.setText(String.valueOf(quadros.size()));
        // Without QUADRO1 the detail labels keep their layout text.
        if(quadro != null) {
            textView1.setText("Modelo: " + quadro.getModeloi() + " - " + quadro.getModeloii());
            textView2.setText("Tipo: "+quadro.getTipo());
            textView3.setText("Área:" + quadro.getArea());
            textView4.setText(quadro.getInfoExpedicao());
        }

        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIInterno(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.continuar)
    protected void continuar() {

        String quatidadeText = quantidade.getText().toString();
        // Empty input stops here before parsing.
        if(quatidadeText == null || quatidadeText.isEmpty()) {
            Toast.makeText(this, "Informe a quantidade", Toast.LENGTH_LONG).show();
            return;
        }
        int quantidade;
        try {
            // Text that is not a whole number, or that does not fit in an int, goes to the catch.
            // A signed value such as "-3" or "0" parses and passes on.
            quantidade = Integer.parseInt(quatidadeText);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Quantidade inválida", Toast.LENGTH_LONG).show();
            return;
        }
        showDialogConfirma(quantidade);

    }

    private void criarVannings(int quantidade) {

        progressDialog.show();
        // Every collected quadro goes in one request with the same quantity.
        api.inserirQuadro(quadros, quantidade, new Result<String>() {
            @Override
            public void onSucess(String data) {
                progressDialog.dismiss();

                Toast.makeText(QuadroDetalheActivity.this, data, Toast.LENGTH_LONG).show();

                // Only the first quadro is passed on, even when a batch was sent.
                finish();
                Intent intent = new Intent(QuadroDetalheActivity.this, AtribuirMotoristaActivity.class);
                intent.putExtra(QUADRO1, quadro);
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                // The screen stays open on failure, so the user can try again with the same input.
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(QuadroDetalheActivity.this, error).show();
            }
        });
    }

    private void showDialogConfirma(int quantidade) {
        // The quantity is shown in the title so the user confirms the exact number parsed.
        InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle("Confirma inclusão de "+quantidade+" vannings?");
        dialog.setOkText("Sim");
        dialog.setNaoText("Não");
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        // Only "Sim" creates the vannings; "Não" just closes the dialog.
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                criarVannings(quantidade);
            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
