/*
 * Lists the pauses of a driver, one Pausa per row, with a running number, start and end dates and
 * the reason. setItems stores the list and redraws. getItems hands back the same list, so callers
 * can read what is on screen. getView reuses recycled rows through a ViewHolder in the tag and
 * rewrites all four texts each time.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Pausa;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PausaAdapter extends BaseAdapter {

    private List<Pausa> items;

    public void setItems(List<Pausa> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, the state before setItems, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the stored reference itself, which is null until setItems has been called.
     */
    public List<Pausa> getItems() {
        return  items;
    }

    @Override
    public Pausa getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pausa, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Pausa item =  getItem(position);

        holder.inicio.setText(item.getDataInicioParada());
        holder.fim.setText ( item.getDataTerminoParada());
        holder.motivo.setText(item.getMotivo());
        // The counter is the position plus one, so the first pause is numbered 1.
        holder.count.setText(String.valueOf(position+1));

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.inicio)
        TextView inicio;
        @BindView(R.id.fim)
        TextView fim;
        @BindView(R.id.motivo)
        TextView motivo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
