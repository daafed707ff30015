/*
 * Supplies a fixed two-entry driver menu to a ListView. The constructor adds EMBARQUE then
 * ENTREGA, and each row shows a 1-based number, the label and an icon. Callers find out which
 * entry was chosen from getItem(position).getItemMenuENUM(). Row views are reused through a
 * ViewHolder kept in the tag.
 */
package br.com.landalix.app._duasRodas.adapter;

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

public class MenuMotoristaDuasRodasAdapter extends BaseAdapter {

    private List<MenuItem> items = new ArrayList<MenuItem>();

    /**
     * The list is filled only here and never changed later, so position 0 is always EMBARQUE and
     * position 1 is always ENTREGA.
     */
    public MenuMotoristaDuasRodasAdapter(int item) {
        MenuItem i = new MenuItem("EMBARQUE", R.drawable.plano, MenuItem.ItemMenuENUM.EMBARQUE);
        items.add(i);
        i = new MenuItem("ENTREGA", R.drawable.list, MenuItem.ItemMenuENUM.ENTREGA);
        items.add(i);

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout._duas_rodas_list_item_menu_motorista, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }

        final ViewHolder holder = (ViewHolder) view.getTag();
        final MenuItem item = getItem(i);

        // Numbering starts at 1, so the ENTREGA row shows "2".
        holder.numero.setText(String.valueOf(i + 1));
        holder.texto.setText(item.text);
        holder.imageView.setImageResource(item.imageRes);
        return view;
    }


    public class ViewHolder {
        @BindView(R.id.numero)
        TextView numero;
        @BindView(R.id.texto)
        TextView texto;
        @BindView(R.id.img)
        ImageView imageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds a label, a drawable resource id and an enum tag for one menu row.
     */
    public static class MenuItem {

        String text;
        int imageRes;

        public ItemMenuENUM getItemMenuENUM() {
            return itemMenuENUM;
        }

        public void setItemMenuENUM(ItemMenuENUM itemMenuENUM) {
            this.itemMenuENUM = itemMenuENUM;
        }

        ItemMenuENUM itemMenuENUM;


        /**
         * This constructor leaves itemMenuENUM null until setItemMenuENUM is called.
         */
        public MenuItem(String text, int imageRes) {
            this.text = text;
            this.imageRes = imageRes;
        }

        public MenuItem(String text, int imageRes, ItemMenuENUM item) {
            this.text = text;
            this.imageRes = imageRes;
            this.itemMenuENUM = item;
        }

        /**
         * Each constant carries a number from 1 to 6, returned by getValue.
         */
        public enum ItemMenuENUM {
            EMBARQUE(1),

            ENTREGA(2),
            CHECKLISTRETORNO(3),
            CHECKLISTSAIDA(4),
            RESSALVA(5),
            REJEICAO(6);

            private final int value;

            ItemMenuENUM(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }


            /**
             * Only the first four constants have their own text. RESSALVA and REJEICAO fall to
             * "Não definida", and a null argument throws NullPointerException at the switch.
             */
            public static String getDescription(ItemMenuENUM item) {
                switch (item) {
                    case EMBARQUE:
                        return "EMBARQUE";
                    case ENTREGA:
                        return "ENTREGA";
                    case CHECKLISTRETORNO:
                        return "CHECKLIST RETORNO LSL";
                    case CHECKLISTSAIDA:
                        return "CHECKLIST SAÍDA LSL";
                    default:
                        return "Não definida";
                }
            }


        }
    }
}
