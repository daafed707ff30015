/*
 * Connects RotaPlanoListaMotoristaActivity's annotated fields and its confirm click to views. The
 * constructor looks up each view by id under the given root and assigns it to the activity's
 * field. It also attaches a debounced click listener to the confirm view that calls confirmar.
 * unbind reverses this by clearing the fields and detaching the listener, and works once only.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RotaPlanoListaMotoristaActivity_ViewBinding implements Unbinder {
  private RotaPlanoListaMotoristaActivity target;

  private View view2131296367;

  @UiThread
  public RotaPlanoListaMotoristaActivity_ViewBinding(RotaPlanoListaMotoristaActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotaPlanoListaMotoristaActivity_ViewBinding(final RotaPlanoListaMotoristaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.codigo_viagem = Utils.findRequiredViewAsType(source, R.id.codigo_viagem, "field 'codigo_viagem'", TextView.class);
    target.rota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rota'", TextView.class);
    target.motorista = Utils.findRequiredViewAsType(source, R.id.motorista, "field 'motorista'", TextView.class);
    target.motorista1 = Utils.findRequiredViewAsType(source, R.id.mototista1, "field 'motorista1'", TextView.class);
    target.motorista2 = Utils.findRequiredViewAsType(source, R.id.mototista2, "field 'motorista2'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_motoristas, "field 'mRadioGroup'", RadioGroup.class);
    target.motorista_aux = Utils.findRequiredViewAsType(source, R.id.motorista_aux, "field 'motorista_aux'", TextView.class);
    target.placas = Utils.findRequiredViewAsType(source, R.id.placas, "field 'placas'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.transportadora = Utils.findRequiredViewAsType(source, R.id.transportadora, "field 'transportadora'", TextView.class);
    target.fornecedor = Utils.findRequiredViewAsType(source, R.id.fornecedor, "field 'fornecedor'", TextView.class);
    target.mEdtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'mEdtSearchText'", SearchView.class);
    // The confirm view is kept in a field so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.confirmar, "method 'confirmar'");
    view2131296367 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap calls confirmar once.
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
    RotaPlanoListaMotoristaActivity target = this.target;
    // A second unbind throws; target is cleared first, which is what marks the bindings as already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.empty = null;
    target.codigo_viagem = null;
    target.rota = null;
    target.motorista = null;
    target.motorista1 = null;
    target.motorista2 = null;
    target.mRadioGroup = null;
    target.motorista_aux = null;
    target.placas = null;
    target.status = null;
    target.transportadora = null;
    target.fornecedor = null;
    target.mEdtSearchText = null;

    // Removing the listener drops the confirm view's reference back to the activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
