/*
 * Attaches MainActivity's annotated view fields and wires its three click handlers, then removes
 * all of them in unbind. Each click goes through a debouncing listener, which drops a further
 * click that arrives in quick succession, before the activity method runs. Binding must happen on
 * the UI thread, and unbind can run only once.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The three views are kept so unbind can detach their click listeners; only the photo is also an
   * activity field.
   */
  private View fotoMotoristaView;

  private View continuarView;

  private View sairView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with an error naming the field.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.acesso = Utils.findRequiredViewAsType(source, R.id.ultimo_acesso, "field 'acesso'", TextView.class);
    target.nomeMotorista = Utils.findRequiredViewAsType(source, R.id.nome_motorista, "field 'nomeMotorista'", TextView.class);
    target.admissao = Utils.findRequiredViewAsType(source, R.id.admissao, "field 'admissao'", TextView.class);
    target.matricula = Utils.findRequiredViewAsType(source, R.id.matricula, "field 'matricula'", TextView.class);
    target.versao_app = Utils.findRequiredViewAsType(source, R.id.versao_app, "field 'versao_app'", TextView.class);
    View view;
    // The photo view is both a field and a click target, so it is found once and then cast to the
    // rounded image type.
    view = Utils.findRequiredView(source, R.id.foto_motorista, "field 'foto' and method 'onClickFotoMotorista'");
    target.foto = Utils.castView(view, R.id.foto_motorista, "field 'foto'", SelectableRoundedImageView.class);
    fotoMotoristaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFotoMotorista();
      }
    });
    // The continue and exit buttons need only a click handler, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.continuar, "method 'onClickContinuar'");
    continuarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinuar();
      }
    });
    view = Utils.findRequiredView(source, R.id.sair, "method 'onClickSair'");
    sairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSair();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.acesso = null;
    target.nomeMotorista = null;
    target.admissao = null;
    target.matricula = null;
    target.versao_app = null;
    target.foto = null;

    // Detaching the listeners keeps the views from referring back to the activity.
    fotoMotoristaView.setOnClickListener(null);
    fotoMotoristaView = null;
    continuarView.setOnClickListener(null);
    continuarView = null;
    sairView.setOnClickListener(null);
    sairView = null;
  }
}
