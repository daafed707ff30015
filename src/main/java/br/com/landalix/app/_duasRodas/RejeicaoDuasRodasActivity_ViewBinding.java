/*
 * Links RejeicaoDuasRodasActivity to its layout. The constructor looks up each view by resource id
 * and assigns it to the matching activity field, then hooks the five buttons to the activity's
 * click methods. unbind reverses this by clearing those fields, removing the listeners and
 * dropping the target, and it can run only once.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RejeicaoDuasRodasActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null target means bindings were already
   * cleared.
   */
  private RejeicaoDuasRodasActivity target;

  /**
   * Button views are held so that unbind can detach their click listeners.
   */
  private View view2131296320;

  private View view2131296317;

  private View view2131296263;

  private View view2131296322;

  private View view2131296318;

  @UiThread
  public RejeicaoDuasRodasActivity_ViewBinding(RejeicaoDuasRodasActivity target) {
    // The window's decor view serves as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejeicaoDuasRodasActivity_ViewBinding(final RejeicaoDuasRodasActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView_id_manifesto = Utils.findRequiredViewAsType(source, R.id.id_manifesto, "field 'textView_id_manifesto'", TextView.class);
    target.textView_nome_concessionaria = Utils.findRequiredViewAsType(source, R.id.concessionaria_nome, "field 'textView_nome_concessionaria'", TextView.class);
    target.mEdtChassi = Utils.findRequiredViewAsType(source, R.id.text_chassi, "field 'mEdtChassi'", EditText.class);
    target.textView_modelo = Utils.findRequiredViewAsType(source, R.id.txt_modelo, "field 'textView_modelo'", TextView.class);
    target.textView_cor = Utils.findRequiredViewAsType(source, R.id.txt_cor, "field 'textView_cor'", TextView.class);
    target.view_apos_ler_chssi = Utils.findRequiredView(source, R.id.view_apos_ler_chassi, "field 'view_apos_ler_chssi'");
    target.leutura_chassi_textView = Utils.findRequiredViewAsType(source, R.id.leutura_chassi, "field 'leutura_chassi_textView'", TextView.class);
    target.textView_peca = Utils.findRequiredViewAsType(source, R.id.peca, "field 'textView_peca'", TextView.class);
    target.mProgressbarConfirmar = Utils.findRequiredViewAsType(source, R.id.pgb_btn_confirmar, "field 'mProgressbarConfirmar'", ProgressBar.class);
    target.mTxtBtnConfirmar = Utils.findRequiredViewAsType(source, R.id.txt_btn_confirmar, "field 'mTxtBtnConfirmar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_click_peca, "method 'onClickPeca'");
    view2131296320 = view;
    // A DebouncingOnClickListener ignores further clicks until the pending one is handled, which
    // keeps a double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPeca(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buscar, "method 'onClickBuscara'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBuscara(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrir_leitor_chassi, "method 'onClickLeitorChassi'");
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeitorChassi(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmar, "method 'onClickConfirmar'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirmar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancelar, "method 'onClickCancelar'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancelar(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RejeicaoDuasRodasActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textView_id_manifesto = null;
    target.textView_nome_concessionaria = null;
    target.mEdtChassi = null;
    target.textView_modelo = null;
    target.textView_cor = null;
    target.view_apos_ler_chssi = null;
    target.leutura_chassi_textView = null;
    target.textView_peca = null;
    target.mProgressbarConfirmar = null;
    target.mTxtBtnConfirmar = null;

    // Removing listeners drops each button's reference to the target activity.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
