/*
 * Binds the cpf and nome TextViews and the check ImageView of one RotaPlanoMotoristaAdapter row
 * into its MyViewHolder. unbind clears them again and may run only once.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaPlanoMotoristaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RotaPlanoMotoristaAdapter.MyViewHolder target;

  @UiThread
  public RotaPlanoMotoristaAdapter$MyViewHolder_ViewBinding(RotaPlanoMotoristaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type.
    target.cpf = Utils.findRequiredViewAsType(source, R.id.cpf, "field 'cpf'", TextView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaPlanoMotoristaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.cpf = null;
    target.nome = null;
    target.check = null;
  }
}
