/*
 * Binds Acha18Activity. The constructor looks up each view by id under a root view, stores it in
 * the matching activity field, and attaches debouncing click listeners that call leitor, voltar,
 * ng, ok, imagem and concluir. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binder.
 */
package br.com.landalix.app._quatroRodas.controller.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Acha18Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private Acha18Activity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewCodigo;
  private View viewVoltar;
  private View viewNg;
  private View viewOk;
  private View viewImagem;
  private View viewConcluir;

  @UiThread
  public Acha18Activity_ViewBinding(Acha18Activity target) {
    // Uses the window's decor view as the root, so every bound id must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Acha18Activity_ViewBinding(final Acha18Activity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that includes the description string naming the
    // field or method whenever the id is absent.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // codigo is both a bound field and the scanner trigger, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.codigo, "field 'codigo' and method 'leitor'");
    target.codigo = Utils.castView(view, R.id.codigo, "field 'codigo'", TextView.class);
    viewCodigo = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has moved on from the
    // first, which limits double taps firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leitor();
      }
    });
    target.okTextView = Utils.findRequiredViewAsType(source, R.id.okt, "field 'okTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.hora = Utils.findRequiredViewAsType(source, R.id.hora, "field 'hora'", TextView.class);
    target.placa = Utils.findRequiredViewAsType(source, R.id.placa, "field 'placa'", TextView.class);
    target.rotaTextView = Utils.findRequiredViewAsType(source, R.id.rota, "field 'rotaTextView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voltar, "method 'voltar'");
    viewVoltar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voltar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ng, "method 'ng'");
    viewNg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagem, "method 'imagem'");
    viewImagem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imagem();
      }
    });
    view = Utils.findRequiredView(source, R.id.concluido, "method 'concluir'");
    viewConcluir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concluir();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Acha18Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding ends.
    target.toolbar = null;
    target.spinner = null;
    target.codigo = null;
    target.okTextView = null;
    target.imageView = null;
    target.imageView2 = null;
    target.hora = null;
    target.placa = null;
    target.rotaTextView = null;
    target.textView1 = null;
    target.textView2 = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    viewCodigo.setOnClickListener(null);
    viewCodigo = null;
    viewVoltar.setOnClickListener(null);
    viewVoltar = null;
    viewNg.setOnClickListener(null);
    viewNg = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewImagem.setOnClickListener(null);
    viewImagem = null;
    viewConcluir.setOnClickListener(null);
    viewConcluir = null;
  }
}
