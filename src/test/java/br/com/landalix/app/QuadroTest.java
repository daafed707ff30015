/*
 * Robolectric tests of the operator's and concierge's board screens, run against a StubServer. The
 * tests read and edit the server's data, under server.data's "office" object, through dado().
 * quadro() reaches the board through login, the landing and continuar, waits for the load, checks
 * that today has no boards, and moves to 10/06/2019, where the stub's boards are. From the board,
 * tests go on to the board detail, the trips list, the driver list and the load table, each
 * reached with next() from the screen before. The static helpers here are shared with
 * RotaPlanoTest.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.operador.activities.AtribuirMotoristaActivity;
import br.com.landalix.app._quatroRodas.operador.activities.MotoristasActivity;
import br.com.landalix.app._quatroRodas.operador.activities.QuadroActivity;
import br.com.landalix.app._quatroRodas.operador.activities.QuadroDetalheActivity;
import br.com.landalix.app._quatroRodas.operador.activities.VanningTableActivity;
import br.com.landalix.app.api.shared.PreferenceManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operator's and concierge's board, trips, drivers and load table. */
public class QuadroTest extends AppTest {

    /** Login → landing → continuar → the board, moved to 10/06/2019 through the date menu. */
    private QuadroActivity quadro(String email) {
        MainActivity main = next(login(email + "@landalix.com.br", "123456"), MainActivity.class);
        click(main.findViewById(R.id.continuar));
        QuadroActivity quadro = next(main, QuadroActivity.class);
        // Waits for the latest dialog, shown while the boards load, to close before the list is
        // counted.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, lista(quadro).getCount()); // none today
        diaDoPlano(quadro);
        await(() -> lista(quadro).getCount() > 0);
        return quadro;
    }

