/*
 * Feeds a list of Local items to a ListView. Each row shows a 1-based counter, the item's
 * description and destination, and an image chosen by row position. Rows are recycled through a
 * ViewHolder kept in the row view's tag, so views are looked up only when a row is first inflated.
 */
package br.com.landalix.app._quatroRodas.manobra.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.manobra.model.Local;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class LocaisAdapter extends BaseAdapter {

    private List<Local> items;

    /**
     * Keeps the given list reference and redraws; passing null empties the list.
     */
    public void setItems(List<Local> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem before setItems has
        // supplied data.
        return items == null ? 0 : items.size();
    }

    @Override
    public Local getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag; only new rows are inflated and
        // bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_local, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        Local local = getItem(position);

        // The counter is 1-based: position 0 displays 1.
        holder.contador.setText(String.valueOf(position + 1));
        holder.textView1.setText(local.getDescricao());
        holder.textView2.setText(local.getDestino());

        // Only the first three positions get an image. Later rows set null so a recycled row does
        // not keep an image from an earlier position.
        switch (position){
            case 0:
                holder.img_local.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.local_hab1));
                break;
            case 1:
                holder.img_local.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.local_hab2));
                break;
            case 2:
                holder.img_local.setImageDrawable(parent.getContext().getResources().getDrawable(R.drawable.local_lsl));
                break;
            default:
                holder.img_local.setImageDrawable(null);
        }


        return convertView;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contador)
        TextView contador;
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.text2)
        TextView textView2;
        @BindView(R.id.img_local)
        SelectableRoundedImageView img_local;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
