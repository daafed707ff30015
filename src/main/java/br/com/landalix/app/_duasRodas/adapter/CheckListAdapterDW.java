/*
 * Builds the checklist rows of a ListView and reports answers to a listener as (item, tipo, text).
 * Each row has question text, sim/nao buttons, a photo button, a text field and a fuel-level
 * spinner. getView reuses the ViewHolder kept in the row's tag, points it at the current item,
 * picks which controls show from the item's id and flags, and reattaches click and selection
 * listeners bound to that item. The holder also watches its EditText and copies typed text into
 * the item while the item is unanswered. The checkListRespondido flag switches every row to
 * read-only display.
 */
package br.com.landalix.app._duasRodas.adapter;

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

public class CheckListAdapterDW extends BaseAdapter {


    /**
     * May stay null, and every callback below checks it before calling, so taps then do nothing.
     */
    private CheckListAdapterListener listener;
    /**
     * Null until setItems runs. getCount returns 0 for null, so the list never asks getItem for a
     * row.
     */
    private List<CheckListItem> items;

    /**
     * Unlike setItems, this does not call notifyDataSetChanged, so rows already on screen change
     * only when they are bound again.
     */
    public void setCheckListRespondido(boolean checkListRespondido) {
        this.checkListRespondido = checkListRespondido;
    }

    /**
     * When true, getView hides the answer controls and shows the stored answer as text.
     */
    private boolean checkListRespondido = false;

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
        // The id is the position, so it changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A row view is inflated only when none is recycled. Its holder lives in the tag, so later
        // binds skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_check_list, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        final CheckListItem item = getItem(position);


        // Must come before editText.setText below. The holder's TextWatcher writes into
        // holder.item, so with the old item still set, a recycled row would copy the new text into
        // the previous item.
        holder.setItem(item);

        holder.texto.setText(item.getNome());

