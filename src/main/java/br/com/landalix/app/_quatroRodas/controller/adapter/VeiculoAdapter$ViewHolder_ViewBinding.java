/*
 * Fills a VeiculoAdapter.ViewHolder's five TextView fields from one row view and clears them again
 * on unbind. Each lookup is required and type-checked, so a row layout lacking any of the ids, or
 * holding a non-TextView there, fails when the holder is built. Calling unbind twice throws
 * IllegalStateException.
 */
package br.com.landalix.app._quatroRodas.controller.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VeiculoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VeiculoAdapter.ViewHolder target;

  @UiThread
  public VeiculoAdapter$ViewHolder_ViewBinding(VeiculoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is searched in the row passed as source, not the whole list, so every row gets its
    // own views.
    target.hora = Utils.findRequiredViewAsType(source, R.id.hora, "field 'hora'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeiculoAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hora = null;
    target.placa = null;
    target.rota = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
