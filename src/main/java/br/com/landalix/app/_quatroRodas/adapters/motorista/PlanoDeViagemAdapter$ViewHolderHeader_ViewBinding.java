/*
 * Looks up the route header's title, description bar and delete icon in the given row view and
 * stores them in a PlanoDeViagemAdapter.ViewHolderHeader. unbind clears the three fields and
 * throws if it is called twice.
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

public class PlanoDeViagemAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private PlanoDeViagemAdapter.ViewHolderHeader target;

  @UiThread
  public PlanoDeViagemAdapter$ViewHolderHeader_ViewBinding(PlanoDeViagemAdapter.ViewHolderHeader target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not the expected class.
    target.titulo = Utils.findRequiredViewAsType(source, R.id.rota_titulo, "field 'titulo'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.rota_desc, "field 'desc'", TextView.class);
    target.excluir = Utils.findRequiredViewAsType(source, R.id.excluir, "field 'excluir'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanoDeViagemAdapter.ViewHolderHeader target = this.target;
    // The first unbind sets target to null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titulo = null;
    target.desc = null;
    target.excluir = null;
  }
}
