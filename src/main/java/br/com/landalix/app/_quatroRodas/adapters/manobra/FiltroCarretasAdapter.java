/*
 * Offers a fixed list of three filter labels, one per list_item_texto row, with the position
 * serving as both index and ID.
 */
package br.com.landalix.app._quatroRodas.adapters.manobra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;

/**
 * The filters a list of carretas can be shown by.
 */
public class FiltroCarretasAdapter extends BaseAdapter {

    private final String[] filtros = {"Todos", "Carregar", "Descarregar"};

    @Override
    public int getCount() {
        return filtros.length;
    }

    @Override
    public String getItem(int position) {
        return filtros[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in, and its text is set on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_texto, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.texto)).setText(getItem(position));
        return convertView;
    }
}
