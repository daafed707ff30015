/*
 * Shows each Usuario by name in a list_item_texto row. The list starts as null and shows nothing
 * until setItems supplies one.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Usuario;

import java.util.List;

/**
 * The users a message can be sent to, by name.
 */
public class UsuarioAdapter extends BaseAdapter {

    private List<Usuario> items;

    public void setItems(List<Usuario> items) {
        // The list is held by reference, and notifyDataSetChanged redraws the attached view.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null until setItems is called, which gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Usuario getItem(int position) {
        // The position must be below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled view; the name is set on every bind.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_texto, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.texto)).setText(getItem(position).getNome());
        return convertView;
    }
}
