/*
 * Dialog that shows a titled list of motivos, or of any supplied adapter, with optional sim and
 * nao buttons whose clicks go to caller-set listeners. A getInstance factory fills the adapter,
 * then the caller sets the title, visibility flags and listeners. onCreateView applies them once,
 * so anything set after the view exists has no effect on it. Neither button dismisses the dialog
 * on its own.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.adapters.motorista.CheckInClienteAdapter;
import br.com.landalix.app.models.Motivo;

import java.util.List;

public class CheckInDialog extends DialogFragment {

    private BaseAdapter adapter;

    private View.OnClickListener naoListener;

    private View.OnClickListener simListener;

    private String title;

    /**
     * Both visibility flags start false, so each button is hidden (GONE) unless its setter is
     * called with true. For example, setSimVisible(true) alone shows only sim.
     */
    private boolean naoVisible;

    private boolean simVisible;

    public static CheckInDialog getInstance(List<Motivo> motivos) {
        CheckInDialog dialog = new CheckInDialog();
        // Wraps the motivos in a CheckInClienteAdapter; the other overload accepts any
        // BaseAdapter.
        dialog.adapter = new CheckInClienteAdapter(motivos);
        return dialog;
    }

    public static CheckInDialog getInstance(BaseAdapter adapter) {
        CheckInDialog dialog = new CheckInDialog();
        dialog.adapter = adapter;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_in_client, container);

        view.findViewById(R.id.sim).setOnClickListener(simListener);
        view.findViewById(R.id.nao).setOnClickListener(naoListener);

        view.findViewById(R.id.nao).setVisibility(naoVisible ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.sim).setVisibility(simVisible ? View.VISIBLE : View.GONE);

        ListView list = (ListView) view.findViewById(R.id.list);
        // Row taps go to itemClickListener; when it is unset, the rows have no click handler.
        list.setOnItemClickListener(itemClickListener);
        list.setAdapter(adapter);

        ((TextView)view.findViewById(R.id.title_dialog)).setText(title);


        return view;
    }

    public void setNaoVisible(boolean visible){
        this.naoVisible = visible;

    }

    public void setSimVisible(boolean visible){
        this.simVisible = visible;

    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }

    private AdapterView.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
