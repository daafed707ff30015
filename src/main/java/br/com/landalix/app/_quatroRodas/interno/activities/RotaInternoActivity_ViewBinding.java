/*
 * Binds the views of a RotaInternoActivity's layout by resource id into the activity's fields, and
 * sends item clicks on the list to the activity's onItemClick with the clicked position. unbind
 * reverses this. It nulls every bound field and removes the click listener, and it may run only
 * once per binding. Each lookup is required, so a layout that lacks any of these ids fails when
 * the binding is built, not later when a field is used.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RotaInternoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private RotaInternoActivity target;

  /**
   * The list view is also kept here so that unbind can detach its click listener after the
   * activity's field has been cleared.
   */
  private View listClickView;

  @UiThread
  public RotaInternoActivity_ViewBinding(RotaInternoActivity target) {
    // Uses the window's decor view as the root for all id lookups, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RotaInternoActivity_ViewBinding(final RotaInternoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the click method, because one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded. The view, the adapter view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    // Bound as a plain View without a type cast, so any view type is accepted for this id.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.rotaTituloTextView = Utils.findRequiredViewAsType(source, R.id.rota_titulo, "field 'rotaTituloTextView'", TextView.class);
    target.rotaDescTextView = Utils.findRequiredViewAsType(source, R.id.rota_desc, "field 'rotaDescTextView'", TextView.class);
    target.linearLayoutHeader = Utils.findRequiredViewAsType(source, R.id.header_veiculo, "field 'linearLayoutHeader'", LinearLayout.class);
    target.placa_carreta1 = Utils.findRequiredViewAsType(source, R.id.placa_carreta1, "field 'placa_carreta1'", TextView.class);
    target.placa_carreta2 = Utils.findRequiredViewAsType(source, R.id.placa_carreta2, "field 'placa_carreta2'", TextView.class);
    target.filtro_localizacao = Utils.findRequiredViewAsType(source, R.id.filtro_localizacao, "field 'filtro_localizacao'", TextView.class);
    target.hora = Utils.findRequiredViewAsType(source, R.id.hora, "field 'hora'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.saida1 = Utils.findRequiredViewAsType(source, R.id.saida1, "field 'saida1'", TextView.class);
    target.saida2 = Utils.findRequiredViewAsType(source, R.id.saida2, "field 'saida2'", TextView.class);
    target.processo1 = Utils.findRequiredViewAsType(source, R.id.processo1, "field 'processo1'", TextView.class);
    target.processo2 = Utils.findRequiredViewAsType(source, R.id.processo2, "field 'processo2'", TextView.class);
    target.destino1 = Utils.findRequiredViewAsType(source, R.id.destino1, "field 'destino1'", TextView.class);
    target.destino2 = Utils.findRequiredViewAsType(source, R.id.destino2, "field 'destino2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotaInternoActivity target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partial failure leaves the
    // binding marked as cleared.
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.emptyView = null;
    target.rotaTituloTextView = null;
    target.rotaDescTextView = null;
    target.linearLayoutHeader = null;
    target.placa_carreta1 = null;
    target.placa_carreta2 = null;
    target.filtro_localizacao = null;
    target.hora = null;
    target.placa = null;
    target.contador = null;
    target.saida1 = null;
    target.saida2 = null;
    target.processo1 = null;
    target.processo2 = null;
    target.destino1 = null;
    target.destino2 = null;

    ((AdapterView<?>) listClickView).setOnItemClickListener(null);
    listClickView = null;
  }
}
