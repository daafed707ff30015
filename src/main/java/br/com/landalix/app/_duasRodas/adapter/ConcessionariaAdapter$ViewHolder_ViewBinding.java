/*
 * Fills the dealer row holder's text fields by looking up each id in the row view and casting it
 * to TextView, and nulls them on unbind. The constructor must run before unbind, and unbind works
 * only once: a second call finds target null and throws IllegalStateException.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConcessionariaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConcessionariaAdapter.ViewHolder target;

  @UiThread
  public ConcessionariaAdapter$ViewHolder_ViewBinding(ConcessionariaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a non-TextView widget fails here, and the quoted
    // text names the field in that error.
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.qtd_moto = Utils.findRequiredViewAsType(source, R.id.qtd_moto, "field 'qtd_moto'", TextView.class);
    target.qtd_ressalva = Utils.findRequiredViewAsType(source, R.id.qtd_ressalva, "field 'qtd_ressalva'", TextView.class);
    target.qtd_entrega = Utils.findRequiredViewAsType(source, R.id.qtd_entrega, "field 'qtd_entrega'", TextView.class);
    target.qtd_rejeitada = Utils.findRequiredViewAsType(source, R.id.qtd_rejeitada, "field 'qtd_rejeitada'", TextView.class);
    target.btn_entrada = Utils.findRequiredViewAsType(source, R.id.btn_entrada, "field 'btn_entrada'", TextView.class);
    target.btn_saida = Utils.findRequiredViewAsType(source, R.id.btn_saida, "field 'btn_saida'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes any repeated unbind stop at the null
    // check.
    ConcessionariaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contador = null;
    target.textView1 = null;
    target.textView2 = null;
    target.qtd_moto = null;
    target.qtd_ressalva = null;
    target.qtd_entrega = null;
    target.qtd_rejeitada = null;
    target.btn_entrada = null;
    target.btn_saida = null;
  }
}
