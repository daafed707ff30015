/*
 * Offers actions for a trip in a dialog with remove, reverse and cancel buttons plus a close
 * button. Callers set the listeners and visibility flags before showing, and onCreateView applies
 * them once while inflating. Remove is always shown, while reverse and cancel appear only when
 * enabled; close just dismisses.
 */
package br.com.landalix.app._quatroRodas.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.landalix.app.R;

public class OperadorExpedicaoCancelarEstornarViagemDialog extends DialogFragment{
    /**
     * Any of these may stay null, leaving that button without an action.
     */
    private View.OnClickListener removerListener ,estornarListener, cancelarListener ;
    /**
     * Reverse and cancel are hidden unless their set…Visible setters turn them on before the view
     * is created.
     */
    private boolean cancelarVisible= false;
    private boolean estornarVisible= false;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.dialog_cancelar_estornar_viagem, container);
        // Remove has no visibility flag and is always shown.
        view.findViewById(R.id.remover).setOnClickListener(removerListener);
        View estornar= view.findViewById(R.id.estornar);
        estornar.setVisibility(!this.estornarVisible ? View.GONE: View.VISIBLE);
        estornar.setOnClickListener(estornarListener);

        View cancelar=view.findViewById(R.id.cancelar);
        cancelar.setVisibility(!this.cancelarVisible ? View.GONE: View.VISIBLE);
        cancelar.setOnClickListener(cancelarListener);
        // Close only dismisses; no caller listener runs.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;}

    public void setCancelarListener(View.OnClickListener onClickListener){
        cancelarListener = onClickListener;
    }

    public void setEstornarListener(View.OnClickListener onClickListener){
        estornarListener = onClickListener;
    }

    public void setRemoverListener(View.OnClickListener onClickListener){
        removerListener = onClickListener;
    }

    public void setCancelarViagemVisible(boolean visible){
        cancelarVisible = visible;
    }

    public void setEstornarViagemVisible(boolean visible){
        estornarVisible = visible;
    }


}
