/*
 * Connects QRBarCodeReaderActivity to its layout. It assigns the count text and the scanner view,
 * and sends clicks on sair to the activity's sair method. Lookups are required, so a missing id
 * fails at construction, and unbind clears everything and can run only once.
 */
package br.com.landalix.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.util.customviews.BarCodeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRBarCodeReaderActivity_ViewBinding implements Unbinder {
  private QRBarCodeReaderActivity target;

  private View view2131296690;

  @UiThread
  public QRBarCodeReaderActivity_ViewBinding(QRBarCodeReaderActivity target) {
    // When no view is given, the window's decor view is searched for the layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRBarCodeReaderActivity_ViewBinding(final QRBarCodeReaderActivity target, View source) {
    this.target = target;

    View view;
    target.quantidade = Utils.findRequiredViewAsType(source, R.id.quantidade, "field 'quantidade'", TextView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.zbar, "field 'mScannerView'", BarCodeView.class);
    view = Utils.findRequiredView(source, R.id.sair, "method 'sair'");
    view2131296690 = view;
    // The listener is debounced, so rapid repeat taps on sair don't each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRBarCodeReaderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantidade = null;
    target.mScannerView = null;

    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
