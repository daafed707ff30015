/*
 * Shows a running clock while a pause is in progress and lets the user end it with the terminar
 * button. onCreate reads the RESULT extra, starts the Clock with this activity as its listener,
 * and saves EM_PAUSA as true in the shared preferences. Pressing terminar saves EM_PAUSA as false
 * and then either returns RESULT_OK to the caller or opens PausaActivity with EM_PAUSA_RETORNO
 * set. The back button shows an error dialog instead of leaving, and onDestroy stops the clock.
 */
package br.com.landalix.app._quatroRodas.adapters.motorista;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.PausaActivity;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.util.Clock;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PausaTerminoActivity extends AppCompatActivity implements Clock.ClockListener {

    /**
     * Preference key that stays true from onCreate until onClickTerminar saves it as false.
     */
    public static final String EM_PAUSA = "_EM_PAUSA_";
    /**
     * Extra put as true on the Intent that opens PausaActivity when RESULT was false.
     */
    public static final String EM_PAUSA_RETORNO = "_E_RETORNO_APP_";
    /**
     * Extra read in onCreate; when it is absent it defaults to false, so ending the pause opens
     * PausaActivity instead of returning a result.
     */
    public static final String RESULT = "_result_";

    @BindView(R.id.relogio)
    TextView relogio;

    Clock clock = new Clock();

    private boolean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pausa_termino);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        result = intent.getBooleanExtra(RESULT, false);

        clock.setListener(this);
        clock.start();

        PreferenceManager pm = PreferenceManager.getInstance();
        pm.saveBoolean(EM_PAUSA, true);
    }

    @OnClick(R.id.terminar)
    protected void onClickTerminar() {
        PreferenceManager pm = PreferenceManager.getInstance();
        pm.saveBoolean(EM_PAUSA, false);

        // Both branches finish this screen; only the way control goes back differs.
        if(result) {
            setResult(RESULT_OK);
            finish();
        }
        else {
            Intent closeMenu = new Intent(this, PausaActivity.class);
            closeMenu.putExtra(EM_PAUSA_RETORNO, true);
            startActivity(closeMenu);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Dialogs.getErrorMessageDialog(this, "Aguarde o fim do almoço.").show();
    }

    @Override
    public void onTimeChange(String time) {
        // Clock passes the time as ready-made text, which is shown unchanged.
        relogio.setText(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with clock.start() in onCreate, since this activity was registered as the clock's
        // listener.
        clock.stop();
    }
}
