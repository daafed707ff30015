/*
 * Backs a list of Quadro rows: setItems swaps in the caller's list and asks the list to redraw,
 * then getView fills one row per item. Each row view is inflated once, keeps its TextViews in a
 * ViewHolder stored as its tag, and is refilled with labelled text and a background colour
 * whenever it is reused for another position.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.Quadro;

import java.util.List;

/**
 * Rows of the quadro de metas. A quadro marked with checked (long press) is highlighted.
 */
public class QuadorAdapter extends BaseAdapter {

    /**
     * Null until setItems is first called; getCount then reports 0, so the list draws no rows.
     */
    private List<Quadro> items;

    /**
     * Keeps the caller's list itself; notifyDataSetChanged makes the list call getCount and
     * getView again.
     */
    public void setItems(List<Quadro> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Quadro getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a different quadro whenever the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available; attachToRoot is false because the
        // list adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quadro, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Quadro quadro = getItem(position);

        // Converted to text because TextView.setText with an int would look the number up as a
        // string resource id.
        holder.sequencia.setText(String.valueOf(quadro.getSequencia()));
        holder.modelo.setText("Modelo: " + quadro.getModeloi() + " - " + quadro.getModeloii());
        holder.tipo.setText("Tipo: " + quadro.getTipo());
        holder.area.setText("Área: " + quadro.getArea());
        holder.destino.setText("Destino: " + quadro.getDestino());
        holder.lote.setText("Lote: " + quadro.getLote());
        holder.viagens.setText("Viagens: " + quadro.getViagens());
        // Shown without a label, unlike the fields above it.
        holder.info.setText(quadro.getInfoExpedicao());

        // Set on every bind because recycled rows keep the previous colour.
        convertView.setBackgroundColor(quadro.checked ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);

        return convertView;
    }

    class ViewHolder {
        TextView sequencia;
        TextView modelo;
        TextView tipo;
        TextView area;
        TextView destino;
        TextView lote;
        TextView viagens;
        TextView info;

        ViewHolder(View view) {
            sequencia = (TextView) view.findViewById(R.id.quadro_sequencia);
            modelo = (TextView) view.findViewById(R.id.quadro_modelo);
            tipo = (TextView) view.findViewById(R.id.quadro_tipo);
            area = (TextView) view.findViewById(R.id.quadro_area);
            destino = (TextView) view.findViewById(R.id.quadro_destino);
            lote = (TextView) view.findViewById(R.id.quadro_lote);
            viagens = (TextView) view.findViewById(R.id.quadro_viagens);
            info = (TextView) view.findViewById(R.id.quadro_info);
        }
    }
}
