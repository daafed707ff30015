/*
 * Dialog with one enviar button whose click goes to the listener passed to setListener. The
 * listener is read only when onCreateView runs, so it must be set before the dialog is shown. The
 * button does not dismiss the dialog itself.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.landalix.app.R;

public class EsqueciASenhaDialog extends DialogFragment {

    private View.OnClickListener listener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_esqueci_a_senha, container);

        view.findViewById(R.id.enviar).setOnClickListener(listener);


        return view;
    }


    public void setListener(View.OnClickListener listener){
        this.listener = listener;
    }


}
