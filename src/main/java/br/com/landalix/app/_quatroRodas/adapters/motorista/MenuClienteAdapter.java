/*
 * Shows a fixed three-step menu (ENTRADA, LEITURA NF, SAÍDA), where each step can carry a time
 * text and a check mark. The steps are built once in the constructor and the class never adds or
 * removes any, so positions 0, 1 and 2 keep those meanings. Each setter writes one field of one
 * position by index and then calls notifyDataSetChanged so the list redraws. getView numbers the
 * rows from 1 and shows or hides the check image from each item's flag.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MenuClienteAdapter extends BaseAdapter {

    /**
     * Holds exactly three items from construction on; the index-based setters below depend on that
     * order.
     */
    private List<MenuItem> items;

    public MenuClienteAdapter() {
        configureItems();
    }

    /**
     * Each step starts with an empty time text and no check mark.
     */
    private void configureItems() {
        items = new ArrayList<>();
        MenuItem checkIn = new MenuItem("ENTRADA", "", false);
        MenuItem nota = new MenuItem("LEITURA NF", "", false);
        MenuItem checkOut = new MenuItem("SAÍDA", "", false);
        items.add(checkIn);
        items.add(nota);
        items.add(checkOut);
    }

    /**
     * Writes the time under the ENTRADA row at index 0; setHorarioNotas and setHorarioSaida do the
     * same for indexes 1 and 2.
     */
    public void setHorario(String horario) {
        items.get(0).text2 = horario;
        notifyDataSetChanged();
    }

    public void setHorarioNotas(String horario) {
        items.get(1).text2 = horario;
        notifyDataSetChanged();
    }

    public void setHorarioSaida(String horario) {
        items.get(2).text2 = horario;
        notifyDataSetChanged();
    }

    /**
     * The check setters map to indexes as setCheckIn to 0, setNota to 1 and setCheckOut to 2, so
     * setNota targets the middle row even though it is declared last.
     */
    public void setCheckIn(boolean check) {
        items.get(0).check = check;
        notifyDataSetChanged();
    }

    public void setCheckOut(boolean check) {
        items.get(2).check = check;
        notifyDataSetChanged();
    }

    public void setNota(boolean check) {
        items.get(1).check = check;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_cliente, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        MenuClienteAdapter.MenuItem item = getItem(position);

        // The row number is the position plus one, so the three rows read 1, 2 and 3.
        holder.numero.setText(String.valueOf(position + 1));
        holder.texto.setText(item.text);
        holder.texto2.setText(item.text2);
        // Visibility is set in both cases because rows are recycled, so a row reused for an
        // unchecked step does not keep an earlier mark. GONE also frees the image's space instead
        // of leaving a gap.
        int visibilidade =  (item.check) ? View.VISIBLE : View.GONE;
        holder.check.setVisibility(visibilidade);

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.numero)
        TextView numero;
        @BindView(R.id.texto)
        TextView texto;
        @BindView(R.id.horario)
        TextView texto2;
        @BindView(R.id.check)
        ImageView check;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Mutable row model: text is the fixed label, text2 the time shown in the horario view, and
     * check decides whether the mark is visible. The fields are package-private so the adapter's
     * setters can write them directly.
     */
    public class MenuItem {
        String text;
        String text2;
        boolean check;

        public MenuItem(String text, String text2,  boolean check) {
            this.text = text;
            this.text2 = text2;
            this.check = check;
        }
    }
}
