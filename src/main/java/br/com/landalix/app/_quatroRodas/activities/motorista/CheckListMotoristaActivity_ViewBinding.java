/*
 * Wires CheckListMotoristaActivity to its layout. Nine views go into the activity's fields, and
 * six views route clicks to activity methods. Three views (enviar_dados_offline, inicio,
 * fechamento) are both fields and click targets. Three others (leitor, search, finalizar) are
 * click targets only. unbind clears all nine fields and then the six listeners, and may be called
 * only once.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckListMotoristaActivity_ViewBinding implements Unbinder {
  private CheckListMotoristaActivity target;

  private View enviarDadosOfflineView;

  private View inicioView;

  private View fechamentoView;

  private View leitorView;

  private View searchView;

  private View finalizarView;

  @UiThread
  public CheckListMotoristaActivity_ViewBinding(CheckListMotoristaActivity target) {
    // Searching from the decor view covers the whole window, so binding must come after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListMotoristaActivity_ViewBinding(final CheckListMotoristaActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched once as a View, then cast to Button for the field. It is also stored in
    // enviarDadosOfflineView for unbind. DebouncingOnClickListener filters rapid repeat taps on
    // every click target here.
    view = Utils.findRequiredView(source, R.id.enviar_dados_offline, "field 'enviar_dados_offline' and method 'enviarDadosOffline'");
    target.enviar_dados_offline = Utils.castView(view, R.id.enviar_dados_offline, "field 'enviar_dados_offline'", Button.class);
    enviarDadosOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviarDadosOffline();
      }
    });
    // The four placa views are cast to TextView. The activity fields must therefore accept a
    // TextView. An EditText in the layout still passes the cast, since it extends TextView.
    target.placaEditText = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placaEditText'", TextView.class);
    target.placaEditText1 = Utils.findRequiredViewAsType(source, R.id.placa1, "field 'placaEditText1'", TextView.class);
    target.placaEditText2 = Utils.findRequiredViewAsType(source, R.id.placa2, "field 'placaEditText2'", TextView.class);
    target.placaEditText3 = Utils.findRequiredViewAsType(source, R.id.placa3, "field 'placaEditText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inicio, "field 'inicio' and method 'onClickInicio'");
    target.inicio = Utils.castView(view, R.id.inicio, "field 'inicio'", Button.class);
    inicioView = view;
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
    // leitor, search and finalizar get no field. Only their views are kept, so their listeners can
    // be removed later.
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
    CheckListMotoristaActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.enviar_dados_offline = null;
    target.placaEditText = null;
    target.placaEditText1 = null;
    target.placaEditText2 = null;
    target.placaEditText3 = null;
    target.inicio = null;
    target.fechamento = null;
    target.titulo = null;

    // Listeners are detached through the views saved in this class. Three of them never had an
    // activity field, and the other fields were just nulled.
    enviarDadosOfflineView.setOnClickListener(null);
    enviarDadosOfflineView = null;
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
