/*
 * Looks up the number, text and image views of one termino menu row and stores them in a
 * TerminoMenuAdapter.ViewHolder. unbind clears the three fields and may run only once.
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

public class TerminoMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TerminoMenuAdapter.ViewHolder target;

  @UiThread
  public TerminoMenuAdapter$ViewHolder_ViewBinding(TerminoMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong class.
    target.numero = Utils.findRequiredViewAsType(source, R.id.numero, "field 'numero'", TextView.class);
    target.texto = Utils.findRequiredViewAsType(source, R.id.texto, "field 'texto'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminoMenuAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.texto = null;
    target.imageView = null;
  }
}
