/*
 * Shows a list of RotaPlanoLista records as rows, one per item, in an AdapterView. setItems
 * replaces the list and tells the view to redraw. getView inflates a row only when no recycled
 * view is offered, keeps a ViewHolder in the view's tag, and fills its labels from the item at
 * that position. The status label is colored according to whether the status reads ATIVA.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.plano_rota.RotaPlanoLista;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RotaPlanoListaAdapter extends BaseAdapter {

    class ViewHolder {
        @BindView(R.id.codigo_viagem)
        TextView codigo_viagem;
        @BindView(R.id.rota)
        TextView rota;
        @BindView(R.id.motorista)
        TextView motorista;
        @BindView(R.id.motorista_aux)
        TextView motorista_aux;
        @BindView(R.id.placas)
        TextView placas;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.transportadora)
        TextView transportadora;
        @BindView(R.id.fornecedor)
        TextView fornecedor;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setItems is called; getCount treats null as an empty list.
     */
    private List<RotaPlanoLista> items;

    public void setItems(List<RotaPlanoLista> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RotaPlanoLista getItem(int i) {
        // Assumes i is below getCount; the index is not checked here.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay attached to the same record across
        // setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_rota_plano, viewGroup, false);
            // Storing the holder in the tag lets a recycled view skip the id lookups on later
            // rows.
            view.setTag(new ViewHolder(view));
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        RotaPlanoLista item = getItem(i);

        viewHolder.codigo_viagem.setText("Cód. Viagem "  + item.getCodigoViagem());
        viewHolder.rota.setText(item.getNomeRota());
        viewHolder.motorista.setText("Motorista: "  + item.getMotorista());
        viewHolder.motorista_aux.setText("Motorista Aux: "  + item.getMotoristaAuxiliar());
        viewHolder.placas.setText("Placas: "  + item.getPlacas());
        viewHolder.status.setText(item.getStatus());
        viewHolder.transportadora.setText("Transportadora: "  + item.getTransportadora());
        viewHolder.fornecedor.setText("Fornecedor: "  + item.getFornecedor());
        
        // The comparison is exact, so "ativa" or "ATIVA " takes the other color. The color is set
        // in both branches because a recycled row would otherwise keep the color of the item it
        // last showed.
        if (item.getStatus().equals("ATIVA")){
            viewHolder.status.setTextColor(Color.parseColor("#68BE57"));
        } else {
            viewHolder.status.setTextColor(Color.parseColor("#d15751"));
        }
        
        return view;
    }              
}
