/*
 * Shows a list of PortariaVeiculo entries in an AdapterView. setItems swaps the backing list and
 * triggers a redraw. getView reuses recycled rows through a ViewHolder kept in each row's tag and
 * fills one text line from Total plus Titulo and another from Descricao.
 */
package br.com.landalix.app._quatroRodas.portaria.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculo;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PortariaVeiculosAdapter extends BaseAdapter {

    private List<PortariaVeiculo> items;

    public void setItems(List<PortariaVeiculo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setItems, or after it is given null, the count is 0, so the list draws nothing
        // and getItem is never asked for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public PortariaVeiculo getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow position and are not stable when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a row that is not recycled is inflated and tagged. Every row this adapter hands out
        // therefore carries a ViewHolder, which is what makes the cast below hold.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_portaria_veiculo,
                    viewGroup, false);
            view.setTag(new ViewHolder(view));
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        PortariaVeiculo item = getItem(i);

        // The count and title share one line, separated by a space; for Total 3 and Titulo
        // "Carretas" the text is "3 Carretas".
        holder.titulo.setText(item.getTotal() + " " + item.getTitulo());
        holder.subtitulo.setText(item.getDescricao());

        return view;
    }

    /**
     * Holds the looked-up views of one row. It is used only as a tag object here, not inside a
     * RecyclerView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titulo)
        TextView titulo;
        @BindView(R.id.subtitulo)
        TextView subtitulo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per inflated row, so recycled rows skip the view lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
