/*
 * Wires the views of a RotaPlanoPlacaActivity layout into the activity's fields, and routes taps
 * on the confirmar view to the activity's confirmar method. The constructor looks up each required
 * view by id under a source view and assigns it to the matching field. unbind later clears those
 * fields and removes the click listener. Calls must come in order: construct once, then unbind
 * once, since a second unbind throws.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RotaPlanoPlacaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as released.
   */
  private RotaPlanoPlacaActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View confirmarView;

  @UiThread
  public RotaPlanoPlacaActivity_ViewBinding(RotaPlanoPlacaActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotaPlanoPlacaActivity_ViewBinding(final RotaPlanoPlacaActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.codigo_viagem = Utils.findRequiredViewAsType(source, R.id.codigo_viagem, "field 'codigo_viagem'", TextView.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
    target.motorista = Utils.findRequiredViewAsType(source, R.id.motorista, "field 'motorista'", TextView.class);
    target.motorista_aux = Utils.findRequiredViewAsType(source, R.id.motorista_aux, "field 'motorista_aux'", TextView.class);
    target.placas = Utils.findRequiredViewAsType(source, R.id.placas, "field 'placas'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.transportadora = Utils.findRequiredViewAsType(source, R.id.transportadora, "field 'transportadora'", TextView.class);
    target.fornecedor = Utils.findRequiredViewAsType(source, R.id.fornecedor, "field 'fornecedor'", TextView.class);
    target.placa_cavalo = Utils.findRequiredViewAsType(source, R.id.placa_cavalo, "field 'placa_cavalo'", TextView.class);
    target.placa_carreta1 = Utils.findRequiredViewAsType(source, R.id.placa_carreta1, "field 'placa_carreta1'", TextView.class);
    target.placa_carreta2 = Utils.findRequiredViewAsType(source, R.id.placa_carreta2, "field 'placa_carreta2'", TextView.class);
    target.placa_carreta3 = Utils.findRequiredViewAsType(source, R.id.placa_carreta3, "field 'placa_carreta3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirmar, "method 'confirmar'");
    confirmarView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap calls
    // confirmar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaPlanoPlacaActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.codigo_viagem = null;
    target.rota = null;
    target.motorista = null;
    target.motorista_aux = null;
    target.placas = null;
    target.status = null;
    target.transportadora = null;
    target.fornecedor = null;
    target.placa_cavalo = null;
    target.placa_carreta1 = null;
    target.placa_carreta2 = null;
    target.placa_carreta3 = null;

    // Removing the listener means the anonymous listener, which holds the activity, no longer
    // stays attached to the view.
    confirmarView.setOnClickListener(null);
    confirmarView = null;
  }
}
