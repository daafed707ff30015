/*
 * A fragment whose whole view is a ListView bound to the adapter given through setAdapter.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Shows one list of the adapter set before the fragment is placed.
 */
public class ListFragment extends Fragment {

    private BaseAdapter adapter;

    public void setAdapter(BaseAdapter adapter) {
        // Must be called before the view is created; a later call does not reach a list that is
        // already built.
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new ListView is made each time the view is created, for example when replace puts the
        // fragment back.
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        return listView;
    }
}
