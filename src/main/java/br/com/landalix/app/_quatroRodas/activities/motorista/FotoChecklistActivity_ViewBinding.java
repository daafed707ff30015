/*
 * Connects FotoChecklistActivity's toolbar and image view to the layout and attaches the save
 * button's click to salvar. unbind clears those fields and detaches the listener; a second call
 * throws because target is already null. A missing required view fails when binding, not later.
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

public class FotoChecklistActivity_ViewBinding implements Unbinder {
  private FotoChecklistActivity target;

  private View view2131296691;

  @UiThread
  public FotoChecklistActivity_ViewBinding(FotoChecklistActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FotoChecklistActivity_ViewBinding(final FotoChecklistActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    // The save button has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    view2131296691 = view;
    // A quick second tap is ignored, so one tap triggers one save.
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
    FotoChecklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;

    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
