/*
 * Builds a confirmation dialog with a title and two optional buttons, sim and nao. Callers set the
 * title, button texts, listeners and visibility flags through the setters; onCreateView reads them
 * all once when the view is inflated. Setter calls made after the view exists therefore have no
 * effect on the shown dialog.
 */
package br.com.landalix.app._quatroRodas.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

public class DialogConfirmar extends DialogFragment {

    /**
     * Both may stay null, in which case the matching button does nothing when tapped.
     */
    private View.OnClickListener naoListener ,simListener ;
    /**
     * Both buttons start hidden, so a caller must enable each one it wants shown.
     */
    private boolean naoVisible = false;
    private boolean simVisible = false;
    private String  title, txt_btn_sim, txt_btn_nao;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout._dialog_duas_rodas_confirmar, container);

        View sim = view.findViewById(R.id.sim);
        sim.setOnClickListener(this.simListener);
        View nao = view.findViewById(R.id.nao);
        nao.setOnClickListener(this.naoListener);
        // GONE rather than INVISIBLE, so a hidden button takes no space and the other can fill the
        // row.
        nao.setVisibility(this.naoVisible ? View.VISIBLE : View.GONE);
        sim.setVisibility(this.simVisible ? View.VISIBLE : View.GONE);

        TextView txt_title = (TextView) view.findViewById(R.id.title_dialog);
        // A null or empty title leaves whatever text the layout already holds; the button texts
        // below follow the same rule.
        if(this.title != null && !this.title.isEmpty()){
            txt_title.setText(this.title);
        }


        TextView txt_sim = (TextView) view.findViewById(R.id.txt_sim);
        if(this.txt_btn_sim != null && !this.txt_btn_sim.isEmpty()){
            txt_sim.setText(this.txt_btn_sim);
        }

        TextView txt_nao = (TextView) view.findViewById(R.id.txt_nao);
        if(this.txt_btn_nao != null && !this.txt_btn_nao.isEmpty()){
            txt_nao.setText(this.txt_btn_nao);
        }


        return view;
    }




    public void setNaoVisible(boolean naoVisible) {
        this.naoVisible = naoVisible;
    }

    public void setSimVisible(boolean visible) {
        this.simVisible = visible;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBtnSim(String txt_btn_sim){
        this.txt_btn_sim = txt_btn_sim;
    }

    public void setTitleBtnNao(String txt_btn_nao){
        this.txt_btn_nao = txt_btn_nao;
    }

    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }

}
