/*
 * ListView adapter for a fixed menu that the constructor builds from the user type. getView
 * numbers each row from 1 and shows the item's text and drawable. Each row view keeps its
 * ViewHolder in its tag, so lookups are done only when a view is first inflated.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.landalix.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TerminoMenuAdapter extends BaseAdapter {

    /**
     * Filled only in the constructor and never changed afterwards, so counts and positions stay
     * the same.
     */
    private List<MenuItem> items = new ArrayList<>();

    public class ViewHolder {
        @BindView(R.id.numero)
        TextView numero;

        @BindView(R.id.texto)
        TextView texto;

        @BindView(R.id.img)
        ImageView imageView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public class MenuItem {
        String text;
        int imageRes;

        public MenuItem(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
        }
    }

    public TerminoMenuAdapter(int tipoUsuario) {
        // Example: tipoUsuario 9 gives one row, "1 PLANO DE VIAGEM"; any other value gives three
        // rows numbered 1 to 3, from CHECKLIST SAÍDA to CHECKLIST RETORNO.
        MenuItem item1 = new MenuItem("CHECKLIST SAÍDA", R.drawable.list);
        MenuItem item2 = new MenuItem("PLANO DE VIAGEM", R.drawable.plano);
        MenuItem item3 = new MenuItem("CHECKLIST RETORNO", R.drawable.list);

        // user type 9 only gets the travel plan entry
        if(tipoUsuario == 9) {
            items.add(item2);
        } else {
            items.add(item1);
            items.add(item2);
            items.add(item3);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position works as an id because the list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing can be recycled, so the row is inflated and its holder
        // is stored in the tag; otherwise the stored holder is reused.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_termino_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        MenuItem item = getItem(position);
        // Positions start at 0, so one is added to show 1-based numbers.
        holder.numero.setText(String.valueOf(position+1));
        holder.texto.setText(item.text);
        holder.imageView.setImageResource(item.imageRes);

        return convertView;
    }

}
