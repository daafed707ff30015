/*
 * Binds and clears the three view fields of a VanningsListAdapter row holder. The constructor
 * looks each view up by id inside the row and casts it, and unbind nulls both those fields and its
 * own target reference; unbind may run only once.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VanningsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VanningsListAdapter.ViewHolder target;

  @UiThread
  public VanningsListAdapter$ViewHolder_ViewBinding(VanningsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is absent from
    // the row or the view has another type.
    target.carga = Utils.findRequiredViewAsType(source, R.id.n_carga, "field 'carga'", TextView.class);
    target.vanning = Utils.findRequiredViewAsType(source, R.id.vanning, "field 'vanning'", TextView.class);
    target.remove_quadro_vanning = Utils.findRequiredViewAsType(source, R.id.remove_quadro_vanning, "field 'remove_quadro_vanning'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VanningsListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carga = null;
    target.vanning = null;
    target.remove_quadro_vanning = null;
  }
}
