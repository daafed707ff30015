/*
 * Exercises the journey screen reached from the driver's home: today's points, adding a point by
 * picking a reason, and the history of earlier journeys. The second test cuts the network, so the
 * point is queued in preferences under the inserir_jornada_offline key and sent later when a new
 * home starts online. A point that the server refuses for an expired token is queued in the same
 * way. Rows are checked both on screen through row() and in today's server registros.
 */
package br.com.landalix.app.shift;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.InicioTurnoInfoActivity;
import br.com.landalix.app._quatroRodas.MotoristaJornadaListaDetalheActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class JourneyTest extends DriverTest {

    @Test
    public void theJourneyListsItsPointsTakesALogbookEntryAndLeadsToTheHistory() {
        MotoristaJornadaListaDetalheActivity detalhe = journey(home());
        ListView list = detalhe.findViewById(R.id.list_motorista_jornada_detalhe);
        // Today's journey starts with one point, the start that home() recorded.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Início da jornada", row(list, 0, R.id.descricao));

        click(detalhe.findViewById(R.id.iniciar));
        pick(detalhe, 0);
        // The picked reason is sent with the position from fix(), and the server keeps Longitude
        // as the string "-46.6333".
        fix();
        await(() -> list.getAdapter().getCount() == 2);
        JsonObject entrada = registrosDeHoje().get(1).getAsJsonObject();
        assertEquals("Abastecimento", entrada.get("Descricao").getAsString());
        assertEquals("-46.6333", entrada.get("Longitude").getAsString());
        assertEquals("Abastecimento", row(list, 1, R.id.descricao));

        click(detalhe.findViewById(R.id.historico));
        InicioTurnoInfoActivity historico = next(detalhe, InicioTurnoInfoActivity.class);
        ListView jornadas = historico.findViewById(R.id.list_motorista_jornada);
        await(() -> jornadas.getAdapter().getCount() == 2);
        // Two journeys are listed; index 1 is the earlier one from the server data, dated
        // 07/06/2019 with its lunch ending at 13:20.
        assertEquals("07/06/2019", row(jornadas, 1, R.id.data_jornada));
        assertEquals("13:20", row(jornadas, 1, R.id.horario_intervalo_termino));

        jornadas.performItemClick(null, 1, 1);
        MotoristaJornadaListaDetalheActivity anterior = next(historico, MotoristaJornadaListaDetalheActivity.class);
        ListView pontos = anterior.findViewById(R.id.list_motorista_jornada_detalhe);
        await(() -> pontos.getAdapter().getCount() == 4);
        // A past journey opens with its four points but hides the start button, so no point can be
        // added to it.
        assertEquals(View.GONE, anterior.findViewById(R.id.iniciar).getVisibility());
        assertEquals("Término do almoço", row(pontos, 2, R.id.descricao));
        assertEquals("Fila no restaurante", row(pontos, 2, R.id.observacao));
    }

    @Test
    public void aLogbookEntryWithoutNetworkWaitsAndIsSentByTheNextOnlineHome() {
        MenuMotoristaActivity home = home();
        String detalhes = home.getString(R.string.motorista_jornada_lista_detalhe, 1, PreferenceManager.getInstance().readInt("IDJornada"));
        // Waits until the home has cached today's details under the key built from 1 and the saved
        // IDJornada, so the journey screen can list them offline.
        await(() -> !PreferenceManager.getInstance().getMotorista_jornada_lista_detalheOffline(detalhes).isEmpty());
        ConnectivityManager cm = connectivity();
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        MotoristaJornadaListaDetalheActivity detalhe = journey(home);
        // Offline, the screen shows the one cached point.
        assertEquals(1, ((ListView) detalhe.findViewById(R.id.list_motorista_jornada_detalhe)).getAdapter().getCount());
        click(detalhe.findViewById(R.id.iniciar));
        pick(detalhe, 1);
        fix();
        assertEquals("Dados salvo offline", ShadowToast.getTextOfLatestToast());
        String fila = home.getString(R.string.inserir_jornada_offline, 1);
        assertEquals(1, PreferenceManager.getInstance().getListPendenteInserirJornada(fila).size());
        // While offline the point only joins the pending queue; the server still holds the single
        // start row.
        assertEquals(1, registrosDeHoje().size());

        shadowOf(cm).setActiveNetworkInfo(online);
        // A new home built with the network back sends the queue, adding reason 1 as the second
        // server row and emptying the queue.
        Robolectric.buildActivity(MenuMotoristaActivity.class).setup();
        await(() -> registrosDeHoje().size() == 2);
        assertEquals("Espera para carregamento", registrosDeHoje().get(1).getAsJsonObject().get("Descricao").getAsString());
        await(() -> PreferenceManager.getInstance().getListPendenteInserirJornada(fila).isEmpty());

        // Refused by the server, an entry waits too.
        click(detalhe.findViewById(R.id.iniciar));
        // The token is swapped after the reasons dialog opens and before a reason is picked, so
        // only the send of this point is refused.
        PreferenceManager.getInstance().saveString("TOKEN_KEY", "vencido");
        pick(detalhe, 1);
        fix();
        await(() -> "Sessão expirada. Faça o login novamente.".equals(dialogText()));
        assertEquals(1, PreferenceManager.getInstance().getListPendenteInserirJornada(fila).size());
    }
}
