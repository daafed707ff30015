/*
 * Connects the activity's annotated fields and click methods to views in its content. The
 * constructor finds each view by id, fails when one is missing or of the wrong type, stores it in
 * the target, and attaches debouncing click listeners that call iniciar, onClickPausas,
 * onClickDiario and onClickHistrico. The clicked views are kept in fields so that unbind, which
 * can succeed only once, can remove their listeners and clear the target's fields.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MotoristaJornadaListaDetalheActivity_ViewBinding implements Unbinder {
  private MotoristaJornadaListaDetalheActivity target;

  private View view2131296500;

  private View view2131296627;

  private View view2131296402;

  private View view2131296468;

  @UiThread
  public MotoristaJornadaListaDetalheActivity_ViewBinding(MotoristaJornadaListaDetalheActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotoristaJornadaListaDetalheActivity_ViewBinding(final MotoristaJornadaListaDetalheActivity target,
      View source) {
    this.target = target;

    View view;
    target.list_motorista_jornada_detalhe = Utils.findRequiredViewAsType(source, R.id.list_motorista_jornada_detalhe, "field 'list_motorista_jornada_detalhe'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same view both fills the field and receives the click, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iniciar, "field 'iniciar' and method 'iniciar'");
    target.iniciar = Utils.castView(view, R.id.iniciar, "field 'iniciar'", Button.class);
    view2131296500 = view;
    // The debouncing listener filters rapid repeated taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iniciar();
      }
    });
    view = Utils.findRequiredView(source, R.id.pausas, "field 'imageViewPausas' and method 'onClickPausas'");
    target.imageViewPausas = Utils.castView(view, R.id.pausas, "field 'imageViewPausas'", ImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPausas();
      }
    });
    view = Utils.findRequiredView(source, R.id.diario, "field 'imageViewDiario' and method 'onClickDiario'");
    target.imageViewDiario = Utils.castView(view, R.id.diario, "field 'imageViewDiario'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiario();
      }
    });
    // This view is used only for its click and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.historico, "method 'onClickHistrico'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistrico();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotoristaJornadaListaDetalheActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_motorista_jornada_detalhe = null;
    target.toolbar = null;
    target.iniciar = null;
    target.imageViewPausas = null;
    target.imageViewDiario = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
