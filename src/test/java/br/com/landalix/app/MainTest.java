/*
 * Robolectric tests of the landing screen shown after login. Each test starts from landing(),
 * which logs in with a role's e-mail and takes the screen that login opened as a MainActivity. The
 * tests check four things: the screen shows the login data stored under "login" in
 * PreferenceManager, continuing opens a screen chosen by the user's role, leaving removes the
 * stored token, and a new photo changes the stored photo URL.
 */
package br.com.landalix.app;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;


import br.com.landalix.app._quatroRodas.InicioTurnoActivity;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.ValidarCodigoActivity;
import br.com.landalix.app._quatroRodas.controller.activities.VeiculosActivity;
import br.com.landalix.app._quatroRodas.manobra.activities.LocaisActivity;
import br.com.landalix.app._quatroRodas.operador.activities.QuadroActivity;
import br.com.landalix.app._quatroRodas.portaria.activities.PortariaVeiculosActivity;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.LoginResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTest {

    /**
     * All role e-mails used here share the password 123456.
     */
    private MainActivity landing(String email) {
        return next(login(email, "123456"), MainActivity.class);
    }

    @Test
    public void landingShowsTheUserAndContinuesToTheDriversStartOfShift() {
        MainActivity main = landing("motorista@landalix.com.br");
        // The expected values come from the object the login stored, so each view must show its
        // field exactly as stored.
        LoginResponse user = PreferenceManager.getInstance().getObject("login", LoginResponse.class);
        assertEquals(user.getNome(), ((TextView) main.findViewById(R.id.nome_motorista)).getText().toString());
        assertEquals(user.getMatricula(), ((TextView) main.findViewById(R.id.matricula)).getText().toString());
        assertEquals(user.getAdmissao(), ((TextView) main.findViewById(R.id.admissao)).getText().toString());
        assertEquals(user.getUltimoAcesso(), ((TextView) main.findViewById(R.id.ultimo_acesso)).getText().toString());
        assertEquals("Versão: 1.0", ((TextView) main.findViewById(R.id.versao_app)).getText().toString());

        click(main.findViewById(R.id.continuar));
        // Continuing starts the driver's start-of-shift screen and also finishes the landing, so
        // back cannot return to it.
        assertEquals(InicioTurnoActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void continueOpensTheScreenOfEachRole() {
        // Each pair is an e-mail prefix and the activity name it should open; operador and
        // concierge both open QuadroActivity.
        String[][] roles = {
                {"controlador", VeiculosActivity.class.getName()},
                {"manobra", LocaisActivity.class.getName()},
                {"operador", QuadroActivity.class.getName()},
                {"concierge", QuadroActivity.class.getName()},
                {"portaria", PortariaVeiculosActivity.class.getName()},
        };
        for (String[] role : roles) {
            MainActivity main = landing(role[0] + "@landalix.com.br");
            click(main.findViewById(R.id.continuar));
            // The role is the assertion message, so a failure names the role that opened the wrong
            // screen.
            assertEquals(role[0], role[1], started(main));
        }
        // A planner only reaches the landing through the offline login; it validates an access code.
        LoginResponse planner = PreferenceManager.getInstance().getObject("login", LoginResponse.class);
        // The stored login at this point is the last role's; its JSON tree gets IDCargo 1 and is
        // saved back under "login".
        JsonObject json = new com.google.gson.Gson().toJsonTree(planner).getAsJsonObject();
        json.addProperty("IDCargo", 1);
        PreferenceManager.getInstance().saveObjet("login", new com.google.gson.Gson().fromJson(json, LoginResponse.class));
        // The activity is built directly instead of through login, so the landing reads the edited
        // login just saved.
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.continuar));
        assertEquals(ValidarCodigoActivity.class.getName(), started(main));
    }

    @Test
    public void exitForgetsTheSession() {
        MainActivity main = landing("motorista@landalix.com.br");
        click(main.findViewById(R.id.sair));
        assertNull(PreferenceManager.getInstance().readString("TOKEN_KEY"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewPhotoIsSentAndTheServerAnswerShown() throws Exception {
        MainActivity main = landing("motorista@landalix.com.br");
        click(main.findViewById(R.id.foto_motorista));
        takePicture(main);

        await(() -> "Foto atualizada com sucesso!".equals(dialogText()));
        // Logging in again refreshes the stored login, so the next line reads the photo URL the
        // server now returns.
        assertTrue(login("motorista@landalix.com.br", "123456") != null);
        assertTrue(PreferenceManager.getInstance().getObject("login", LoginResponse.class).getUrlFoto().contains("foto_usuario"));
    }
}
