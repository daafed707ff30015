/*
 * Shows a route's list of dealer stops in a ListView. Each row shows a 1-based counter, city,
 * description and delivery counts, plus entry and exit buttons whose taps reach the listener with
 * a boolean saying which one was pressed. Row views are reused through a ViewHolder kept in the
 * view's tag, and each bind rewires the buttons to the row's current item.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ConcessionariaAdapter extends BaseAdapter {


    /**
     * Null until setItems runs. getCount returns 0 for null, so no row is built before then.
     */
    private List<dw_rota_lista_concessionaria> items;
    /**
     * Must be set before any button is tapped, since the click handlers call it without a null
     * check.
     */
    private ConcessionariaAdapter.onClickEntradaSaida listener;

    public void setListener(ConcessionariaAdapter.onClickEntradaSaida listener) {
        this.listener = listener;
    }

    public void setItems(List<dw_rota_lista_concessionaria> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public dw_rota_lista_concessionaria getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view =   LayoutInflater.from(viewGroup.getContext()).inflate(R.layout._duas_rodas_list_item_concessionaria, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();

        final dw_rota_lista_concessionaria dealersField = getItem(position);

        // The counter is 1-based, so position 0 shows "1".
        holder.contador.setText(String.valueOf( position+1));
        holder.textView1.setText(dealersField.getCidade());
        holder.textView2.setText(dealersField.getDescricao());
        // Shows finished over total, so 3 finished of 10 motorcycles reads "Motos: 3/10".
        holder.qtd_moto.setText("Motos: "+String.valueOf(dealersField.getTotalFinalizada())+"/"+String.valueOf(dealersField.getTotalMotos()));
        holder.qtd_entrega.setText("Entregue: "+String.valueOf(dealersField.getTotalEntregue()));
        holder.qtd_ressalva.setText("Ressalva: "+String.valueOf(dealersField.getTotalRessalva()));
        holder.qtd_rejeitada.setText("Reijeitada: "+String.valueOf(dealersField.getTotalRejeitada()));

        // Each button is shown until its own step is done. After check-in only the exit button
        // remains, and after both steps neither shows.
        holder.btn_entrada.setVisibility(dealersField.isRealizouCheckIn()?View.GONE:View.VISIBLE);
        holder.btn_saida.setVisibility(dealersField.isRealizouCheckOut()?View.GONE:View.VISIBLE);

        // The handlers are replaced on every bind, so a recycled row reports the item it now
        // shows: true for entry and false for exit.
        holder.btn_entrada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(true, dealersField);
            }
        });

        holder.btn_saida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(false, dealersField);
            }
        });

        return view;
    }

    public interface onClickEntradaSaida {
        void onClick(boolean entrada, dw_rota_lista_concessionaria brand);
    }
    /**
     * RecyclerView.ViewHolder is used here only as a holder stored in the view's tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contador)
        TextView contador;

        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.text2)
        TextView textView2;

        @BindView(R.id.qtd_moto)
        TextView qtd_moto;

        @BindView(R.id.qtd_ressalva)
        TextView qtd_ressalva;

        @BindView(R.id.qtd_entrega)
        TextView qtd_entrega;
        @BindView(R.id.qtd_rejeitada)
        TextView qtd_rejeitada;

        @BindView(R.id.btn_entrada)
        TextView btn_entrada;

        @BindView(R.id.btn_saida)
        TextView btn_saida;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
