/*
 * Fills the menu row holder's number, label and icon views from the given row view and nulls them
 * on unbind. The constructor must run first, and unbind works once, because a second call sees a
 * null target and throws IllegalStateException.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuMotoristaDuasRodasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuMotoristaDuasRodasAdapter.ViewHolder target;

  @UiThread
  public MenuMotoristaDuasRodasAdapter$ViewHolder_ViewBinding(
      MenuMotoristaDuasRodasAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong widget type fails here with the quoted
    // field name.
    target.numero = Utils.findRequiredViewAsType(source, R.id.numero, "field 'numero'", TextView.class);
    target.texto = Utils.findRequiredViewAsType(source, R.id.texto, "field 'texto'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuMotoristaDuasRodasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.texto = null;
    target.imageView = null;
  }
}
