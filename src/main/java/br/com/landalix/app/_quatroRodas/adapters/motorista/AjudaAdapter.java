/*
 * Shows a list of Ajuda entries, one list_item_ajuda row each, with the title and description in
 * two text views. setItems swaps the whole list and tells attached views to redraw. Until setItems
 * is called, the adapter reports zero rows.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Ajuda;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AjudaAdapter extends BaseAdapter {

    private List<Ajuda> items;

    /**
     * The list is kept by reference, not copied. Later changes to it only show after another
     * setItems call or notifyDataSetChanged.
     */
    public void setItems(List<Ajuda> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached to a list view before any
        // data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public Ajuda getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled row is passed in, and the holder is kept as the
        // tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ajuda, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Ajuda item = getItem(position);

        // The msg view gets the title and the autor view gets the description.
        holder.msg.setText(item.getTitulo());
        holder.autor.setText(item.getDescricao());

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.msg)
        TextView msg;
        @BindView(R.id.autor)
        TextView autor;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
