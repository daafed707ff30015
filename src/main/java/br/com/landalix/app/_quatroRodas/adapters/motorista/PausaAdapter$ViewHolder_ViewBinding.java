/*
 * Binds the counter, start, end and reason text views of a pause row into PausaAdapter.ViewHolder
 * and sets them back to null in unbind.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PausaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PausaAdapter.ViewHolder target;

  @UiThread
  public PausaAdapter$ViewHolder_ViewBinding(PausaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a TextView with that id in the pause row layout, or binding stops with
    // a message naming the field.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.inicio = Utils.findRequiredViewAsType(source, R.id.inicio, "field 'inicio'", TextView.class);
    target.fim = Utils.findRequiredViewAsType(source, R.id.fim, "field 'fim'", TextView.class);
    target.motivo = Utils.findRequiredViewAsType(source, R.id.motivo, "field 'motivo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is cleared first, so the binding can be released only once; a second call
    // throws IllegalStateException.
    PausaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.inicio = null;
    target.fim = null;
    target.motivo = null;
  }
}
