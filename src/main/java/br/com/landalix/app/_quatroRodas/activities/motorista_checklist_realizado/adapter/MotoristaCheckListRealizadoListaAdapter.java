/*
 * Lists completed checklists in a ListView, one row per entry, showing plate, type and the
 * registration date split into day, month and year. setItems replaces the list and triggers a
 * redraw. getView inflates a row only when no recycled one is passed in, keeps its holder as the
 * tag, and sets every field on each call because a recycled row still shows another entry's
 * values.
 */
package br.com.landalix.app._quatroRodas.activities.motorista_checklist_realizado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoLista;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MotoristaCheckListRealizadoListaAdapter extends BaseAdapter {
    private List<MotoristaCheckListRealizadoLista> items;

    public void setItems(List<MotoristaCheckListRealizadoLista> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setItems is called, gives an empty list instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public MotoristaCheckListRealizadoLista getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
            view = li.inflate(R.layout.list_item_motorista_check_list_realziado, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        MotoristaCheckListRealizadoLista item = getItem(position);
        holder.placa.setText(item.getPlaca());
        holder.tipo.setText(item.getTipo());

        // getDataCadastro is expected as text in day/month/year order, with two-digit day and
        // month and a four-digit year. The three views then get the day as two digits, the
        // abbreviated month name and the four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date convertedDate;
        try {
            convertedDate = simpleDateFormat.parse(item.getDataCadastro());
            // Split the date into day, abbreviated month (pt-BR) and year
            Locale locale = new Locale("pt", "BR");
            SimpleDateFormat mes = new SimpleDateFormat("MMM", locale);
            String data_dia = (new SimpleDateFormat("dd")).format(convertedDate);
            String data_mes = (mes).format(convertedDate);
            String data_ano = (new SimpleDateFormat("yyyy")).format(convertedDate);

            holder.data_ano.setText(data_ano);
            holder.data_dia.setText(data_dia);
            holder.data_mes.setText(data_mes);

        } catch (ParseException e) {
            // When the text cannot be parsed, the three date views are blanked so a recycled row
            // does not keep the previous entry's date.
            e.printStackTrace();
            holder.data_ano.setText("");
            holder.data_dia.setText("");
            holder.data_mes.setText("");
        }
        return view;
    }


    class ViewHolder {
        @BindView(R.id.placa)
        TextView placa;
        @BindView(R.id.tipo)
        TextView tipo;

        @BindView(R.id.data_dia)
        TextView data_dia;

        @BindView(R.id.data_mes)
        TextView data_mes;

        @BindView(R.id.data_ano)
        TextView data_ano;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
