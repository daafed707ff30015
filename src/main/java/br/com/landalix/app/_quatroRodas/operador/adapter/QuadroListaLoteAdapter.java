/*
 * Backs the lot picker: each row shows a lot number, its info text and its trip count. Rows are
 * inflated once and reused, keeping their three TextViews in a ViewHolder stored as the tag.
 * Unlike the area adapter, rows carry no selection colour, so a recycled row needs only its text
 * reset.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.QuadroListaLote;

import java.util.List;

/**
 * Lots offered by the "adicionar lote" picker.
 */
public class QuadroListaLoteAdapter extends BaseAdapter {

    /**
     * The caller's list, kept as given; a null list shows no rows.
     */
    private List<QuadroListaLote> items;

    public QuadroListaLoteAdapter(List<QuadroListaLote> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public QuadroListaLote getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift if lots are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quadro_lista_lote, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        QuadroListaLote item = getItem(position);

        // The lot and trip count get a label prefix; info is shown as given.
        holder.lote.setText("Lote: " + item.getLote());
        holder.info.setText(item.getInfo());
        holder.viagens.setText("Viagens: " + item.getViagens());

        return convertView;
    }

    class ViewHolder {
        TextView lote;
        TextView info;
        TextView viagens;

        ViewHolder(View view) {
            lote = (TextView) view.findViewById(R.id.lote_lote);
            info = (TextView) view.findViewById(R.id.lote_info);
            viagens = (TextView) view.findViewById(R.id.lote_viagens);
        }
    }
}
