/*
 * Confirmation dialog in which cancelar always closes the dialog and confirmar runs the listener
 * set through setSimListener. That listener must be set before onCreateView runs, and it alone
 * decides whether the dialog closes after confirmar is tapped.
 */
package br.com.landalix.app._quatroRodas.dialogs.motorista;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.landalix.app.R;

public class DialogSair extends DialogFragment {

    private View.OnClickListener simListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sair, container);

        view.findViewById(R.id.cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no listener is told about the cancel.
                DialogSair.this.dismiss();
            }
        });

        view.findViewById(R.id.confirmar).setOnClickListener(simListener);

        return view;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }
}
