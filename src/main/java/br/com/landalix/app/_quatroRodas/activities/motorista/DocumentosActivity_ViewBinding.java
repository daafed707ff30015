/*
 * Connects DocumentosActivity's fields and handlers to the views of its layout, and undoes that in
 * unbind. The constructor looks up each required view in the source view, assigns the fields, and
 * attaches the list and click listeners. It keeps the three views that carry listeners so unbind
 * can detach them later. A required view missing from the layout fails at binding time, not at
 * first use.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentosActivity_ViewBinding implements Unbinder {
  private DocumentosActivity target;

  private View view2131296545;

  private View view2131296366;

  private View view2131296526;

  @UiThread
  public DocumentosActivity_ViewBinding(DocumentosActivity target) {
    // Binds against the window's decor view, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentosActivity_ViewBinding(final DocumentosActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    view2131296545 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirma_inicio, "field 'confirmaInicioButton' and method 'confirmarInicio'");
    target.confirmaInicioButton = Utils.castView(view, R.id.confirma_inicio, "field 'confirmaInicioButton'", Button.class);
    view2131296366 = view;
    // The debouncing listener ignores a second click that comes right after the first, so one tap
    // opens one start-of-driving dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmarInicio();
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // The scanner button has no field; it is looked up only to attach abrirLeitor.
    view = Utils.findRequiredView(source, R.id.leitor, "method 'abrirLeitor'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abrirLeitor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentosActivity target = this.target;
    // Binding can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.confirmaInicioButton = null;
    target.empty = null;

    ((AdapterView<?>) view2131296545).setOnItemClickListener(null);
    view2131296545 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
