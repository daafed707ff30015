/*
 * Wires a FotoNotaActivityActivity to its layout. The constructor looks up the toolbar and image
 * views by id and stores them in the activity's fields. It also attaches a debouncing click
 * listener to the salvar view that calls the activity's salvar(). unbind() reverses all of this,
 * nulling the fields and detaching the listener.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FotoNotaActivityActivity_ViewBinding implements Unbinder {
  private FotoNotaActivityActivity target;

  /**
   * Kept so unbind() can detach the click listener; salvar is the only view here that gets a
   * listener.
   */
  private View view2131296691;

  @UiThread
  public FotoNotaActivityActivity_ViewBinding(FotoNotaActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FotoNotaActivityActivity_ViewBinding(final FotoNotaActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salvar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FotoNotaActivityActivity target = this.target;
    // Clearing target in the next line marks this binding as used, so a second unbind() call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;

    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
