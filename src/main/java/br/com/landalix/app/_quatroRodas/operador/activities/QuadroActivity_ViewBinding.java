/*
 * Connects QuadroActivity's fields and handlers to its layout with ButterKnife. The constructor
 * looks up each required view, stores it in the activity's field and attaches listeners that
 * forward list clicks, long clicks and button or tab taps to the matching activity methods. It
 * keeps its own reference to each clickable view so unbind can detach the listeners after the
 * activity's fields are nulled.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuadroActivity_ViewBinding implements Unbinder {
  private QuadroActivity target;

  private View listView;
  private View tab1;
  private View tab2;
  private View tab3;
  private View atribuir;
  private View lote;

  @UiThread
  public QuadroActivity_ViewBinding(QuadroActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuadroActivity_ViewBinding(final QuadroActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string is only used in the error that findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView', method 'onItemClick', and method 'marcarItem'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded, and it indexes the adapter's current filtered items.
        target.onItemClick(p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity's return value decides whether the long press is consumed.
        return target.marcarItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClickTab1'");
    target.tab1 = view;
    tab1 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // starts one handler call.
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
    view = Utils.findRequiredView(source, R.id.atribuir, "field 'atribuir' and method 'atribuir'");
    target.atribuir = Utils.castView(view, R.id.atribuir, "field 'atribuir'", Button.class);
    atribuir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atribuir();
      }
    });
    view = Utils.findRequiredView(source, R.id.lote, "field 'lote' and method 'lote'");
    target.lote = Utils.castView(view, R.id.lote, "field 'lote'", Button.class);
    lote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuadroActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.atribuir = null;
    target.lote = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    ((AdapterView<?>) listView).setOnItemLongClickListener(null);
    listView = null;
    tab1.setOnClickListener(null);
    tab1 = null;
    tab2.setOnClickListener(null);
    tab2 = null;
    tab3.setOnClickListener(null);
    tab3 = null;
    atribuir.setOnClickListener(null);
    atribuir = null;
    lote.setOnClickListener(null);
    lote = null;
  }
}
