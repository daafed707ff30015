/*
 * Feeds a list of InteracaoFaleconosco records to an AdapterView, showing each record's poster,
 * message and publication date in one row. Callers hand over the list with setInteracoes, which
 * also asks the view to redraw. Until that call the list is null and the adapter reports zero
 * rows. getView inflates a row only when no recycled view is passed in, keeps a ViewHolder in the
 * view's tag, and fills all three texts again on every call.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.landalix.app.R;
import br.com.landalix.app.models.InteracaoFaleconosco;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class InteracaoFaleconoscoApater extends BaseAdapter  {

    /**
     * Created once from the constructor's context and reused for every row this adapter inflates.
     */
    private LayoutInflater inflater;
    private List<InteracaoFaleconosco> interacoes;
    private Context context;

    public InteracaoFaleconoscoApater (Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Only the reference is stored, so later changes made to the same list show up only after
     * another notifyDataSetChanged.
     */
    public void setInteracoes(List<InteracaoFaleconosco> interacoes) {
        this.interacoes = interacoes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return interacoes == null ? 0 : interacoes.size();
    }

    @Override
    public InteracaoFaleconosco getItem(int i) {
        // Position i indexes the stored list directly; getView calls this with the row position it
        // is drawing.
        return interacoes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // record.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // A null view means there is no recycled row to reuse. Only then is the layout inflated
        // and a holder bound, so each row view is bound once and its holder serves every later
        // position it displays.
        if (view == null) {
            view = this.inflater.inflate(R.layout.list_item_solicitacao_faleconosco, viewGroup, false);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        InteracaoFaleconosco interacao =  getItem(i);

        // The title view receives the poster name from getPostadorPor, not a separate title.
        holder.tituloTextView.setText(interacao.getPostadorPor());
        holder.msgTextView.setText(interacao.getMensagem());
        holder.dataTextView.setText(interacao.getDataPublicado());
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.titulo)
        TextView tituloTextView;
        @BindView(R.id.data)
        TextView dataTextView;
        @BindView(R.id.msg)
        TextView msgTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
