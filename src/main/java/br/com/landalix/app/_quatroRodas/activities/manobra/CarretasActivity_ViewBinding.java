/*
 * Finds listView and filtroTextView in a root view and assigns them to CarretasActivity. Clicks on
 * dropdown go to onClickDrowpDown. unbind clears both fields and the listener, and may run only
 * once.
 */
package br.com.landalix.app._quatroRodas.activities.manobra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarretasActivity_ViewBinding implements Unbinder {
  private CarretasActivity target;

  private View dropdownView;

  @UiThread
  public CarretasActivity_ViewBinding(CarretasActivity target) {
    // The decor view is the window root, so binding must follow setContentView or the required ids
    // are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarretasActivity_ViewBinding(final CarretasActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.filtroTextView = Utils.findRequiredViewAsType(source, R.id.filtro, "field 'filtroTextView'", TextView.class);
    // dropdown has no field. It is kept in dropdownView only so unbind can detach its listener.
    // The debouncing listener filters quick repeated taps.
    view = Utils.findRequiredView(source, R.id.dropdown, "method 'onClickDrowpDown'");
    dropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDrowpDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarretasActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.filtroTextView = null;

    dropdownView.setOnClickListener(null);
    dropdownView = null;
  }
}
