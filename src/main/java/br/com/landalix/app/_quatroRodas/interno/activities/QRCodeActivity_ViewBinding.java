/*
 * Binds QRCodeActivity's toolbar, QR image and title views from the layout by id. It wires no
 * click handlers, so unbind only clears its target and nulls those three fields, and it throws if
 * called twice.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Looks up views under the window's decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrCodeImageView'", ImageView.class);
    target.tituloTextView = Utils.findRequiredViewAsType(source, R.id.titulo, "field 'tituloTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.qrCodeImageView = null;
    target.tituloTextView = null;
  }
}
