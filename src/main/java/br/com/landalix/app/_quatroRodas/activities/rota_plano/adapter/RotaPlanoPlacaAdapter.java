/*
 * Shows Placa records in an AdapterView and narrows them by plate text. items is the shown list
 * and mStringFilterList is the list searched. getFilter supplies one reusable filter whose results
 * replace items before the view redraws. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag and fills in the plate and name.
 */
package br.com.landalix.app._quatroRodas.activities.rota_plano.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.Placa;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RotaPlanoPlacaAdapter extends BaseAdapter implements Filterable {

    class ViewHolder {
        @BindView(R.id.placa)
        TextView placa;
        @BindView(R.id.nome)
        TextView nome;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

  private List<Placa> items = new ArrayList<>();
  private ValueFilter valueFilter;
  private ArrayList<Placa> mStringFilterList = new ArrayList<>();

  public RotaPlanoPlacaAdapter(List<Placa> items) {
    // The list must be an ArrayList because of the cast. Here it is shared with the caller and
    // between both fields, whereas setItems copies it for the filter source.
    this.items = items;
    this.mStringFilterList = (ArrayList<Placa>) items;
    getFilter();
  }

  /**
   * Replaces the shown list and the list that the filter searches.
   */
  public void setItems(List<Placa> items) {
    this.items = items;
    // Copying means later changes to the caller's list do not reach the filter source. A null list
    // gives an empty source, and getCount reports zero.
    this.mStringFilterList = items == null ? new ArrayList<Placa>() : new ArrayList<>(items);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Placa getItem(int i) {
    // Assumes i is within getCount.
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The position is used as the id.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.list_item_rota_plano_placa, viewGroup, false);
      // The tag keeps the holder so that recycled views avoid repeated lookups.
      view.setTag(new ViewHolder(view));
    }
    viewHolder = (ViewHolder) view.getTag();
    Placa item = getItem(i);

    viewHolder.placa.setText(item.getPlaca());
    viewHolder.nome.setText(item.getNome());

    return view;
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

        ArrayList<Placa> filterList = new ArrayList<Placa>();
        for (int i = 0; i < mStringFilterList.size(); i++) {

          // Case-insensitive substring match on the plate only, not the name. For example, "ab"
          // matches "CAB1" because both sides are upper-cased before the check.
          if (mStringFilterList.get(i).getPlaca().toUpperCase()
              .contains(constraint.toString().toUpperCase())) {

            Placa placa = mStringFilterList.get(i);
            filterList.add(placa);
          }
        }
        results.count = filterList.size();
        results.values = filterList;
      } else {
        results.count = mStringFilterList.size();
        // A null or empty query returns the source list itself, so items then becomes the same
        // object as the filter source.
        results.values = mStringFilterList;
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Replaces items with the filter result on the UI thread. A later setItems overwrites it
      // whatever query is in effect.
      items = (ArrayList<Placa>) results.values;
      notifyDataSetChanged();
    }

  }
}
