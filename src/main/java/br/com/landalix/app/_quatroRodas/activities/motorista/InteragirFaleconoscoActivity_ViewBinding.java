/*
 * Connects InteragirFaleconoscoActivity's five view fields to views found by id under a given
 * root, which defaults to the window's decor view. Clicks on the add button are routed to
 * onClickAdd through a debouncing listener. unbind() clears those fields and the listener, and
 * works only once per binding.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InteragirFaleconoscoActivity_ViewBinding implements Unbinder {
    private InteragirFaleconoscoActivity target;

    private View view2131296287;

    @UiThread
    public InteragirFaleconoscoActivity_ViewBinding(InteragirFaleconoscoActivity target) {
        // This form searches the whole window, so the activity must call setContentView before
        // binding; onCreate does so.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteragirFaleconoscoActivity_ViewBinding(final InteragirFaleconoscoActivity target,
                                                    View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        // One add view serves both the addButton field and the click handler, so it is looked up
        // once, then cast to Button and given the listener.
        view = Utils.findRequiredView(source, R.id.add, "field 'addButton' and method 'onClickAdd'");
        target.addButton = Utils.castView(view, R.id.add, "field 'addButton'", Button.class);
        view2131296287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteragirFaleconoscoActivity target = this.target;
        // target is nulled right after this check, so a second unbind() throws instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.listView = null;
        target.addButton = null;
        target.emptyTextView = null;
        target.swipeRefreshLayout = null;

        view2131296287.setOnClickListener(null);
        view2131296287 = null;
    }
}
