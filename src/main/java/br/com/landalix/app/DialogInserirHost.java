/*
 * Shows a dialog for choosing the server host. The input field is prefilled with the host kept
 * under LoginActivity.LOGIN_HOST, and the chosen text goes to the OnTextSelected listener, which
 * must be set through setOnTextSelected before the dialog is shown. The sim button sends the typed
 * text, retornar_host sends a fixed default host, and nao only closes the dialog. The dialog saves
 * nothing itself.
 */
package br.com.landalix.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.landalix.app.api.shared.PreferenceManager;

public class DialogInserirHost extends DialogFragment {

    private OnTextSelected onTextSelected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inserir_host, container);
        final EditText editText = (EditText) view.findViewById(R.id.et_interagir);
        PreferenceManager prefs = PreferenceManager.getInstance();
        // A failure while reading the preference is only printed, and the dialog still opens with
        // an empty field.
        try {
            String host = prefs.readString(LoginActivity.LOGIN_HOST);

            // A missing or empty stored host leaves the field as the layout defines it.
            if (host != null && !host.isEmpty()) {
                editText.setText(host);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        view.findViewById(R.id.sim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so it closes even when no listener was set.
                dismiss();
                if (onTextSelected != null) {
                    onTextSelected.onSelectFiltro(editText.getText().toString());
                }
            }
        });

        view.findViewById(R.id.retornar_host).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onTextSelected != null) {
                    // A fixed default host is sent in place of the field's text, so the listener
                    // sees it exactly as if it had been typed.
                    onTextSelected.onSelectFiltro("http://app.example:8082");
                }
            }
        });

        view.findViewById(R.id.nao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    public interface OnTextSelected {
        void onSelectFiltro(String string);
    }

    public void setOnTextSelected(OnTextSelected onTextSelected) {
        this.onTextSelected = onTextSelected;
    }
}
