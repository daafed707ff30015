/*
 * Wires PausaTerminoActivity's views. It looks up relogio as a TextView and attaches a debounced
 * click listener to terminar that calls onClickTerminar. unbind clears both and may run only once.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PausaTerminoActivity_ViewBinding implements Unbinder {
  private PausaTerminoActivity target;

  private View terminar;

  @UiThread
  public PausaTerminoActivity_ViewBinding(PausaTerminoActivity target) {
    // Uses the window's decor view as the root, so both ids are searched for anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PausaTerminoActivity_ViewBinding(final PausaTerminoActivity target, View source) {
    this.target = target;

    View view;
    target.relogio = Utils.findRequiredViewAsType(source, R.id.relogio, "field 'relogio'", TextView.class);
    // Kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.terminar, "method 'onClickTerminar'");
    terminar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTerminar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PausaTerminoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relogio = null;

    terminar.setOnClickListener(null);
    terminar = null;
  }
}
