/*
 * Drives the driver's home screen with Robolectric against the stub server's "shift" data, and
 * each test begins with home(), which logs in, starts the shift by button and waits for the
 * morning start time to appear. Each test clicks views, answers the confirmation dialog through
 * confirm(), calls fix() before each step that records a point, and awaits the asynchronous
 * result. It then checks the screen and the rows that registrosDeHoje() reads from the last
 * journey the server holds. State set through PreferenceManager carries over between steps, such
 * as "planoData" and the "TOKEN_KEY" the server checks.
 */
package br.com.landalix.app.shift;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import br.com.landalix.app.LoginActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.DialogSair;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverHomeTest extends DriverTest {

    /**
     * Reads the shown text of a TextView under root; an absent id or a view of another type
     * throws, which fails the test rather than returning a value.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheDriverTheJourneyAndThePlanDateAndBackLeavesToTheLogin() {
        MenuMotoristaActivity home = home();
        View root = home.findViewById(android.R.id.content);
        assertEquals("João Carlos da Silva", text(root, R.id.nome));
        assertEquals("Offiline", text(root, R.id.text_status));
        assertEquals("Versão: 1.0", text(root, R.id.versao_app));
        // The expected plan label is built from today's date in dd/MM/yyyy, so this assertion
        // follows the machine clock and holds on any day.
        assertEquals("PLANO: " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(root, R.id.plano));
        // The morning start shows the Horario of the first row recorded today, the start that
        // home() created; the morning end stays "--:--" until the lunch exit is registered.
        assertEquals(registrosDeHoje().get(0).getAsJsonObject().get("Horario").getAsString(), text(root, R.id.inicio_manha));
        assertEquals("--:--", text(root, R.id.fim_manha));
        fix();
        // The latitude label is checked only after fix(), and the expected text keeps two spaces
        // after "Lat:".
        assertEquals("Lat:  -23.5505", text(root, R.id.latitude));

        click(home.findViewById(R.id.plano));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2019, 5, 14);
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        // The chosen date is stored under "planoData" in dd/MM/yyyy, and the label is rewritten
        // with it.
        assertEquals("14/06/2019", PreferenceManager.getInstance().readString("planoData"));
        assertEquals("PLANO: 14/06/2019", text(root, R.id.plano));

        home.onBackPressed();
        // The exit dialog is a fragment that appears only after the main looper runs, so the
        // looper is idled before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        click(shown(home, DialogSair.class).getView().findViewById(R.id.confirmar));
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void lunchRunsItsCountdownAndItsOverrunAndEndingItEarlyAsksTheReason() {
        MenuMotoristaActivity home = home();
        View root = home.findViewById(android.R.id.content);
        click(home.findViewById(R.id.fim_manha));
        assertEquals("Confirma a saída para o almoço?", confirm(home));
        fix();
        await(() -> home.findViewById(R.id.controle_almoco).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.controlejornada).getVisibility());
        // Two alarms are scheduled once the lunch exit is recorded.
        assertEquals(2, shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());

        // 10.5 seconds into the one-hour countdown, 3589.5 seconds remain; the fraction is
        // dropped, so the timer reads 00:59:49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("00:59:49", text(root, R.id.timer_almoco_txt));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertEquals("00:04:48", text(root, R.id.timer_almoco_txt));
        // Past the hour the timer shows the overrun, and its text turns opaque red (ARGB
        // 0xffff0000).
        assertEquals(0xffff0000, ((TextView) root.findViewById(R.id.timer_almoco_txt)).getCurrentTextColor());

        click(home.findViewById(R.id.terminar_almoco_btn));
        // The reason dialog is shown asynchronously, so the wait requires both that the latest
        // dialog is a MaterialDialog and that it has an input field.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && materialDialog().getInputEditText() != null);
        MaterialDialog motivo = materialDialog();
        // The lunch exit was recorded only seconds of real time earlier, so the reported length is
        // 0 minutes and a reason is required.
        assertEquals("Seu intervalo de almoço teve 0 minutos. Informe o motivo.", motivo.getTitleView().getText().toString());
        motivo.getInputEditText().setText("Pneu furado na volta");
        click(motivo.getActionButton(DialogAction.POSITIVE));
        fix();
        await(() -> home.findViewById(R.id.controle_almoco).getVisibility() == View.GONE);

        // Today's rows are start, lunch exit and lunch end, so index 2 is the end of lunch
        // carrying the typed reason; its time fills the afternoon start.
        JsonObject termino = registrosDeHoje().get(2).getAsJsonObject();
        assertEquals("Término do almoço", termino.get("Descricao").getAsString());
        assertEquals("Pneu furado na volta", termino.get("Observacao").getAsString());
        assertEquals(termino.get("Horario").getAsString(), text(root, R.id.inicio_tarde));

        // The next home counts no extra time.
        MenuMotoristaActivity depois = Robolectric.buildActivity(MenuMotoristaActivity.class).setup().get();
        // Compares with the app's own colorRed resource, so the check holds whatever value that
        // resource has.
        assertFalse(depois.getResources().getColor(R.color.colorRed) == ((TextView) depois.findViewById(R.id.timer_almoco_txt)).getCurrentTextColor());
    }

    @Test
    public void journeyRulesFollowWhatWasRegisteredToday() {
        MenuMotoristaActivity home = home();
        click(home.findViewById(R.id.fim_manha));
        confirm(home);
        fix();
        await(() -> home.findViewById(R.id.controle_almoco).getVisibility() == View.VISIBLE);

        // A lunch of 62 minutes ends without a reason.
        JsonObject saida = registrosDeHoje().get(1).getAsJsonObject();
        // Backdates the server's lunch exit row to 62 minutes ago in yyyy-MM-dd HH:mm:ss, so the
        // return below asks only for confirmation and no reason.
        saida.addProperty("DataHora", LocalDateTime.now().minusMinutes(62).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        click(home.findViewById(R.id.terminar_almoco_btn));
        assertEquals("Confirma o retorno do almoço?", confirm(home));
        fix();
        // The return is sent asynchronously, so the wait requires both the third row and the lunch
        // control hidden.
        await(() -> registrosDeHoje().size() == 3 && home.findViewById(R.id.controle_almoco).getVisibility() == View.GONE);

        click(home.findViewById(R.id.fim_tarde));
        assertEquals("Confirma o término da jornada?", confirm(home));
        fix();
        // Waiting for the progress to close keeps the next click from landing while the end of the
        // journey is still being sent.
        await(() -> registrosDeHoje().size() == 4 && !progressShowing());

        // Once the journey ended the validation only informs.
        click(home.findViewById(R.id.inicio_manha));
        assertEquals("A jornada de hoje já foi encerrada.", confirm(home));
        assertEquals(4, registrosDeHoje().size());

        // A refused validation closes the progress and shows the server's message.
        PreferenceManager.getInstance().saveString("TOKEN_KEY", "vencido");
        click(home.findViewById(R.id.inicio_manha));
        await(() -> "Sessão expirada. Faça o login novamente.".equals(dialogText()));
        // The progress dialog must be closed after the refusal, or it would stay over the screen.
        assertFalse(progressShowing());
    }

    @Test
    public void theDriverTellsTheyAreAvailableForATripFromWhereTheyAre() {
        MenuMotoristaActivity home = home();
        click(home.findViewById(R.id.disponivel));
        assertEquals("Você está disponível para uma nova viagem?", confirm(home));
        fix();
        await(() -> "Disponibilidade para viagem registrada.".equals(dialogText()));
        JsonObject disponivel = shift().getAsJsonArray("disponiveis").get(0).getAsJsonObject();
        // The availability entry carries the latitude from fix() and IDUsuario 1.
        assertEquals(-23.5505, disponivel.get("Latitude").getAsDouble(), 0);
        assertEquals(1, disponivel.get("IDUsuario").getAsInt());
    }
}
