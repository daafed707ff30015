/*
 * Covers stops and logbook notes opened from the journey screen. startStop records a stop and
 * returns the PausaTerminoActivity intent without starting it, so each test builds the clock
 * screen itself. While that screen runs, "_EM_PAUSA_" is set and a new login returns to it. An
 * ended stop gets an end time and is uploaded for the saved IDJornada, after which the local list
 * is empty. A logbook note needs a reason and a photo, and is then sent as a row of today's
 * journey.
 */
package br.com.landalix.app.shift;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.DiarioDeBordoActivity;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.MotoristaJornadaListaDetalheActivity;
import br.com.landalix.app._quatroRodas.PausaActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.PausaTerminoActivity;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StopsAndLogbookTest extends DriverTest {

    /** Starts a stop for the first reason and returns the clock screen it opens, not yet started. */
    private static ShadowActivity.IntentForResult startStop(PausaActivity pausas) {
        click(pausas.findViewById(R.id.iniciar));
        pick(pausas, 0);
        fix();
        assertEquals(PausaTerminoActivity.class.getName(), started(pausas));
        // The caller receives the intent for result, so it can build the clock screen and later
        // hand the result back to pausas.
        return shadowOf(pausas).getNextStartedActivityForResult();
    }

    @Test
    public void aStopIsTimedKeptInTheFileAndUploadedForTheJourney() {
        MotoristaJornadaListaDetalheActivity detalhe = journey(home());
        click(detalhe.findViewById(R.id.pausas));
        PausaActivity pausas = next(detalhe, PausaActivity.class);
        ShadowActivity.IntentForResult inicio = startStop(pausas);
        ListView list = pausas.findViewById(R.id.list);
        assertEquals("Descanso", row(list, 0, R.id.motivo));
        // A stop that has just started has an empty end column.
        assertEquals("", row(list, 0, R.id.fim));

        PausaTerminoActivity termino = Robolectric.buildActivity(PausaTerminoActivity.class, inicio.intent).setup().get();
        assertTrue(PreferenceManager.getInstance().readBoolean("_EM_PAUSA_"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        // 5.5 seconds of looper time shows as 00:00:05, with the fraction dropped.
        assertEquals("00:00:05", ((android.widget.TextView) termino.findViewById(R.id.relogio)).getText().toString());
        termino.onBackPressed();
        // Back does not close the clock during a stop; only the end button finishes it, with
        // RESULT_OK and the flag cleared.
        assertFalse(termino.isFinishing());
        click(termino.findViewById(R.id.terminar));
        assertEquals(Activity.RESULT_OK, shadowOf(termino).getResultCode());
        assertFalse(PreferenceManager.getInstance().readBoolean("_EM_PAUSA_"));
        // The result is delivered to pausas by hand, which then fills the end with a yyyy-MM-dd
        // HH:mm:ss timestamp.
        shadowOf(pausas).receiveResult(inicio.intent, Activity.RESULT_OK, null);
        assertTrue(row(list, 0, R.id.fim).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        click(pausas.findViewById(R.id.upload));
        await(() -> "1 pausa(s) recebida(s).".equals(dialogText()));
        JsonObject envio = shift().getAsJsonArray("pausasEnviadas").get(0).getAsJsonObject();
        assertEquals(PreferenceManager.getInstance().readInt("IDJornada"), envio.get("IDJornada").getAsInt());
        // Conteudo is not parsed; it must only contain the quoted journey id followed by a quoted
        // "3".
        assertTrue(envio.get("Conteudo").getAsString().contains("\"" + envio.get("IDJornada").getAsString() + "\",\"3\","));
        // After an accepted upload the local stop list is empty.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aLoginDuringAStopReturnsToItsClockAndEndingItClosesTheStop() {
        MotoristaJornadaListaDetalheActivity detalhe = journey(home());
        click(detalhe.findViewById(R.id.pausas));
        PausaActivity pausas = next(detalhe, PausaActivity.class);
        // Building the clock screen marks the stop as running, so the login below leads to it
        // instead of the home.
        Robolectric.buildActivity(PausaTerminoActivity.class, startStop(pausas).intent).setup();

        PausaTerminoActivity termino = next(login(MOTORISTA, "123456"), PausaTerminoActivity.class);
        click(termino.findViewById(R.id.terminar));
        PausaActivity retorno = next(termino, PausaActivity.class);
        ListView list = retorno.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // Only checks that the end time begins with "20".
        assertTrue(row(list, 0, R.id.fim).startsWith("20"));
        retorno.onOptionsItemSelected(null);
        assertEquals(MainActivity.class.getName(), started(retorno));
    }

    @Test
    public void aLogbookNoteNeedsAReasonAndAPhotoAndIsSavedAgainstTheJourney() throws Exception {
        MotoristaJornadaListaDetalheActivity detalhe = journey(home());
        click(detalhe.findViewById(R.id.diario));
        DiarioDeBordoActivity diario = next(detalhe, DiarioDeBordoActivity.class);

        click(diario.findViewById(R.id.salvar));
        // The reason is checked first and the image second, each with its own message.
        assertEquals("Informe o motivo.", dialogText());
        ((EditText) diario.findViewById(R.id.msg)).setText("Carga avariada na doca");
        click(diario.findViewById(R.id.salvar));
        assertEquals("Selecione a imagem.", dialogText());

        click(diario.findViewById(R.id.img));
        takePicture(diario);
        ((EditText) diario.findViewById(R.id.timer_text)).setText("");
        // With the timer field emptied and the sum button tapped, the alarm checked below is set
        // five minutes ahead.
        click(diario.findViewById(R.id.timer_sum));
        click(diario.findViewById(R.id.salvar));
        fix();
        await(() -> "Foto do diário de bordo enviada com sucesso.".equals(dialogText()));

        JsonObject nota = registrosDeHoje().get(1).getAsJsonObject();
        assertEquals("Carga avariada na doca", nota.get("Observacao").getAsString());
        // A Foto longer than 100 characters shows the encoded picture reached the server.
        assertTrue(nota.get("Foto").getAsString().length() > 100);
        assertEquals("", ((EditText) diario.findViewById(R.id.msg)).getText().toString());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        long emCincoMinutos = System.currentTimeMillis() + 5 * 60000;
        // Allows 5000 ms around now plus 300000 ms, since the alarm was set some time before this
        // line.
        assertEquals(emCincoMinutos, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime, 5000);
    }
}
