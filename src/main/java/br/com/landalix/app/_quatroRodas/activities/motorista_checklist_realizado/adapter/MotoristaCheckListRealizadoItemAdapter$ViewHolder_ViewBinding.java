/*
 * Finds the four views of a checklist item row by id inside a given root view and stores them in
 * the holder's fields. It throws if an id is missing or the view has the wrong type. unbind later
 * sets those fields to null so the holder no longer points at the views.
 */
package br.com.landalix.app._quatroRodas.activities.motorista_checklist_realizado.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotoristaCheckListRealizadoItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotoristaCheckListRealizadoItemAdapter.ViewHolder target;

  @UiThread
  public MotoristaCheckListRealizadoItemAdapter$ViewHolder_ViewBinding(MotoristaCheckListRealizadoItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
    target.tipo = Utils.findRequiredViewAsType(source, R.id.tipo, "field 'tipo'", TextView.class);
    target.resposta = Utils.findRequiredViewAsType(source, R.id.resposta, "field 'resposta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotoristaCheckListRealizadoItemAdapter.ViewHolder target = this.target;
    // unbind sets target to null the first time it runs, so a second call reaches this check and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.nome = null;
    target.tipo = null;
    target.resposta = null;
  }
}
