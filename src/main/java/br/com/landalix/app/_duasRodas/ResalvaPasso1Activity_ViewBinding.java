/*
 * Connects the views of the ResalvaPasso1Activity layout to the activity's fields and sends their
 * clicks to the activity's handler methods, then undoes both in unbind. The constructor looks up
 * each required view by ID under the source root, casts it to the field's type and stores it on
 * the target. For every clickable view it installs a debouncing listener that calls the matching
 * handler, and it keeps that view in a private field so unbind can detach the listener. unbind
 * clears the target's fields and all listeners, and it may run only once per binding.
 */
package br.com.landalix.app._duasRodas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The binding holds the activity between construction and unbind, and the activity's annotated
 * fields stay non-null only during that window.
 */
public class ResalvaPasso1Activity_ViewBinding implements Unbinder {
  /**
   * This field doubles as the bound/unbound flag: it is null exactly after unbind, and unbind
   * checks it to reject a second call.
   */
  private ResalvaPasso1Activity target;

  /**
   * Each clickable view is kept here, including those with no matching field on the target, so
   * unbind can remove the listener it installed.
   */
  private View viewFoto1;
  private View viewRemoveMotoInteira;
  private View viewFoto2;
  private View viewRemoveChassi;
  private View viewFoto3;
  private View viewRemoveAvaria1;
  private View viewFoto4;
  private View viewRemoveAvaria2;
  private View viewClickPeca;
  private View viewBuscar;
  private View viewClickTipo;
  private View viewLeitorChassi;
  private View viewConfirmar;

