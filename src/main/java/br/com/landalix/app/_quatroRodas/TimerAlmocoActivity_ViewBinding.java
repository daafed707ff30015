/*
 * Looks up the relogio TextView and terminar Button in a root view and stores them in
 * TimerAlmocoActivity's fields. Clicks on terminar go to onClickTerminar. unbind reverses this
 * only once, clearing both fields and removing the listener.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimerAlmocoActivity_ViewBinding implements Unbinder {
  private TimerAlmocoActivity target;

  private View terminarView;

  @UiThread
  public TimerAlmocoActivity_ViewBinding(TimerAlmocoActivity target) {
    // The decor view is the window's root, so the lookups search all the content set by
    // setContentView. Binding before that call fails on the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerAlmocoActivity_ViewBinding(final TimerAlmocoActivity target, View source) {
    this.target = target;

    View view;
    target.relogio = Utils.findRequiredViewAsType(source, R.id.relogio, "field 'relogio'", TextView.class);
    // terminar is fetched once as a plain View. It is then cast for the field and also kept in
    // terminarView, so unbind can still remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.terminar, "field 'terminar' and method 'onClickTerminar'");
    target.terminar = Utils.castView(view, R.id.terminar, "field 'terminar'", Button.class);
    terminarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerminar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerAlmocoActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relogio = null;
    target.terminar = null;

    terminarView.setOnClickListener(null);
    terminarView = null;
  }
}
