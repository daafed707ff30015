/*
 * Looks up the four text views of a VeiculoDetalheAdapter row by id and stores them in its
 * ViewHolder, then clears them on unbind. The constructor fails if any id is missing or is not a
 * TextView. unbind is allowed once, and any later call throws.
 */
package br.com.landalix.app._quatroRodas.portaria.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VeiculoDetalheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VeiculoDetalheAdapter.ViewHolder target;

  @UiThread
  public VeiculoDetalheAdapter$ViewHolder_ViewBinding(VeiculoDetalheAdapter.ViewHolder target, View source) {
    this.target = target;

    // textView1 to textView3 come from text1 to text3, in that order; VeiculoDetalheAdapter fills
    // them with Fornecedor, Plano and Real.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeiculoDetalheAdapter.ViewHolder target = this.target;
    // Nulling target before the fields marks the binding as used, so a repeat unbind is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.rota = null;
  }
}
