/*
 * Binds the activity's toolbar, list, empty view, plate text and offline-send button into its
 * fields, and routes clicks on that button to the activity's onClickEnviarDadosOffline. The
 * one-argument constructor searches the window's decor view, so setContentView must run before
 * binding. unbind nulls each bound field and removes the click listener; it can run only once,
 * because it clears target first and a second call then throws.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanoDeViagemMotoristaActivity_ViewBinding implements Unbinder {
  private PlanoDeViagemMotoristaActivity target;

  /**
   * Kept apart from target's button field so unbind can still remove the click listener after
   * target's fields are nulled.
   */
  private View enviarDadosOfflineView;

  @UiThread
  public PlanoDeViagemMotoristaActivity_ViewBinding(PlanoDeViagemMotoristaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanoDeViagemMotoristaActivity_ViewBinding(final PlanoDeViagemMotoristaActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.placas = Utils.findRequiredViewAsType(source, R.id.placas, "field 'placas'", TextView.class);
    // findRequiredView throws if the id is absent from source; the message names both the field
    // and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.enviar_dados_offline, "field 'enviar_dados_offline' and method 'onClickEnviarDadosOffline'");
    target.enviar_dados_offline = Utils.castView(view, R.id.enviar_dados_offline, "field 'enviar_dados_offline'", Button.class);
    enviarDadosOfflineView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches onClickEnviarDadosOffline once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnviarDadosOffline(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanoDeViagemMotoristaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check instead of
    // touching released views.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.placas = null;
    target.enviar_dados_offline = null;

    enviarDadosOfflineView.setOnClickListener(null);
    enviarDadosOfflineView = null;
  }
}
