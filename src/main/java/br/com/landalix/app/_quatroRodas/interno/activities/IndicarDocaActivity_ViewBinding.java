/*
 * Binds IndicarDocaActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's fields, then wires the salvar and leitor buttons to the matching
 * activity methods. unbind reverses this: it nulls the fields and removes the two click listeners
 * it kept references to.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndicarDocaActivity_ViewBinding implements Unbinder {
  private IndicarDocaActivity target;

  /**
   * The salvar button, kept so unbind can detach its listener.
   */
  private View view2131296691;

  /**
   * The leitor button, kept so unbind can detach its listener.
   */
  private View view2131296526;

  @UiThread
  public IndicarDocaActivity_ViewBinding(IndicarDocaActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so
    // setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicarDocaActivity_ViewBinding(final IndicarDocaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout mismatch shows up at bind time. The message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.doca = Utils.findRequiredViewAsType(source, R.id.doca, "field 'doca'", EditText.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
    target.fornecedor = Utils.findRequiredViewAsType(source, R.id.fornecedor, "field 'fornecedor'", TextView.class);
    target.tranportador = Utils.findRequiredViewAsType(source, R.id.transportador, "field 'tranportador'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    view2131296691 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which limits duplicate salvar calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salvar();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor, "method 'leitor'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leitor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicarDocaActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doca = null;
    target.rota = null;
    target.fornecedor = null;
    target.tranportador = null;
    target.placa = null;

    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
