/*
 * Binds the eight TextViews of one RotaPlanoListaAdapter row into its ViewHolder fields by id, and
 * unbind nulls them again. unbind may run only once for each binding.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaPlanoListaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RotaPlanoListaAdapter.ViewHolder target;

  @UiThread
  public RotaPlanoListaAdapter$ViewHolder_ViewBinding(RotaPlanoListaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row layout lacks this id or holds a view of another type, so a
    // layout change shows up at bind time rather than as a later null pointer.
    target.codigo_viagem = Utils.findRequiredViewAsType(source, R.id.codigo_viagem, "field 'codigo_viagem'", TextView.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
    target.motorista = Utils.findRequiredViewAsType(source, R.id.motorista, "field 'motorista'", TextView.class);
    target.motorista_aux = Utils.findRequiredViewAsType(source, R.id.motorista_aux, "field 'motorista_aux'", TextView.class);
    target.placas = Utils.findRequiredViewAsType(source, R.id.placas, "field 'placas'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.transportadora = Utils.findRequiredViewAsType(source, R.id.transportadora, "field 'transportadora'", TextView.class);
    target.fornecedor = Utils.findRequiredViewAsType(source, R.id.fornecedor, "field 'fornecedor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaPlanoListaAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codigo_viagem = null;
    target.rota = null;
    target.motorista = null;
    target.motorista_aux = null;
    target.placas = null;
    target.status = null;
    target.transportadora = null;
    target.fornecedor = null;
  }
}
