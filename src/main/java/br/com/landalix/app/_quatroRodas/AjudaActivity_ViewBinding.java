/*
 * Binds AjudaActivity's toolbar and list view from its layout and forwards list taps to its
 * onItemClick with the tapped position. The constructor finds each view by id and fails with a
 * message naming the field if a view is missing or has the wrong type. unbind reverses every
 * assignment and the listener, and may run only once.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class AjudaActivity_ViewBinding implements Unbinder {
  private AjudaActivity target;

  private View listItemClickView;

  @UiThread
  public AjudaActivity_ViewBinding(AjudaActivity target) {
    // With no explicit root, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AjudaActivity_ViewBinding(final AjudaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AjudaActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;

    ((AdapterView<?>) listItemClickView).setOnItemClickListener(null);
    listItemClickView = null;
  }
}
