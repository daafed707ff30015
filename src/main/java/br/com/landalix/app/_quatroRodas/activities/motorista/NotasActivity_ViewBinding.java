/*
 * Binds NotasActivity's views and click handlers the way ButterKnife.bind expects. The constructor
 * looks up each required view in the source view, stores it in the activity's fields and attaches
 * listeners that forward to the activity's methods. The views are also kept here so unbind can
 * detach those listeners and clear the fields, and unbind works only once.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotasActivity_ViewBinding implements Unbinder {
  private NotasActivity target;

  private View view2131296545;

  private View view2131296821;

  private View view2131296529;

  private View view2131296451;

  @UiThread
  public NotasActivity_ViewBinding(NotasActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotasActivity_ViewBinding(final NotasActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    view2131296545 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onClickUpload'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
    view2131296821 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one upload dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpload();
      }
    });
    target.nfLidas = Utils.findRequiredViewAsType(source, R.id.nfLidasTotal, "field 'nfLidas'", TextView.class);
    target.nfTotal = Utils.findRequiredViewAsType(source, R.id.nfFotosTotal, "field 'nfTotal'", TextView.class);
    // leitor_nf and foto have no activity fields; only their listeners are set, and the views are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.leitor_nf, "method 'lerNf'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lerNf();
      }
    });
    view = Utils.findRequiredView(source, R.id.foto, "method 'tirarFoto'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tirarFoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotasActivity target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.toolbar = null;
    target.listView = null;
    target.upload = null;
    target.nfLidas = null;
    target.nfTotal = null;

    ((AdapterView<?>) view2131296545).setOnItemClickListener(null);
    view2131296545 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
