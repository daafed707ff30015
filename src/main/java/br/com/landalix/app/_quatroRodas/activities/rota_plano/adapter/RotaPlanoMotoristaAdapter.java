/*
 * Lists RotaPlanoMotorista records in a RecyclerView, narrows them by name and reports row taps to
 * a listener. Two lists are kept: items is what is shown, and mStringFilterList is what the filter
 * searches. A filter request builds the matching sublist, and publishResults swaps it into items
 * before redrawing. Each bound row shows the CPF and name, shows the check image only for checked
 * records, and hands the tapped record and its position to the listener.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.plano_rota.RotaPlanoMotorista;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RotaPlanoMotoristaAdapter extends RecyclerView.Adapter<RotaPlanoMotoristaAdapter.MyViewHolder> implements Filterable {

    /**
     * Created lazily by getFilter and reused for every filter request.
     */
    private ValueFilter valueFilter;
    private List<RotaPlanoMotorista> items = new ArrayList<>();
    /**
     * Source list for filtering. An empty query puts this same list back into items, so both
     * fields then point to one list.
     */
    private ArrayList<RotaPlanoMotorista> mStringFilterList = new ArrayList<>();
    private Context mContext;
    private RotaPlanoMotoristaAdapter.OnItemClickCheckListener mOnItemClickChecListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cpf) TextView cpf;
        @BindView(R.id.nome) TextView nome;
        @BindView(R.id.check) ImageView check;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list must be an ArrayList because it is cast to one for the filter source. items and the
     * filter source start as the same list.
     */
    public RotaPlanoMotoristaAdapter(Context context, List<RotaPlanoMotorista> items) {
        this.items = items;
        this.mStringFilterList = (ArrayList<RotaPlanoMotorista>) items;
        this.mContext = context;
        // Called only to create the filter early; the returned value is discarded.
        getFilter();
    }

    public List<RotaPlanoMotorista> getItems() {
        return items;
    }

    public void setItems(List<RotaPlanoMotorista> items) {
        this.items = items;
        // Resets the filter source too, so a later query searches the new list. Any filtered view
        // is replaced at once by the full new list.
        this.mStringFilterList = (ArrayList<RotaPlanoMotorista>) items;
        getFilter();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rota_plano_motorista, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final RotaPlanoMotorista m = items.get(position);
        holder.cpf.setText("CPF: " + m.getCPF());
        holder.nome.setText("Nome: " + m.getNome());

        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the image. Setting
        // it on every bind clears state carried over by a recycled holder.
        int v = m.isCheck() ? View.VISIBLE : View.GONE;
        holder.check.setVisibility(v);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set; setOnItemClickListener(null) turns
                // reporting off.
                if (mOnItemClickChecListener != null) {
                    mOnItemClickChecListener.onItemClick(m, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(@Nullable RotaPlanoMotoristaAdapter.OnItemClickCheckListener onItemClickChecListener) {
        mOnItemClickChecListener = onItemClickChecListener;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RotaPlanoMotorista> filterList = new ArrayList<RotaPlanoMotorista>();
                for (int i = 0; i < mStringFilterList.size(); i++) {
                    RotaPlanoMotorista m = mStringFilterList.get(i);

                    // Case-insensitive substring match on the name. For example, the query "sil"
                    // matches "Silva", because both sides are upper-cased to "SIL" and "SILVA".
                    if (m.getNome().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {

                        filterList.add(m);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the whole source list without copying it.
                results.count = mStringFilterList.size();
                results.values = mStringFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread after filtering and replaces items with the result, so
            // getItems afterward returns the filtered list.
            items = (ArrayList<RotaPlanoMotorista>) results.values;
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickCheckListener {
        void onItemClick(@NonNull RotaPlanoMotorista m, int p);
    }
}
