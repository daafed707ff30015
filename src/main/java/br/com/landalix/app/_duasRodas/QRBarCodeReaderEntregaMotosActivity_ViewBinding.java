/*
 * Wires the activity to its layout. It finds the counter text and the scanner view by id and
 * assigns them to the activity's fields, and it routes taps on the type-in and exit buttons to
 * digitar and sair. unbind reverses this by clearing the fields and the listeners.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.util.customviews.BarCodeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRBarCodeReaderEntregaMotosActivity_ViewBinding implements Unbinder {
  private QRBarCodeReaderEntregaMotosActivity target;

  private View viewDigitar;

  private View viewSair;

  @UiThread
  public QRBarCodeReaderEntregaMotosActivity_ViewBinding(
      QRBarCodeReaderEntregaMotosActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRBarCodeReaderEntregaMotosActivity_ViewBinding(
      final QRBarCodeReaderEntregaMotosActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or holds another view type, naming
    // the field or method in the message.
    target.quantidade = Utils.findRequiredViewAsType(source, R.id.quantidade, "field 'quantidade'", TextView.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.zbar, "field 'mScannerView'", BarCodeView.class);
    view = Utils.findRequiredView(source, R.id.digitar, "method 'digitar'");
    viewDigitar = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two chassis
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.digitar();
      }
    });
    view = Utils.findRequiredView(source, R.id.sair, "method 'sair'");
    viewSair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRBarCodeReaderEntregaMotosActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantidade = null;
    target.mScannerView = null;

    // Clearing the listeners drops the click handlers' references to the activity.
    viewDigitar.setOnClickListener(null);
    viewDigitar = null;
    viewSair.setOnClickListener(null);
    viewSair = null;
  }
}
