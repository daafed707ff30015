/*
 * Covers the two ways the driver starts a shift from InicioTurnoActivity: the button, or a scanned
 * supervisor QR code whose text must match a token in the server's "tokensAcesso". A start adds an
 * "Início da jornada" row at the position from fix() to the server's newest journey and saves that
 * journey's IDJornada in preferences. A later login then skips the start screen and goes to the
 * home.
 */
package br.com.landalix.app.shift;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.InicioTurnoActivity;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartOfShiftTest extends DriverTest {

    @Test
    public void theButtonStartsTheShiftWhereTheDriverIsAndTheNextLoginGoesHome() {
        InicioTurnoActivity inicio = startOfShift();
        // The planned start and lunch times are shown before the shift starts.
        assertEquals("08:00", ((TextView) inicio.findViewById(R.id.inicio_txt)).getText().toString());
        assertEquals("12:00", ((TextView) inicio.findViewById(R.id.almoco_txt)).getText().toString());

        click(inicio.findViewById(R.id.iniciarjornada));
        assertEquals("Confirma o início da jornada?", confirm(inicio));
        fix();
        await(() -> shadowOf(inicio).peekNextStartedActivity() != null);
        MenuMotoristaActivity home = next(inicio, MenuMotoristaActivity.class);

        JsonObject registro = registrosDeHoje().get(0).getAsJsonObject();
        assertEquals("Início da jornada", registro.get("Descricao").getAsString());
        assertEquals("-23.5505", registro.get("Latitude").getAsString());
        await(() -> registro.get("Horario").getAsString().equals(((TextView) home.findViewById(R.id.inicio_manha)).getText().toString()));
        // The server held one journey before this start, so the new one is index 1 and its id must
        // match the saved "IDJornada".
        int id = shift().getAsJsonArray("jornadas").get(1).getAsJsonObject().get("IDJornada").getAsInt();
        assertEquals(id, PreferenceManager.getInstance().readInt("IDJornada"));

        MainActivity main = next(login(MOTORISTA, "123456"), MainActivity.class);
        click(main.findViewById(R.id.continuar));
        // A login after the start leads from the landing straight to the home.
        assertEquals(MenuMotoristaActivity.class.getName(), started(main));
    }

    @Test
    public void theSupervisorsQrCodeStartsTheShiftAndAStaleOneIsRefused() {
        JsonObject token = new JsonObject();
        token.addProperty("Token", "a1b2c3");
        token.addProperty("IDUsuario", 3);
        // Adds to the server a token "a1b2c3" for user 3 before the driver logs in, so its scan
        // below is accepted.
        shift().getAsJsonArray("tokensAcesso").add(token);
        InicioTurnoActivity inicio = startOfShift();

        click(inicio.findViewById(R.id.relogio));
        assertEquals(QRCodeReaderActivity.class.getName(), started(inicio));
        Intent scan = shadowOf(inicio).getNextStartedActivityForResult().intent;
        // The reader is answered by hand with the scanned text "velho", which no token in the
        // server data matches.
        shadowOf(inicio).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrcode", "velho"));
        await(() -> "QR Code inválido ou expirado.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code records nothing, so the server still has only the earlier journey.
        assertEquals(1, shift().getAsJsonArray("jornadas").size());

        click(inicio.findViewById(R.id.relogio));
        started(inicio);
        shadowOf(inicio).receiveResult(shadowOf(inicio).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("qrcode", "a1b2c3"));
        assertEquals("Confirma o início da jornada?", confirm(inicio));
        fix();
        await(() -> shadowOf(inicio).peekNextStartedActivity() != null);
        next(inicio, MenuMotoristaActivity.class);
        assertEquals("Início da jornada", registrosDeHoje().get(0).getAsJsonObject().get("Descricao").getAsString());
    }
}
