/*
 * Finds the toolbar and the local and placa fields for PosicionamentCargaActivity under a root
 * view, and connects the salvar and leitor views to the activity's methods through debounced click
 * listeners. unbind clears those fields, detaches both listeners, and throws if it is called
 * again.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosicionamentCargaActivity_ViewBinding implements Unbinder {
  private PosicionamentCargaActivity target;

  private View salvarView;
  private View leitorView;

  @UiThread
  public PosicionamentCargaActivity_ViewBinding(PosicionamentCargaActivity target) {
    // Uses the activity's decor view as the root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosicionamentCargaActivity_ViewBinding(final PosicionamentCargaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.local = Utils.findRequiredViewAsType(source, R.id.local, "field 'local'", EditText.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    salvarView = view;
    // The debouncing listener ignores a repeated tap until the previous one is handled, so salvar
    // cannot start two save requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salvar();
      }
    });
    view = Utils.findRequiredView(source, R.id.leitor, "method 'leitor'");
    leitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leitor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosicionamentCargaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later call fails the null check
    // above.
    this.target = null;

    target.toolbar = null;
    target.local = null;
    target.placa = null;

    // Detaching the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    salvarView.setOnClickListener(null);
    salvarView = null;
    leitorView.setOnClickListener(null);
    leitorView = null;
  }
}
