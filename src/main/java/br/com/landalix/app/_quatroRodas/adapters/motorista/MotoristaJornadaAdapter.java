/*
 * Lists a driver's work days, one MotoristaListaJornada per row, showing the day, the number of
 * records, the start and end times and the break start and end. setItems swaps in the list and
 * triggers a redraw; before it is called the adapter reports no rows. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag, and fills all six texts from the item's getters on
 * every call.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.MotoristaListaJornada;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MotoristaJornadaAdapter extends BaseAdapter {

    private List<MotoristaListaJornada> items;

    /**
     * Replacing the list and notifying in one step keeps getCount and the drawn rows in agreement;
     * a null list is accepted and shows as an empty list.
     */
    public void setItems(List<MotoristaListaJornada> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public MotoristaListaJornada getItem(int i) {
        // Indexes the stored list directly with the row position getView passes in.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position and carries no identity of the record.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it, since the AdapterView adds rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_motorista_jornada, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        MotoristaListaJornada item = getItem(position);

        // Every field is written on each call because a recycled row still shows the texts of the
        // day it displayed before.
        holder.registros.setText(item.getRegistros());
        holder.data_jornada.setText(item.getDataJornada());
        holder.horario_inicio.setText(item.getHorarioInicio());
        holder.horario_termino.setText(item.getHorarioTermino());
        holder.horario__intervalo_inicio.setText(item.getHorarioIntervaloInicio());
        holder.horario_intervalo_termino.setText(item.getHorarioIntervaloTermino());

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.registros)
        TextView registros;
        @BindView(R.id.data_jornada)
        TextView data_jornada;
        @BindView(R.id.horario_inicio)
        TextView horario_inicio;
        @BindView(R.id.horario_termino)
        TextView horario_termino;
        @BindView(R.id.horario_intervalo_inicio)
        TextView horario__intervalo_inicio;
        @BindView(R.id.horario_intervalo_termino)
        TextView horario_intervalo_termino;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
