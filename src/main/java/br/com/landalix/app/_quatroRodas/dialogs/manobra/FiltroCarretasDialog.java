/*
 * Shows a list of filter strings and hands the tapped one to a caller-supplied callback, closing
 * itself first. Callers must set both listeners before the dialog's view is created, because
 * onCreateView reads the fields only once. The nao button gets naoListener and does not dismiss
 * the dialog by itself.
 */
package br.com.landalix.app._quatroRodas.dialogs.manobra;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.manobra.FiltroCarretasAdapter;

public class FiltroCarretasDialog extends DialogFragment {

    private OnFiltroSelected onFiltroSelected;

    /**
     * Receives the chosen entry as the string the adapter returns for the tapped row.
     */
    public interface OnFiltroSelected{
        public void onSelectFiltro(String motivo);
    }
    private FiltroCarretasAdapter adapter;

    private View.OnClickListener naoListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filtro_carretas, container);

        adapter = new FiltroCarretasAdapter();

        view.findViewById(R.id.nao).setOnClickListener(naoListener);


        ListView list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the lookup. The adapter is still held in the
                // field, so getItem(position) still returns the row's string and the callback
                // receives it.
                dismiss();
                String item = adapter.getItem(position);
                onFiltroSelected.onSelectFiltro(item);
            }
        });


        return view;

    }


    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setOnFiltroSelected(OnFiltroSelected onFiltroSelected ){
        this.onFiltroSelected = onFiltroSelected;
    }

}
