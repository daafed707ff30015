/*
 * Looks up the number, label, time and check views of a menu row and assigns them to
 * MenuClienteAdapter.ViewHolder; unbind sets them back to null. The texto2 field is bound to the
 * horario id, not to an id with its own name.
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

public class MenuClienteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuClienteAdapter.ViewHolder target;

  @UiThread
  public MenuClienteAdapter$ViewHolder_ViewBinding(MenuClienteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numero = Utils.findRequiredViewAsType(source, R.id.numero, "field 'numero'", TextView.class);
    target.texto = Utils.findRequiredViewAsType(source, R.id.texto, "field 'texto'", TextView.class);
    target.texto2 = Utils.findRequiredViewAsType(source, R.id.horario, "field 'texto2'", TextView.class);
    // The check view is cast to ImageView while the other three are TextViews, so a layout that
    // gives check another type fails here.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is cleared before its fields are, so a binding can be unbound only once; a
    // repeat call throws IllegalStateException.
    MenuClienteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.texto = null;
    target.texto2 = null;
    target.check = null;
  }
}
