/*
 * Connects InicioTurnoActivity's annotated fields to the views of its layout and routes clicks on
 * the start button and on the clock image to the activity's two click handlers. The constructor
 * fills every field from the given root view and fails with the quoted field description if an id
 * is missing or has the wrong type. unbind later clears the same fields and listeners.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class InicioTurnoActivity_ViewBinding implements Unbinder {
  private InicioTurnoActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View viewIniciarjornada;

  private View viewRelogio;

  @UiThread
  public InicioTurnoActivity_ViewBinding(InicioTurnoActivity target) {
    // The one-argument form uses the window's decor view as root, so it must run after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InicioTurnoActivity_ViewBinding(final InicioTurnoActivity target, View source) {
    this.target = target;

    View view;
    target.inicio = Utils.findRequiredViewAsType(source, R.id.inicio_txt, "field 'inicio'", TextView.class);
    target.inicioTarde = Utils.findRequiredViewAsType(source, R.id.inicio_tarde_txt, "field 'inicioTarde'", TextView.class);
    target.almoco = Utils.findRequiredViewAsType(source, R.id.almoco_txt, "field 'almoco'", TextView.class);
    target.termino = Utils.findRequiredViewAsType(source, R.id.termino_txt, "field 'termino'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.iniciarjornada, "field 'iniciarjornada' and method 'onClickIniciarJornada'");
    target.iniciarjornada = Utils.castView(view, R.id.iniciarjornada, "field 'iniciarjornada'", Button.class);
    viewIniciarjornada = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIniciarJornada();
      }
    });
    view = Utils.findRequiredView(source, R.id.relogio, "field 'relogio' and method 'onClickIniciarTurno'");
    target.relogio = Utils.castView(view, R.id.relogio, "field 'relogio'", ImageView.class);
    viewRelogio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIniciarTurno();
      }
    });
    target.nomeMotorista = Utils.findRequiredViewAsType(source, R.id.nome_motorista, "field 'nomeMotorista'", TextView.class);
    target.admissao = Utils.findRequiredViewAsType(source, R.id.admissao, "field 'admissao'", TextView.class);
    target.matricula = Utils.findRequiredViewAsType(source, R.id.matricula, "field 'matricula'", TextView.class);
    target.foto = Utils.findRequiredViewAsType(source, R.id.foto_motorista, "field 'foto'", SelectableRoundedImageView.class);
    target.frame_borda_qrcode = Utils.findRequiredViewAsType(source, R.id.frame_borda_qrcode, "field 'frame_borda_qrcode'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InicioTurnoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inicio = null;
    target.inicioTarde = null;
    target.almoco = null;
    target.termino = null;
    target.data = null;
    target.nome = null;
    target.iniciarjornada = null;
    target.relogio = null;
    target.nomeMotorista = null;
    target.admissao = null;
    target.matricula = null;
    target.foto = null;
    target.frame_borda_qrcode = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the activity.
    viewIniciarjornada.setOnClickListener(null);
    viewIniciarjornada = null;
    viewRelogio.setOnClickListener(null);
    viewRelogio = null;
  }
}
