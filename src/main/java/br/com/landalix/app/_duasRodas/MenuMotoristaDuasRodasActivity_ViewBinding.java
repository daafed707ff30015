/*
 * Binds the menu screen's toolbar, list, version text and manifest banner to their layout views,
 * and passes the clicked list position to onItemClick; unbind clears them again.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuMotoristaDuasRodasActivity_ViewBinding implements Unbinder {
    private MenuMotoristaDuasRodasActivity target;

    /**
     * Raw list view, kept so unbind can remove the item click listener.
     */
    private View listView;

    @UiThread
    public MenuMotoristaDuasRodasActivity_ViewBinding(MenuMotoristaDuasRodasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuMotoristaDuasRodasActivity_ViewBinding(final MenuMotoristaDuasRodasActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The list is looked up once as a plain view, then cast to ListView for the field and used
        // as an AdapterView for the listener.
        view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
        target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is forwarded; the clicked row view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        target.versao_app = Utils.findRequiredViewAsType(source, R.id.versao_app, "field 'versao_app'", TextView.class);
        target.mLeituraManifestoTextview = Utils.findRequiredViewAsType(source, R.id.leittura_manifesto, "field 'mLeituraManifestoTextview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuMotoristaDuasRodasActivity target = this.target;
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.listView = null;
        target.versao_app = null;
        target.mLeituraManifestoTextview = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }
}
