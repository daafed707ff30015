/*
 * Asks for confirmation of an embarkation manifest and shows three text values plus a title in the
 * dialog. The EditText for a justification can also be shown. As with the other dialogs, every
 * setter must run before the view is created. getJustificativa reads the EditText that
 * onCreateView stored, so it works only after the view exists.
 */
package br.com.landalix.app._duasRodas.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import br.com.landalix.app.R;

public class DialogConfirmarManifestoEmbarque extends DialogFragment{

    private View.OnClickListener naoListener,simListener;
    private boolean naoVisible;
    private boolean simVisible;
    /**
     * Defaults to false, which hides the justification field.
     */
    private boolean justificar;
    private String title;
    private String text1,text2,text3;

    /**
     * Assigned only in onCreateView. It stays null until then.
     */
    private EditText justificativa;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout._dialog_duas_rodas_confirmar_manifesto_embarque,container);
        View btnsim = root.findViewById(R.id.sim);
        btnsim.setOnClickListener(simListener);

        View btnnao = root.findViewById(R.id.nao);
        btnnao.setOnClickListener(naoListener);

        // The buttons are looked up again here, but the ids match btnnao and btnsim above.
        root.findViewById(R.id.nao).setVisibility(naoVisible ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.sim).setVisibility(simVisible ? View.VISIBLE : View.GONE);

        // The field is kept so getJustificativa can read what the user typed after the dialog
        // closes.
        justificativa = root.findViewById(R.id.justificativa);
        justificativa.setVisibility(justificar ? View.VISIBLE : View.GONE);

        ((TextView)root.findViewById(R.id.title_dialog)).setText(title);
        ((TextView)root.findViewById(R.id.nome_condutor)).setText(text1);
        ((TextView)root.findViewById(R.id.cpf_condutor)).setText(text2);
        ((TextView)root.findViewById(R.id.endereco_condutor)).setText(text3);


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
    public void setText1(String txt){
        this.text1 = txt;
    }
    public void setText2(String txt){
        this.text2 = txt;
    }
    public void setText3(String txt){
        this.text3 = txt;
    }
    public void setNaoListener(View.OnClickListener callback){
        this.naoListener= callback;
    }
    public void setSimListener(View.OnClickListener callback){
        this.simListener = callback;
    }
    /**
     * Only takes effect if called before the dialog view is created.
     */
    public void setInserirJustificativa(boolean justificativa){
        this.justificar = justificativa;
    }

    public String getJustificativa(){
        String just =  justificativa.getText().toString();
        // A blank field comes back as "0" rather than an empty string, e.g. leaving the box
        // untouched yields "0".
        if(just.isEmpty()){
            just = "0";
        }
        return just;
    }
}
