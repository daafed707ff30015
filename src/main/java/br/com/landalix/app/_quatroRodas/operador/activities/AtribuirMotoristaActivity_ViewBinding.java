/*
 * Connects AtribuirMotoristaActivity to its layout: it finds the toolbar, list, empty label and
 * adicionar_vanning button under the given root, stores the views in the activity's fields, and
 * forwards list taps, long presses and button clicks to the activity's handler methods. unbind
 * clears those fields and listeners once; a second call throws.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtribuirMotoristaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the binding has already been cleared.
     */
    private AtribuirMotoristaActivity target;

    /**
     * This is the binding's own reference to the list, kept only so unbind can remove its
     * listeners; it is separate from target.listView, which the activity uses.
     */
    private View listView;
    private View adicionarVanningView;

    @UiThread
    public AtribuirMotoristaActivity_ViewBinding(AtribuirMotoristaActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtribuirMotoristaActivity_ViewBinding(final AtribuirMotoristaActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // One lookup serves the field and both list handlers; the quoted text lists all three so a
        // missing id names every user in the error.
        view = Utils.findRequiredView(source, R.id.list, "field 'listView', method 'onItemClick', and method 'confirmarRemoverMotorista'");
        // castView throws if the view with this id is not a ListView.
        target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position is forwarded; the view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // The handler's return value decides whether the long press is consumed, which is
                // what stops a normal click from also firing.
                return target.confirmarRemoverMotorista(p2);
            }
        });
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.adicionar_vanning, "method 'onClick'");
        adicionarVanningView = view;
        // Debounced, so a quick double tap starts the detail screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AtribuirMotoristaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared before the listeners are removed, and the local copy of target is
        // what lets this run after this.target has been set to null.
        target.toolbar = null;
        target.listView = null;
        target.empty = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        ((AdapterView<?>) listView).setOnItemLongClickListener(null);
        listView = null;

        adicionarVanningView.setOnClickListener(null);
        adicionarVanningView = null;
    }
}
