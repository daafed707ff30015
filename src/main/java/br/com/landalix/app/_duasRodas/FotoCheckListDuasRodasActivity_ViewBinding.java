/*
 * Connects the activity's toolbar and image view to their layout views and routes save-button
 * clicks to salvar; unbind reverses this.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FotoCheckListDuasRodasActivity_ViewBinding implements Unbinder {
    private FotoCheckListDuasRodasActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View salvarView;

    @UiThread
    public FotoCheckListDuasRodasActivity_ViewBinding(FotoCheckListDuasRodasActivity target) {
        // With no explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FotoCheckListDuasRodasActivity_ViewBinding(final FotoCheckListDuasRodasActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
        salvarView = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled,
        // which limits repeated saves from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.salvar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FotoCheckListDuasRodasActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageView = null;

        salvarView.setOnClickListener(null);
        salvarView = null;
    }
}
