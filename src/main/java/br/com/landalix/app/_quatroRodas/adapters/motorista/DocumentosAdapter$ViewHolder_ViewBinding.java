/*
 * Looks up the documento, validado and devolvido text views and the check image of a document row
 * and stores them in DocumentosAdapter.ViewHolder; unbind clears them. The constructor runs inside
 * ButterKnife.bind, which the holder's constructor calls. The first unbind clears target, so a
 * second call throws.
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

public class DocumentosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocumentosAdapter.ViewHolder target;

  /**
   * If an id is missing or its view has another type, findRequiredViewAsType fails with an
   * exception naming the field.
   */
  @UiThread
  public DocumentosAdapter$ViewHolder_ViewBinding(DocumentosAdapter.ViewHolder target, View source) {
    this.target = target;

    target.documento = Utils.findRequiredViewAsType(source, R.id.documento, "field 'documento'", TextView.class);
    target.validado = Utils.findRequiredViewAsType(source, R.id.validado, "field 'validado'", TextView.class);
    target.devolvido = Utils.findRequiredViewAsType(source, R.id.devolvido, "field 'devolvido'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documento = null;
    target.validado = null;
    target.devolvido = null;
    target.check = null;
  }
}
