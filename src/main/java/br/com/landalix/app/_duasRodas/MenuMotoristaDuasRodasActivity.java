/*
 * Main menu for the two-wheel driver: it shows the app version, shows whether a boarding manifest
 * is stored for the logged-in user, and opens the screen for the tapped entry. onResume reloads
 * the manifest from preferences each time the screen becomes visible. That cached value decides
 * which entries may open and supplies the manifest id passed to the delivery, exception and
 * rejection screens.
 */
package br.com.landalix.app._duasRodas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.R;
import br.com.landalix.app._duasRodas.adapter.MenuMotoristaDuasRodasAdapter;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.GetTravel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

public class MenuMotoristaDuasRodasActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.versao_app)
    TextView versao_app;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.leittura_manifesto)
    TextView mLeituraManifestoTextview;


    private MenuMotoristaDuasRodasAdapter adapter;
    private PreferenceManager mPreferenceManager;
    private LoginResponse mLoginResponse;
    /**
     * Manifest loaded at the last onResume; null means none is stored for the current user.
     */
    private GetTravel mGetTravel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_motorista_duas_rodas);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Menu entries and their order come from the adapter, and clicked positions are looked up
        // in it.
        adapter = new MenuMotoristaDuasRodasAdapter(0);
        listView.setAdapter(adapter);
        mPreferenceManager = PreferenceManager.getInstance();
        new Device(this);
        versao_app.setText("Versão: "+Device.getVersionName(this));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate lets a manifest stored while another screen was
        // open appear on return.
        checkExisteManifesto();
    }

    private void checkExisteManifesto() {
        mLoginResponse = mPreferenceManager.getObject("login", LoginResponse.class);
        String json_manifesto_embarque = String.format(getResources().getString(R.string.json_manifesto_embarque), mLoginResponse.getIDUsuario());
        mGetTravel = mPreferenceManager.getObject(json_manifesto_embarque, GetTravel.class);

        if (mGetTravel != null) {
            // The %d specifier requires the manifest id to be an integral value, or formatting
            // throws.
            mLeituraManifestoTextview.setText(String.format("MANIFESTO Nº: %d ", mGetTravel.getManifestField().getIdField()));
            mLeituraManifestoTextview.setTextColor(ContextCompat.getColor(this, R.color.colorGreen));
            mLeituraManifestoTextview.setBackground(ContextCompat.getDrawable(this, R.drawable.green_border));
        } else {
            mLeituraManifestoTextview.setText("Aguardando a leitura do manifesto");
            mLeituraManifestoTextview.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            mLeituraManifestoTextview.setBackground(ContextCompat.getDrawable(this, R.drawable.red_border));
        }
    }


    @OnItemClick(R.id.list)
    protected void onItemClick(int item) {
        // Only the first menu entry is available before a manifest has been read
        if (mGetTravel == null && item > 0){
            Toast.makeText(this, "Aguardando leitura do manifesto", Toast.LENGTH_SHORT).show();
            return;
        }

        // The position maps straight to an adapter entry, and that entry's enum value selects the
        // target screen.
        MenuMotoristaDuasRodasAdapter.MenuItem menuItem = adapter.getItem(item);
        switch (menuItem.getItemMenuENUM()) {
            case EMBARQUE:
                startActivity(new Intent(this, EmbarqueManifestoActivity.class));
                break;

            case ENTREGA:
                Intent intent = new Intent(this, ConcessionariasActivity.class);
                // The manifest id is sent under the dealerships screen's key; the exception and
                // rejection screens receive it under the same key.
                intent.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO, mGetTravel.getManifestField().getIdField());

                startActivity(intent);
                break;

            case RESSALVA:
                Intent it = new Intent(this, ResalvaPasso1Activity.class);
                it.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO,mGetTravel.getManifestField().getIdField());
                startActivity(it);
                break;

            case REJEICAO:
                Intent rejeicao = new Intent(this, RejeicaoDuasRodasActivity.class);
                rejeicao.putExtra(ConcessionariasActivity.FLAG_ID_MANIFESTO,mGetTravel.getManifestField().getIdField());
                startActivity(rejeicao);
                break;


            case CHECKLISTRETORNO:
                // The return checklist opens without the entrada extra, so that screen sees its
                // default; the exit checklist sets it to true.
                startActivity(new Intent(this, CheckListMotoristaDuasRodasActivity.class));
                break;
            case CHECKLISTSAIDA:
                final Intent data = new Intent(this, CheckListMotoristaDuasRodasActivity.class);
                data.putExtra("entrada",true);
                startActivity(data);
                break;

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
