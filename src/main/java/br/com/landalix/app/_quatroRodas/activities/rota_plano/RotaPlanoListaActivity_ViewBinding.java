/*
 * Connects the route plan list screen to its layout. It finds the toolbar, refresh layout, list
 * and empty view by id, and throws if one is missing or has the wrong type. List item clicks go to
 * the activity's onItemClick with the row position. unbind sets the fields to null, removes the
 * click listener, and can run only once.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaPlanoListaActivity_ViewBinding implements Unbinder {
  private RotaPlanoListaActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's listView field has
   * been set to null.
   */
  private View listItemView;

  @UiThread
  public RotaPlanoListaActivity_ViewBinding(RotaPlanoListaActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found. setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotaPlanoListaActivity_ViewBinding(final RotaPlanoListaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; the parent, row view and id are dropped.
        target.onItemClick(position);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaPlanoListaActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshLayout = null;
    target.listView = null;
    target.empty_view = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
  }
}
