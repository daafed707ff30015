/*
 * Finds toolbar and codigo in a root view and assigns them to ValidarCodigoActivity. Clicks on
 * validar go to onClickValidar. unbind undoes all of it once, nulling both fields and detaching
 * the listener.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ValidarCodigoActivity_ViewBinding implements Unbinder {
  private ValidarCodigoActivity target;

  private View validarView;

  @UiThread
  public ValidarCodigoActivity_ViewBinding(ValidarCodigoActivity target) {
    // Searching from the decor view covers the whole window, so binding must happen after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidarCodigoActivity_ViewBinding(final ValidarCodigoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.codigo = Utils.findRequiredViewAsType(source, R.id.codigo, "field 'codigo'", EditText.class);
    // validar has no field in the activity. The view is kept only in validarView so unbind can
    // detach its listener. DebouncingOnClickListener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.validar, "method 'onClickValidar'");
    validarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidarCodigoActivity target = this.target;
    // Throws on a second unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.codigo = null;

    validarView.setOnClickListener(null);
    validarView = null;
  }
}
