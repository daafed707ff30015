/*
 * Lists captured invoices with a delete control on each row. Each invoice shows either its
 * formatted code or, when it is a picture, the label "Imagem" with a small thumbnail. Items come
 * in through setItems. Delete clicks are passed by row position to the NotasAdapterListener set
 * with setListener. The adapter never removes anything itself, so updating the list and calling
 * setItems again is left to the listener's owner.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Nota;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NotasAdapter extends BaseAdapter {

    private List<Nota> items;
    /**
     * Optional; while it is null, delete clicks are ignored.
     */
    private NotasAdapterListener listener;

    public void setListener(NotasAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Nota> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Nota getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notas, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        Nota item = getItem(position);
        holder.posicao.setText(String.valueOf(position + 1));

        // Both branches set the picture visibility because rows are recycled, and a row that last
        // showed an image would otherwise keep its thumbnail when it is reused for a code.
        if (!item.isPicture()) {
            holder.nota.setText(item.getCodigoFormatado());
            holder.picture.setVisibility(View.GONE);
        } else {
            holder.nota.setText("Imagem");
            holder.picture.setVisibility(View.VISIBLE);
            // Picasso loads the file in the background and scales it to 50 by 50 pixels before
            // putting it into the row's image view.
            Picasso.get().load(item.getFile()).resize(50, 50).into(holder.picture);
        }

        // A new listener is attached on every bind, so the captured position always matches the
        // row the view shows now; keeping the old one after recycling would report the wrong
        // entry.
        holder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Only the position is passed, which indexes the list as it was when this row
                    // was last bound.
                    listener.deletaNota(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Callback through which the list's owner receives delete requests for the row at a given
     * position.
     */
    public interface NotasAdapterListener {
        void deletaNota(int position);
    }

    public class ViewHolder {
        @BindView(R.id.posicao)
        TextView posicao;
        @BindView(R.id.nota)
        TextView nota;
        @BindView(R.id.excluir)
        View excluir;
        @BindView(R.id.picture)
        ImageView picture;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
