/*
 * Feeds an AdapterView with rows built from a list of Carreta objects that lives in memory. Each
 * row inflates list_item_carretas and keeps its looked-up views in a ViewHolder stored as the
 * row's tag. The list is filled only in the constructor, so the row count stays at four.
 */
package br.com.landalix.app._quatroRodas.adapters.manobra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Carreta;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CarretasAdapter extends BaseAdapter {

    private List<Carreta> carretas = new ArrayList<>();

    /**
     * The constructor adds four Carreta objects made with the no-argument constructor, which is
     * why getCount returns 4.
     */
    public CarretasAdapter (){
        carretas.add(new Carreta());
        carretas.add(new Carreta());
        carretas.add(new Carreta());
        carretas.add(new Carreta());

    }

    @Override
    public int getCount() {
        return carretas.size();
    }

    @Override
    public Carreta getItem(int position) {
        return carretas.get(position);
    }

    /**
     * The id is the position, so the third row has id 2.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder tag, so inflation and view lookup happen
        // only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_carretas, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Carreta item = getItem(position);



        // Only numero is filled, with the zero-based position, so the first row shows "0". cnpj,
        // local and status are never set here.
        holder.numero.setText(String.valueOf(position));
        return convertView;
    }

    /**
     * Holds one row's four text views, which ButterKnife.bind fills through
     * CarretasAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {

        @BindView(R.id.numero)
        TextView numero;
        @BindView(R.id.cnpj)
        TextView cnpj;
        @BindView(R.id.local)
        TextView local;
        @BindView(R.id.status)
        TextView status;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
