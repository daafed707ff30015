/*
 * Connects VanningTableActivity's annotated fields to views in its layout and forwards clicks on
 * six views to the matching activity methods. The constructor first fills every view field, then
 * finds each clickable view, keeps it, and attaches a listener. unbind undoes both: it clears the
 * activity's view fields, detaches each listener and drops the kept views. A binding instance can
 * be unbound only once.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VanningTableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to reject a second call.
   */
  private VanningTableActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View view2131296833;

  private View view2131296297;

  private View view2131296691;

  private View view2131296264;

  private View view2131296535;

  private View view2131296712;

  @UiThread
  public VanningTableActivity_ViewBinding(VanningTableActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VanningTableActivity_ViewBinding(final VanningTableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nCarga = Utils.findRequiredViewAsType(source, R.id.n_carga, "field 'nCarga'", EditText.class);
    target.vanning = Utils.findRequiredViewAsType(source, R.id.vanning, "field 'vanning'", EditText.class);
    target.observacao = Utils.findRequiredViewAsType(source, R.id.observacao, "field 'observacao'", EditText.class);
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'textView5'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.areaSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'areaSpinner'", Spinner.class);
    // Same pattern for each click target: find the view, keep it, and attach a debouncing listener
    // that ignores rapid repeat clicks and calls the activity method.
    view = Utils.findRequiredView(source, R.id.voltar, "method 'voltar'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voltar();
      }
    });
    view = Utils.findRequiredView(source, R.id.alterar_area_lote, "method 'alterar_area_lote'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterar_area_lote();
      }
    });
    view = Utils.findRequiredView(source, R.id.salvar, "method 'salvar'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salvar();
      }
    });
    view = Utils.findRequiredView(source, R.id.abrir_quadro, "method 'onClickAbirQuadro'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbirQuadro();
      }
    });
    view = Utils.findRequiredView(source, R.id.liberar, "method 'liberar'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liberar();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_vanning, "method 'onClickSearchVanning'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchVanning();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VanningTableActivity target = this.target;
    // A second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the activity from holding views after unbinding.
    target.toolbar = null;
    target.nCarga = null;
    target.vanning = null;
    target.observacao = null;
    target.contador = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.listView = null;
    target.areaSpinner = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
