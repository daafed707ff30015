/*
 * Wires CheckListActivity's views and clicks to its fields and handlers, looking each one up by id
 * under a root view. Clicks on inicio, fechamento, finalizar and leitor are routed to their
 * methods through debouncing listeners. unbind reverses everything once: it nulls the activity's
 * view fields and removes every click listener.
 */
package br.com.landalix.app._quatroRodas.portaria.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckListActivity_ViewBinding implements Unbinder {
  private CheckListActivity target;

  private View inicioView;
  private View fechamentoView;
  private View finalizarView;
  private View leitorView;

  @UiThread
  public CheckListActivity_ViewBinding(CheckListActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated type, so
    // layout mismatches fail at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.placaEditText = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placaEditText'", EditText.class);
    // This view is both a field and a click target. The reference is kept in inicioView so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.inicio, "field 'inicio' and method 'onClickInicio'");
    target.inicio = Utils.castView(view, R.id.inicio, "field 'inicio'", Button.class);
    inicioView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
    // onClickInicio twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInicio();
      }
    });
    view = Utils.findRequiredView(source, R.id.fechamento, "field 'fechamento' and method 'onClickFechamento'");
    target.fechamento = Utils.castView(view, R.id.fechamento, "field 'fechamento'", Button.class);
    fechamentoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFechamento();
      }
    });
    target.titulo = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'titulo'", TextView.class);
    target.placaEditText1 = Utils.findRequiredViewAsType(source, R.id.placa1, "field 'placaEditText1'", EditText.class);
    target.placaEditText2 = Utils.findRequiredViewAsType(source, R.id.placa2, "field 'placaEditText2'", EditText.class);
    target.placaEditText3 = Utils.findRequiredViewAsType(source, R.id.placa3, "field 'placaEditText3'", EditText.class);
    // finalizar and leitor are bound for clicks only, and the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.finalizar, "method 'finalizar'");
    finalizarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalizar();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor, "method 'onClickLeitor'");
    leitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeitor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.placaEditText = null;
    target.inicio = null;
    target.fechamento = null;
    target.titulo = null;
    target.placaEditText1 = null;
    target.placaEditText2 = null;
    target.placaEditText3 = null;

    // The anonymous listeners capture the activity. Removing them stops the views from keeping it
    // reachable after unbind.
    inicioView.setOnClickListener(null);
    inicioView = null;
    fechamentoView.setOnClickListener(null);
    fechamentoView = null;
    finalizarView.setOnClickListener(null);
    finalizarView = null;
    leitorView.setOnClickListener(null);
    leitorView = null;
  }
}
