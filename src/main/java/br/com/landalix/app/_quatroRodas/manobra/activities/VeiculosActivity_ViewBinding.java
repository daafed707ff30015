/*
 * Connects VeiculosActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches listeners that forward list item clicks and
 * the four tab clicks to the activity's handler methods. unbind reverses this once, clearing the
 * activity's fields and detaching the listeners so the activity no longer holds views or gets
 * callbacks.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VeiculosActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private VeiculosActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the item click listener after
   * target.listView has been cleared.
   */
  private View listViewBound;

  private View tab1Bound;

  private View tab2Bound;

  private View tab3Bound;

  private View tab4Bound;

  @UiThread
  public VeiculosActivity_ViewBinding(VeiculosActivity target) {
    // Searches from the window's decor view, so the ids below are only found once the activity's
    // content has been placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeiculosActivity_ViewBinding(final VeiculosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One view both fills listView and receives the item click listener, so it is found once and
    // then cast. A missing id or a view that is not a ListView makes the binding fail here.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listViewBound = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the adapter view, the row view and the row id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClickTab1'");
    target.tab1 = view;
    tab1Bound = view;
    // The debouncing listener suppresses rapid repeated taps before calling the activity's
    // handler; tabs 2 to 4 below are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClickTab2'");
    target.tab2 = view;
    tab2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClickTab3'");
    target.tab3 = view;
    tab3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClickTab4'");
    target.tab4 = view;
    tab4Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab4();
      }
    });
    // The empty text and the four badge labels are plain lookups with no listener, so unbind only
    // has to clear their fields.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.badge_previstas = Utils.findRequiredViewAsType(source, R.id.badge_previstas, "field 'badge_previstas'", TextView.class);
    target.badge_liberadas = Utils.findRequiredViewAsType(source, R.id.badge_liberadas, "field 'badge_liberadas'", TextView.class);
    target.badge_em_processo = Utils.findRequiredViewAsType(source, R.id.badge_em_processo, "field 'badge_em_processo'", TextView.class);
    target.badge_finalizadas = Utils.findRequiredViewAsType(source, R.id.badge_finalizadas, "field 'badge_finalizadas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeiculosActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.empty = null;
    target.badge_previstas = null;
    target.badge_liberadas = null;
    target.badge_em_processo = null;
    target.badge_finalizadas = null;

    ((AdapterView<?>) listViewBound).setOnItemClickListener(null);
    listViewBound = null;
    tab1Bound.setOnClickListener(null);
    tab1Bound = null;
    tab2Bound.setOnClickListener(null);
    tab2Bound = null;
    tab3Bound.setOnClickListener(null);
    tab3Bound = null;
    tab4Bound.setOnClickListener(null);
    tab4Bound = null;
  }
}
