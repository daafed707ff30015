/*
 * Shows one help topic: the Ajuda extra set by AjudaActivity supplies the toolbar title and the
 * body text.
 */
package br.com.landalix.app._quatroRodas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Ajuda;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AjudaDetalheActivity extends AppCompatActivity {

    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda_detalhe);

        ButterKnife.bind(this);

        // This screen relies on the extra; its title and description fill the toolbar and the text
        // view below.
        Ajuda ajuda = (Ajuda) getIntent().getSerializableExtra(Ajuda.class.getName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ajuda.getTitulo());

        textView.setText(ajuda.getDescricao());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
