/*
 * Binds QRCodeActivity's toolbar and QR image fields and connects the refresh button to atualizar
 * through a debouncing click listener. unbind clears fields and listener and throws if called
 * twice.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Held so unbind can detach the refresh button's listener.
   */
  private View view2131296303;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrCodeImageView'", ImageView.class);
    // Throws if the layout has no refresh button.
    view = Utils.findRequiredView(source, R.id.atualizar, "method 'atualizar'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atualizar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.qrCodeImageView = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
