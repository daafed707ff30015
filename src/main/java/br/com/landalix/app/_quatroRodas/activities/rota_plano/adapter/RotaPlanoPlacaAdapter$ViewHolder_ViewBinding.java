/*
 * Binds the placa and nome TextViews of one RotaPlanoPlacaAdapter row into its ViewHolder, and
 * nulls them on unbind. A second unbind throws.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaPlanoPlacaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RotaPlanoPlacaAdapter.ViewHolder target;

  @UiThread
  public RotaPlanoPlacaAdapter$ViewHolder_ViewBinding(RotaPlanoPlacaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row layout lacks this id or holds a view of another type.
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaPlanoPlacaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placa = null;
    target.nome = null;
  }
}
