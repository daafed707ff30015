/*
 * Runs a one-hour lunch-break countdown that survives leaving the screen, because the break start
 * time is kept in preferences. Reopening recomputes the time left, and past the hour a plain Clock
 * counts overtime shown in red with a minus sign. Ending the break goes onClickTerminar (asking a
 * reason on overtime) → atualizarJornada → showDialog; confirming clears the saved timer and runs
 * start → iniciar. iniciar records the journey entry at the current location and returns the
 * server's validation to the caller.
 */
package br.com.landalix.app._quatroRodas;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.util.Clock;
import br.com.landalix.app.util.LocationUtil;
import br.com.landalix.app.util.Timer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

public class TimerAlmocoActivity extends AppCompatActivity implements Clock.ClockListener {
    /**
     * Key of the saved break start Date; null means no break in progress, which removerTimer
     * restores.
     */
    public static final String TIMER_ALMOCO_INICIO = "TIMER_ALMOCO_HORA";
    /**
     * Set true on every create and false in removerTimer.
     */
    public static final String TIMER_ALMOCO_ATIVADO = "TIMER_ALMOCO_ATIVADO";
    @BindView(R.id.relogio)
    TextView relogio;
    @BindView(R.id.terminar)
    Button terminar;
    ProgressDialog progressDialog;
    APIMotorista api;
    LocationUtil locationUtil;
    /**
     * A Timer counts the break down; any other Clock means overtime, which onTimeChange shows with
     * a leading minus.
     */
    Clock clock = new Timer();
    JornadaValidacao jornadaValidacao;
    /**
     * Overtime reason sent by iniciar; stays empty when no reason was asked.
     */
    String motivo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_almoco);
        ButterKnife.bind(this);
        PreferenceManager manager = PreferenceManager.getInstance();
        Date saved = manager.getObject(TIMER_ALMOCO_INICIO, Date.class);

        if (saved != null) {
            // Seconds elapsed since the break started. For example, 25 minutes gives diff 1500 and
            // faltando 2100, which makes h 0, m 35, s 0. Once more than an hour has passed,
            // faltando goes negative and a plain Clock counts the extra time from the overrun.
            int diff = (int) ((new Date().getTime() - saved.getTime()) / 1000);
            int faltando = 60 * 60 - diff;
            // Overtime case: 65 minutes gives faltando -300, extra 300, so h 0, m 5, s 0. The
            // Timer is replaced by a plain Clock so the display switches to overtime.
            if (faltando < 0) {
                int extra = -faltando;
                int h = extra / 3600;
                int m = (extra - (3600 * h)) / 60;
                int s = extra - (3600 * h) - (m * 60);
                clock = new Clock();
                clock.setTime(h, m, s);
                relogio.setTextColor(Color.parseColor("#ff0000"));
                clock.start();
            } else {
                int h = faltando / 3600;
                int m = (faltando - (3600 * h)) / 60;
                int s = faltando - (3600 * h) - (m * 60);
                clock.setTime(h, m, s);
                clock.start();
            }
        } else {
            // First opening: stores now as the start and counts the full hour.
            manager.saveObjet(TIMER_ALMOCO_INICIO, new Date());
            clock.setTime(1, 0, 0);
            clock.start();
        }

        // Set after either branch so both the resumed and the new clock report to onTimeChange.
        clock.setListener(this);

        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIMotorista(this);
        locationUtil = new LocationUtil(this);
        PreferenceManager.getInstance().saveBoolean(TIMER_ALMOCO_ATIVADO, true);
    }

    @OnClick(R.id.terminar)
    protected void onClickTerminar() {
        PreferenceManager.getInstance();
        // Asks for a reason when the clock is the overtime Clock or has stopped and the button is
        // visible. At 70 minutes the clock is a plain Clock, so the prompt appears; within the
        // hour a running Timer goes straight on.
        boolean impedir = (!(clock instanceof Timer) || !clock.isRunning()) && terminar.getVisibility() == View.VISIBLE;
        if (impedir) {
            Dialogs.getSingleInputDialog(this, "POR FAVOR INFORME O MOTIVO DO INTERVALO MAIOR QUE 1h5m.", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    // A null input is stored as an empty reason.
                    motivo = input != null ? input.toString() : "";
                    atualizarJornada();
                }
            }).show();
        } else {
            atualizarJornada();
        }
    }

    @Override
    public void onTimeChange(String time) {
        if (clock instanceof Timer) {
            relogio.setText(time);
        } else {
            relogio.setText("-" + time);
        }

        // When the countdown stops at zero, the text turns red and a new overtime Clock takes
        // over.
        if (!clock.isRunning()) {
            relogio.setTextColor(Color.parseColor("#ff0000"));
            addExtraTime();
        }
    }

    /**
     * The listener is set before start so the first tick reaches onTimeChange.
     */
    private void addExtraTime() {
        clock = new Clock();
        clock.setListener(this);
        clock.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks so no callback touches the views after destroy.
        clock.stop();
    }

    @Override
    public void onBackPressed() {
        Dialogs.getErrorMessageDialog(this, "Aguarde o Térimo do seu Intervalo.").show();
    }

    /**
     * Only the first validation returned is used, and showDialog reads it.
     */
    private void atualizarJornada() {
        progressDialog.show();
        api.getJornadaValidacao(new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> data) {
                progressDialog.dismiss();
                jornadaValidacao = data.get(0);
                showDialog();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(TimerAlmocoActivity.this, message).show();
            }
        });
    }

    private void showDialog() {
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(jornadaValidacao.getMensagem());
        // Status 2 hides the no button and relabels the yes button; confirming it only closes the
        // dialog and the break stays open.
        if (jornadaValidacao.getStatus() == 2) {
            dialog.setNaoVisible(false);
            dialog.setOkText("OK");
        }

        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Any other status ends the break: saved state is cleared first, then location and
                // the insert run.
                if (jornadaValidacao.getStatus() != 2) {
                    removerTimer();
                    start();
                }
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Cleared before the location and insert succeed, so if either fails the saved start is
     * already gone, and reopening starts a new hour.
     */
    private void removerTimer() {
        PreferenceManager.getInstance().saveObjet(TIMER_ALMOCO_INICIO, null);
        PreferenceManager.getInstance().saveBoolean(TIMER_ALMOCO_ATIVADO, false);
    }

    /**
     * The progress dialog is dismissed here only on error; on success iniciar shows it again and
     * its callbacks dismiss it.
     */
    private void start() {
        progressDialog.show();
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                iniciar(location);
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toast.makeText(TimerAlmocoActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Record type and journey id come from the last validation; the second text argument is always
     * empty. On success the first returned validation goes back to the caller under the class-name
     * key and the screen finishes.
     */
    private void iniciar(Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        Log.d("locationUtil", "latitude:" + latitude);
        Log.d("locationUtil", "longitude:" + longitude);
        int tipoRegistro = jornadaValidacao.getTipoRegistro();
        int idJornada = jornadaValidacao.getIDJornada();
        progressDialog.show();
        api.jornadaInserir(motivo, "", tipoRegistro, idJornada, latitude, longitude, new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> data) {
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra(JornadaValidacao.class.getName(), data.get(0));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(TimerAlmocoActivity.this, message).show();
            }

        });
    }

}
