/*
 * RecyclerView adapter for one flat list that mixes Rota header items with DetalheRota row items.
 * getItemViewType picks the type by checking whether an item is a Rota, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item back and fills the holder.
 * Clicks on a header's delete icon go to the PlanoDeViagemAdapterListener with the position and
 * the Rota. Clicks on a row go to the OnItemClickListener with the position. setItems replaces the
 * whole list and refreshes every row.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.util.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlanoDeViagemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that only need to differ from each other, since onCreateViewHolder tests for
     * HEADER and treats any other value as a cell.
     */
    private static final int CELL = 0x0170;
    private static final int HEADER = 0x01D5;

    /**
     * Gets the clicked position and its Rota when a header's excluir icon is tapped.
     */
    public interface PlanoDeViagemAdapterListener {
        void onExcluirItem(int posicao, Rota Rota);
    }

    static SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    private OnItemClickListener itemClickListener;
    private PlanoDeViagemAdapterListener listener;
    /**
     * Holds Rota and DetalheRota objects in display order; any other type is treated as a cell and
     * then fails the DetalheRota cast in onBindViewHolder.
     */
    private List<Object> items;
    private PreferenceManager pm = PreferenceManager.getInstance();

    @Override
    public int getItemViewType(int position) {
        // Example: items [Rota, DetalheRota, DetalheRota] give the types HEADER, CELL, CELL.
        return items.get(position) instanceof Rota? HEADER : CELL;
    }

    public PlanoDeViagemAdapter(){}

    public void setItems(List<Object> items) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds all visible
        // rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListener(PlanoDeViagemAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than HEADER gets the cell layout.
        if(viewType == HEADER) {
            View view = inflater.inflate(R.layout.list_item_plano_de_viagem_header, parent,false);
            return new ViewHolderHeader(view);
        }else {
            View view = inflater.inflate(R.layout.list_item_plano_de_viagem, parent,false);
            return new ViewHolderCell(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Checks the holder's class instead of the view type; both agree because
        // onCreateViewHolder builds a ViewHolderHeader only for HEADER.
        if(holder instanceof ViewHolderHeader) {
            final Rota rota = (Rota) items.get(position);
            ViewHolderHeader headerHolder = ((ViewHolderHeader)holder);
            headerHolder.bind(rota);
            // A new listener is set on every bind and replaces the one from the holder's previous
            // item; position and rota are captured when the row is bound.
            headerHolder.excluir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExcluirItem(position, rota);
                }
            });
        } else {
            DetalheRota detalheRota = ((DetalheRota)items.get(position));
            ViewHolderCell cellHolder = ((ViewHolderCell)holder);
            cellHolder.bind(detalheRota);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter work when no row click listener was set.
                    if (PlanoDeViagemAdapter.this.itemClickListener != null) {
                        PlanoDeViagemAdapter.this.itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, items is null and the list shows no rows.
        return items == null ? 0 : items.size();
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.rota_titulo)
        TextView titulo;

        @BindView(R.id.rota_desc)
        TextView desc;

        @BindView(R.id.excluir)
        ImageView excluir;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(Rota item) {
            titulo.setText(item.getRota());
            // getCorBarra must be a colour string that Color.parseColor accepts, such as
            // "#RRGGBB"; any other value makes it throw IllegalArgumentException.
            desc.setBackgroundColor(Color.parseColor(item.getCorBarra()));
        }
    }

    class ViewHolderCell extends RecyclerView.ViewHolder {

        @BindView(R.id.horario_inicio)
        TextView horarioInicio;

        @BindView(R.id.horario_final)
        TextView horarioFinal;

        @BindView(R.id.titulo_local)
        TextView tituloLocal;

        @BindView(R.id.desc_local)
        TextView descLocal;

        @BindView(R.id.checkFinalizado)
        ImageView checkFinalizado;

        @BindView(R.id.status_img)
        ImageView status;

        @BindView(R.id.background)
        View background;

        @BindView(R.id.nome_processo)
        TextView processo;

        @BindView(R.id.horario_realiado)
        TextView horarioRealizado;

        public ViewHolderCell(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(DetalheRota item) {
            horarioInicio.setText(item.getHorarioInicio());
            // Adds the prefix "até as " before the end time.
            horarioFinal.setText("até as " + item.getHorarioTermino());
            tituloLocal.setText(item.getLocal());
            descLocal.setText(item.getDescricao());
            horarioRealizado.setText(item.getDataRotaChegadaRealizada());
            processo.setText(item.getNomeProcesso());

            LoginResponse loginResponse = pm.getObject("login", LoginResponse.class);

            // A getFinalizada value of 0 hides the check icon and uses the first colour set with a
            // white background. Any other value shows the check and uses the second set. Both
            // branches set every one of these views, so a recycled holder does not keep the
            // previous item's look.
            if (item.getFinalizada() == 0) {
                checkFinalizado.setVisibility(View.GONE);
                tituloLocal.setTextColor(Color.parseColor("#09245d"));
                descLocal.setTextColor(Color.parseColor("#09245d"));
                horarioInicio.setTextColor(Color.parseColor("#09245d"));
                horarioFinal.setTextColor(Color.parseColor("#09245d"));
                horarioRealizado.setTextColor(Color.parseColor("#09245d"));
                background.setBackgroundColor(Color.WHITE);
            } else {
                checkFinalizado.setVisibility(View.VISIBLE);
                tituloLocal.setTextColor(Color.parseColor("#33333333"));
                descLocal.setTextColor(Color.parseColor("#33333333"));
                horarioInicio.setTextColor(Color.parseColor("#33333333"));
                horarioFinal.setTextColor(Color.parseColor("#33333333"));
                horarioRealizado.setTextColor(Color.parseColor("#33333333"));
                background.setBackgroundColor(Color.parseColor("#dddddd"));
            }
        }

    }

}
