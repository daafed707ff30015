/*
 * Full-screen dialog for picking a plate from a list. A factory method supplies the list adapter.
 * Setters supply the title, the item-click, confirm and search-text callbacks, and onCreateView
 * wires all of them into the inflated layout. The fields are read only when the view is created,
 * so the setters must run before the dialog is shown; a later call does not change the current
 * view. The cancel button only dismisses.
 */
package br.com.landalix.app._quatroRodas.dialogs.placa_veiculo;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.rota_plano.adapter.RotaPlanoPlacaAdapter;
import br.com.landalix.app.models.Placa;

import java.util.List;

public class SelecionarPlacaDialog extends DialogFragment {
    public static String TAG = "AdicionarLoteFullScreenDialog";
    /**
     * Default heading for R.id.title. setTitle replaces it only if called before onCreateView.
     */
    String title = "Selecionar Placa";
    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener confirmarListener;
    private EditText searchEditext;
    private TextWatcher textWatcher;

    /**
     * Builds a RotaPlanoPlacaAdapter over the given plates. Every callback stays null until its
     * setter is called.
     */
    public static SelecionarPlacaDialog getInstance(List<Placa> placas) {
        SelecionarPlacaDialog dialog = new SelecionarPlacaDialog();
        dialog.adapter = new RotaPlanoPlacaAdapter(placas);
        return dialog;
    }

    /**
     * Uses the caller's adapter as is, so any BaseAdapter subclass can feed the list.
     */
    public static SelecionarPlacaDialog getInstance(BaseAdapter adapter) {
        SelecionarPlacaDialog dialog = new SelecionarPlacaDialog();
        dialog.adapter = adapter;

        return dialog;
    }

    public static SelecionarPlacaDialog getInstance(EditText searchEditext) {
        SelecionarPlacaDialog dialog = new SelecionarPlacaDialog();
        dialog.searchEditext = searchEditext;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_selecionar_placa, container);

        // If setSimListener was never called, this passes null and the confirm button gets no
        // click handler.
        view.findViewById(R.id.sim).setOnClickListener(confirmarListener);

        // Cancel dismisses without telling the caller; no callback fires.
        view.findViewById(R.id.nao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(adapter);
        // A null listener is accepted, and taps on rows then do nothing.
        listView.setOnItemClickListener(itemClickListener);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        searchEditext = ((EditText) view.findViewById(R.id.edt_search_text));
        searchEditext.addTextChangedListener(textWatcher);
        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnTextChange(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both axes stretches the dialog window over the whole screen. This
            // runs in onStart, after the view exists, because the window is available by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Handler for the R.id.sim button. The dialog does not dismiss itself on confirm, so the
     * listener must do it if that is wanted.
     */
    public void setSimListener(View.OnClickListener confirmarListener) {
        this.confirmarListener = confirmarListener;
    }
}
