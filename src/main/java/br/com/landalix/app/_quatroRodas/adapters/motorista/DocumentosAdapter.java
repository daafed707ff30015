/*
 * Lists Documento records, one list_item_documentos row each. Each row shows the
 * getNumeroNotaFiscal value and SIM/NÃO flags for validacao and devolucao. setItems swaps the list
 * and refreshes the view; before it is called there are no rows. Rows are recycled through a
 * ViewHolder kept in each row's tag.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Documento;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DocumentosAdapter extends BaseAdapter {

    private List<Documento> items;

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Documento getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list is kept by reference, so after changing it call setItems again or
     * notifyDataSetChanged.
     */
    public void setItems(List<Documento> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_documentos, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Documento item = getItem(position);

        holder.documento.setText(item.getNumeroNotaFiscal());
        // Only the value 1 counts as yes: validacao 1 shows "SIM", while 0 or any other number
        // shows "NÃO". devolucao follows the same rule.
        holder.validado.setText(item.getValidacao() == 1 ? "SIM" : "NÃO");
        holder.devolvido.setText(item.getDevolucao() == 1 ? "SIM" : "NÃO");

        // The check icon uses the same validacao test, so it shows exactly when validado reads
        // "SIM". Setting its visibility both ways keeps a recycled row from showing an old icon.
        int visibilidadeCheck = (item.getValidacao() == 1) ? View.VISIBLE : View.GONE;
        holder.check.setVisibility(visibilidadeCheck);


        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills through
     * DocumentosAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {

        @BindView(R.id.documento)
        TextView documento;
        @BindView(R.id.validado)
        TextView validado;
        @BindView(R.id.devolvido)
        TextView devolvido;
        @BindView(R.id.check)
        ImageView check;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
