/*
 * Backs the list of areas in the lote/área dialog. Each row shows the area's name and turns green
 * while the item reports itself selected. Rows are inflated once and reused, with their TextView
 * cached in a ViewHolder kept as the view's tag.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.quadro_lista_filial_destino;

import java.util.List;

/**
 * Areas (filiais de destino) offered by the lote/área dialog. It keeps the caller's list
 * reference, so items the caller adds later show after notifyDataSetChanged.
 */
public class QuadroListaAreaAdapter extends BaseAdapter {

    /**
     * May be null; getCount then returns 0.
     */
    private List<quadro_lista_filial_destino> items;

    public QuadroListaAreaAdapter(List<quadro_lista_filial_destino> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public quadro_lista_filial_destino getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when the list has no row to recycle; later binds reuse the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quadro_lista_area, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        quadro_lista_filial_destino item = getItem(position);

        // The name is the only text bound; selection is shown by the background alone.
        holder.nome.setText(item.getNome());
        // Set on every bind because recycled rows keep the previous colour.
        convertView.setBackgroundColor(item.isItemSelected() ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);

        return convertView;
    }

    class ViewHolder {
        TextView nome;

        ViewHolder(View view) {
            nome = (TextView) view.findViewById(R.id.area_nome);
        }
    }
}
