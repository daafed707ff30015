/*
 * Looks up the views of MenuMotoristaActivity's layout, stores them in the activity's fields and
 * attaches click and item-click listeners that forward to the activity's handler methods. The
 * two-argument constructor does all of this in one pass. It also keeps a private reference to each
 * view that received a listener, so that unbind can detach it later. unbind nulls every view field
 * it assigned on the activity and removes those listeners, so it must run at most once per binding
 * and only after construction has finished.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the activity can keep this object after binding and release all the views
 * at teardown with a single unbind call.
 */
public class MenuMotoristaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the binding as
   * already released.
   */
  private MenuMotoristaActivity target;

  /**
   * Each viewNNN field keeps a view that got a listener, including views with no matching activity
   * field such as the help or chat buttons, because unbind needs these references to detach the
   * listeners.
   */
  private View view2131296545;

  private View view2131296504;

  private View view2131296443;

  private View view2131296505;

  private View view2131296444;

  private View view2131296756;

  private View view2131296627;

  private View view2131296402;

  private View view2131296407;

  private View view2131296648;

  private View view2131296427;

  private View view2131296304;

  private View view2131296293;

  private View view2131296649;

  private View view2131296517;

  private View view2131296346;

  private View view2131296332;

  private View view2131296326;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so the
   * content view must already be set or the required lookups below fail.
   */
  @UiThread
  public MenuMotoristaActivity_ViewBinding(MenuMotoristaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be made against another hierarchy; every
   * lookup below searches only under source.
   */
  @UiThread
  public MenuMotoristaActivity_ViewBinding(final MenuMotoristaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar, and the
    // quoted description names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and castView are split here because the same view needs both a field and a
    // listener; the description names both uses so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.list, "field 'listView'", ListView.class);
    view2131296545 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is forwarded; the parent, the row view and the row id are dropped,
        // so onItemClick must find the item by its index.
        target.onItemClick(position);
      }
    });
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inicio_manha, "field 'inicioManha' and method 'inicioManha'");
    target.inicioManha = Utils.castView(view, R.id.inicio_manha, "field 'inicioManha'", TextView.class);
    view2131296504 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable posted to the view's
    // message queue has run, so rapid repeated taps in that window call inicioManha once. The
    // block is shared by every such listener, so near-simultaneous taps on two different buttons
    // also collapse to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inicioManha();
      }
    });
    view = Utils.findRequiredView(source, R.id.fim_manha, "field 'fimManha' and method 'fimManha'");
    target.fimManha = Utils.castView(view, R.id.fim_manha, "field 'fimManha'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fimManha();
      }
    });
    view = Utils.findRequiredView(source, R.id.inicio_tarde, "field 'inicioTarde' and method 'inicioTarde'");
    target.inicioTarde = Utils.castView(view, R.id.inicio_tarde, "field 'inicioTarde'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inicioTarde();
      }
    });
    view = Utils.findRequiredView(source, R.id.fim_tarde, "field 'fimTarde' and method 'fimTarde'");
    target.fimTarde = Utils.castView(view, R.id.fim_tarde, "field 'fimTarde'", TextView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fimTarde();
      }
    });
    // These containers get no listener and therefore no viewNNN field; unbind only nulls them on
    // the activity.
    target.controlejornada = Utils.findRequiredViewAsType(source, R.id.controlejornada, "field 'controlejornada'", LinearLayout.class);
    target.controleAlmoco = Utils.findRequiredViewAsType(source, R.id.controle_almoco, "field 'controleAlmoco'", LinearLayout.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.timer_almoco_txt, "field 'txtTimer'", TextView.class);
    // btnTimer is typed as Button, so the view at terminar_almoco_btn must be a Button or a
    // subclass, otherwise castView throws during binding.
    view = Utils.findRequiredView(source, R.id.terminar_almoco_btn, "field 'btnTimer' and method 'terminarAlmoco'");
    target.btnTimer = Utils.castView(view, R.id.terminar_almoco_btn, "field 'btnTimer'", Button.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.terminarAlmoco();
      }
    });
    target.imageViewTop = Utils.findRequiredViewAsType(source, R.id.imgtop, "field 'imageViewTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pausas, "field 'imageViewPausas' and method 'onClickPausas'");
    target.imageViewPausas = Utils.castView(view, R.id.pausas, "field 'imageViewPausas'", ImageView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPausas();
      }
    });
    view = Utils.findRequiredView(source, R.id.diario, "field 'imageViewDiario' and method 'onClickDiario'");
    target.imageViewDiario = Utils.castView(view, R.id.diario, "field 'imageViewDiario'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDiario();
      }
    });
    view = Utils.findRequiredView(source, R.id.disponivel, "field 'disponivelViagem' and method 'onPermiteViagem'");
    target.disponivelViagem = Utils.castView(view, R.id.disponivel, "field 'disponivelViagem'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPermiteViagem();
      }
    });
    view = Utils.findRequiredView(source, R.id.plano, "field 'plano' and method 'onClickPlano'");
    target.plano = Utils.castView(view, R.id.plano, "field 'plano'", TextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPlano();
      }
    });
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'latitude'", TextView.class);
    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'longitude'", TextView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enviar_dados_offline, "field 'mBtnEnviarDadosOffline' and method 'enviarDadosOffline'");
    target.mBtnEnviarDadosOffline = Utils.castView(view, R.id.enviar_dados_offline, "field 'mBtnEnviarDadosOffline'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike most handlers here, enviarDadosOffline receives the clicked view, as do
        // onCLickValidarOrdemColeta and onClickNotasSalvas further down.
        target.enviarDadosOffline(clickedView);
      }
    });
    target.versao_app = Utils.findRequiredViewAsType(source, R.id.versao_app, "field 'versao_app'", TextView.class);
    // modo_teste and frame_plano are fetched without a type check, so any widget at those ids is
    // accepted and the activity fields only need to hold a View.
    target.modo_teste = Utils.findRequiredView(source, R.id.modo_teste, "field 'modo_teste'");
    target.frame_plano = Utils.findRequiredView(source, R.id.frame_plano, "field 'frame_plano'");
    // From here on the views are bound only for their click handlers; the activity gets no field
    // for them, so the stored viewNNN reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.atualizar_localizacao, "method 'onClick'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ajuda, "method 'onClickAjuda'");
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAjuda();
      }
    });
    view = Utils.findRequiredView(source, R.id.ponto, "method 'onClickPonto'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPonto();
      }
    });
    view = Utils.findRequiredView(source, R.id.jornadax, "method 'onClickJornada'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickJornada();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'abrirChat'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.abrirChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_validar_ordem_coleta, "method 'onCLickValidarOrdemColeta'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickValidarOrdemColeta(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notas_enviadas, "method 'onClickNotasSalvas'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNotasSalvas(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
   * activity fields and listeners below would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuMotoristaActivity target = this.target;
    // A second call fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup means that if a later step throws, the binding is still
    // marked as released.
    this.target = null;

    // Only the fields this class assigned are nulled, and views the activity obtains by other
    // means are untouched; after this point the activity must not read these fields.
    target.toolbar = null;
    target.listView = null;
    target.nome = null;
    target.inicioManha = null;
    target.fimManha = null;
    target.inicioTarde = null;
    target.fimTarde = null;
    target.controlejornada = null;
    target.controleAlmoco = null;
    target.txtTimer = null;
    target.btnTimer = null;
    target.imageViewTop = null;
    target.imageViewPausas = null;
    target.imageViewDiario = null;
    target.disponivelViagem = null;
    target.plano = null;
    target.latitude = null;
    target.longitude = null;
    target.img_status = null;
    target.text_status = null;
    target.mBtnEnviarDadosOffline = null;
    target.versao_app = null;
    target.modo_teste = null;
    target.frame_plano = null;

    ((AdapterView<?>) view2131296545).setOnItemClickListener(null);
    view2131296545 = null;
    // Listeners are removed before the references are dropped, so views that outlive the activity
    // no longer hold the anonymous listeners that capture target.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
