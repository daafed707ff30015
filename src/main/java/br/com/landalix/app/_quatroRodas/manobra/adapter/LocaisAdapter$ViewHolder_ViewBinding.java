/*
 * Looks up the four row views of a LocaisAdapter.ViewHolder under the given row view and assigns
 * them to the holder's fields. unbind clears them and can run only once.
 */
package br.com.landalix.app._quatroRodas.manobra.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

public class LocaisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocaisAdapter.ViewHolder target;

  @UiThread
  public LocaisAdapter$ViewHolder_ViewBinding(LocaisAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view found is not of the
    // stated type.
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.img_local = Utils.findRequiredViewAsType(source, R.id.img_local, "field 'img_local'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaisAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contador = null;
    target.textView1 = null;
    target.textView2 = null;
    target.img_local = null;
  }
}
