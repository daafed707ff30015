/*
 * Binds the nine views of one list row, looked up by id under the row's root view, into the fields
 * of a RotaInternoAdapter2.ViewHolderCell. unbind nulls those same fields and can run only once.
 * Every lookup is required, so a row layout missing any id fails as soon as the holder is created.
 */
package br.com.landalix.app._quatroRodas.interno.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaInternoAdapter2$ViewHolderCell_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can clear the holder's fields, and set to null once that has
   * happened.
   */
  private RotaInternoAdapter2.ViewHolderCell target;

  @UiThread
  public RotaInternoAdapter2$ViewHolderCell_ViewBinding(RotaInternoAdapter2.ViewHolderCell target, View source) {
    this.target = target;

    target.horarioInicio = Utils.findRequiredViewAsType(source, R.id.horario_inicio, "field 'horarioInicio'", TextView.class);
    target.horarioFinal = Utils.findRequiredViewAsType(source, R.id.horario_final, "field 'horarioFinal'", TextView.class);
    target.tituloLocal = Utils.findRequiredViewAsType(source, R.id.titulo_local, "field 'tituloLocal'", TextView.class);
    target.descLocal = Utils.findRequiredViewAsType(source, R.id.desc_local, "field 'descLocal'", TextView.class);
    target.checkFinalizado = Utils.findRequiredViewAsType(source, R.id.checkFinalizado, "field 'checkFinalizado'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status'", ImageView.class);
    // The background is bound as an untyped View, since only its background colour is changed.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.processo = Utils.findRequiredViewAsType(source, R.id.nome_processo, "field 'processo'", TextView.class);
    target.horarioRealizado = Utils.findRequiredViewAsType(source, R.id.horario_realiado, "field 'horarioRealizado'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaInternoAdapter2.ViewHolderCell target = this.target;
    // A repeated unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horarioInicio = null;
    target.horarioFinal = null;
    target.tituloLocal = null;
    target.descLocal = null;
    target.checkFinalizado = null;
    target.status = null;
    target.background = null;
    target.processo = null;
    target.horarioRealizado = null;
  }
}
