/*
 * Shows each Motivo by name in a list_item_texto row, reusing recycled views. The list is taken by
 * reference in the constructor and has no setter, so a new list needs a new adapter.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Motivo;

import java.util.List;

/**
 * The reasons to pick from, by name.
 */
public class CheckInClienteAdapter extends BaseAdapter {

    private List<Motivo> items;

    public CheckInClienteAdapter(List<Motivo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public Motivo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is simply the position.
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