  /**
   * This constructor is for activities: it searches the whole window hierarchy, so it must run
   * after the content view has been set.
   */
  @UiThread
  public ResalvaPasso1Activity_ViewBinding(ResalvaPasso1Activity target) {
    // The decor view is the window's root, so any ID in the activity's layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResalvaPasso1Activity_ViewBinding(final ResalvaPasso1Activity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a typed field and a listener, so every
    // lookup is done only once.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView_id_manifesto = Utils.findRequiredViewAsType(source, R.id.id_manifesto, "field 'textView_id_manifesto'", TextView.class);
    target.textView_nome_concessionaria = Utils.findRequiredViewAsType(source, R.id.concessionaria_nome, "field 'textView_nome_concessionaria'", TextView.class);
    target.mEdtChassi = Utils.findRequiredViewAsType(source, R.id.text_chassi, "field 'mEdtChassi'", EditText.class);
    target.mCheckBoxPeca = Utils.findRequiredViewAsType(source, R.id.checkbox_peca_protejida, "field 'mCheckBoxPeca'", CheckBox.class);
    target.mEdtEtiqueta = Utils.findRequiredViewAsType(source, R.id.text_etiqueta, "field 'mEdtEtiqueta'", EditText.class);
    target.textView_modelo = Utils.findRequiredViewAsType(source, R.id.txt_modelo, "field 'textView_modelo'", TextView.class);
    target.textView_cor = Utils.findRequiredViewAsType(source, R.id.txt_cor, "field 'textView_cor'", TextView.class);
    target.textView_peca = Utils.findRequiredViewAsType(source, R.id.peca, "field 'textView_peca'", TextView.class);
    target.textView_tipo = Utils.findRequiredViewAsType(source, R.id.tipo, "field 'textView_tipo'", TextView.class);
    // The description string appears in the library's error if the ID is absent from the layout or
    // the cast fails, so the screen fails fast at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.foto1, "field 'foto1' and method 'onClickFoto1'");
    target.foto1 = Utils.castView(view, R.id.foto1, "field 'foto1'", ImageView.class);
    viewFoto1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap starts the photo action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_moto_inteira, "field 'btn_remove_moto_inteira' and method 'onClickFoto1Remove'");
    target.btn_remove_moto_inteira = Utils.castView(view, R.id.btn_remove_moto_inteira, "field 'btn_remove_moto_inteira'", Button.class);
    viewRemoveMotoInteira = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto1Remove(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.foto2, "field 'foto2' and method 'onClickFoto2'");
    target.foto2 = Utils.castView(view, R.id.foto2, "field 'foto2'", ImageView.class);
    viewFoto2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_chassi, "field 'btn_remove_chassi' and method 'onClickFoto2Remove'");
    target.btn_remove_chassi = Utils.castView(view, R.id.btn_remove_chassi, "field 'btn_remove_chassi'", Button.class);
    viewRemoveChassi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto2Remove(v);
      }
    });
    // The radio group is only captured here; its selection is read by the activity, and no
    // listener is attached.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_resalva, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.foto3, "field 'foto3' and method 'onClickFoto3'");
    target.foto3 = Utils.castView(view, R.id.foto3, "field 'foto3'", ImageView.class);
    viewFoto3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto3(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_avaria1, "field 'btn_remove_avaria1' and method 'onClickFoto3Remove'");
    target.btn_remove_avaria1 = Utils.castView(view, R.id.btn_remove_avaria1, "field 'btn_remove_avaria1'", Button.class);
    viewRemoveAvaria1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto3Remove(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.foto4, "field 'foto4' and method 'onClickFoto4'");
    target.foto4 = Utils.castView(view, R.id.foto4, "field 'foto4'", ImageView.class);
    viewFoto4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_avaria2, "field 'btn_remove_avaria2' and method 'onClickFoto4Remove'");
    target.btn_remove_avaria2 = Utils.castView(view, R.id.btn_remove_avaria2, "field 'btn_remove_avaria2'", Button.class);
    viewRemoveAvaria2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFoto4Remove(v);
      }
    });
    // This is kept as a plain View with no cast, so any widget type with this ID is accepted.
    target.view_apos_ler_chssi = Utils.findRequiredView(source, R.id.view_apos_ler_chassi, "field 'view_apos_ler_chssi'");
    target.leutura_chassi_textView = Utils.findRequiredViewAsType(source, R.id.leutura_chassi, "field 'leutura_chassi_textView'", TextView.class);
    target.mProgressbarConfirmar = Utils.findRequiredViewAsType(source, R.id.pgb_btn_confirmar, "field 'mProgressbarConfirmar'", ProgressBar.class);
    target.mTxtBtnConfirmar = Utils.findRequiredViewAsType(source, R.id.txt_btn_confirmar, "field 'mTxtBtnConfirmar'", TextView.class);
    // The remaining buttons bind only a method and set no field on the activity, so the private
    // fields are the only references that unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_click_peca, "method 'onClickPeca'");
    viewClickPeca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPeca(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buscar, "method 'onClickBuscara'");
    viewBuscar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuscara(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_tipo, "method 'onClickTipo'");
    viewClickTipo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTipo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abrir_leitor_chassi, "method 'onClickLeitorChassi'");
    viewLeitorChassi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeitorChassi(v);
      }
    });
    // Unlike the other handlers, the confirm handler receives no View argument, so the click is
    // forwarded without it.
    view = Utils.findRequiredView(source, R.id.btn_confirmar, "method 'onCliclConfirmar'");
    viewConfirmar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCliclConfirmar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields can still be
    // cleared after the flag is reset.
    ResalvaPasso1Activity target = this.target;
    // A second call to unbind fails here, before anything is touched, so a double unbind cannot
    // set listeners to null twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references; any activity code that runs after
    // unbind sees null and not a detached view.
    target.toolbar = null;
    target.textView_id_manifesto = null;
    target.textView_nome_concessionaria = null;
    target.mEdtChassi = null;
    target.mCheckBoxPeca = null;
    target.mEdtEtiqueta = null;
    target.textView_modelo = null;
    target.textView_cor = null;
    target.textView_peca = null;
    target.textView_tipo = null;
    target.foto1 = null;
    target.btn_remove_moto_inteira = null;
    target.foto2 = null;
    target.btn_remove_chassi = null;
    target.mRadioGroup = null;
    target.foto3 = null;
    target.btn_remove_avaria1 = null;
    target.foto4 = null;
    target.btn_remove_avaria2 = null;
    target.view_apos_ler_chssi = null;
    target.leutura_chassi_textView = null;
    target.mProgressbarConfirmar = null;
    target.mTxtBtnConfirmar = null;

    // Removing each listener first keeps a view that is still alive from calling back into an
    // activity whose fields are now null.
    viewFoto1.setOnClickListener(null);
    viewFoto1 = null;
    viewRemoveMotoInteira.setOnClickListener(null);
    viewRemoveMotoInteira = null;
    viewFoto2.setOnClickListener(null);
    viewFoto2 = null;
    viewRemoveChassi.setOnClickListener(null);
    viewRemoveChassi = null;
    viewFoto3.setOnClickListener(null);
    viewFoto3 = null;
    viewRemoveAvaria1.setOnClickListener(null);
    viewRemoveAvaria1 = null;
    viewFoto4.setOnClickListener(null);
    viewFoto4 = null;
    viewRemoveAvaria2.setOnClickListener(null);
    viewRemoveAvaria2 = null;
    viewClickPeca.setOnClickListener(null);
    viewClickPeca = null;
    viewBuscar.setOnClickListener(null);
    viewBuscar = null;
    viewClickTipo.setOnClickListener(null);
    viewClickTipo = null;
    viewLeitorChassi.setOnClickListener(null);
    viewLeitorChassi = null;
    viewConfirmar.setOnClickListener(null);
    viewConfirmar = null;
  }
}
