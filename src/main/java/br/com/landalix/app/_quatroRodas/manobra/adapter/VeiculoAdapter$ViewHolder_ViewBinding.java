/*
 * Binds the eleven text views of a VeiculoAdapter.ViewHolder by looking each id up under the row
 * view passed in, and clears them again in unbind. The row must come from a layout holding all of
 * these ids, because every lookup is required.
 */
package br.com.landalix.app._quatroRodas.manobra.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VeiculoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VeiculoAdapter.ViewHolder target;

  @UiThread
  public VeiculoAdapter$ViewHolder_ViewBinding(VeiculoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the constructor fail here rather than
    // leaving a null field.
    target.hora = Utils.findRequiredViewAsType(source, R.id.hora, "field 'hora'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.saida1 = Utils.findRequiredViewAsType(source, R.id.saida1, "field 'saida1'", TextView.class);
    target.saida2 = Utils.findRequiredViewAsType(source, R.id.saida2, "field 'saida2'", TextView.class);
    target.processo1 = Utils.findRequiredViewAsType(source, R.id.processo1, "field 'processo1'", TextView.class);
    target.processo2 = Utils.findRequiredViewAsType(source, R.id.processo2, "field 'processo2'", TextView.class);
    target.destino1 = Utils.findRequiredViewAsType(source, R.id.destino1, "field 'destino1'", TextView.class);
    target.destino2 = Utils.findRequiredViewAsType(source, R.id.destino2, "field 'destino2'", TextView.class);
    target.placa_carreta = Utils.findRequiredViewAsType(source, R.id.placa_carreta, "field 'placa_carreta'", TextView.class);
    target.filtro_localizacao = Utils.findRequiredViewAsType(source, R.id.filtro_localizacao, "field 'filtro_localizacao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeiculoAdapter.ViewHolder target = this.target;
    // this.target acts as a once-only marker: it is nulled before the fields are cleared, so any
    // later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned; a field added to the holder needs a
    // line in both the constructor and here.
    target.hora = null;
    target.placa = null;
    target.contador = null;
    target.saida1 = null;
    target.saida2 = null;
    target.processo1 = null;
    target.processo2 = null;
    target.destino1 = null;
    target.destino2 = null;
    target.placa_carreta = null;
    target.filtro_localizacao = null;
  }
}
