/*
 * Fills one NotasSalvasOfflineAdapter.ViewHolder's six views from an inflated list row. The
 * adapter makes one holder per newly inflated row and stores it as the row's tag, so recycled rows
 * skip these lookups. No listeners are attached here, because the adapter sets the delete and row
 * click handlers itself on each getView. unbind nulls the fields and throws if it is called a
 * second time.
 */
package br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotasSalvasOfflineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotasSalvasOfflineAdapter.ViewHolder target;

  /**
   * There is only a two-argument form because a holder has no window of its own; source is the row
   * view.
   */
  @UiThread
  public NotasSalvasOfflineAdapter$ViewHolder_ViewBinding(NotasSalvasOfflineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.posicao = Utils.findRequiredViewAsType(source, R.id.posicao, "field 'posicao'", TextView.class);
    target.nota = Utils.findRequiredViewAsType(source, R.id.nota, "field 'nota'", TextView.class);
    target.excluir = Utils.findRequiredView(source, R.id.excluir, "field 'excluir'");
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.rota_header = Utils.findRequiredViewAsType(source, R.id.rota_header, "field 'rota_header'", TextView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotasSalvasOfflineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posicao = null;
    target.nota = null;
    target.excluir = null;
    target.picture = null;
    target.rota_header = null;
    target.header = null;
  }
}
