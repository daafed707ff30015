/*
 * Connects a MotosAdapter.ViewHolder to its row view. The constructor looks up four text views by
 * id and stores them in the holder's fields. unbind() later sets those fields back to null.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MotosAdapter.ViewHolder target;

  @UiThread
  public MotosAdapter$ViewHolder_ViewBinding(MotosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not a TextView,
    // so a layout change surfaces at bind time.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    target.nf = Utils.findRequiredViewAsType(source, R.id.nf, "field 'nf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotosAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.nf = null;
  }
}
