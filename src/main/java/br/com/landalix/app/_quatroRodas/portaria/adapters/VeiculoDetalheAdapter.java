/*
 * Shows VeiculoDetalhe records as list rows. setItems replaces the list and asks the view to
 * refresh. getView reuses recycled rows through a tagged ViewHolder and copies four fields into
 * four text views.
 */
package br.com.landalix.app._quatroRodas.portaria.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VeiculoDetalheAdapter extends BaseAdapter {

    private List<VeiculoDetalhe> items;

    public void setItems(List<VeiculoDetalhe> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public VeiculoDetalhe getItem(int i) {
        // Only positions below getCount are requested, so the list is non-null whenever this runs.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // New rows are inflated without attaching them to the parent and get a ViewHolder tag. A
        // recycled row already has one, and the cast below relies on that.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_veiculo_detalhe,
                    viewGroup, false);
            view.setTag(new ViewHolder(view));
        }

        ViewHolder holder = (ViewHolder) view.getTag();

        VeiculoDetalhe item = getItem(i);

        // Each field goes to its own view: NomeRota to rota, then Fornecedor, Plano and Real to
        // textView1, textView2 and textView3.
        holder.rota.setText(item.getNomeRota());
        holder.textView1.setText(item.getFornecedor());
        holder.textView2.setText(item.getPlano());
        holder.textView3.setText(item.getReal());

        return view;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.text2)
        TextView textView2;
        @BindView(R.id.text3)
        TextView textView3;
        @BindView(R.id.rota)
        TextView rota;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
 }