        // Items 101 and 108 get a numeric keyboard; every other id gets plain text input.
        if (item.getIDCkeckList() == 101 ||
                item.getIDCkeckList() == 108)
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        else
            holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);


        boolean nivelCombustivel = item.getIDCkeckList() == 107 ||
                item.getIDCkeckList() == 109;

        holder.mostrarSpinner(nivelCombustivel);

        holder.mostrarSimOuNao(item.isModeloSimNao() && !item.isRespondido());

        holder.mostarTexto(item.isPermiteResposta() && !nivelCombustivel);

        holder.editText.setText(item.getTextoResposta());
        // This is posted, so it runs after the spinner.setSelection(0) below and wins
        // whenever the text matches an option.
        holder.setSpinnerText(item.getTextoResposta());

        // The sim/nao colours are painted only in answer mode; in read-only mode both buttons are
        // hidden below.
        if (!checkListRespondido) {
            holder.mostrarRespondido(item.isRespondido(), item.getResposta());

        }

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

                // A false resposta shows "OK" and a true one shows "NG", so for example an item
                // answered with nao (true) reads "NG".
                String resposta = !item.getResposta() ? "OK" : "NG";
                holder.resposta.setText(resposta);
                holder.resposta.setVisibility(View.VISIBLE);
            } else {
                holder.resposta.setVisibility(View.GONE);
            }
        } else {
            holder.spinner.setEnabled(true);
            holder.sim.setVisibility(View.VISIBLE);
            holder.nao.setVisibility(View.VISIBLE);
            holder.editText.setEnabled(true);
            holder.resposta.setVisibility(View.GONE);
            holder.foto.setVisibility(View.VISIBLE);
            holder.spinner.setVisibility(View.VISIBLE);
            holder.text_spiner.setVisibility(View.GONE);

        }
        // The listeners are replaced on every bind, so a recycled row reports the item it now
        // shows. sim (tipo 0) also stores the typed text in the item before reporting, while nao
        // (1) and foto (2) only pass the text along.
        holder.sim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String resposta = holder.editText.getText().toString();
                    item.setTextoResposta(resposta);
                    listener.onResposta(item, 0, resposta);
                }
            }
        });


        holder.nao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String resposta = holder.editText.getText().toString();
                    listener.onResposta(item, 1, resposta);
                }
            }
        });

        holder.foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String resposta = holder.editText.getText().toString();
                    listener.onResposta(item, 2, resposta);
                }
            }
        });


        // Resets a recycled spinner to "Selecione". The posted setSpinnerText then runs later and
        // moves it to the stored answer when one matches.
        holder.spinner.setSelection(0);
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // The first selection callback a holder receives only sets the flag. The flag is
                // never reset, so every later callback reports. Index 0, the "Selecione"
                // placeholder, is never reported; any other index is sent as tipo 0 with its
                // option text.
                if (holder.spinnerInicializado) {
                    if (listener != null) {
                        if (i > 0) {
                            String resposta = holder.spinnerItems.get(i);
                            listener.onResposta(item, 0, resposta);
                        }
                    }
                } else {
                    holder.spinnerInicializado = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return view;
    }

    /**
     * tipo is 0 from sim or the spinner, 1 from nao and 2 from the photo button.
     */
    public interface CheckListAdapterListener {
        void onResposta(CheckListItem item, int tipo, String resposta);
    }

    /**
     * Implements TextWatcher so it can listen to its own EditText and copy edits into the item it
     * currently shows.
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
        public boolean spinnerInicializado = false;
        /**
         * Backs the spinner's ArrayAdapter, so spinner index i is spinnerItems.get(i). Index 0 is
         * a placeholder.
         */
        List<String> spinnerItems = new ArrayList<>();
        CheckListItem item;

        public ViewHolder(View v) {
            this.item = item;
            ButterKnife.bind(this, v);
            editText.addTextChangedListener(this);
            // Each holder builds the same six options. For example, "1/2" is index 3.
            spinnerItems.add("Selecione");
            spinnerItems.add("RESERVA");
            spinnerItems.add("1/4");
            spinnerItems.add("1/2");
            spinnerItems.add("3/4");
            spinnerItems.add("CHEIO");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                    v.getContext(), android.R.layout.simple_list_item_1, spinnerItems);

            spinner.setAdapter(dataAdapter);
        }

        public void setItem(CheckListItem item) {
            this.item = item;
        }

        /**
         * Posted to the spinner's queue, so it runs after the current getView returns. The match
         * ignores case and outer spaces, so " cheio" selects "CHEIO" at index 5. With no match,
         * the selection stays where it was. texto must not be null, since trim runs on it when the
         * task executes.
         */
        public void setSpinnerText(final String texto) {
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < spinnerItems.size(); i++) {
                        if (spinnerItems.get(i).trim().toUpperCase().equals(texto.trim().toUpperCase())) {
                            spinner.setSelection(i, false);
                            break;
                        }
                    }
                }
            });

        }


        public void mostrarSimOuNao(boolean mostrar) {
            int v = mostrar ? View.VISIBLE : View.GONE;
            sim.setVisibility(v);
            nao.setVisibility(v);
        }

        /**
         * The sim/nao buttons are set to the opposite of the text container: showing the text
         * field hides them, and hiding it shows them.
         */
        public void mostarTexto(boolean mostrar) {
            int v = mostrar ? View.VISIBLE : View.GONE;
            textContainer.setVisibility(v);
            sim.setVisibility(mostrar ? View.GONE : View.VISIBLE);
            nao.setVisibility(mostrar ? View.GONE : View.VISIBLE);
        }

        public void mostrarSpinner(boolean mostrar) {
            int v = mostrar ? View.VISIBLE : View.GONE;
            spinnerContainer.setVisibility(v);
        }

        /**
         * The chosen answer gets a solid background with white text and the other keeps its
         * coloured border. An unanswered item shows both buttons bordered.
         */
        public void mostrarRespondido(boolean respondido, boolean resposta) {

            if (respondido) {
                //true=NG (erro) e false=OK
                if (resposta) { // se erro (NG)

                    nao.setBackgroundResource(R.color.colorRed);
                    nao.setTextColor(Color.parseColor("#ffffff"));
                    sim.setBackgroundResource(R.drawable.green_border);
                    sim.setTextColor((Color.parseColor("#68BE57")));
                } else {
                    sim.setBackgroundResource(R.color.colorGreen);
                    sim.setTextColor(Color.parseColor("#ffffff"));

                    nao.setBackgroundResource(R.drawable.red_border);
                    nao.setTextColor(Color.parseColor("#d15751"));
                }
            } else {
                sim.setBackgroundResource(R.drawable.green_border);
                nao.setBackgroundResource(R.drawable.red_border);
                sim.setTextColor((Color.parseColor("#68BE57")));
                nao.setTextColor(Color.parseColor("#d15751"));
            }

        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * item is null until the first setItem, so edits before that are ignored. Once the item is
         * answered, edits are no longer stored.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (item != null) {
                if (!item.isRespondido()) {
                    item.setTextoResposta(editable.toString());
                }
            }
        }
    }
}
