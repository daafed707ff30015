/*
 * Finds the time, city, delay, description and note text views of a work-day detail row and stores
 * them in MotoristaJornadaDetalheAdapter.ViewHolder; unbind nulls them again. The holder is kept
 * only so unbind can reach it.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotoristaJornadaDetalheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotoristaJornadaDetalheAdapter.ViewHolder target;

  @UiThread
  public MotoristaJornadaDetalheAdapter$ViewHolder_ViewBinding(
      MotoristaJornadaDetalheAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or one that is not a TextView, in the detail row
    // layout fails with a message naming the field.
    target.horario = Utils.findRequiredViewAsType(source, R.id.horario, "field 'horario'", TextView.class);
    target.cidade = Utils.findRequiredViewAsType(source, R.id.cidade, "field 'cidade'", TextView.class);
    target.atraso = Utils.findRequiredViewAsType(source, R.id.atraso, "field 'atraso'", TextView.class);
    target.descricao = Utils.findRequiredViewAsType(source, R.id.descricao, "field 'descricao'", TextView.class);
    target.observacao = Utils.findRequiredViewAsType(source, R.id.observacao, "field 'observacao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored holder first makes the binding single-use, so a second unbind throws
    // IllegalStateException.
    MotoristaJornadaDetalheAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horario = null;
    target.cidade = null;
    target.atraso = null;
    target.descricao = null;
    target.observacao = null;
  }
}
