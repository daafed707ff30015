/*
 * Binds ListaNotasOfflinesActivity's toolbar, list and two counter text views from its layout,
 * with no click handlers. Each lookup is required and type-checked, so a missing id or a wrong
 * view type fails when binding rather than when the field is later used. unbind nulls the four
 * fields and throws if it is called twice.
 */
package br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListaNotasOfflinesActivity_ViewBinding implements Unbinder {
  private ListaNotasOfflinesActivity target;

  @UiThread
  public ListaNotasOfflinesActivity_ViewBinding(ListaNotasOfflinesActivity target) {
    // Searches the window's decor view, so the content view must already be set when
    // ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListaNotasOfflinesActivity_ViewBinding(ListaNotasOfflinesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.nfLidas = Utils.findRequiredViewAsType(source, R.id.nfLidasTotal, "field 'nfLidas'", TextView.class);
    target.nfTotal = Utils.findRequiredViewAsType(source, R.id.nfFotosTotal, "field 'nfTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListaNotasOfflinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.nfLidas = null;
    target.nfTotal = null;
  }
}
