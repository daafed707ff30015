/*
 * Asks whether a manifest should be put in transit. It shows a fixed question as the heading and a
 * caller-supplied message below it. Button visibility and listeners are set beforehand and applied
 * once in onCreateView.
 */
package br.com.landalix.app._duasRodas.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

public class DialogConfirmarManifestoEmbarqueNaoEmTransito extends DialogFragment{

    private View.OnClickListener naoListener,simListener;
    private boolean naoVisible;
    private boolean simVisible;
    private String title;
    private String text1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout._dialog_duas_rodas_confirmar_manifesto_embarque_nao_transito,container);
        View btnsim = root.findViewById(R.id.sim);
        btnsim.setOnClickListener(simListener);

        View btnnao = root.findViewById(R.id.nao);
        btnnao.setOnClickListener(naoListener);

        root.findViewById(R.id.nao).setVisibility(naoVisible ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.sim).setVisibility(simVisible ? View.VISIBLE : View.GONE);
        // The heading is always this fixed question. onCreateView never reads the title field.
        String titulo = "Deseja colocar este manifesto em trânsito ?";

        ((TextView)root.findViewById(R.id.title_dialog)).setText(titulo);
        ((TextView)root.findViewById(R.id.txt_mensagem)).setText(text1);
        return root;
    }
    public void setNaoVisible(boolean vis){
        this.naoVisible = vis;
    }

    public void setSimVisible(boolean vis){
        this.simVisible = vis;
    }

    public void setTitle(String txt){
        this.title = txt;
    }
    /**
     * Shown as the dialog's message text. It must be set before the view is created.
     */
    public void setText1(String txt){
        this.text1 = txt;
    }

    public void setNaoListener(View.OnClickListener callback){
        this.naoListener= callback;
    }
    public void setSimListener(View.OnClickListener callback){
        this.simListener = callback;
    }
}
