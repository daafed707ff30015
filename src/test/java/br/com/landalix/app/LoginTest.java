/*
 * Checks sign-in through the login screen: which screen each kind of user lands on, what the
 * session keeps in preferences, and how empty fields and a wrong password are refused. It also
 * covers how the host the app talks to is typed and restored, and the forgot-password dialog. The
 * landing tests go through the shared login helper, while the refusal, host and dialog tests build
 * the login screen themselves to work its fields and buttons directly.
 */
package br.com.landalix.app;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.activities.rota_plano.RotaPlanoListaActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.PausaTerminoActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.EsqueciASenhaDialog;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.LoginResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    @Test
    public void driverLoginKeepsTheSessionAndOpensTheLanding() {
        LoginActivity login = login("motorista@landalix.com.br", "123456");

        // A driver's login starts the landing and stores a token, the email and the login
        // response, whose cargo id is 2.
        assertEquals(MainActivity.class.getName(), started(login));
        PreferenceManager pm = PreferenceManager.getInstance();
        assertNotNull(pm.readString("TOKEN_KEY"));
        assertEquals("motorista@landalix.com.br", pm.readString("email"));
        assertEquals(2, pm.getObject("login", LoginResponse.class).getIDCargo());
        // The password is kept nowhere as typed, nor shown on the next login screen.
        for (Object valor : RuntimeEnvironment.getApplication().getSharedPreferences("sls", 0).getAll().values()) {
            assertFalse(String.valueOf(valor).contains("123456"));
        }
        // A freshly built login screen starts with an empty password field.
        assertEquals("", ((android.widget.TextView) Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.senha)).getText().toString());
    }

    @Test
    public void loginRoutesPlannersAndRunningStops() {
        // Both planner accounts land on the route plan list.
        assertEquals(RotaPlanoListaActivity.class.getName(), started(login("planorota@landalix.com.br", "123456")));
        assertEquals(RotaPlanoListaActivity.class.getName(), started(login("planejador@landalix.com.br", "123456")));

        // With the pause flag already set, a driver's login goes to the end-of-pause screen
        // instead of the landing.
        PreferenceManager.getInstance().saveBoolean("_EM_PAUSA_", true);
        assertEquals(PausaTerminoActivity.class.getName(), started(login("motorista@landalix.com.br", "123456")));
    }

    @Test
    public void missingFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: email first, then password. Only a complete form reaches the
        // server, whose refusal shows a message, starts nothing and stores no token.
        click(login.findViewById(R.id.entrar));
        assertEquals("Informe o e-mail", dialogText());

        ((android.widget.TextView) login.findViewById(R.id.login)).setText("motorista@landalix.com.br");
        click(login.findViewById(R.id.entrar));
        assertEquals("Informe a senha", dialogText());

        ((android.widget.TextView) login.findViewById(R.id.senha)).setText("errada");
        click(login.findViewById(R.id.entrar));
        await(() -> "E-mail ou senha inválidos.".equals(dialogText()));
        assertNull(started(login));
        assertNull(PreferenceManager.getInstance().readString("TOKEN_KEY"));
    }

    @Test
    public void theHostTypedIsWhereTheNextLoginGoes() {
        PreferenceManager pm = PreferenceManager.getInstance();
        // Starts from a different saved host, so the later successful login shows that the host
        // typed in the dialog is the one used.
        pm.saveString("host_acesso", "http://127.0.0.1:9/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login.findViewById(R.id.btn_definir_host));
        // The dialog can appear after a delay, so the wait also needs its input field to be
        // present.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_interagir) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_interagir)).setText(server.getUrl());
        click(dialog.findViewById(R.id.sim));
        assertEquals(server.getUrl(), pm.readString("host_acesso"));

        ((android.widget.TextView) login.findViewById(R.id.login)).setText("motorista@landalix.com.br");
        ((android.widget.TextView) login.findViewById(R.id.senha)).setText("123456");
        click(login.findViewById(R.id.entrar));
        await(() -> started(login) != null);

        click(login.findViewById(R.id.btn_definir_host));
        // Waits for a second dialog, distinct from the first, that carries the return button.
        // Tapping it puts the default host back into host_acesso.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.retornar_host) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.retornar_host));
        assertEquals("http://app.example:8082", pm.readString("host_acesso"));
    }

    @Test
    public void forgotPasswordDialogOpensAndCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.esqueci));
        await(() -> login.getSupportFragmentManager().getFragments().size() == 1);
        EsqueciASenhaDialog dialog = (EsqueciASenhaDialog) login.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());

        // The dialog is the screen's only fragment. Tapping enviar closes it and removes it from
        // the fragment manager.
        click(dialog.getDialog().findViewById(R.id.enviar));
        await(() -> login.getSupportFragmentManager().getFragments().isEmpty());
        assertFalse(dialog.isAdded());
    }
}
