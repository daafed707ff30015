/*
 * Configurable prompt with a title, sim and nao buttons and an optional cancel control. Callers
 * set listeners, labels, visibility flags and the title through the setters before the view
 * exists, and onCreateView copies them onto the views once. The sim and nao clicks go to the
 * caller's listeners, while cancel_acao only dismisses the dialog.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

public class InicioTurnoDialog extends DialogFragment {

    private View.OnClickListener naoListener;

    private View.OnClickListener simListener;

    String title = "";

    String okText;

    String naoText;

    /**
     * The defaults show sim and nao and hide cancel. For example, setNaoVisible(false) with
     * setCancelarVisible(true) leaves sim and the cancel control.
     */
    boolean naoVisible = true;

    boolean okVisible = true;

    boolean cancelarVisible = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inicio_turno, container);

        view.findViewById(R.id.sim).setOnClickListener(simListener);
        view.findViewById(R.id.nao).setOnClickListener(naoListener);

        view.findViewById(R.id.sim).setVisibility(okVisible ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.nao).setVisibility(naoVisible ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cancel_acao).setVisibility(cancelarVisible ? View.VISIBLE : View.GONE);

        // The button labels live in separate TextViews inside the layout. This local okText
        // shadows the field, which is why this.okText is used below.
        TextView okText = (TextView)view.findViewById(R.id.ok_text);
        TextView nao = (TextView) view.findViewById(R.id.nao_textview);

        // A null label leaves whatever text the layout defines, so only labels passed to setOkText
        // or setNaoText replace it.
        if (this.okText != null){
            okText.setText(this.okText);
        }

        if (this.naoText != null){
            nao.setText(this.naoText);
        }

        ((TextView)view.findViewById(R.id.title)).setText(title);

        view.findViewById(R.id.cancel_acao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InicioTurnoDialog.this.dismiss();
            }
        });

        return view;
    }

    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setNaoVisible(boolean naoVisible) {
        this.naoVisible = naoVisible;
    }

    public void setCancelarVisible(boolean cancelarVisible) {
        this.cancelarVisible = cancelarVisible;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setNaoText(String naoText) {
        this.naoText = naoText;
    }

    public void setOkVisible(boolean okVisible) {
        this.okVisible = okVisible;
    }
}
