/*
 * Binds drivers to rows showing name, CPF, hour and a check mark, and narrows the rows by name
 * through an Android Filter. The constructor and setItems point both lists at the list passed in,
 * which also drops any filter in force. The filter builds a new list from the source, and
 * publishResults makes it the shown list. Positions from the ListView and from getItems therefore
 * refer to the filtered list, not the source.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.Motorista;

import java.util.ArrayList;
import java.util.List;

/**
 * Drivers, filterable by name. items is the list on screen; mStringFilterList is the unfiltered
 * source the filter searches.
 */
public class MotoristaAdapter extends BaseAdapter implements Filterable {

    private List<Motorista> items;
    private List<Motorista> mStringFilterList;
    /**
     * Created on the first getFilter call and reused afterwards, so every caller shares one
     * filter.
     */
    private ValueFilter valueFilter;

    public MotoristaAdapter(List<Motorista> items) {
        this.items = items;
        // Both fields hold the same list object until a filter result replaces items.
        this.mStringFilterList = items;
    }

    /**
     * Replaces both the shown list and the filter source.
     */
    public void setItems(List<Motorista> items) {
        this.items = items;
        this.mStringFilterList = items;
        notifyDataSetChanged();
    }

    /**
     * The list currently shown, so ListView positions index it.
     */
    public List<Motorista> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Motorista getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is the position, so it changes whenever filtering changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_operador_motorista, parent, false);
            // The holder is made only when a row is inflated, and it rides on the view's tag for
            // reuse.
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Motorista motorista = getItem(position);

        holder.nome.setText(motorista.getMotorista());
        holder.cpf.setText("CPF: " + motorista.getCPF());
        holder.hora.setText(motorista.getHora());
        // Set on every bind because recycled rows keep the previous state.
        holder.check.setVisibility(motorista.isCheck() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android runs performFiltering on a worker thread and publishResults on the UI
            // thread.
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole source list.
            if (constraint != null && constraint.length() > 0) {
                // Example: the constraint "ar" becomes "AR" in upper case and keeps a driver named
                // "Mario", since "MARIO" contains "AR".
                List<Motorista> filterList = new ArrayList<>();
                for (Motorista m : mStringFilterList) {
                    // Case-insensitive substring match on the name.
                    if (m.getMotorista().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(m);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mStringFilterList.size();
                // Passes the source list itself, not a copy, so items becomes the same object
                // again.
                results.values = mStringFilterList;
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on getCount, getItem and getItems read the filtered list.
            items = (List<Motorista>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the four row views so findViewById runs only once per inflated row.
     */
    class ViewHolder {
        TextView nome;
        TextView cpf;
        TextView hora;
        ImageView check;

        ViewHolder(View view) {
            nome = (TextView) view.findViewById(R.id.motorista_nome);
            cpf = (TextView) view.findViewById(R.id.motorista_cpf);
            hora = (TextView) view.findViewById(R.id.motorista_hora);
            check = (ImageView) view.findViewById(R.id.motorista_check);
        }
    }
}
