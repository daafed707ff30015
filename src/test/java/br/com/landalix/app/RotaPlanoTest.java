/*
 * Robolectric tests of the route-plan screens for the planner e-mails, built on QuadroTest's
 * static helpers and the stub server's "planos" list. planos() reaches the plan list straight from
 * login, checks that today shows the empty view, moves to 10/06/2019 and waits for its 3 plans.
 * From a plan, one choice opens the driver list and the other the plate screen, and each test then
 * checks what the stub server stored after confirming.
 */
package br.com.landalix.app;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.landalix.app._quatroRodas.activities.rota_plano.RotaPlanoListaActivity;
import br.com.landalix.app._quatroRodas.activities.rota_plano.RotaPlanoListaMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.rota_plano.RotaPlanoPlacaActivity;

import static br.com.landalix.app.QuadroTest.dado;
import static br.com.landalix.app.QuadroTest.dialogo;
import static br.com.landalix.app.QuadroTest.escolher;
import static br.com.landalix.app.QuadroTest.lista;
import static br.com.landalix.app.QuadroTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route plan: plans of a day, their drivers and their plates. */
public class RotaPlanoTest extends AppTest {

    /** Login → the plan list (today's first), then 10/06/2019 through the date menu. */
    private RotaPlanoListaActivity planos(String email) {
        RotaPlanoListaActivity planos = next(login(email + "@landalix.com.br", "123456"), RotaPlanoListaActivity.class);
        SwipeRefreshLayout refresh = planos.findViewById(R.id.refresh);
        // Waits for the first load to end, so the empty view is checked for today and not in the
        // middle of the load.
        await(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, planos.findViewById(R.id.empty_view).getVisibility());
        QuadroTest.diaDoPlano(planos);
        await(() -> lista(planos).getCount() == 3 && lista(planos).getVisibility() == View.VISIBLE);
        return planos;
    }

    @Test
    public void planListShowsTheDaysPlansBySupplierAndStatus() {
        RotaPlanoListaActivity planos = planos("planorota");
        // The supplier filter at position 2 leaves 1 of the 3 plans, and the status filter at
        // position 1 then shows 2.
        shadowOf(planos).clickMenuItem(R.id.item_fornecedor);
        escolher(2); // Todos, Autopeças Sul, Metalúrgica Norte
        assertEquals(1, lista(planos).getCount());
        shadowOf(planos).clickMenuItem(R.id.item_filtro);
        escolher(1); // Ativa
        assertEquals(2, lista(planos).getCount());

        // Removing the first plan from the stub's data and calling onRefresh directly, as the
        // swipe would, reloads the list with 2 plans.
        server.data.get("office").getAsJsonObject().getAsJsonArray("planos").remove(0);
        planos.onRefresh(); // the swipe
        await(() -> lista(planos).getCount() == 2 && !((SwipeRefreshLayout) planos.findViewById(R.id.refresh)).isRefreshing());

        lista(planos).performItemClick(null, 0, 0);
        // Tapping a plan asks which part to change: sim opens the drivers, nao the plates.
        assertEquals("Motorista", ((TextView) dialogo(planos, R.id.txt_sim)).getText().toString());
        assertEquals("Placas", ((TextView) dialogo(planos, R.id.txt_nao)).getText().toString());

        planos.onBackPressed();
        assertEquals("Deseja sair? ", dialogText());
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(planos));
        assertTrue(planos.isFinishing());
    }

    /**
     * RecyclerView holders exist only for rows already laid out, so this waits for the row before
     * clicking its view.
     */
    private static void tocar(RecyclerView lista, int position) {
        await(() -> lista.findViewHolderForAdapterPosition(position) != null);
        click(lista.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    @Config(qualifiers = "h1200dp") // a screen tall enough to show the list under the plan
    public void plannerChangesThePlansDriverAndHelper() {
        // Both "planejador" and "planorota" reach the plan list.
        RotaPlanoListaActivity planos = planos("planejador");
        lista(planos).performItemClick(null, 0, 0);
        click(dialogo(planos, R.id.sim));
        RotaPlanoListaMotoristaActivity motoristas = next(planos, RotaPlanoListaMotoristaActivity.class);
        RecyclerView lista = motoristas.findViewById(R.id.list);
        // Waits for the 4 drivers the stub lists.
        await(() -> lista.getAdapter().getItemCount() == 4);
        click(motoristas.findViewById(R.id.confirmar));
        assertEquals("SELECIONE UM MOTORISTA", dialogText());

        SearchView busca = motoristas.findViewById(R.id.edt_search_text);
        // Filtering on "pereira" leaves one driver, who fills the driver slot.
        busca.setQuery("pereira", false);
        await(() -> lista.getAdapter().getItemCount() == 1);
        tocar(lista, 0);
        assertEquals("Antônio Pereira Gomes", texto(motoristas, R.id.mototista1));
        busca.setQuery("", false);
        await(() -> lista.getAdapter().getItemCount() == 4);
        // radio_btn_2 moves the next pick to the helper slot, which is filled from row 3 of the
        // full list.
        click(motoristas.findViewById(R.id.radio_btn_2));
        tocar(lista, 3);
        assertEquals("Sérgio Nunes Prado", texto(motoristas, R.id.mototista2));

        click(motoristas.findViewById(R.id.confirmar));
        click(dialogo(motoristas, R.id.sim));
        await(motoristas::isFinishing);
        assertEquals("Motoristas atualizados.", ShadowToast.getTextOfLatestToast());
        JsonObject plano = dado(server, "planos", 0);
        assertEquals("Antônio Pereira Gomes", plano.get("Motorista").getAsString());
        // The driver is checked by name and the helper by CPF.
        assertEquals("27469281006", plano.get("CPFMotoristaAuxiliar").getAsString());
    }

    @Test
    public void plannerChoosesThePlansPlates() {
        RotaPlanoListaActivity planos = planos("planorota");
        // Row 2's helper is Sérgio Nunes Prado; nao opens the plate screen, which must finish
        // loading before its fields are used.
        lista(planos).performItemClick(null, 2, 2);
        click(dialogo(planos, R.id.nao));
        RotaPlanoPlacaActivity placas = next(planos, RotaPlanoPlacaActivity.class);
        assertEquals("Motorista Aux: Sérgio Nunes Prado", texto(placas, R.id.motorista_aux));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(placas.findViewById(R.id.placa_cavalo));
        ((EditText) dialogo(placas, R.id.edt_search_text)).setText("def");
        ListView lista = (ListView) dialogo(placas, R.id.list);
        await(() -> lista.getCount() == 1);
        lista.performItemClick(null, 0, 0);
        assertEquals("DEF7G89", texto(placas, R.id.placa_cavalo));
        click(placas.findViewById(R.id.placa_carreta2));
        ((ListView) dialogo(placas, R.id.list)).performItemClick(null, 5, 5);
        assertEquals("MNO6P78", texto(placas, R.id.placa_carreta2));

        click(placas.findViewById(R.id.confirmar));
        click(dialogo(placas, R.id.sim));
        // The success toast and the finishing are asserted right after the confirmation, without
        // await.
        assertEquals("Sucesso", ShadowToast.getTextOfLatestToast());
        assertTrue(placas.isFinishing());
    }
}
