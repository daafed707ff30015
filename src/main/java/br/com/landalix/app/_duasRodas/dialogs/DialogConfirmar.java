/*
 * Shows a yes/no confirmation dialog configured through setters before it is displayed.
 * onCreateView reads every stored value once, when the view is built. It wires the two click
 * listeners, shows or hides each button, and replaces the title and button labels only when
 * non-empty text was given.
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

public class DialogConfirmar extends DialogFragment{

    /**
     * A listener left null gives its button no click action.
     */
    private View.OnClickListener naoListener,simListener;
    /**
     * Both flags default to false, so a caller must enable each button it wants or the dialog
     * shows neither.
     */
    private boolean naoVisible;
    private boolean simVisible;
    private String title;
    private String txt_btn_sim;
    private String txt_btn_nao;

    /**
     * Setters called after this runs do not update the dialog already on screen, since the fields
     * are read only here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout._dialog_duas_rodas_confirmar,container);
        View btnsim = root.findViewById(R.id.sim);
        btnsim.setOnClickListener(simListener);

        View btnnao = root.findViewById(R.id.nao);
        btnnao.setOnClickListener(naoListener);

        btnnao.setVisibility(naoVisible ? View.VISIBLE : View.GONE);
        btnsim.setVisibility(simVisible ? View.VISIBLE : View.GONE);

        TextView tvTitle =(TextView)root.findViewById(R.id.title_dialog);
        // A null or empty title leaves whatever text the layout defines. The same rule holds for
        // both button labels below.
        if(title !=null && !title.isEmpty()){
            tvTitle.setText(title);
        }

        TextView tvSim =(TextView)root.findViewById(R.id.txt_sim);
        if(txt_btn_sim !=null && !txt_btn_sim.isEmpty()){
            tvSim.setText(txt_btn_sim);
        }

        TextView tvNao =(TextView)root.findViewById(R.id.txt_nao);
        if(txt_btn_nao !=null && !txt_btn_nao.isEmpty()){
            tvNao.setText(txt_btn_nao);
        }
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
    public void setTitleBtnSim(String txt){
        this.txt_btn_sim = txt;
    }
    public void setTitleBtnNao(String txt){
        this.txt_btn_nao = txt;
    }
    public void setNaoListener(View.OnClickListener callback){
        this.naoListener= callback;
    }
    public void setSimListener(View.OnClickListener callback){
        this.simListener = callback;
    }
}
