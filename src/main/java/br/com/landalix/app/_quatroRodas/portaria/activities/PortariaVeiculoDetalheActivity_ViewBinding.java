/*
 * Connects PortariaVeiculoDetalheActivity's annotated fields and list click handler to views found
 * under a root view, and unbind reverses this. The constructor looks up each required view by id,
 * assigns the toolbar, list, title and subtitle fields, and forwards list item clicks to
 * target.onItemClick(position). unbind clears those fields and the listener, and it can succeed
 * only once.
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
import butterknife.internal.Utils;

public class PortariaVeiculoDetalheActivity_ViewBinding implements Unbinder {
  private PortariaVeiculoDetalheActivity target;

  private View listItemView;

  @UiThread
  public PortariaVeiculoDetalheActivity_ViewBinding(PortariaVeiculoDetalheActivity target) {
    // Uses the window's decor view as the root. The layout must already be set, which onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortariaVeiculoDetalheActivity_ViewBinding(final PortariaVeiculoDetalheActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names the field and the method in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    // The list view is kept so that unbind can remove its click listener later.
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, the row view and the id are dropped.
        target.onItemClick(position);
      }
    });
    target.titulo = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'titulo'", TextView.class);
    target.subtitulo = Utils.findRequiredViewAsType(source, R.id.subtitulo, "field 'subtitulo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortariaVeiculoDetalheActivity target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.titulo = null;
    target.subtitulo = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
  }
}
