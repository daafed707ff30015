/*
 * Connects the activity's toolbar, list and header fields to views in its layout and sends list
 * taps and the documents button to the activity's handlers; unbind undoes all of it.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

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

public class MenuClienteMotoristaActivity_ViewBinding implements Unbinder {
  private MenuClienteMotoristaActivity target;

  private View viewList;
  private View viewDocumentos;

  @UiThread
  public MenuClienteMotoristaActivity_ViewBinding(MenuClienteMotoristaActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuClienteMotoristaActivity_ViewBinding(final MenuClienteMotoristaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each required view lookup fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is passed on.
        target.onItemClick(p2);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // The documents view gets a listener but is not kept in any activity field.
    view = Utils.findRequiredView(source, R.id.documentos, "method 'onClickDocumentos'");
    viewDocumentos = view;
    // Rapid repeated clicks are debounced, so the documents screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocumentos();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuClienteMotoristaActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.header = null;

    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;
    viewDocumentos.setOnClickListener(null);
    viewDocumentos = null;
  }
}
