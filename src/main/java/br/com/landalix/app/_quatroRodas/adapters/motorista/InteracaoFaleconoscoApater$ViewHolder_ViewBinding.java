/*
 * Wires the three text views of a contact-interaction row into
 * InteracaoFaleconoscoApater.ViewHolder by finding each one in the row view, and sets them back to
 * null in unbind. The holder reference is kept only so that unbind can clear its fields, which
 * makes each binding usable for a single unbind.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InteracaoFaleconoscoApater$ViewHolder_ViewBinding implements Unbinder {
  private InteracaoFaleconoscoApater.ViewHolder target;

  @UiThread
  public InteracaoFaleconoscoApater$ViewHolder_ViewBinding(InteracaoFaleconoscoApater.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view is not a TextView, so a broken row layout shows up when the row is bound rather than
    // later at setText.
    target.tituloTextView = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'tituloTextView'", TextView.class);
    target.dataTextView = Utils.findRequiredViewAsType(source, R.id.data, "field 'dataTextView'", TextView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msgTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the holder into a local variable and then nulling the field makes a second unbind
    // call throw IllegalStateException instead of quietly doing nothing.
    InteracaoFaleconoscoApater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tituloTextView = null;
    target.dataTextView = null;
    target.msgTextView = null;
  }
}
