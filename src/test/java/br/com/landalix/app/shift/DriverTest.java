package br.com.landalix.app.shift;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;



import br.com.landalix.app.AppTest;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.InicioTurnoActivity;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.MotoristaJornadaListaDetalheActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's shift: the device has a GPS fix to give, and the driver reaches the start of shift
 * and the home as the app joins them.
 */
public abstract class DriverTest extends AppTest {

    static final String MOTORISTA = "motorista@landalix.com.br";

    /** The dialog fragment of that type shown last. */
    static <T extends DialogFragment> T shown(AppCompatActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }

    /** Waits for the confirmation dialog, answers "sim" (or its single "OK") and returns its question. */
    static String confirm(AppCompatActivity activity) {
        await(() -> shown(activity, InicioTurnoDialog.class) != null && shown(activity, InicioTurnoDialog.class).getView() != null);
        View dialog = shown(activity, InicioTurnoDialog.class).getView();
        String title = ((TextView) dialog.findViewById(R.id.title)).getText().toString();
        click(dialog.findViewById(R.id.sim));
        return title;
    }

    /** The text of a view in row i of the list, as its adapter draws it. */
    static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Picks item i of the reasons dialog. */
    static void pick(AppCompatActivity activity, int i) {
        await(() -> shown(activity, CheckInDialog.class) != null && shown(activity, CheckInDialog.class).getView() != null);
        ListView list = shown(activity, CheckInDialog.class).getView().findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver's start of shift screen, reached from the login. */
    static InicioTurnoActivity startOfShift() {
        MainActivity main = next(login(MOTORISTA, "123456"), MainActivity.class);
        click(main.findViewById(R.id.continuar));
        return next(main, InicioTurnoActivity.class);
    }

    /** The driver's home after a start of shift by button. */
    static MenuMotoristaActivity home() {
        InicioTurnoActivity inicio = startOfShift();
        click(inicio.findViewById(R.id.iniciarjornada));
        confirm(inicio);
        fix();
        await(() -> shadowOf(inicio).peekNextStartedActivity() != null);
        MenuMotoristaActivity home = next(inicio, MenuMotoristaActivity.class);
        await(() -> !"--:--".equals(((TextView) home.findViewById(R.id.inicio_manha)).getText().toString()));
        return home;
    }

    /** The journey screen from the home, once the home has cached the journeys for offline use. */
    static MotoristaJornadaListaDetalheActivity journey(MenuMotoristaActivity home) {
        String ocorrencias = home.getString(R.string.jornadaocorrencialista, 1, "JORNADA");
        await(() -> !PreferenceManager.getInstance().getJornadaOcorrenciaOffline(ocorrencias).isEmpty());
        click(home.findViewById(R.id.jornadax));
        return next(home, MotoristaJornadaListaDetalheActivity.class);
    }

    JsonObject shift() {
        return server.data.get("shift").getAsJsonObject();
    }

    /** The history rows of the journey the server holds for today (the last one). */
    JsonArray registrosDeHoje() {
        JsonArray jornadas = shift().getAsJsonArray("jornadas");
        return jornadas.get(jornadas.size() - 1).getAsJsonObject().getAsJsonArray("registros");
    }
}