    /** Picks 10/06/2019 in the screen's date menu. */
    static void diaDoPlano(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.item_data);
        DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 5 is June and this sets 10/06/2019.
        data.updateDate(2019, 5, 10);
        click(data.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static ListView lista(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the item of the MaterialDialog list shown last. */
    static void escolher(int index) {
        MaterialDialog dialog = materialDialog();
        // Idling the main looper lets the dialog's RecyclerView lay out, because
        // findViewHolderForAdapterPosition gives null for rows not yet laid out; the second idle
        // runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the input of the MaterialDialog shown last and confirms it. */
    static void digitar(String text) {
        MaterialDialog dialog = materialDialog();
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** A view of the dialog fragment shown last, once it shows. */
    static View dialogo(AppCompatActivity activity, int id) {
        // A lambda can only capture effectively final locals, so this one-element array lets it
        // hand the found view back out of await.
        View[] view = new View[1];
        await(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // The last fragment is taken as the dialog fragment; its dialog is null until created,
            // so await keeps polling until both the dialog and the view exist.
            Dialog dialog = fragments.isEmpty() ? null : ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
            view[0] = dialog == null ? null : dialog.findViewById(id);
            return view[0] != null;
        });
        return view[0];
    }

    static JsonObject dado(StubServer server, String list, int index) {
        // Gson returns the stored element itself, so changing the returned object changes
        // server.data; finishedBoardWithoutTripsShowsTheEmptyText relies on this.
        return server.data.get("office").getAsJsonObject().getAsJsonArray(list).get(index).getAsJsonObject();
    }

    @Test
    public void boardShowsTheDaysBoardsByStatusTabAndDestination() {
        QuadroActivity quadro = quadro("operador");
        // The batch button is hidden for the operator; only the concierge test uses it.
        assertEquals(View.GONE, quadro.findViewById(R.id.lote).getVisibility());
        // On 10/06/2019 the stub's boards split into 5 on the default tab 2, 1 on tab 3 and 6 on
        // tab 1.
        assertEquals(5, lista(quadro).getCount()); // tab 2: in process
        click(quadro.findViewById(R.id.tab3));
        assertEquals(1, lista(quadro).getCount());
        click(quadro.findViewById(R.id.tab1));
        assertEquals(6, lista(quadro).getCount());

        shadowOf(quadro).clickMenuItem(R.id.item_filtro);
        // Position 2 of the filter list is HAB2, which keeps 2 of tab 1's 6 boards.
        escolher(2); // HAB2
        assertEquals(2, lista(quadro).getCount());

        // With the server out of reach nothing loads, and the tabs show nothing.
        PreferenceManager.getInstance().saveString("host_acesso", "http://127.0.0.1:1/");
        QuadroActivity semServidor = Robolectric.buildActivity(QuadroActivity.class).setup().get();
        await(() -> !progressShowing());
        click(semServidor.findViewById(R.id.tab3));
        assertEquals(0, lista(semServidor).getCount());

        // Back on the first board asks whether to leave; confirming opens the login screen and
        // finishes the board.
        quadro.onBackPressed();
        assertEquals("Deseja sair? ", dialogText());
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(quadro));
        assertTrue(quadro.isFinishing());
    }

    @Test
    public void conciergeSelectsUpToFiveBoardsForOneBatch() {
        QuadroActivity quadro = quadro("concierge");
        click(quadro.findViewById(R.id.tab1));
        ListView lista = lista(quadro);
        View lote = quadro.findViewById(R.id.lote);
        assertFalse(lote.isEnabled());
        // A long click toggles a board's selection, and the batch button is enabled only while at
        // least one board is selected, so a second long click on row 0 disables it again.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        assertTrue(lote.isEnabled());
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
        assertFalse(lote.isEnabled()); // the last board deselected

        // Rows 5 down to 1 fill the five allowed slots, so the sixth long click, on row 0, is
        // refused with the toast below.
        for (int i = 5; i >= 0; i--) {
            lista.getOnItemLongClickListener().onItemLongClick(lista, null, i, i);
        }
        assertEquals("Número máximo de Lotes selecionados.", ShadowToast.getTextOfLatestToast());
        click(lote);
        QuadroDetalheActivity detalhe = next(quadro, QuadroDetalheActivity.class);
        assertEquals("5", texto(detalhe, R.id.contador));
        // The detail gets the 5 selected boards, rows 1 to 5, and shows the first in board order:
        // board 2, the same Câmbio board the next test opens alone.
        assertEquals("Tipo: Câmbio", texto(detalhe, R.id.text2)); // boards 2 to 6, in the board's order
    }

    @Test
    public void generatedVanningsBecomeTripsOfTheBoard() {
        QuadroActivity quadro = quadro("concierge");
        lista(quadro).performItemClick(null, 1, 1);
        QuadroDetalheActivity detalhe = next(quadro, QuadroDetalheActivity.class);
        assertEquals("Tipo: Câmbio", texto(detalhe, R.id.text2));
        click(detalhe.findViewById(R.id.continuar));
        // An empty quantity is refused first; 99999999999, larger than any int, is reported as
        // invalid.
        assertEquals("Informe a quantidade", ShadowToast.getTextOfLatestToast());
        ((EditText) detalhe.findViewById(R.id.quantidade)).setText("99999999999");
        click(detalhe.findViewById(R.id.continuar));
        assertEquals("Quantidade inválida", ShadowToast.getTextOfLatestToast());

        ((EditText) detalhe.findViewById(R.id.quantidade)).setText("3");
        click(detalhe.findViewById(R.id.continuar));
        // The confirmation is a dialog fragment, so dialogo polls until its title view exists.
        assertEquals("Confirma inclusão de 3 vannings?", ((TextView) dialogo(detalhe, R.id.title)).getText().toString());
        click(dialogo(detalhe, R.id.sim));
        // The detail finishes once the server answers, and the trips list it opens then shows the
        // 3 new trips.
        await(detalhe::isFinishing);
        assertEquals("3 vannings geradas com sucesso.", ShadowToast.getTextOfLatestToast());
        AtribuirMotoristaActivity viagens = next(detalhe, AtribuirMotoristaActivity.class);
        await(() -> lista(viagens).getCount() == 3);
        // Generating vannings moves board index 1 to status 2, and the stub's trip at index 4
        // carries batch L102.
        assertEquals(2, dado(server, "quadros", 1).get("IDQuadroStatus").getAsInt());
        assertEquals("L102", dado(server, "viagens", 4).get("Lote").getAsString());
    }

    /** Operator: ATRIBUIR lists every trip. */
    private AtribuirMotoristaActivity viagens() {
        // Waits for the 2 trips the stub holds for the operator before returning.
        QuadroActivity quadro = quadro("operador");
        click(quadro.findViewById(R.id.atribuir));
        AtribuirMotoristaActivity viagens = next(quadro, AtribuirMotoristaActivity.class);
        await(() -> lista(viagens).getCount() == 2);
        return viagens;
    }

    private static View opcao(AtribuirMotoristaActivity viagens, int row, int id) {
        ListView lista = lista(viagens);
        // Waits for the loading dialog to close, then long-clicks the row to open its options
        // dialog and returns one of its views.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, row, row);
        return dialogo(viagens, id);
    }

    @Test
    public void tripIsCancelledReversedAndLosesItsDriver() {
        AtribuirMotoristaActivity viagens = viagens();
        // For an active trip only cancelar shows; after the trip is cancelled only estornar shows.
        assertEquals(View.GONE, opcao(viagens, 0, R.id.estornar).getVisibility());
        click(dialogo(viagens, R.id.cancelar));
        digitar("Veículo quebrado");
        await(() -> "Viagem cancelada.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CANCELADA", dado(server, "viagens", 0).get("Status").getAsString());

        assertEquals(View.GONE, opcao(viagens, 0, R.id.cancelar).getVisibility());
        click(dialogo(viagens, R.id.estornar));
        // An empty reason is refused with a toast and closes the options, so they are opened again
        // before the reason is typed.
        digitar("");
        await(() -> "Informe o motivo.".equals(ShadowToast.getTextOfLatestToast()));
        click(opcao(viagens, 0, R.id.estornar));
        digitar("Veículo trocado");
        await(() -> "Viagem estornada.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ATIVA", dado(server, "viagens", 0).get("Status").getAsString());

        click(opcao(viagens, 0, R.id.remover));
        await(() -> "Motorista removido da viagem.".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the driver leaves CPFMotorista as an empty string, which is why getAsString
        // still works here.
        assertEquals("", dado(server, "viagens", 0).get("CPFMotorista").getAsString());
    }

    @Test
    public void finishedBoardWithoutTripsShowsTheEmptyText() {
        // Board index 4 is given status 2 before login, so tab 3 lists board 5, which has no
        // trips, ahead of board 6.
        dado(server, "quadros", 4).addProperty("IDQuadroStatus", 2);
        QuadroActivity quadro = quadro("concierge");
        click(quadro.findViewById(R.id.tab3));
        lista(quadro).performItemClick(null, 0, 0); // board 5, before board 6
        AtribuirMotoristaActivity viagens = next(quadro, AtribuirMotoristaActivity.class);
        await(() -> viagens.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    private MotoristasActivity motoristas() {
        AtribuirMotoristaActivity viagens = viagens();
        // Row 1 is trip 102, which has no driver; the stub lists 4 drivers for it.
        lista(viagens).performItemClick(null, 1, 1); // trip 102, no driver
        MotoristasActivity motoristas = next(viagens, MotoristasActivity.class);
        await(() -> lista(motoristas).getCount() == 4);
        return motoristas;
    }

    @Test
    public void operatorAssignsDriverAndHelper() {
        MotoristasActivity motoristas = motoristas();
        click(motoristas.findViewById(R.id.confirmar));
        assertEquals("SELECIONE UM MOTORISTA", dialogText());

        android.support.v7.widget.SearchView busca = motoristas.findViewById(R.id.edt_search_text);
        // The search filters by name as typed; false leaves the query unsubmitted.
        busca.setQuery("marcos", false);
        await(() -> lista(motoristas).getCount() == 1);
        lista(motoristas).performItemClick(null, 0, 0);
        assertEquals("Marcos Vieira Lopes", texto(motoristas, R.id.mototista1));
        busca.setQuery("", false);
        await(() -> lista(motoristas).getCount() == 4);
        // radio_btn_2 turns the next pick into the helper, so row 3 fills the second slot instead
        // of the driver.
        click(motoristas.findViewById(R.id.radio_btn_2));
        lista(motoristas).performItemClick(null, 3, 3);
        assertEquals("Sérgio Nunes Prado", texto(motoristas, R.id.mototista2));

        click(motoristas.findViewById(R.id.confirmar));
        click(dialogo(motoristas, R.id.sim));
        await(motoristas::isFinishing);
        assertEquals("Motorista incluído na viagem.", ShadowToast.getTextOfLatestToast());
        JsonObject viagem = dado(server, "viagens", 1);
        assertEquals("Marcos Vieira Lopes", viagem.get("Motorista").getAsString());
        // The helper is stored by CPF, while the driver is checked by name.
        assertEquals("27469281006", viagem.get("CPFMotoristaAuxiliar").getAsString());
    }

    @Test
    public void operatorAddsAPendingBatchAndChangesTheDock() {
        MotoristasActivity motoristas = motoristas();
        click(motoristas.findViewById(R.id.adicionar_lote));
        ListView lotes = (ListView) dialogo(motoristas, R.id.list);
        // The stub offers 7 batches; row 2 is L201, which becomes the trip's pending batch once
        // confirmed.
        await(() -> lotes.getCount() == 7);
        lotes.performItemClick(null, 2, 2);
        assertEquals("Confirma esse Lote: L201", dialogText());
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> texto(motoristas, R.id.lote_pendencia).equals("L201"));
        assertEquals("L201", dado(server, "viagens", 1).get("LotePendencia").getAsString());

        // doca_n opens an input dialog; the typed dock is saved to the trip and shown on screen.
        click(motoristas.findViewById(R.id.doca_n));
        digitar("D7");
        await(() -> texto(motoristas, R.id.doca).equals("D7"));
        assertEquals("D7", dado(server, "viagens", 1).get("Doca").getAsString());
    }

    /** Concierge: the finished board 6 → its trips → the first trip's load table. */
    private VanningTableActivity tabela() {
        QuadroActivity quadro = quadro("concierge");
        click(quadro.findViewById(R.id.tab3));
        lista(quadro).performItemClick(null, 0, 0);
        AtribuirMotoristaActivity viagens = next(quadro, AtribuirMotoristaActivity.class);
        await(() -> lista(viagens).getCount() == 2);
        lista(viagens).performItemClick(null, 0, 0);
        VanningTableActivity tabela = next(viagens, VanningTableActivity.class);
        // The table is ready once its 1 load and 5 area choices are in.
        await(() -> lista(tabela).getCount() == 1 && ((Spinner) tabela.findViewById(R.id.spinner_area)).getCount() == 5);
        return tabela;
    }

    @Test
    public void conciergeSavesDeletesAndReleasesLoads() {
        VanningTableActivity tabela = tabela();
        // Saving checks the load number, then the vanning, then the area, showing one message for
        // the first missing field.
        click(tabela.findViewById(R.id.salvar));
        assertEquals("Informe o Número da Carga", dialogText());
        ((EditText) tabela.findViewById(R.id.n_carga)).setText("C9100");
        click(tabela.findViewById(R.id.salvar));
        assertEquals("Informe o Vanning", dialogText());

        click(tabela.findViewById(R.id.search_vanning));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && materialDialog().getRecyclerView() != null);
        // Position 1 of the vanning list is VAN102.
        escolher(1);
        assertEquals("VAN102", texto(tabela, R.id.vanning));
        click(tabela.findViewById(R.id.salvar));
        assertEquals("Informe a área", dialogText());
        ((Spinner) tabela.findViewById(R.id.spinner_area)).setSelection(4);
        click(tabela.findViewById(R.id.salvar));
        await(() -> lista(tabela).getCount() == 2);
        assertEquals("A4", dado(server, "cargas", 1).get("Area").getAsString());

        // getView builds a fresh view for row 0, and its remove button deletes the first load; the
        // one left is the new C9100 load, now at index 0.
        lista(tabela).getAdapter().getView(0, null, lista(tabela)).findViewById(R.id.remove_quadro_vanning).performClick();
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> "Registro deletado com sucesso!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, lista(tabela).getCount());
        JsonArray cargas = server.data.get("office").getAsJsonObject().getAsJsonArray("cargas");
        assertEquals("C9100", cargas.get(0).getAsJsonObject().get("NumeroCarga").getAsString());

        // Releasing sets CarregamentoLiberado on trip index 0, the trip this table belongs to.
        click(tabela.findViewById(R.id.liberar));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && "Carregamento liberado.".equals(dialogText()));
        assertTrue(dado(server, "viagens", 0).get("CarregamentoLiberado").getAsBoolean());
    }

    @Test
    public void conciergeChangesTheTripsBatchAndArea() {
        VanningTableActivity tabela = tabela();
        // The change dialog starts on the batch field; L999 is saved to the trip and shown as
        // LOTE: L999.
        click(tabela.findViewById(R.id.alterar_area_lote));
        ((EditText) dialogo(tabela, R.id.text)).setText("L999");
        click(dialogo(tabela, R.id.sim));
        await(() -> texto(tabela, R.id.text5).equals("LOTE: L999"));
        assertEquals("L999", dado(server, "viagens", 0).get("Lote").getAsString());

        ListView areas;
        // Inside the block the test only waits for the list to attach; its rows are counted after
        // the monitor is released.
        synchronized (server) { // the user picks Área while the areas load, as over a slow network
            click(tabela.findViewById(R.id.alterar_area_lote));
            click(dialogo(tabela, R.id.radio_btn_1));
            areas = (ListView) dialogo(tabela, R.id.list_area);
            await(areas::isAttachedToWindow);
        }
        await(() -> areas.getCount() == 4); // HAB1's areas
        // Row 1 of HAB1's areas is A2, which is saved to trip 0 and shown as Área: A2.
        areas.performItemClick(null, 1, 1);
        click(dialogo(tabela, R.id.sim));
        await(() -> texto(tabela, R.id.text3).equals("Área: A2"));
        assertEquals("A2", dado(server, "viagens", 0).get("Area").getAsString());
    }
}
