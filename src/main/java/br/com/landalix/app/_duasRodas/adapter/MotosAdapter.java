/*
 * Shows a list of motorcycle records in a ListView, one row each. setItems replaces the backing
 * list and refreshes the view. getView inflates a row only when none is recycled, and reuses the
 * ViewHolder kept in the row's tag. It then fills color, chassis, description and invoice number
 * from the record at that position.
 */
package br.com.landalix.app._duasRodas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models._duasRodas.dw_dados_moto;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MotosAdapter extends BaseAdapter {

    private List<dw_dados_moto> items;

    public List<dw_dados_moto> getItens(){
        return this.items;
    }
    public void setItems(List<dw_dados_moto> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the ListView draws no rows before
        // setItems.
        return items == null ? 0 : items.size();
    }
    /**
     * This relies on setItems having supplied a non-null list. The list's equals decides the
     * match, and only the first matching entry goes.
     */
    public void removeItem(dw_dados_moto e){
        this.items.remove(e);
        notifyDataSetChanged();
    }
    @Override
    public dw_dados_moto getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift after removeItem.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MotosAdapter.ViewHolder holder;
        Context context = viewGroup.getContext();
        // A recycled row already carries its holder in the tag, set just below, so inflating and
        // binding happen only once per row view.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout._duas_rodas_list_item_motos, viewGroup, false);
            holder = new MotosAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MotosAdapter.ViewHolder) view.getTag();
        }

        dw_dados_moto model = getItem(i);
        holder.textView1.setText(model.getCor());
        holder.textView2.setText(model.getChassi());
        holder.textView3.setText(model.getDescricao());
        // The invoice number is prefixed, e.g. a value of 4512 is shown as "NF: 4512".
        holder.nf.setText("NF: "+model.getNotaFiscal());
        return view;
    }
    /**
     * This holder is used only as a container for the bound views in the ListView.
     * ButterKnife.bind fills the four fields from the row passed in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1) TextView textView1;
        @BindView(R.id.text2) TextView textView2;
        @BindView(R.id.text3) TextView textView3;
        @BindView(R.id.nf) TextView nf;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
