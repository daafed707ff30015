/*
 * Binds MotoristasActivity's annotated fields to views found under a root view and sends clicks on
 * the list, confirmar, adicionar_lote and doca_n views to the activity's handler methods. The
 * one-argument constructor uses the window's decor view as that root. Views that carry listeners
 * are kept so unbind can detach them. unbind nulls every bound field and can succeed only once.
 */
package br.com.landalix.app._quatroRodas.operador.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MotoristasActivity_ViewBinding implements Unbinder {
  private MotoristasActivity target;

  /**
   * These are held only so unbind can remove their listeners; adicionar_lote and doca_n have no
   * matching field on the activity.
   */
  private View listItemView;
  private View confirmarView;
  private View adicionarLoteView;
  private View docaView;

  @UiThread
  public MotoristasActivity_ViewBinding(MotoristasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotoristasActivity_ViewBinding(final MotoristasActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw with the quoted description when the id is missing
    // from the layout or the view has a different type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    listItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.contador = Utils.findRequiredViewAsType(source, R.id.contador, "field 'contador'", TextView.class);
    target.carga = Utils.findRequiredViewAsType(source, R.id.n_carga, "field 'carga'", TextView.class);
    target.doca = Utils.findRequiredViewAsType(source, R.id.doca, "field 'doca'", TextView.class);
    target.plano = Utils.findRequiredViewAsType(source, R.id.plano, "field 'plano'", TextView.class);
    target.veiculoTextView = Utils.findRequiredViewAsType(source, R.id.veiculo, "field 'veiculoTextView'", TextView.class);
    target.motoristaTextView = Utils.findRequiredViewAsType(source, R.id.motorista, "field 'motoristaTextView'", TextView.class);
    target.lote = Utils.findRequiredViewAsType(source, R.id.lote, "field 'lote'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmar, "field 'confirmar' and method 'confirmar'");
    target.confirmar = Utils.castView(view, R.id.confirmar, "field 'confirmar'", Button.class);
    confirmarView = view;
    // The debouncing listener drops a repeated click until the main thread has handled the
    // previous one, so a quick double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmar();
      }
    });
    target.lote_pendencia = Utils.findRequiredViewAsType(source, R.id.lote_pendencia, "field 'lote_pendencia'", TextView.class);
    target.motorista1 = Utils.findRequiredViewAsType(source, R.id.mototista1, "field 'motorista1'", TextView.class);
    target.motorista2 = Utils.findRequiredViewAsType(source, R.id.mototista2, "field 'motorista2'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_motoristas, "field 'mRadioGroup'", RadioGroup.class);
    target.mEdtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'mEdtSearchText'", SearchView.class);
    // adicionar_lote is bound only for its click handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.adicionar_lote, "method 'onClickAdicionarLote'");
    adicionarLoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdicionarLote();
      }
    });
    view = Utils.findRequiredView(source, R.id.doca_n, "method 'onClickDoca'");
    docaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoca();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotoristasActivity target = this.target;
    // The first call clears target, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.contador = null;
    target.carga = null;
    target.doca = null;
    target.plano = null;
    target.veiculoTextView = null;
    target.motoristaTextView = null;
    target.lote = null;
    target.empty = null;
    target.confirmar = null;
    target.lote_pendencia = null;
    target.motorista1 = null;
    target.motorista2 = null;
    target.mRadioGroup = null;
    target.mEdtSearchText = null;

    ((AdapterView<?>) listItemView).setOnItemClickListener(null);
    listItemView = null;
    confirmarView.setOnClickListener(null);
    confirmarView = null;
    adicionarLoteView.setOnClickListener(null);
    adicionarLoteView = null;
    docaView.setOnClickListener(null);
    docaView = null;
  }
}
