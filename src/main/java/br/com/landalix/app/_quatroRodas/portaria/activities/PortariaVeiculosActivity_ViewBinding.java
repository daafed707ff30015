/*
 * Connects PortariaVeiculosActivity's annotated fields and handlers to views under a root view,
 * and unbind undoes it. The constructor assigns the toolbar, list and total fields, forwards list
 * item clicks to onItemClick(position), and attaches click handlers to the card-reader and
 * plate-reader buttons. Every view that receives a listener is kept in a field so unbind can clear
 * that listener before dropping the reference.
 */
package br.com.landalix.app._quatroRodas.portaria.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PortariaVeiculosActivity_ViewBinding implements Unbinder {
  private PortariaVeiculosActivity target;

  private View listItemView;

  private View leitorCartaoView;

  private View leitorPlacaView;

  @UiThread
  public PortariaVeiculosActivity_ViewBinding(PortariaVeiculosActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortariaVeiculosActivity_ViewBinding(final PortariaVeiculosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    // The list view is kept so unbind can remove its item click listener.
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The button has no annotated field, only the abrirLeitorCartao handler, so the view is held
    // here and nowhere else.
    view = Utils.findRequiredView(source, R.id.leitor_cartao, "method 'abrirLeitorCartao'");
    leitorCartaoView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is processed,
    // so a quick double tap does not start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.abrirLeitorCartao();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor_placa, "method 'abrirLeitorPlaca'");
    leitorPlacaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.abrirLeitorPlaca();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortariaVeiculosActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.total = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    // Removing the listeners drops their references to the activity, which the anonymous listener
    // classes capture.
    leitorCartaoView.setOnClickListener(null);
    leitorCartaoView = null;
    leitorPlacaView.setOnClickListener(null);
    leitorPlacaView = null;
  }
}
