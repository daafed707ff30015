/*
 * Prompts for a chassis number in an EditText, with yes/no buttons configured beforehand. The
 * caller usually reads the typed value through getChassi, typically from the yes listener.
 * onCreateView must have run first, since that is where the field is found.
 */
package br.com.landalix.app._duasRodas.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.landalix.app.R;

public class DialogInserirChassi extends DialogFragment{

    private View.OnClickListener naoListener,simListener;
    private boolean naoVisible;
    private boolean simVisible;
    /**
     * Null until onCreateView runs.
     */
    private EditText chassi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout._dialog_duas_rodas_inserir_chassi,container);
        View btnsim = root.findViewById(R.id.sim);
        btnsim.setOnClickListener(simListener);

        View btnnao = root.findViewById(R.id.nao);
        btnnao.setOnClickListener(naoListener);

        root.findViewById(R.id.nao).setVisibility(naoVisible ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.sim).setVisibility(simVisible ? View.VISIBLE : View.GONE);

        // Kept in a field so getChassi can read the input after the user confirms.
        chassi = root.findViewById(R.id.chassi);

        return root;
    }
    public void setNaoVisible(boolean vis){
        this.naoVisible = vis;
    }

    public void setSimVisible(boolean vis){
        this.simVisible = vis;
    }

    public void setNaoListener(View.OnClickListener callback){
        this.naoListener= callback;
    }
    public void setSimListener(View.OnClickListener callback){
        this.simListener = callback;
    }

    /**
     * The text is read live from the EditText, so calling this before the dialog view exists fails
     * on the null field. Empty input is returned as an empty string.
     */
    public String getChassi(){
        String cha =  chassi.getText().toString();
        if(cha.isEmpty()){
            cha = "";
        }
        return cha;
    }
}
