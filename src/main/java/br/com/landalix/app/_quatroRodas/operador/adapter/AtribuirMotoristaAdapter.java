/*
 * Binds each Veiculo to a row of labelled text fields and a status coloured by its value. A null
 * list shows no rows, and positions double as IDs. Each inflated row keeps a ViewHolder in its
 * tag, so later binds reuse the views already found.
 */
package br.com.landalix.app._quatroRodas.operador.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.Veiculo;

import java.util.List;

/**
 * Rows of the generated trips (viagens), one per Veiculo.
 */
public class AtribuirMotoristaAdapter extends BaseAdapter {

    private List<Veiculo> items;

    /**
     * Replaces the list by reference and redraws.
     */
    public void setItems(List<Veiculo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Veiculo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_atribuir_motorista, parent, false);
            // The holder is made only when a row is inflated; recycled rows already carry one.
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Veiculo veiculo = getItem(position);

        // String.valueOf turns the value into text; a bare int passed to setText would be read as
        // a string resource ID.
        holder.sequencia.setText(String.valueOf(veiculo.getSequencia()));
        // String concatenation shows the word "null" when a getter returns null, for example
        // "Doca: null".
        holder.carga.setText("Carga: " + veiculo.getNumeroCarga());
        holder.doca.setText("Doca: " + veiculo.getDoca());
        holder.plano.setText("Plano: " + veiculo.getPlano());
        // The cavalo and carreta plates share one line separated by " / ", and the next line shows
        // the driver and the auxiliary the same way.
        holder.placas.setText("Placas: " + veiculo.getPlacaCavalo() + " / " + veiculo.getPlacaCarreta());
        holder.motoristas.setText("Motorista: " + veiculo.getMotorista() + " / Aux: " + veiculo.getMotoristaAuxiliar());
        holder.lote.setText("Lote: " + veiculo.getLote());
        holder.lotePendencia.setText("Lote pendência: " + veiculo.getLotePendencia());
        holder.vanning.setText("Vanning: " + veiculo.getVanning());
        holder.status.setText(veiculo.getStatus());

        // Set on every bind because recycled rows keep the previous colour.
        if ("ATIVA".equals(veiculo.getStatus())) {
            holder.status.setTextColor(Color.parseColor("#68BE57"));
        } else {
            holder.status.setTextColor(Color.parseColor("#d15751"));
        }

        return convertView;
    }

    /**
     * Holds the ten row views, found once per inflated row.
     */
    class ViewHolder {
        TextView sequencia;
        TextView carga;
        TextView doca;
        TextView plano;
        TextView placas;
        TextView motoristas;
        TextView lote;
        TextView lotePendencia;
        TextView vanning;
        TextView status;

        ViewHolder(View view) {
            sequencia = (TextView) view.findViewById(R.id.viagem_sequencia);
            carga = (TextView) view.findViewById(R.id.viagem_carga);
            doca = (TextView) view.findViewById(R.id.viagem_doca);
            plano = (TextView) view.findViewById(R.id.viagem_plano);
            placas = (TextView) view.findViewById(R.id.viagem_placas);
            motoristas = (TextView) view.findViewById(R.id.viagem_motoristas);
            lote = (TextView) view.findViewById(R.id.viagem_lote);
            lotePendencia = (TextView) view.findViewById(R.id.viagem_lote_pendencia);
            vanning = (TextView) view.findViewById(R.id.viagem_vanning);
            status = (TextView) view.findViewById(R.id.viagem_status);
        }
    }
}
