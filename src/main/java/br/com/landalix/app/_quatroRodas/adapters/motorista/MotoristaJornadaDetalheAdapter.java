/*
 * Shows the entries of one work day, one MotoristaJornadaListaDetalhe per row, with its time,
 * city, delay, description and note. The list arrives through setItems, which also requests a
 * redraw, and stays null until then, so the adapter starts with zero rows. getView inflates a row
 * only when no recycled view is given, keeps a ViewHolder in its tag, and writes all five texts on
 * every call.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MotoristaJornadaDetalheAdapter extends BaseAdapter {

    private List<MotoristaJornadaListaDetalhe> items;

    /**
     * Stores the caller's list reference and notifies the view; a null argument is allowed and
     * gives zero rows.
     */
    public void setItems(List<MotoristaJornadaListaDetalhe> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null is treated as empty so the AdapterView can query the count before any data has
        // arrived.
        return items == null ? 0 : items.size();
    }

    @Override
    public MotoristaJornadaListaDetalhe getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The inflate and setTag step runs once per row view; later calls reuse the holder
            // found in the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_motorista_jornada_detalhe, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        MotoristaJornadaListaDetalhe item = getItem(position);

        // All five texts are set every time, so a reused row never keeps values from the entry it
        // showed before.
        holder.horario.setText(item.getHorario());
        holder.cidade.setText(item.getCidade());
        holder.atraso.setText(item.getAtraso());
        holder.descricao.setText(item.getDescricao());
        holder.observacao.setText(item.getObservacao());

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.horario)
        TextView horario;
        @BindView(R.id.cidade)
        TextView cidade;
        @BindView(R.id.atraso)
        TextView atraso;
        @BindView(R.id.descricao)
        TextView descricao;
        @BindView(R.id.observacao)
        TextView observacao;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
