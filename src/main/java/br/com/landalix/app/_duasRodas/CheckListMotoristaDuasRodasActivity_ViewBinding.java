/*
 * Binds the check-list screen's views and click handlers onto a
 * CheckListMotoristaDuasRodasActivity, and later undoes that binding. The constructor looks up
 * each view by id under a root view, stores it in the activity's fields, and attaches click
 * listeners that call the activity's handler methods. The five clickable views are also kept here,
 * because unbind needs them to detach the listeners. unbind must run at most once after
 * construction: it clears the activity fields and the listeners, then refuses any second call.
 */
package br.com.landalix.app._duasRodas;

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

public class CheckListMotoristaDuasRodasActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CheckListMotoristaDuasRodasActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View inicioView;
  private View fechamentoView;
  private View leitorView;
  private View searchView;
  private View finalizarView;

  @UiThread
  public CheckListMotoristaDuasRodasActivity_ViewBinding(CheckListMotoristaDuasRodasActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CheckListMotoristaDuasRodasActivity_ViewBinding(final CheckListMotoristaDuasRodasActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.placaEditText = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placaEditText'", EditText.class);
    target.placaEditText1 = Utils.findRequiredViewAsType(source, R.id.placa1, "field 'placaEditText1'", EditText.class);
    target.placaEditText2 = Utils.findRequiredViewAsType(source, R.id.placa2, "field 'placaEditText2'", EditText.class);
    target.placaEditText3 = Utils.findRequiredViewAsType(source, R.id.placa3, "field 'placaEditText3'", EditText.class);
    // inicio is both a field and a click target, so it is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.inicio, "field 'inicio' and method 'onClickInicio'");
    target.inicio = Utils.castView(view, R.id.inicio, "field 'inicio'", Button.class);
    inicioView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls the
    // handler once.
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
    // leitor, search and finalizar have no activity field; they are bound only for their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.leitor, "method 'onClickLeitor'");
    leitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.finalizar, "method 'finalizar'");
    finalizarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalizar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListMotoristaDuasRodasActivity target = this.target;
    // Calling unbind a second time fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.placaEditText = null;
    target.placaEditText1 = null;
    target.placaEditText2 = null;
    target.placaEditText3 = null;
    target.inicio = null;
    target.fechamento = null;
    target.titulo = null;

    // The listeners capture the activity, so removing them drops the views' references to it.
    inicioView.setOnClickListener(null);
    inicioView = null;
    fechamentoView.setOnClickListener(null);
    fechamentoView = null;
    leitorView.setOnClickListener(null);
    leitorView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    finalizarView.setOnClickListener(null);
    finalizarView = null;
  }
}
