/*
 * Binds PausaActivity's toolbar and list fields and connects its start and upload buttons to
 * iniciarPausa and upload through debouncing click listeners. The one-argument constructor binds
 * against the window's decor view, and unbind detaches everything.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PausaActivity_ViewBinding implements Unbinder {
  private PausaActivity target;

  /**
   * Kept so unbind can remove the listener from the start button; the next field does the same for
   * the upload button.
   */
  private View view2131296500;

  private View view2131296821;

  @UiThread
  public PausaActivity_ViewBinding(PausaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PausaActivity_ViewBinding(final PausaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iniciar, "method 'iniciarPausa'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iniciarPausa();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'upload'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PausaActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;

    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
