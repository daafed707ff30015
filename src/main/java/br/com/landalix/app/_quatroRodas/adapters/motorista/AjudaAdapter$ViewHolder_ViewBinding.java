/*
 * Looks up the msg and autor text views of an ajuda row and stores them in
 * AjudaAdapter.ViewHolder, then nulls those fields on unbind. The first unbind clears target, so a
 * second call throws.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AjudaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AjudaAdapter.ViewHolder target;

  /**
   * If the layout lacks an id or holds a view of another type there, findRequiredViewAsType fails
   * with an exception naming the field.
   */
  @UiThread
  public AjudaAdapter$ViewHolder_ViewBinding(AjudaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.autor = Utils.findRequiredViewAsType(source, R.id.autor, "field 'autor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AjudaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.autor = null;
  }
}
