/*
 * Binds LocaisActivity's toolbar, list and title to views in its window and forwards list item
 * clicks to its onItemClick. This is the binding class ButterKnife.bind uses for that activity, so
 * the layout must already be set when it runs. unbind undoes every field and the listener.
 */
package br.com.landalix.app._quatroRodas.manobra.activities;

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

public class LocaisActivity_ViewBinding implements Unbinder {
	private LocaisActivity target;

	/**
	 * Keeps the list view so unbind can remove the click listener it installs.
	 */
	private View view2131296545;

	@UiThread
	public LocaisActivity_ViewBinding(LocaisActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LocaisActivity_ViewBinding(final LocaisActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		// The list is looked up once and serves both as the field and as the click source; a
		// required lookup fails if the id is absent from the layout.
		view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
		target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
		view2131296545 = view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// Only the position is forwarded; parent, view and id are dropped.
				target.onItemClick(position);
			}
		});
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LocaisActivity target = this.target;
		// target is nulled before the fields are cleared, so a second unbind reaches this check
		// and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.listView = null;
		target.title = null;

		((AdapterView<?>) view2131296545).setOnItemClickListener(null);
		view2131296545 = null;
	}
}
