/*
 * Connects Activity_acao_define_placas to its layout: the constructor finds each view by id under
 * the given root, stores it in the activity's package-private fields, and hooks the salvar and
 * leitor buttons to the activity methods of the same names. unbind undoes this once, clearing the
 * fields and listeners so the views no longer call into the activity.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_acao_define_placas_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    private Activity_acao_define_placas target;

    /**
     * The button views are kept only so unbind can remove their click listeners later.
     */
    private View salvarView;
    private View leitorView;

    @UiThread
    public Activity_acao_define_placas_ViewBinding(Activity_acao_define_placas target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_acao_define_placas_ViewBinding(final Activity_acao_define_placas target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.placa_cavalo = Utils.findRequiredViewAsType(source, R.id.placa_cavalo, "field 'placa_cavalo'", EditText.class);
        target.placa_carreta_i = Utils.findRequiredViewAsType(source, R.id.placa_carreta_i, "field 'placa_carreta_i'", EditText.class);
        target.placa_carreta_ii = Utils.findRequiredViewAsType(source, R.id.placa_carreta_ii, "field 'placa_carreta_ii'", EditText.class);
        target.placa_carreta_iii = Utils.findRequiredViewAsType(source, R.id.placa_carreta_iii, "field 'placa_carreta_iii'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
        salvarView = view;
        // The debouncing listener ignores repeat clicks that come in before the first one has been
        // handled, so a double tap does not call salvar twice and send two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.salvar();
            }
        });
        view = Utils.findRequiredView(source, R.id.leitor, "method 'leitor'");
        leitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leitor();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_acao_define_placas target = this.target;
        // A second unbind call throws instead of failing on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.placa_cavalo = null;
        target.placa_carreta_i = null;
        target.placa_carreta_ii = null;
        target.placa_carreta_iii = null;

        // Removing the listeners drops the anonymous classes that hold the activity, after the
        // fields have been cleared.
        salvarView.setOnClickListener(null);
        salvarView = null;
        leitorView.setOnClickListener(null);
        leitorView = null;
    }
}
