/*
 * Finds the five text views of a completed-checklist row by id inside a root view and stores them
 * in the holder: day, month, year, plate and type. It throws if an id is missing or the view is
 * not a TextView. unbind clears them again.
 */
package br.com.landalix.app._quatroRodas.activities.motorista_checklist_realizado.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotoristaCheckListRealizadoListaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; setting it to null is what marks the binding as
   * cleared.
   */
  private MotoristaCheckListRealizadoListaAdapter.ViewHolder target;

  @UiThread
  public MotoristaCheckListRealizadoListaAdapter$ViewHolder_ViewBinding(MotoristaCheckListRealizadoListaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.data_dia = Utils.findRequiredViewAsType(source, R.id.data_dia, "field 'data_dia'", TextView.class);
    target.data_mes = Utils.findRequiredViewAsType(source, R.id.data_mes, "field 'data_mes'", TextView.class);
    target.data_ano = Utils.findRequiredViewAsType(source, R.id.data_ano, "field 'data_ano'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.tipo = Utils.findRequiredViewAsType(source, R.id.tipo, "field 'tipo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotoristaCheckListRealizadoListaAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data_dia = null;
    target.data_mes = null;
    target.data_ano = null;
    target.placa = null;
    target.tipo = null;
  }
}
