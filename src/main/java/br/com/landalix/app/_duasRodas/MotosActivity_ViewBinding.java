/*
 * Connects MotosActivity's annotated fields and click methods to views found under a root view,
 * and undoes this in unbind. The constructor assigns each required view to its field and attaches
 * listeners that forward to the activity's handler methods. unbind clears those fields and
 * listeners, and it may run only once.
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

public class MotosActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MotosActivity target;

  /**
   * Kept only so unbind can detach the listeners attached here.
   */
  private View listItemView;
  private View salvarView;
  private View ressalvaView;
  private View rejeicaoView;

  @UiThread
  public MotosActivity_ViewBinding(MotosActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, which
    // covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotosActivity_ViewBinding(final MotosActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has the wrong type, and the error
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the parent view, row view and id are dropped.
        target.onItemClick(p2);
      }
    });
    target.pgb_load = Utils.findRequiredViewAsType(source, R.id.pgb_load, "field 'pgb_load'", ProgressBar.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.txt_concessionaria_nome = Utils.findRequiredViewAsType(source, R.id.concessionaria_nome, "field 'txt_concessionaria_nome'", TextView.class);
    target.txt_id_manifesto = Utils.findRequiredViewAsType(source, R.id.id_manifesto, "field 'txt_id_manifesto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leitor_entrega, "method 'onClickSalvar'");
    salvarView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap does not start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSalvar();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor_resalva, "method 'onClickRessalva'");
    ressalvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRessalva();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor_rejeicao, "method 'onClickRejeicao'");
    rejeicaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRejeicao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotosActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.pgb_load = null;
    target.empty_view = null;
    target.txt_concessionaria_nome = null;
    target.txt_id_manifesto = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    salvarView.setOnClickListener(null);
    salvarView = null;
    ressalvaView.setOnClickListener(null);
    ressalvaView = null;
    rejeicaoView.setOnClickListener(null);
    rejeicaoView = null;
  }
}
