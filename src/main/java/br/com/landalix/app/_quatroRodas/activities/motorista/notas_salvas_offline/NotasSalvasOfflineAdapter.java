/*
 * Adapts a flat list of Nota items, with CSV notes and photos from several routes, to list rows.
 * getView shows a route header only where the route id differs from the previous item's, numbers
 * rows from 1, and shows either the note's formatted code or a thumbnail of its photo file. Delete
 * taps and row taps go to the registered NotasAdapterListener with the row position and the item;
 * if no listener is set, taps do nothing.
 */
package br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline;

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

public class NotasSalvasOfflineAdapter extends BaseAdapter {

    public interface NotasAdapterListener {
        void onClick(int position, Nota nota);

        void deletaNota(int position, Nota nota);
    }

    public void setListener(NotasAdapterListener listener) {
        this.listener = listener;
    }

    private NotasAdapterListener listener;

    /**
     * Null until setItems is called; getCount treats null as empty, so the list can be attached
     * before data arrives.
     */
    private List<Nota> items;

    public void setItems(List<Nota> items) {
        this.items = items;
        // Holds the caller's list itself, so later changes to that list appear only after another
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Nota getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setItems calls.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Rows are inflated once and then recycled, with the holder kept on the tag. Each branch
        // below sets visibility explicitly because a recycled row keeps the state of the item it
        // showed before.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notas_salvas_offline, parent, false);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();

        final Nota nota = getItem(position);

        holder.rota_header.setText(String.format("ROTA: %d", nota.getId()));

        // the route header is shown only on the first item of each route
        if (position == 0) {
            holder.header.setVisibility(View.VISIBLE);
            holder.rota_header.setVisibility(View.VISIBLE);
        } else {
            Nota notaAnterior = getItem(position - 1);

            // Compares only with the previous item, so headers are right only when each route's
            // items are adjacent; for ids 3, 3, 5, headers show at positions 0 and 2.
            if (nota.getId() != notaAnterior.getId()) {
                holder.header.setVisibility(View.VISIBLE);
                holder.rota_header.setVisibility(View.VISIBLE);
            } else {
                holder.header.setVisibility(View.GONE);
                holder.rota_header.setVisibility(View.GONE);
            }
        }

        holder.posicao.setText(String.valueOf(position + 1));

        if (!nota.isPicture()) {
            holder.nota.setText(nota.getCodigoFormatado());
            holder.picture.setVisibility(View.GONE);
        } else {
            holder.nota.setText("Imagem");
            holder.picture.setVisibility(View.VISIBLE);

            // Picasso loads the file off the main thread and resizes it to 50x50 pixels before
            // placing it in the recycled ImageView.
            Picasso.get()
                    .load(nota.getFile())
                    .resize(50, 50)
                    .into(holder.picture);
        }

        // Listeners are replaced on every bind, so a recycled row reports its current position and
        // Nota, not those of an earlier item.
        holder.excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deletaNota(position, nota);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, nota);
                }
            }
        });

        return view;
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

        @BindView(R.id.rota_header)
        TextView rota_header;

        @BindView(R.id.header)
        View header;

        public ViewHolder(View view) {
            // Fills the annotated fields from this row view; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
