/*
 * Two-button confirmation dialog whose sim and nao buttons call listeners supplied by the caller.
 * Both setters must be called before the view is created, since onCreateView wires the fields
 * once. Neither button closes the dialog, so a listener that should close it has to call dismiss
 * itself.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.landalix.app.R;

public class CheckoutClienteDialog extends DialogFragment {

    private View.OnClickListener naoListener;

    private View.OnClickListener simListener;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_checkout_client, container);

        view.findViewById(R.id.sim).setOnClickListener(simListener);
        view.findViewById(R.id.nao).setOnClickListener(naoListener);



        return view;
    }



    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }


}
