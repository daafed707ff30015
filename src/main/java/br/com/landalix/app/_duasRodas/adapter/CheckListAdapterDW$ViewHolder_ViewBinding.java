/*
 * Fills each view field of the checklist row holder by looking up its id in the given row view and
 * casting it to the field's widget type, then clears those fields on unbind. The constructor must
 * run before unbind. Unbind works once, because the second call finds target already null and
 * throws IllegalStateException.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckListAdapterDW$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means unbind has already run.
   */
  private CheckListAdapterDW.ViewHolder target;

  @UiThread
  public CheckListAdapterDW$ViewHolder_ViewBinding(CheckListAdapterDW.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a widget of the wrong type fails here. The
    // quoted text names the field in that error.
    target.texto = Utils.findRequiredViewAsType(source, R.id.texto, "field 'texto'", TextView.class);
    target.sim = Utils.findRequiredViewAsType(source, R.id.sim, "field 'sim'", TextView.class);
    target.nao = Utils.findRequiredViewAsType(source, R.id.nao, "field 'nao'", TextView.class);
    target.foto = Utils.findRequiredViewAsType(source, R.id.foto, "field 'foto'", ImageView.class);
    target.resposta = Utils.findRequiredViewAsType(source, R.id.resposta, "field 'resposta'", TextView.class);
    target.text_spiner = Utils.findRequiredViewAsType(source, R.id.text_spiner, "field 'text_spiner'", TextView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", LinearLayout.class);
    target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinnerContainer'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and this.target is nulled before the fields are cleared, so
    // a repeated unbind stops at the null check instead of clearing twice.
    CheckListAdapterDW.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texto = null;
    target.sim = null;
    target.nao = null;
    target.foto = null;
    target.resposta = null;
    target.text_spiner = null;
    target.textContainer = null;
    target.spinnerContainer = null;
    target.editText = null;
    target.spinner = null;
  }
}
