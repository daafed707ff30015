/*
 * Connects LoginActivity to its layout. It finds the e-mail and password fields and three buttons
 * in a source view, assigns the fields, and routes each button's clicks to onClickDefinirHost,
 * onClickEntrar or onClickEsqueci. unbind undoes this and can run only once. All lookups are
 * required ones, so a layout missing any of these ids fails at construction, naming the field or
 * method in quotes.
 */
package br.com.landalix.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View view2131296323;

  private View view2131296425;

  private View view2131296428;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // When no view is given, the window's decor view is searched, which holds the whole layout set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.textview_email = Utils.findRequiredViewAsType(source, R.id.login, "field 'textview_email'", TextView.class);
    target.textview_senha = Utils.findRequiredViewAsType(source, R.id.senha, "field 'textview_senha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_definir_host, "method 'onClickDefinirHost'");
    view2131296323 = view;
    // The listener is debounced, so rapid repeat taps don't each reach the handler, for example a
    // quick double tap sending two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDefinirHost();
      }
    });
    view = Utils.findRequiredView(source, R.id.entrar, "method 'onClickEntrar'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEntrar();
      }
    });
    view = Utils.findRequiredView(source, R.id.esqueci, "method 'onClickEsqueci'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEsqueci();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview_email = null;
    target.textview_senha = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
