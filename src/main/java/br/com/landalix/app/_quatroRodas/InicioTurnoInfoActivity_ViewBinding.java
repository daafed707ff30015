/*
 * Connects InicioTurnoInfoActivity's annotated view fields to views found in its layout, and
 * forwards list item clicks to its onItemClick. unbind reverses every assignment so the activity
 * no longer holds those views. Both constructors must run on the UI thread, and unbind may be
 * called only once.
 */
package br.com.landalix.app._quatroRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InicioTurnoInfoActivity_ViewBinding implements Unbinder {
  private InicioTurnoInfoActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's field has already
   * been cleared.
   */
  private View listMotoristaJornadaView;

  @UiThread
  public InicioTurnoInfoActivity_ViewBinding(InicioTurnoInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InicioTurnoInfoActivity_ViewBinding(final InicioTurnoInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the layout or the
    // view has another type.
    target.inicio = Utils.findRequiredViewAsType(source, R.id.inicio_txt, "field 'inicio'", TextView.class);
    target.inicioTarde = Utils.findRequiredViewAsType(source, R.id.inicio_tarde_txt, "field 'inicioTarde'", TextView.class);
    target.almoco = Utils.findRequiredViewAsType(source, R.id.almoco_txt, "field 'almoco'", TextView.class);
    target.termino = Utils.findRequiredViewAsType(source, R.id.termino_txt, "field 'termino'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
    target.nomeMotorista = Utils.findRequiredViewAsType(source, R.id.nome_motorista, "field 'nomeMotorista'", TextView.class);
    target.admissao = Utils.findRequiredViewAsType(source, R.id.admissao, "field 'admissao'", TextView.class);
    target.matricula = Utils.findRequiredViewAsType(source, R.id.matricula, "field 'matricula'", TextView.class);
    target.foto = Utils.findRequiredViewAsType(source, R.id.foto_motorista, "field 'foto'", ImageView.class);
    View view;
    // The list is found once as a plain View, so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.list_motorista_jornada, "field 'list_motorista_jornada' and method 'onItemClick'");
    target.list_motorista_jornada = Utils.castView(view, R.id.list_motorista_jornada, "field 'list_motorista_jornada'", ListView.class);
    listMotoristaJornadaView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the row position is passed on; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InicioTurnoInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inicio = null;
    target.inicioTarde = null;
    target.almoco = null;
    target.termino = null;
    target.data = null;
    target.nome = null;
    target.nomeMotorista = null;
    target.admissao = null;
    target.matricula = null;
    target.foto = null;
    target.list_motorista_jornada = null;

    ((AdapterView<?>) listMotoristaJornadaView).setOnItemClickListener(null);
    listMotoristaJornadaView = null;
  }
}
