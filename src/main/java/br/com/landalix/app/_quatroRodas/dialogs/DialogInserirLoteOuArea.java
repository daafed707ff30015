/*
 * Shows a dialog where the user picks either an area from a list or types a lot number, switched
 * by a two-option radio group. The factories supply the list adapter, and the setters supply
 * button listeners, visibility flags and callbacks. onCreateView reads all of these once while
 * inflating. Each radio change hides the keyboard, swaps the list and the text field, and reports
 * the chosen type to the onResultChangeRadio callback. Callers read the result through
 * getTipoSolicitacao and getText, which both need the view to exist. isShowing tracks visibility
 * across show, resume and dismiss.
 */
package br.com.landalix.app._quatroRodas.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.adapter.QuadroListaAreaAdapter;
import br.com.landalix.app._quatroRodas.operador.model.quadro_lista_filial_destino;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DialogInserirLoteOuArea extends DialogFragment {

    /**
     * Null until onCreateView runs, so getTipoSolicitacao called before the view exists throws a
     * NullPointerException.
     */
    RadioGroup radioGroup;
    private View.OnClickListener naoListener ,simListener ;
    private boolean naoVisible = false;
    private boolean simVisible = false;
    /**
     * Set true by showDialog and onResume, false by onDismiss; the atomic holder keeps reads from
     * other threads current.
     */
    private final AtomicBoolean isShowing = new AtomicBoolean(false);
    private AdapterView.OnItemClickListener itemClickListener ;
    /**
     * Assigned in onCreateView; getText relies on it.
     */
    private EditText text;


    /**
     * AREa maps to 1 and LOTE to 2 through getValue.
     */
    public enum TIPOSOLICIATACAO {

        AREa(1),
        LOTE(2);

        private final int value;

        TIPOSOLICIATACAO(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Describes the argument, not the constant it is called on, so LOTE.getDescription(AREa)
         * returns "Área".
         */
        public String getDescription(TIPOSOLICIATACAO tiposoliciatacao) {
            switch (tiposoliciatacao){
                case AREa:
                    return "Área";
                case LOTE:
                    return "Lote";
            }

            return "";
        }
    }



    /**
     * Set only by the getInstance factories; an instance made with the bare constructor gives the
     * list a null adapter.
     */
    private BaseAdapter adapter;


    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(
                R.layout.dialog_inserir_lote_ou_area, container);

            FrameLayout frameLayout = (FrameLayout) view.findViewById(
                R.id.frame_container);
        // The cast needs frame_container's parent to be a LinearLayout; the radio listener below
        // changes this weight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams ) frameLayout.getLayoutParams();

        // Listeners and visibility are read here once, so their setters must be called before the
        // dialog is shown.
        view.findViewById(R.id.sim).setOnClickListener(this.simListener);
        view.findViewById(R.id.nao).setOnClickListener(this.naoListener);


        view.findViewById(R.id.nao).setVisibility((this.naoVisible ? View.VISIBLE : View.GONE));
        view.findViewById(R.id.sim).setVisibility(this.simVisible ? View.VISIBLE : View.GONE);


        text = (EditText) view.findViewById(R.id.text);

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        ListView list_area = (ListView) view.findViewById(R.id.list_area);
        // A null listener, the default, leaves list rows unclickable.
        list_area.setOnItemClickListener(itemClickListener);
        list_area.setAdapter(adapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // mContext is only set by getInstance(BaseAdapter, Context)
                hide_keyboard_from(mContext != null ? mContext : getContext(), radioGroup);
                // Area gives the frame weight 1 and shows the list; lot gives it weight 0 and
                // shows the text field. An id matching neither case changes nothing but still
                // triggers the callback.
                switch (i) {
                    case R.id.radio_btn_1:
                        params.weight = 1.0f;
                        list_area.setVisibility(View.VISIBLE);
                        text.setVisibility(View.GONE);
                        break;
                    case R.id.radio_btn_2:
                        // The hint is set only on the lot branch and stays after switching back.
                        text.setHint("Digite um lote");
                        params.weight = 0.0f;
                        list_area.setVisibility(View.GONE);
                        text.setVisibility(View.VISIBLE);
                        break;
                }
                // Runs after the layout swap, so the callback sees the type that now matches what
                // is visible.
                if (onResultChangeRadio != null) {
                    onResultChangeRadio.change(getTipoSolicitacao());
                }
            }
        });

        return view;
    }

    /**
     * No context is stored here, so the radio listener falls back to the fragment's own
     * getContext().
     */
    public static DialogInserirLoteOuArea getInstance(List<quadro_lista_filial_destino> lista_area){
        DialogInserirLoteOuArea dialogInserirLoteOuArea = new DialogInserirLoteOuArea();
        QuadroListaAreaAdapter quadroListaAreaAdapter = new QuadroListaAreaAdapter(lista_area);
        dialogInserirLoteOuArea.adapter = quadroListaAreaAdapter;
        return dialogInserirLoteOuArea;
    }

    public static DialogInserirLoteOuArea getInstance(BaseAdapter adapter, Context mContext) {
        DialogInserirLoteOuArea dialogInserirLoteOuArea = new DialogInserirLoteOuArea();
        dialogInserirLoteOuArea.adapter = adapter;
        dialogInserirLoteOuArea.mContext = mContext;
        return dialogInserirLoteOuArea;
    }
    /**
     * Needs a view that is attached, since the window token comes from it.
     */
    public static void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * retorna o tipo de solicitação de acordo com a opção selecionada no radio button
     */
    public TIPOSOLICIATACAO getTipoSolicitacao(){
        // With nothing checked the id is -1 and the method falls through to LOTE.
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.radio_btn_1:
                return TIPOSOLICIATACAO.AREa;
            case R.id.radio_btn_2:
                return TIPOSOLICIATACAO.LOTE;
        }
        return TIPOSOLICIATACAO.LOTE;
    }

    public void setNaoVisible(boolean naoVisible) {
        this.naoVisible = naoVisible;
    }

    public void setSimVisible(boolean visible) {
        this.simVisible = visible;
    }

    public void setNaoListener(View.OnClickListener naoListener) {
        this.naoListener = naoListener;
    }

    public void setSimListener(View.OnClickListener simListener) {
        this.simListener = simListener;
    }

    /**
     * The field shares the interface's name; it stays null unless setOnChangeRadioButton is
     * called, and the radio listener checks for that.
     */
    onResultChangeRadio onResultChangeRadio;
    public interface onResultChangeRadio {
        void change(TIPOSOLICIATACAO tiposoliciatacao);
    }

    /**
     * define o listener de mudança do radio button
     */
    public void setOnChangeRadioButton(onResultChangeRadio onResultChangeRadio) {
        this.onResultChangeRadio = onResultChangeRadio;
    }

    /**
     * sets area item on click listener
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BaseAdapter areaAdapter() {
        return adapter;
    }

    /**
     * Reads the live field, so it works only after onCreateView and before the view is destroyed.
     */
    public String getText() {
        String text = this.text.getText().toString();
        return text.isEmpty() ? "" : text;
    }


    public void showDialog(FragmentManager fragmentManager, String dialogFragment) {
        // Set before show so a caller checking getIsShowing right away sees true before the
        // fragment resumes; a plain show() call skips this.
        isShowing.set(true);
        super.show(fragmentManager, dialogFragment);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the flag when the dialog comes back, for instance after the app returns to the
        // foreground.
        isShowing.set(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing.set(false);
    }

    public boolean getIsShowing() {
        return isShowing.get();
    }
}
