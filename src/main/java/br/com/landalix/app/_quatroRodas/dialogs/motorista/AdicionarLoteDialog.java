/*
 * Full-screen dialog that lists lotes in a ListView and lets the caller react to a row tap or to
 * the sim button, while nao just closes it. An instance comes from one of the getInstance
 * factories, which put the adapter straight into the field. It is then configured through the
 * setters. All values are read in onCreateView, so the setters must run before the view is
 * created. onStart then widens the dialog window to fill the screen.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.app.Dialog;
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
import br.com.landalix.app._quatroRodas.operador.adapter.QuadroListaLoteAdapter;
import br.com.landalix.app.models.QuadroListaLote;

import java.util.List;

public class AdicionarLoteDialog extends DialogFragment {

    public static String TAG = "AdicionarLoteFullScreenDialog";
    private BaseAdapter adapter;

    /**
     * Default heading, shown when setTitle is not called before the view is built.
     */
    String title = "Selecionar Lote";

    private View.OnClickListener confirmarListener;

    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Wraps the given list in a QuadroListaLoteAdapter; the other overload takes any ready-made
     * BaseAdapter instead.
     */
    public static AdicionarLoteDialog getInstance(List<QuadroListaLote> lotes) {
        AdicionarLoteDialog dialog = new AdicionarLoteDialog();
        dialog.adapter = new QuadroListaLoteAdapter(lotes);
        return dialog;
    }

    public static AdicionarLoteDialog getInstance(BaseAdapter adapter) {
        AdicionarLoteDialog dialog = new AdicionarLoteDialog();
        dialog.adapter = adapter;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_adicionar_lote, container);

        // The sim button does not dismiss the dialog by itself; whatever confirmarListener does is
        // all that happens.
        view.findViewById(R.id.sim).setOnClickListener(confirmarListener);
        view.findViewById(R.id.nao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdicionarLoteDialog.this.dismiss();
            }
        });

        ListView list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(itemClickListener);

        ((TextView)view.findViewById(R.id.title)).setText(title);


        return view;
    }


    public void setTitle(String title){
        this.title = title;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener){
        this.itemClickListener = listener;
    }


        @Override
    public void onStart()
    {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, for example when it is
        // added as an ordinary fragment, so there is no window to resize.
        if (dialog == null)
            return;

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setSimListener(View.OnClickListener listener){
        this.confirmarListener = listener;
    }
}
