/*
 * Feeds a ListView with answered checklist items. setItems swaps the backing list and asks the
 * list to redraw, and getCount reports its size. getView fills one row per item, and each row
 * keeps its holder as the view tag, so views are looked up only when a row is first inflated.
 */
package br.com.landalix.app._quatroRodas.activities.motorista_checklist_realizado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MotoristaCheckListRealizadoItemAdapter extends BaseAdapter {
    private List<MotoristaCheckListRealizadoItem> items;

    public void setItems(List<MotoristaCheckListRealizadoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setItems, shows as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public MotoristaCheckListRealizadoItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
            view = li.inflate(R.layout.list_item_motorista_check_list_item_realziado, viewGroup, false);
            // Keeping the holder in the tag lets recycled rows reach their views without another
            // lookup.
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        MotoristaCheckListRealizadoItem item = getItem(position);
        holder.tipo.setText(item.getTipo());
        holder.nome.setText(item.getNome());
        holder.resposta.setText(item.getRespostaTexto());
        // The image view only marks whether a photo URL exists. It is visible for a non-empty URL
        // and GONE, taking no space, for null or an empty string. No picture is loaded here.
        if (item.getUrlFoto() != null && !item.getUrlFoto().isEmpty()) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        return view;
    }


    class ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.nome)
        TextView nome;
        @BindView(R.id.tipo)
        TextView tipo;
        @BindView(R.id.resposta)
        TextView resposta;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
