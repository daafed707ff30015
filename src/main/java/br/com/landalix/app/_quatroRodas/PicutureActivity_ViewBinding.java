/*
 * Binds PicutureActivity's toolbar and image view, using the window's decor view when no source
 * view is given, and clears both in unbind, which throws if called a second time.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PicutureActivity_ViewBinding implements Unbinder {
  private PicutureActivity target;

  @UiThread
  public PicutureActivity_ViewBinding(PicutureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicutureActivity_ViewBinding(PicutureActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicutureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
  }
}
