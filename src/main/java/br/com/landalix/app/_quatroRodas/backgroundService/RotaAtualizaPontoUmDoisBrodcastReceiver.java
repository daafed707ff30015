/*
 * Each alarm trigger reads the per-route counters and route ids from PreferenceManager. It then
 * handles the ida route and the volta route in turn. For each, it either reports the next point to
 * the server through APIMotorista or, after two points, cancels that route's alarm and clears its
 * stored state. Counters are saved before the request returns, and the async error callback
 * decrements them so that the same point is resent on the next trigger.
 */
package br.com.landalix.app._quatroRodas.backgroundService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;

public class RotaAtualizaPontoUmDoisBrodcastReceiver extends BroadcastReceiver {

    /**
     * Preference keys read on each trigger; a stored route id above zero marks that route as
     * active.
     */
    public final static String Id_rota_ida_TAG = "Id_rota_ida_TAG";
    public final static String Id_rota_volta_TAG = "Id_rota_volta_TAG";
    private final static String Count_ida_TAG = "Count_ida_TAG";
    private final static String Count_volta_TAG = "Count_volta_TAG";
    /**
     * These also serve as PendingIntent request codes, so cancelAlarme only matches an alarm
     * registered with the same code and this receiver class.
     */
    public static final int requestIda = 1;
    public static final int requestVolta = 2;

    /**
     * Instance copies of the persisted counters, kept so the callbacks in EnviaDadosServer can
     * decrement and resave them after onReceive has returned.
     */
    int mCountIda;
    int mCountVolta;
    private APIMotorista apiMotorista;
    private PreferenceManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            manager = PreferenceManager.getInstance();
            apiMotorista = new APIMotorista(context);
            mCountIda = manager.readInt(Count_ida_TAG);
            mCountVolta = manager.readInt(Count_volta_TAG);

            int idRotaIda = manager.readInt(Id_rota_ida_TAG);
            int idRotaVolta = manager.readInt(Id_rota_volta_TAG);

            // Each route sends point "um" and then "dois"; the next trigger cancels its alarm
            if (idRotaIda > 0) {

                if (mCountIda >= 2) {
                    cancelAlarme(context, requestIda);
                    manager.saveInt(Count_ida_TAG, 0);
                    manager.saveInt(Id_rota_ida_TAG, 0);
                    Log.d("BRODCAST", "CANCELOU IDA");
                    // The volta block below still runs on this same trigger.
                } else {
                    // Trace: a stored count of 0 becomes 1 and sends "um". The next trigger turns
                    // 1 into 2 and sends "dois". The third trigger sees 2 and cancels.
                    mCountIda = mCountIda + 1;
                    manager.saveInt(Count_ida_TAG, mCountIda);
                    Log.d("BRODCAST", "IDA" + mCountIda);
                    EnviaDadosServer(idRotaIda, "ida", (mCountIda == 1) ? "um" : "dois", requestIda);
                }
            }

            if (idRotaVolta > 0) {

                if (mCountVolta >= 2) {
                    cancelAlarme(context, requestVolta);
                    manager.saveInt(Count_volta_TAG, 0);
                    manager.saveInt(Id_rota_volta_TAG, 0);
                    Log.d("BRODCAST", "CANCELOU VOLTA");
                    // This return only skips the rest of onReceive; the ida block has already run
                    // on this trigger.
                    return;
                }

                mCountVolta = mCountVolta + 1;
                manager.saveInt(Count_volta_TAG, mCountVolta);
                Log.d("BRODCAST", "VOLTA" + mCountVolta);
                EnviaDadosServer(idRotaVolta, "volta", (mCountVolta == 1) ? "um" : "dois", requestVolta);
            }

        } catch (Exception e) {
            // Any failure, including reading preferences, is reported with a generic toast, and
            // the trigger is otherwise dropped.
            Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void EnviaDadosServer(int idRota, final String tipoIdaVolta, String pontoUmDois, final int request) {
        apiMotorista.rota_atualiza_ponto_um_dois(idRota, tipoIdaVolta, pontoUmDois, new Result<String>() {
            @Override
            public void onSucess(String resultado) {
                Log.d("BRODCAST", "RESULTADO SERVER " + tipoIdaVolta + resultado);
            }

            // Rolling the counter back means, for example, that a failed "dois" leaves the stored
            // count at 1, so the next trigger sends "dois" again instead of cancelling.
            @Override
            public void onError(String resultado) {
                Log.d("BRODCAST", "RESULTADO SERVER " + tipoIdaVolta + resultado);
                if (request == requestIda) {
                    mCountIda--;
                    manager.saveInt(Count_ida_TAG, mCountIda);
                } else {
                    mCountVolta--;
                    manager.saveInt(Count_volta_TAG, mCountVolta);
                }

            }
        });
    }

    /**
     * Builds a PendingIntent that matches the scheduled one by request code and target class
     * (extras are not compared), so AlarmManager.cancel removes that alarm.
     */
    public void cancelAlarme(Context context, int request) {
        PendingIntent sender = PendingIntent.getBroadcast(context, request,
                new Intent(context, RotaAtualizaPontoUmDoisBrodcastReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }
}
