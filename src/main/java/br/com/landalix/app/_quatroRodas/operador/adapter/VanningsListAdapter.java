/*
 * Feeds a ListView with Carga rows, each showing the load number and vanning under fixed labels
 * plus a remove icon. setItems swaps the whole backing list and asks the view to redraw. getView
 * inflates a row only when no recycled one is given, and caches its views in a ViewHolder kept in
 * the row's tag. A tap on the remove icon is only passed to the listener with the row position;
 * the adapter never changes its own list.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.Carga;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VanningsListAdapter extends BaseAdapter {

    /**
     * Null until setItems is called; getCount then reports 0, so getView is not reached for an
     * empty adapter.
     */
    private List<Carga> items;
    private QuadroVanningAdapterListener listener;

    public void setListener(QuadroVanningAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Carga> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Carga getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list is replaced and are not
        // stable per Carga.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in the tag, so inflation and binding
        // happen only for new rows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_vanning_carga, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        holder = (ViewHolder) convertView.getTag();
        final Carga item = getItem(position);

        holder.carga.setText("CARGA: " + item.getNumeroCarga());
        holder.vanning.setText("VANNING: " + item.getVanning());

        // The click handler is replaced on every bind so a recycled row reports its current
        // position, not the one it first showed.
        holder.remove_quadro_vanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps before setListener are ignored.
                if (listener != null) {
                    listener.deleteQuadroVaning(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * VanningsListAdapter$ViewHolder_ViewBinding, which requires all three ids in
     * list_item_vanning_carga.
     */
    class ViewHolder {

        @BindView(R.id.n_carga)
        TextView carga;

        @BindView(R.id.vanning)
        TextView vanning;

        @BindView(R.id.remove_quadro_vanning)
        ImageView remove_quadro_vanning;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * index is the adapter position; the implementer must map it back to the list it passed to
     * setItems.
     */
    public interface QuadroVanningAdapterListener {
        void deleteQuadroVaning(int index);
    }
}
