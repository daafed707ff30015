/*
 * Shows a ListView backed by CarretasAdapter, with a filter label above it. Tapping dropdown opens
 * FiltroCarretasDialog. The dialog reports the chosen filter back through onSelectFiltro, which
 * writes it into the label.
 */
package br.com.landalix.app._quatroRodas.activities.manobra;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.manobra.CarretasAdapter;
import br.com.landalix.app._quatroRodas.dialogs.manobra.FiltroCarretasDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CarretasActivity extends AppCompatActivity
        implements FiltroCarretasDialog.OnFiltroSelected {

    /**
     * Created with no arguments in onCreate and set on listView once.
     */
    private CarretasAdapter adapter;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.filtro)
    TextView filtroTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carretas);
        ButterKnife.bind(this);

        adapter = new CarretasAdapter();
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.dropdown)
    void onClickDrowpDown() {
        final FiltroCarretasDialog dialog = new FiltroCarretasDialog();
        // The activity itself receives the selected filter via onSelectFiltro.
        dialog.setOnFiltroSelected(this);
        // The dialog reference is final so this listener can dismiss it. Choosing "não" just
        // closes the dialog without changing the label.
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // No tag is given, so the dialog cannot later be looked up by tag.
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSelectFiltro(String filtro) {
        // Only the label text changes. The adapter is not touched here.
        filtroTextView.setText(filtro);
    }
}
