/*
 * Binds the four text views of a carretas row to the matching fields of
 * CarretasAdapter.ViewHolder, and clears them again on unbind. The constructor runs inside
 * ButterKnife.bind, which the holder's own constructor calls. unbind may run only once after that.
 */
package br.com.landalix.app._quatroRodas.adapters.manobra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarretasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarretasAdapter.ViewHolder target;

  /**
   * Each lookup searches the inflated row by id and casts the view to TextView. If the id is
   * missing or the view has another type, findRequiredViewAsType fails with an exception that
   * names the field.
   */
  @UiThread
  public CarretasAdapter$ViewHolder_ViewBinding(CarretasAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numero = Utils.findRequiredViewAsType(source, R.id.numero, "field 'numero'", TextView.class);
    target.cnpj = Utils.findRequiredViewAsType(source, R.id.cnpj, "field 'cnpj'", TextView.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarretasAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.cnpj = null;
    target.local = null;
    target.status = null;
  }
}
