/*
 * Single-button dialog in which the confirmar button runs the listener given to setSimListener.
 * The listener must be set before the view is created, because onCreateView reads it once. No
 * button here calls dismiss, so the listener decides whether the dialog closes.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.landalix.app.R;

public class DonwloadOfflineDialog extends DialogFragment {

    private View.OnClickListener simListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.donwload_offline_dialog, container);

        view.findViewById(R.id.confirmar).setOnClickListener(simListener);

        return view;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }
}
