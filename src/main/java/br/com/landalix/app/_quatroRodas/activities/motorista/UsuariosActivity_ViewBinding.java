/*
 * Binds UsuariosActivity's toolbar, list and empty view from its layout and forwards list row
 * clicks to the activity's onItemClick with the row position. unbind nulls those fields and
 * removes the row listener, and throws if it is called a second time.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsuariosActivity_ViewBinding implements Unbinder {
  private UsuariosActivity target;

  /**
   * Held so unbind can still remove the item listener after target.listView has been nulled.
   */
  private View listOnItemClickView;

  @UiThread
  public UsuariosActivity_ViewBinding(UsuariosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsuariosActivity_ViewBinding(final UsuariosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listOnItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UsuariosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.empty = null;

    ((AdapterView<?>) listOnItemClickView).setOnItemClickListener(null);
    listOnItemClickView = null;
  }
}
