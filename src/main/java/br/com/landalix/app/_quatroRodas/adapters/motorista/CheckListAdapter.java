/*
 * Shows check-list questions as rows and forwards each user action to a CheckListAdapterListener
 * as an option code plus text. A row can offer yes/no buttons, a text field, a level spinner or a
 * photo request. getView chooses which controls appear from each item's check-list id and flags. A
 * read-only mode, set through setCheckListRespondido, hides the controls and prints the stored
 * answer instead. The ViewHolder's TextWatcher writes typed text back into the bound
 * CheckListItem, so getItems returns items holding the current text. The spinner position is kept
 * in one field of the adapter and shared by every row.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.CheckListItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends BaseAdapter {

    /**
     * Kept by reference from setItems. getItems returns this same list, whose items hold the text
     * the rows wrote into them.
     */
    private List<CheckListItem> items;
    private CheckListAdapterListener listener;
    /**
     * Holds the last spinner position the user picked in any row. getView applies it to every
     * spinner it binds, so all spinner rows start at that same position. It starts at 0, the
     * "Selecione" entry.
     */
    private int spinnerIndex = 0;
    /**
     * When true, getView draws rows read-only. The setter does not call notifyDataSetChanged, so
     * call it before setItems or refresh the list afterwards.
     */
    private boolean checkListRespondido = false;


    public void setCheckListRespondido(boolean checkListRespondido) {
        this.checkListRespondido = checkListRespondido;
    }

    /**
     * Replaces the list and triggers a redraw; a null list gives zero rows.
     */
    public void setItems(List<CheckListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<CheckListItem> getItems() {
        return items;
    }

    public void setListener(CheckListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CheckListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_check_list, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        // Both are final because the click and selection listeners created below capture them.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final CheckListItem item = getItem(position);

        // setItem must run before editText.setText below. setText fires the holder's TextWatcher,
        // which writes into holder.item, so on a recycled row the previous item would otherwise
        // receive this row's text.
        holder.setItem(item);

        holder.texto.setText(item.getNome());

        // Ids 1 and 4 get a numeric keyboard; every other id gets plain text.
        if (item.getIDCkeckList() == 1 || item.getIDCkeckList() == 4) {
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // Ids 3 and 6 are answered with the spinner, and for them the text box stays hidden even
        // when the item allows a typed answer.
        boolean comSpinner = (item.getIDCkeckList() == 3 || item.getIDCkeckList() == 6);

        holder.mostrarSpinner(comSpinner);
        // The sim and nao buttons are set three times: here, by mostarTexto on the next line
        // (hidden when the text box shows), and by the checkListRespondido branch below. The last
        // one wins, so the buttons end up GONE in read-only mode and VISIBLE otherwise.
        holder.mostrarSimOuNao(item.isModeloSimNao() && !item.isRespondido());
        holder.mostarTexto(item.isPermiteResposta() && !comSpinner);
        holder.editText.setText(item.getTextoResposta());
        // The same stored text goes to the edit field and, by matching labels, to the spinner. If
        // it equals no spinner label, the spinner's selection is left unchanged.
        holder.setSpinnerText(item.getTextoResposta());

        // The sim and nao colours show the stored answer only in edit mode, because read-only mode
        // hides both buttons.
        if (!checkListRespondido) {
            holder.mostrarRespondido(item.isRespondido(), item.getResposta());

        }

        // In read-only mode the inputs are disabled or hidden, and the stored text appears in
        // text_spiner instead of the spinner.
        if (checkListRespondido) {
            holder.sim.setVisibility(View.GONE);
            holder.nao.setVisibility(View.GONE);
            holder.editText.setEnabled(false);
            holder.foto.setVisibility(View.GONE);
            holder.spinner.setEnabled(false);
            holder.spinner.setVisibility(View.GONE);
            holder.text_spiner.setVisibility(View.VISIBLE);
            holder.text_spiner.setText(item.getTextoResposta());

            if (item.isModeloSimNao()) {
                // A true answer prints "NG" and a false one "OK". This matches mostrarRespondido,
                // which fills the nao button when the answer is true.
                String respostaTexto = item.getResposta() ? "NG" : "OK";
                holder.resposta.setText(respostaTexto);
                holder.resposta.setVisibility(View.VISIBLE);
            } else {
                holder.resposta.setVisibility(View.GONE);
            }
        } else {
            // Edit mode sets every control back explicitly, because a recycled row may last have
            // been drawn in read-only mode.
            holder.spinner.setEnabled(true);
            holder.sim.setVisibility(View.VISIBLE);
            holder.nao.setVisibility(View.VISIBLE);
            holder.editText.setEnabled(true);
            holder.resposta.setVisibility(View.GONE);
            holder.foto.setVisibility(View.VISIBLE);
            holder.spinner.setVisibility(View.VISIBLE);
            holder.text_spiner.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so a recycled row reports for the item it
        // shows now rather than the one it showed before.
        holder.sim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The sim button stores the typed text in the item before calling back with
                    // option 0. nao (option 1) and foto (option 2) only pass the text along; the
                    // TextWatcher has already copied it into the item as it was typed.
                    String texto = holder.editText.getText().toString();
                    item.setTextoResposta(texto);
                    listener.onResposta(item, 0, texto);
                }
            }
        });

        holder.nao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String texto = holder.editText.getText().toString();
                    listener.onResposta(item, 1, texto);
                }
            }
        });

        holder.foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String texto = holder.editText.getText().toString();
                    listener.onResposta(item, 2, texto);
                }
            }
        });

        // Applied with no listener attached, so this selection is not reported as an answer.
        holder.spinner.setOnItemSelectedListener(null);
        // Applies the shared spinnerIndex to every spinner row, including rows the user never
        // touched; for example, 3 selects "1/2".
        holder.spinner.setSelection(spinnerIndex, false);
        // The flag is set before the listener is attached, so the first callback the listener
        // receives already takes the reporting branch.
        holder.spinnerInicializado = true;
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made in code run with no listener attached; the flag is set in getView
                if (holder.spinnerInicializado) {
                    // Position 0 is the "Selecione" prompt and is never reported. Picking "CHEIO"
                    // at position 5 stores 5 in spinnerIndex and sends option 0 with the text
                    // "CHEIO".
                    if (listener != null && position > 0) {
                        spinnerIndex = position;
                        String texto = holder.spinnerItems.get(position);
                        listener.onResposta(item, 0, texto);
                    }
                } else {
                    holder.spinnerInicializado = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return convertView;
    }

    /**
     * Caches one row's views and builds the row's spinner. As the edit field's TextWatcher, it
     * also copies every edit into the item last passed to setItem. Each inflated row keeps one
     * instance in its tag, reused for whichever item the row shows.
     */
    public class ViewHolder implements TextWatcher {

        @BindView(R.id.texto)
        TextView texto;
        @BindView(R.id.sim)
        TextView sim;
        @BindView(R.id.nao)
        TextView nao;
        @BindView(R.id.foto)
        ImageView foto;
        @BindView(R.id.resposta)
        TextView resposta;

        @BindView(R.id.text_spiner)
        TextView text_spiner;

        @BindView(R.id.text_container)
        LinearLayout textContainer;

        @BindView(R.id.spinner_container)
        LinearLayout spinnerContainer;

        @BindView(R.id.edit_text)
        EditText editText;

        @BindView(R.id.spinner)
        Spinner spinner;

        /**
         * This public flag is read by the selection listener created in getView, and getView sets
         * it to true on each bind.
         */
        public boolean spinnerInicializado = false;

        /**
         * Labels for the spinner, with index 0 as the prompt. The spinner's ArrayAdapter is built
         * on this same list, so setSpinnerText and the selection listener both turn positions into
         * text through it.
         */
        List<String> spinnerItems = new ArrayList<>();

        CheckListItem item;

        public ViewHolder(View view) {
            item = item;
            // The views must be bound before the text watcher and the spinner adapter are
            // attached, because both use fields filled here.
            ButterKnife.bind(this, view);
            editText.addTextChangedListener(this);

            spinnerItems.add("Selecione");
            spinnerItems.add("RESERVA");
            spinnerItems.add("1/4");
            spinnerItems.add("1/2");
            spinnerItems.add("3/4");
            spinnerItems.add("CHEIO");

            ArrayAdapter adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, spinnerItems);
            spinner.setAdapter(adapter);
        }

        public void setItem(final CheckListItem item) {
            this.item = item;
        }

        /**
         * Posting delays the match until the spinner's queued task runs, which is after the
         * current bind returns. Both sides are trimmed and upper-cased before comparing, so "
         * cheio" selects index 5.
         */
        public void setSpinnerText(final String texto) {
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < spinnerItems.size(); i++) {
                        if (spinnerItems.get(i).trim().toUpperCase().equals(texto.trim().toUpperCase())) {
                            // false turns off the selection animation; the listener is detached
                            // meanwhile so this selection is not reported as an answer.
                            AdapterView.OnItemSelectedListener atual = spinner.getOnItemSelectedListener();
                            spinner.setOnItemSelectedListener(null);
                            spinner.setSelection(i, false);
                            spinner.setOnItemSelectedListener(atual);
                            break;
                        }
                    }
                }
            });
        }

        public void mostrarSimOuNao(boolean mostrar) {
            int visibilidade = mostrar ? View.VISIBLE : View.GONE;
            sim.setVisibility(visibilidade);
            nao.setVisibility(visibilidade);
        }

        /**
         * Besides the text container, this sets sim and nao to the opposite visibility, overriding
         * what mostrarSimOuNao set just before.
         */
        public void mostarTexto(boolean mostrar) {
            int visibilidade = mostrar ? View.VISIBLE : View.GONE;
            textContainer.setVisibility(visibilidade);
            sim.setVisibility(mostrar ? View.GONE : View.VISIBLE);
            nao.setVisibility(mostrar ? View.GONE : View.VISIBLE);
        }

        public void mostrarSpinner(boolean mostrar) {
            int visibilidade = mostrar ? View.VISIBLE : View.GONE;
            spinnerContainer.setVisibility(visibilidade);
        }

        /**
         * If answered true, nao is filled red with white text and sim stays outlined. If answered
         * false, sim is filled green and nao is outlined. If unanswered, both are outlined. The
         * colours are set in every case because a recycled row keeps its last colours.
         */
        public void mostrarRespondido(boolean respondido, boolean resposta) {
            if (respondido) {
                if (resposta) {
                    nao.setBackgroundResource(R.color.colorRed);
                    nao.setTextColor(Color.parseColor("#ffffff"));
                    sim.setBackgroundResource(R.drawable.green_border);
                    sim.setTextColor(Color.parseColor("#68BE57"));
                } else {
                    sim.setBackgroundResource(R.color.colorGreen);
                    sim.setTextColor(Color.parseColor("#ffffff"));
                    nao.setBackgroundResource(R.drawable.red_border);
                    nao.setTextColor(Color.parseColor("#d15751"));
                }
            } else {
                sim.setBackgroundResource(R.drawable.green_border);
                nao.setBackgroundResource(R.drawable.red_border);
                sim.setTextColor(Color.parseColor("#68BE57"));
                nao.setTextColor(Color.parseColor("#d15751"));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs on every edit, including the setText calls in getView, and keeps the bound item's
         * textoResposta equal to the field. It does nothing while no item is bound.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (item != null) {
                item.setTextoResposta(s.toString());
            }
        }
    }

    /**
     * Option codes: 0 comes from sim or a spinner pick, 1 from nao, and 2 from the photo icon.
     * texto is either the typed text or the picked spinner label.
     */
    public interface CheckListAdapterListener {
        void onResposta(CheckListItem item, int opcao, String texto);
    }

}
