/*
 * Binds DiarioDeBordoActivity's toolbar, reason field, timer field and image view. It routes
 * clicks on the image, the two timer buttons and the save button to capturarImagem, timerAdd,
 * timerSub and salvar. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind clears those fields and the activity's view fields, and throws if it is called
 * a second time.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class DiarioDeBordoActivity_ViewBinding implements Unbinder {
  private DiarioDeBordoActivity target;

  private View capturarImagemView;

  private View timerAddView;

  private View timerSubView;

  private View salvarView;

  @UiThread
  public DiarioDeBordoActivity_ViewBinding(DiarioDeBordoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiarioDeBordoActivity_ViewBinding(final DiarioDeBordoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.msg, "field 'editText'", EditText.class);
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'timerTextView'", EditText.class);
    // The image view is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img, "field 'imageView' and method 'capturarImagem'");
    target.imageView = Utils.castView(view, R.id.img, "field 'imageView'", ImageView.class);
    capturarImagemView = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capturarImagem();
      }
    });
    // The timer buttons are click targets only and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.timer_sum, "method 'timerAdd'");
    timerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_sub, "method 'timerSub'");
    timerSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timerSub();
      }
    });
    // salvar is wired the same way, so a rapid double tap on save does not start two submissions.
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    salvarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salvar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiarioDeBordoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.timerTextView = null;
    target.imageView = null;

    // Detaching each listener drops the reference it holds to the activity.
    capturarImagemView.setOnClickListener(null);
    capturarImagemView = null;
    timerAddView.setOnClickListener(null);
    timerAddView = null;
    timerSubView.setOnClickListener(null);
    timerSubView = null;
    salvarView.setOnClickListener(null);
    salvarView = null;
  }
}
