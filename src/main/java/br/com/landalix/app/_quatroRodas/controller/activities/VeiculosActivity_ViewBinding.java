/*
 * Connects a VeiculosActivity's toolbar, list, four tab views and empty-state text to their layout
 * views, and forwards list item clicks and tab clicks to the activity's handler methods. The
 * constructor does every lookup and listener registration in one pass. unbind undoes it by
 * clearing the activity's fields and detaching each listener. The binding keeps its own references
 * to the list and tabs so unbind can still reach those views after the activity fields are
 * cleared. unbind may run only once per binding.
 */
package br.com.landalix.app._quatroRodas.controller.activities;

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
  private VeiculosActivity target;

  /**
   * Held apart from target.listView so unbind can remove the item listener after the activity
   * field has been nulled; the same holds for the tab fields below.
   */
  private View listView;

  private View tab1;

  private View tab2;

  private View tab3;

  private View tab4;

  @UiThread
  public VeiculosActivity_ViewBinding(VeiculosActivity target) {
    // Searches the window's decor view, so each required id must exist somewhere in the activity's
    // inflated hierarchy; a missing id makes the required lookups throw rather than leave a null
    // field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeiculosActivity_ViewBinding(final VeiculosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches the activity; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClickTab1'");
    target.tab1 = view;
    tab1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a tab runs
    // onClickTab1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClickTab2'");
    target.tab2 = view;
    tab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClickTab3'");
    target.tab3 = view;
    tab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClickTab4'");
    target.tab4 = view;
    tab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab4();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeiculosActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.empty = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    tab1.setOnClickListener(null);
    tab1 = null;
    tab2.setOnClickListener(null);
    tab2 = null;
    tab3.setOnClickListener(null);
    tab3 = null;
    tab4.setOnClickListener(null);
    tab4 = null;
  }
}
