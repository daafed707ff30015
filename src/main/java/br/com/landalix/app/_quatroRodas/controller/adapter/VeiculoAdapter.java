/*
 * Shows a list of Veiculo objects in a ListView, one inflated row per vehicle holding five text
 * fields. setItems replaces the whole list and tells the view to redraw. getView reuses recycled
 * rows through a holder stored in the row's tag, so view lookups happen only when a row is first
 * inflated.
 */
package br.com.landalix.app._quatroRodas.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.controller.model.Veiculo;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class VeiculoAdapter extends BaseAdapter {
  private List<Veiculo> items;

  public void setItems(List<Veiculo> items) {
    this.items = items;
    // Without this the ListView would keep drawing the old count and rows.
    this.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the view never asks getItem for a position before setItems
    // is called.
    return items == null ? 0 : items.size();
  }

  @Override
  public Veiculo getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids follow list order rather than identifying a vehicle.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      convertView = inflater.inflate(R.layout.list_item_veiculos_controller, parent, false);
      ViewHolder holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    // A recycled convertView already carries the holder set on its first inflate.
    ViewHolder holder = (ViewHolder) convertView.getTag();
    Veiculo item = getItem(position);
    holder.placa.setText(item.getPlacaCavalo());
    holder.hora.setText(item.getPlano());
    holder.rota.setText(item.getNomeRota());
    holder.textView1.setText(item.getFornecedor());
    holder.textView2.setText(item.getTransportadora());
    return convertView;
  }

  /**
   * Extends RecyclerView.ViewHolder only to hold the row view; the fields are filled by
   * ButterKnife.bind.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.hora)   TextView hora;
    @BindView(R.id.placa)   TextView placa;
    @BindView(R.id.rota)   TextView rota;
    @BindView(R.id.text1)   TextView textView1;
    @BindView(R.id.text2)   TextView textView2;



    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
