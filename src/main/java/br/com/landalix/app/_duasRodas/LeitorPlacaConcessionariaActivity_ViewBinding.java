/*
 * Binds the dealership screen's toolbar, code field, progress bar and button text to their layout
 * views. Clicks on the reader and confirm buttons go to abrirLeitor and onClickConfirmar; unbind
 * clears all of it.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeitorPlacaConcessionariaActivity_ViewBinding implements Unbinder {
    private LeitorPlacaConcessionariaActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View abrirLeitorView;
    private View btnConfirmarView;

    @UiThread
    public LeitorPlacaConcessionariaActivity_ViewBinding(LeitorPlacaConcessionariaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeitorPlacaConcessionariaActivity_ViewBinding(final LeitorPlacaConcessionariaActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type, so a mismatched layout shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCodigoBarrasEditText = Utils.findRequiredViewAsType(source, R.id.edt_codigo_barra, "field 'mCodigoBarrasEditText'", AppCompatEditText.class);
        target.mProgressbarConfirmar = Utils.findRequiredViewAsType(source, R.id.pgb_btn_confirmar, "field 'mProgressbarConfirmar'", ProgressBar.class);
        target.mTxtBtnConfirmar = Utils.findRequiredViewAsType(source, R.id.txt_btn_confirmar, "field 'mTxtBtnConfirmar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.abrir_leitor, "method 'abrirLeitor'");
        abrirLeitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abrirLeitor();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirmar, "method 'onClickConfirmar'");
        btnConfirmarView = view;
        // Confirm clicks are debounced, so quick repeated taps give one check; the field's focus
        // listener is a separate route into the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeitorPlacaConcessionariaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.toolbar = null;
        target.mCodigoBarrasEditText = null;
        target.mProgressbarConfirmar = null;
        target.mTxtBtnConfirmar = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        abrirLeitorView.setOnClickListener(null);
        abrirLeitorView = null;
        btnConfirmarView.setOnClickListener(null);
        btnConfirmarView = null;
    }
}
