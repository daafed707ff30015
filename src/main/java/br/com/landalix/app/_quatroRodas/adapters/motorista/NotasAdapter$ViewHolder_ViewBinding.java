/*
 * Binds the position, code, delete control and picture views of an invoice row into
 * NotasAdapter.ViewHolder and clears them in unbind. A layout without any of these ids fails at
 * bind time with a message naming the field.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotasAdapter.ViewHolder target;

  @UiThread
  public NotasAdapter$ViewHolder_ViewBinding(NotasAdapter.ViewHolder target, View source) {
    this.target = target;

    target.posicao = Utils.findRequiredViewAsType(source, R.id.posicao, "field 'posicao'", TextView.class);
    target.nota = Utils.findRequiredViewAsType(source, R.id.nota, "field 'nota'", TextView.class);
    // excluir is looked up without a cast because the holder only needs a plain View to attach a
    // click listener to.
    target.excluir = Utils.findRequiredView(source, R.id.excluir, "field 'excluir'");
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is cleared before its fields are, so calling unbind twice throws
    // IllegalStateException.
    NotasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posicao = null;
    target.nota = null;
    target.excluir = null;
    target.picture = null;
  }
}
