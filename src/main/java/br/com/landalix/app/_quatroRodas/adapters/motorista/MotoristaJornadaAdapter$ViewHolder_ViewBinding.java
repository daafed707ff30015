/*
 * Binds the six text views of a work-day row (date, record count, start and end times, break start
 * and end) into MotoristaJornadaAdapter.ViewHolder and releases them in unbind. Every lookup is by
 * resource id and must succeed, so the row layout has to contain each of these ids as a TextView,
 * or binding stops with an error naming the field.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotoristaJornadaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotoristaJornadaAdapter.ViewHolder target;

  @UiThread
  public MotoristaJornadaAdapter$ViewHolder_ViewBinding(MotoristaJornadaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.data_jornada = Utils.findRequiredViewAsType(source, R.id.data_jornada, "field 'data_jornada'", TextView.class);
    target.registros = Utils.findRequiredViewAsType(source, R.id.registros, "field 'registros'", TextView.class);
    target.horario_inicio = Utils.findRequiredViewAsType(source, R.id.horario_inicio, "field 'horario_inicio'", TextView.class);
    target.horario_termino = Utils.findRequiredViewAsType(source, R.id.horario_termino, "field 'horario_termino'", TextView.class);
    // The field name has a double underscore while the id horario_intervalo_inicio has a single
    // one; the assignment has to use the field name exactly as ViewHolder declares it.
    target.horario__intervalo_inicio = Utils.findRequiredViewAsType(source, R.id.horario_intervalo_inicio, "field 'horario__intervalo_inicio'", TextView.class);
    target.horario_intervalo_termino = Utils.findRequiredViewAsType(source, R.id.horario_intervalo_termino, "field 'horario_intervalo_termino'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is read and cleared before its fields are nulled, so a second unbind call
    // throws IllegalStateException instead of silently doing nothing.
    MotoristaJornadaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views it was bound to.
    target.data_jornada = null;
    target.registros = null;
    target.horario_inicio = null;
    target.horario_termino = null;
    target.horario__intervalo_inicio = null;
    target.horario_intervalo_termino = null;
  }
}
