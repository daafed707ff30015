/*
 * Fills the nine view fields of a PlanoDeViagemAdapter.ViewHolderCell from its row view and nulls
 * them all again in unbind. Each lookup throws if the id is missing or the view is not of the
 * expected class. The row cannot be bound unless the layout has every one of these ids.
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

public class PlanoDeViagemAdapter$ViewHolderCell_ViewBinding implements Unbinder {
  private PlanoDeViagemAdapter.ViewHolderCell target;

  @UiThread
  public PlanoDeViagemAdapter$ViewHolderCell_ViewBinding(PlanoDeViagemAdapter.ViewHolderCell target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view; the quoted string names the field in
    // the error it throws.
    target.horarioInicio = Utils.findRequiredViewAsType(source, R.id.horario_inicio, "field 'horarioInicio'", TextView.class);
    target.horarioFinal = Utils.findRequiredViewAsType(source, R.id.horario_final, "field 'horarioFinal'", TextView.class);
    target.tituloLocal = Utils.findRequiredViewAsType(source, R.id.titulo_local, "field 'tituloLocal'", TextView.class);
    target.descLocal = Utils.findRequiredViewAsType(source, R.id.desc_local, "field 'descLocal'", TextView.class);
    target.checkFinalizado = Utils.findRequiredViewAsType(source, R.id.checkFinalizado, "field 'checkFinalizado'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status'", ImageView.class);
    // background is declared as a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.background = view;
    // processo and horarioRealizado are found and cast in two separate steps; the result is the
    // same as a single findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.nome_processo, "field 'processo'");
    target.processo = Utils.castView(view, R.id.nome_processo, "field 'processo'", TextView.class);
    // The id constant is R.id.horario_realiado while the field is horarioRealizado, so a change to
    // the layout id must be made here and in the @BindView annotation too.
    view = Utils.findRequiredView(source, R.id.horario_realiado, "field 'horarioRealizado'");
    target.horarioRealizado = Utils.castView(view, R.id.horario_realiado, "field 'horarioRealizado'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanoDeViagemAdapter.ViewHolderCell target = this.target;
    // Guards against a second unbind, because target was set to null by the first call.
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
