/*
 * Looks up the views of the dealer list screen and assigns them to the fields of
 * ConcessionariasActivity, and routes list item taps and the clicks of three buttons to its
 * methods. The two-argument constructor does all lookups under one root view, and each required
 * lookup fails with an exception naming the field or method when its id is missing. The views that
 * carry listeners are also kept in private fields, so unbind can detach those listeners after the
 * activity's fields are nulled. unbind may run only once per instance.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConcessionariasActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as cleared.
   */
  private ConcessionariasActivity target;

  /**
   * Kept apart from target.listView because that field is nulled before the item listener is
   * removed.
   */
  private View listViewClick;

  private View btnSaidaClick;

  private View btnEntradaClick;

  /**
   * This button has no field in the activity, so this reference is the only way to reach it when
   * unbinding.
   */
  private View btnLeituraClick;

  @UiThread
  public ConcessionariasActivity_ViewBinding(ConcessionariasActivity target) {
    // The window's decor view is used as the root so that the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcessionariasActivity_ViewBinding(final ConcessionariasActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description text names both the field and the method, so an error for a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listViewClick = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.pgb_load = Utils.findRequiredViewAsType(source, R.id.pgb_load, "field 'pgb_load'", ProgressBar.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.txt_btn_entrada = Utils.findRequiredViewAsType(source, R.id.txt_btn_entrada, "field 'txt_btn_entrada'", TextView.class);
    target.txt_desc_btn_entrada = Utils.findRequiredViewAsType(source, R.id.txt_desc_btn_entrada, "field 'txt_desc_btn_entrada'", TextView.class);
    target.txt_btn_saida = Utils.findRequiredViewAsType(source, R.id.txt_btn_saida, "field 'txt_btn_saida'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_saida, "field 'btn_saida' and method 'onclicBtnSaidaLSL'");
    target.btn_saida = view;
    btnSaidaClick = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the exit
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicBtnSaidaLSL();
      }
    });
    target.txt_desc_btn_saida = Utils.findRequiredViewAsType(source, R.id.txt_desc_btn_saida, "field 'txt_desc_btn_saida'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_entrada, "field 'btn_entrada' and method 'onclicBtnEntradaLSL'");
    target.btn_entrada = view;
    btnEntradaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicBtnEntradaLSL();
      }
    });
    // Only the click is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_leitura_concessinaria, "method 'onCliclConfirmarLeitorConcessioanria'");
    btnLeituraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclConfirmarLeitorConcessioanria();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcessionariasActivity target = this.target;
    // A second call throws instead of doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.pgb_load = null;
    target.empty_view = null;
    target.txt_btn_entrada = null;
    target.txt_desc_btn_entrada = null;
    target.txt_btn_saida = null;
    target.btn_saida = null;
    target.txt_desc_btn_saida = null;
    target.btn_entrada = null;

    ((AdapterView<?>) listViewClick).setOnItemClickListener(null);
    listViewClick = null;
    // Removing the listeners keeps the views from calling into an activity that has been unbound.
    btnSaidaClick.setOnClickListener(null);
    btnSaidaClick = null;
    btnEntradaClick.setOnClickListener(null);
    btnEntradaClick = null;
    btnLeituraClick.setOnClickListener(null);
    btnLeituraClick = null;
  }
}
