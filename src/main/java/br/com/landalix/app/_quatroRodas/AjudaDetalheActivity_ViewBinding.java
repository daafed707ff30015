/*
 * Binds AjudaDetalheActivity's toolbar and text view. No listeners are attached, so unbind only
 * has to clear the two fields it set.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class AjudaDetalheActivity_ViewBinding implements Unbinder {
  private AjudaDetalheActivity target;

  @UiThread
  public AjudaDetalheActivity_ViewBinding(AjudaDetalheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AjudaDetalheActivity_ViewBinding(AjudaDetalheActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AjudaDetalheActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textView = null;
  }
}
