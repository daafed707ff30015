/*
 * Looks up the toolbar, the barcode field, the progress bar and the confirm label of
 * EmbarqueManifestoActivity and assigns them to its fields. It also routes the clicks of the
 * scanner, confirm and checklist buttons to the matching methods. The clicked views are kept here
 * because the activity has no fields for them, and unbind uses them to detach the listeners after
 * the activity's fields are nulled. A second unbind throws.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmbarqueManifestoActivity_ViewBinding implements Unbinder {
  private EmbarqueManifestoActivity target;

  private View abrirLeitorClick;

  private View confirmarClick;

  private View checkListClick;

  @UiThread
  public EmbarqueManifestoActivity_ViewBinding(EmbarqueManifestoActivity target) {
    // The decor view serves as the root, so each lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmbarqueManifestoActivity_ViewBinding(final EmbarqueManifestoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCodigoBarrasEditText = Utils.findRequiredViewAsType(source, R.id.edt_codigo_barra, "field 'mCodigoBarrasEditText'", AppCompatEditText.class);
    target.mProgressbarConfirmar = Utils.findRequiredViewAsType(source, R.id.pgb_btn_confirmar, "field 'mProgressbarConfirmar'", ProgressBar.class);
    target.mTxtBtnConfirmar = Utils.findRequiredViewAsType(source, R.id.txt_btn_confirmar, "field 'mTxtBtnConfirmar'", TextView.class);
    // Only a method binding: the view is kept here and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.abrir_leitor, "method 'abrirLeitor'");
    abrirLeitorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abrirLeitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmar, "method 'onCliclConfirmar'");
    confirmarClick = view;
    // The confirm button and the loss of focus on the barcode field both lead to onCliclConfirmar;
    // debouncing only filters repeated button taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclConfirmar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_lit, "method 'onClickCheckList'");
    checkListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmbarqueManifestoActivity target = this.target;
    // Nulling target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mCodigoBarrasEditText = null;
    target.mProgressbarConfirmar = null;
    target.mTxtBtnConfirmar = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields are now null.
    abrirLeitorClick.setOnClickListener(null);
    abrirLeitorClick = null;
    confirmarClick.setOnClickListener(null);
    confirmarClick = null;
    checkListClick.setOnClickListener(null);
    checkListClick = null;
  }
}
