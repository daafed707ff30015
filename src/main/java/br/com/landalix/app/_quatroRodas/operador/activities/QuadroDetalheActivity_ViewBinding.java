/*
 * Connects QuadroDetalheActivity's views to its layout with ButterKnife. It stores each required
 * view in the activity's fields and routes taps on the continuar view to the activity's continuar
 * method. Because that view has no field in the activity, this class keeps it so unbind can remove
 * its listener.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuadroDetalheActivity_ViewBinding implements Unbinder {
  private QuadroDetalheActivity target;

  private View continuarView;

  @UiThread
  public QuadroDetalheActivity_ViewBinding(QuadroDetalheActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuadroDetalheActivity_ViewBinding(final QuadroDetalheActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'textView4'", TextView.class);
    target.quantidade = Utils.findRequiredViewAsType(source, R.id.quantidade, "field 'quantidade'", EditText.class);
    // Only the click handler is bound here; the view itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.continuar, "method 'continuar'");
    continuarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuadroDetalheActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contador = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.quantidade = null;

    // Removing the listener drops this binding's reference to the activity.
    continuarView.setOnClickListener(null);
    continuarView = null;
  }
}
