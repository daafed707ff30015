/*
 * Connects InicioTerminoActivity to its layout. The constructor looks up ten required views by id
 * into the activity's fields and attaches click handlers that call inicio, termino and
 * abrirQrCode. It keeps the three clickable views so that unbind can detach their listeners and
 * null every field. After that, a second unbind throws.
 */
package br.com.landalix.app._quatroRodas.interno.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InicioTerminoActivity_ViewBinding implements Unbinder {
  private InicioTerminoActivity target;

  /**
   * The start button, kept for unbind.
   */
  private View view2131296503;

  /**
   * The end button, kept for unbind.
   */
  private View view2131296757;

  /**
   * The pass button, kept for unbind.
   */
  private View view2131296626;

  @UiThread
  public InicioTerminoActivity_ViewBinding(InicioTerminoActivity target) {
    // Uses the window's decor view as the lookup root, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InicioTerminoActivity_ViewBinding(final InicioTerminoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the declared type. The message
    // names the field, for example "field 'toolbar'".
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lote = Utils.findRequiredViewAsType(source, R.id.lote, "field 'lote'", TextView.class);
    target.viagem = Utils.findRequiredViewAsType(source, R.id.viagem, "field 'viagem'", TextView.class);
    target.chegada = Utils.findRequiredViewAsType(source, R.id.chegada, "field 'chegada'", TextView.class);
    target.retorno = Utils.findRequiredViewAsType(source, R.id.retorno, "field 'retorno'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tempo1 = Utils.findRequiredViewAsType(source, R.id.tempo1, "field 'tempo1'", TextView.class);
    target.tempo2 = Utils.findRequiredViewAsType(source, R.id.tempo2, "field 'tempo2'", TextView.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    // The description names the target method, so a missing button reports which handler could not
    // be bound.
    view = Utils.findRequiredView(source, R.id.inicio_c, "method 'inicio'");
    view2131296503 = view;
    // Debouncing drops a click that arrives before the previous one has been handled, which limits
    // duplicate start updates from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inicio();
      }
    });
    view = Utils.findRequiredView(source, R.id.termino_c, "method 'termino'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termino();
      }
    });
    view = Utils.findRequiredView(source, R.id.passe, "method 'abrirQrCode'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abrirQrCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InicioTerminoActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lote = null;
    target.viagem = null;
    target.chegada = null;
    target.retorno = null;
    target.status = null;
    target.tempo1 = null;
    target.tempo2 = null;
    target.check1 = null;
    target.check2 = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
