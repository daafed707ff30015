/*
 * Binds every view of a check-list row to its field in CheckListAdapter.ViewHolder: labels,
 * buttons, the photo icon, the two containers, the edit field and the spinner. This runs inside
 * ButterKnife.bind, which the holder constructor calls before it touches editText or spinner, so
 * those fields are already set when it does. unbind nulls all ten fields, and calling it a second
 * time throws.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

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

public class CheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckListAdapter.ViewHolder target;

  /**
   * Layout ids use snake case (text_container, spinner_container, edit_text) while the fields use
   * camel case, so renaming either side must keep this mapping in step. A missing id or a view of
   * another type makes findRequiredViewAsType fail with the field's name.
   */
  @UiThread
  public CheckListAdapter$ViewHolder_ViewBinding(CheckListAdapter.ViewHolder target, View source) {
    this.target = target;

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
    // Nulling target first is what makes a repeated unbind reach the IllegalStateException.
    CheckListAdapter.ViewHolder target = this.target;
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
