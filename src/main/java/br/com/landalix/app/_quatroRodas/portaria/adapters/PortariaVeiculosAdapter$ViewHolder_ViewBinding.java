/*
 * Puts the two text views of a PortariaVeiculosAdapter row into its ViewHolder by id and later
 * clears them. The constructor fills titulo and subtitulo and fails if either view is missing or
 * is not a TextView. unbind clears both fields and may run only once.
 */
package br.com.landalix.app._quatroRodas.portaria.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PortariaVeiculosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortariaVeiculosAdapter.ViewHolder target;

  @UiThread
  public PortariaVeiculosAdapter$ViewHolder_ViewBinding(PortariaVeiculosAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titulo = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'titulo'", TextView.class);
    target.subtitulo = Utils.findRequiredViewAsType(source, R.id.subtitulo, "field 'subtitulo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortariaVeiculosAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titulo = null;
    target.subtitulo = null;
  }
}
