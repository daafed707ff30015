/*
 * Shows a list of AcaoInterno rows in a ListView-style adapter. getView inflates a row only when
 * no recycled view is given, keeps a ViewHolderCell in the row's tag, and reuses it to fill the
 * destination, process and time texts. The finalizado flag selects the row's styling: 0 gives the
 * normal text and a white background, and any other value shows the check icon with different text
 * and background colours.
 */
package br.com.landalix.app._quatroRodas.interno.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RotaInternoAdapter2 extends BaseAdapter {

  private List<AcaoInterno> items;

  /**
   * Replaces the list reference and asks the attached view to redraw. Passing null leaves the
   * adapter empty.
   */
  public void setItems(List<AcaoInterno> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    // A list that was never set counts as empty, so a view can be attached before setItems is
    // called.
    return items == null ? 0 : items.size();
  }

  @Override public AcaoInterno getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    // Row ids are just positions, so an id does not follow an item when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view already carries its holder in its tag, so inflation and view lookup happen
    // only for new rows.
    if (convertView == null) {
      // attachToRoot is false because the ListView adds the row itself.
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_achao_interno, parent, false);
      convertView.setTag(new ViewHolderCell(convertView));
    }

    ViewHolderCell holderCell = (ViewHolderCell) convertView.getTag();
    AcaoInterno item = getItem(position);
    holderCell.tituloLocal.setText(item.getLocalDestino());
    holderCell.descLocal.setText(item.getProcesso());
    holderCell.horarioInicio.setText(item.getHoraPrevista());
    holderCell.horarioFinal.setText(item.getHoraAte());
    holderCell.horarioRealizado.setText(item.getHoraRealizado());

    // Shows the check only for exactly 1. The branch below overrides this, so for a value of 2
    // this line first hides the check and the else branch then shows it.
    int finalizado = item.getFinalizado() == 1 ? View.VISIBLE : View.GONE;
    holderCell.checkFinalizado.setVisibility(finalizado);

    // Every property is set in both branches, so a recycled row never keeps the styling of the
    // item it showed before.
    if (item.getFinalizado() == 0) {
      holderCell.checkFinalizado.setVisibility(View.GONE);
      holderCell.tituloLocal.setTextColor(Color.parseColor("#09245d"));
      holderCell.descLocal.setTextColor(Color.parseColor("#09245d"));
      holderCell.horarioInicio.setTextColor(Color.parseColor("#09245d"));
      holderCell.horarioFinal.setTextColor(Color.parseColor("#09245d"));
      holderCell.horarioRealizado.setTextColor(Color.parseColor("#09245d"));
      holderCell.background.setBackgroundColor(Color.WHITE);
    } else {
      holderCell.checkFinalizado.setVisibility(View.VISIBLE);
      holderCell.tituloLocal.setTextColor(Color.parseColor("#33333333"));
      holderCell.descLocal.setTextColor(Color.parseColor("#33333333"));
      holderCell.horarioInicio.setTextColor(Color.parseColor("#33333333"));
      holderCell.horarioFinal.setTextColor(Color.parseColor("#33333333"));
      holderCell.horarioRealizado.setTextColor(Color.parseColor("#33333333"));
      holderCell.background.setBackgroundColor(Color.parseColor("#dddddd"));
    }

    return convertView;
  }

  /**
   * Used only as a holder of bound row views stored in the view tag. It extends
   * RecyclerView.ViewHolder, but the adapter above is a BaseAdapter.
   */
  class ViewHolderCell extends RecyclerView.ViewHolder {

    @BindView(R.id.horario_inicio) TextView horarioInicio;
    @BindView(R.id.horario_final) TextView horarioFinal;
    @BindView(R.id.titulo_local) TextView tituloLocal;
    @BindView(R.id.desc_local) TextView descLocal;
    @BindView(R.id.checkFinalizado) ImageView checkFinalizado;
    @BindView(R.id.status_img) ImageView status;
    @BindView(R.id.background) View background;
    @BindView(R.id.nome_processo) TextView processo;
    @BindView(R.id.horario_realiado) TextView horarioRealizado;

    public ViewHolderCell(View itemView) {
      super(itemView);
      // Fills the @BindView fields from this row's views. A row layout missing any of these ids
      // fails at this point.
      ButterKnife.bind(this, itemView);
    }
  }
}
