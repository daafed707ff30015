/*
 * Adapts a list of Veiculo items to a ListView row layout. Each row gets ten text views filled
 * from the item's getters plus a 1-based position counter. A row view is inflated only when no
 * recycled one is offered, and its ViewHolder is kept in the view's tag so later calls reuse the
 * looked-up views. setItems swaps the backing list and triggers a redraw.
 */
package br.com.landalix.app._quatroRodas.manobra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.manobra.model.Veiculo;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VeiculoAdapter extends BaseAdapter {

    private List<Veiculo> items;

    /**
     * Keeps the caller's list itself, so later changes to that list show only after another
     * setItems or notifyDataSetChanged.
     */
    public void setItems(List<Veiculo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, which keeps getItem from being called on null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Veiculo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Tags are set only on rows inflated here, so every convertView reaching the cast below
        // carries a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_veiculos_manobra, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Veiculo veiculo = getItem(position);

        // Every text view is set on every call, so no value from a recycled row can leak into this
        // one.
        holder.placa.setText(veiculo.getPlacaCavalo());
        holder.hora.setText(veiculo.getPlano());
        // Position 0 displays 1.
        holder.contador.setText(String.valueOf(position + 1));
        holder.saida1.setText(veiculo.getSaidaDoca());
        holder.saida2.setText(veiculo.getSaidaRegiao());
        holder.processo1.setText(veiculo.getProcessoDoca());
        holder.processo2.setText(veiculo.getProcessoRegiao());
        holder.destino1.setText(veiculo.getDestinoDoca());
        holder.destino2.setText(veiculo.getDestinoRegiao());
        holder.placa_carreta.setText(veiculo.getPlacaCarreta());
        holder.filtro_localizacao.setText(veiculo.getFiltroLocalizacao());

        return convertView;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.placa)
        TextView placa;
        @BindView(R.id.contador)
        TextView contador;
        @BindView(R.id.hora)
        TextView hora;
        @BindView(R.id.saida1)
        TextView saida1;
        @BindView(R.id.saida2)
        TextView saida2;
        @BindView(R.id.destino1)
        TextView destino1;
        @BindView(R.id.destino2)
        TextView destino2;
        @BindView(R.id.processo1)
        TextView processo1;
        @BindView(R.id.processo2)
        TextView processo2;
        @BindView(R.id.placa_carreta)
        TextView placa_carreta;
        @BindView(R.id.filtro_localizacao)
        TextView filtro_localizacao;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
