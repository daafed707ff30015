/*
 * Drives the two-wheel driver's delivery flow under Robolectric against the server data under
 * "twowheel". The tests both edit that data to set up states and read it to check what the app
 * sent. loadedMenu loads a manifest and resumes the menu, dealers opens the dealer list, and
 * reload resumes that list so it fetches the edited data. motos chains these to reach the first
 * dealer's motorcycles with the LSL departure and the dealer entry already marked. Dialogs are
 * found by scanning fragments for the last one of a class, and offline work is read straight from
 * BDCore's second table as JSON.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.landalix.app._duasRodas.CheckListMotoristaDuasRodasActivity;
import br.com.landalix.app._duasRodas.ConcessionariasActivity;
import br.com.landalix.app._duasRodas.LeitorPlacaConcessionariaActivity;
import br.com.landalix.app._duasRodas.MenuMotoristaDuasRodasActivity;
import br.com.landalix.app._duasRodas.MotosActivity;
import br.com.landalix.app._duasRodas.QRBarCodeReaderEntregaMotosActivity;
import br.com.landalix.app._duasRodas.RejeicaoDuasRodasActivity;
import br.com.landalix.app._duasRodas.ResalvaPasso1Activity;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmarRessalva;
import br.com.landalix.app._duasRodas.dialogs.DialogInserirChassi;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BDCore;
import br.com.landalix.app.api.shared.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static br.com.landalix.app.TwoWheelTest.child;
import static br.com.landalix.app.TwoWheelTest.pick;
import static br.com.landalix.app.TwoWheelTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two-wheel driver's route: dealers, LSL, dealer entry and exit, delivery, rejection, damage report. */
public class TwoWheelDeliveryTest extends AppTest {

    /**
     * The live twowheel section of the server data. Edits made here reach the app on the screen's
     * next load, which is why reload follows them.
     */
    private JsonObject data() {
        return server.data.get("twowheel").getAsJsonObject();
    }

    /**
     * The dealer at that position in the first route's list. Row 0 on the dealers screen is
     * dealer(0), and row 1 is dealer(1).
     */
    private JsonObject dealer(int position) {
        return data().getAsJsonArray("rotas").get(0).getAsJsonObject().getAsJsonArray("list").get(position).getAsJsonObject();
    }

    /** The LSL departure (0) or arrival (1) of the route. */
    private JsonObject lsl(int position) {
        return data().getAsJsonArray("rotas").get(0).getAsJsonObject().getAsJsonArray("listoptional").get(position).getAsJsonObject();
    }

    /**
     * Only the latest toast's text. It is never reset here, so the waits rely on each step's
     * message differing from the one before.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /** The driver's menu once manifest 5001 (two dealers: 2 and 1 motorcycles) is loaded. */
    private static MenuMotoristaDuasRodasActivity loadedMenu() {
        MenuMotoristaDuasRodasActivity menu = TwoWheelTest.menu();
        started(TwoWheelTest.load(menu)); // the exit checklist it opens
        // The menu is resumed by hand, as it would be on returning from that checklist, which is
        // never run here.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        return menu;
    }

    /** The menu's ENTREGA: the dealers screen once it has listed them. */
    private static ConcessionariasActivity dealers(MenuMotoristaDuasRodasActivity menu) {
        pick(menu, 1);
        ConcessionariasActivity dealers = next(menu, ConcessionariasActivity.class);
        // Menu item 1 is ENTREGA, and the wait for 2 rows matches the manifest's two dealers.
        await(() -> list(dealers).getCount() == 2);
        return dealers;
    }

    /** The dealers screen asks for its list again, as on every return to it. */
    private static void reload(ConcessionariasActivity dealers) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dealers);
        // Resuming re-runs the list request. The progress bar going GONE marks its end, so the
        // taps that follow see the edited data.
        await(() -> dealers.findViewById(R.id.pgb_load).getVisibility() == View.GONE);
    }

    /** The first dealer's motorcycles, after the LSL departure and the entry at that dealer. */
    private MotosActivity motos() {
        ConcessionariasActivity dealers = dealers(loadedMenu());
        // Marking the LSL departure and the dealer entry clears two of the checks that otherwise
        // keep the motorcycle list from opening.
        lsl(0).addProperty("RealizouCheckIn", true);
        dealer(0).addProperty("RealizouCheckIn", true);
        reload(dealers);
        pick(dealers, 0);
        return next(dealers, MotosActivity.class);
    }

    private static <T extends Fragment> T dialog(AppCompatActivity activity, Class<T> type) {
        T last = null;
        // Keeps the last fragment of that class in the manager's list, or returns null if none is
        // found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) last = type.cast(f);
        }
        return last;
    }

    /** The title of the message dialog shown last, which is then closed with its button. */
    private static String message(AppCompatActivity activity) {
        DialogFragment dialog = dialog(activity, DialogConfirmar.class);
        // The title is read before tapping sim, since tapping closes the dialog.
        String title = ((TextView) dialog.getView().findViewById(R.id.title_dialog)).getText().toString();
        click(dialog.getView().findViewById(R.id.sim));
        return title;
    }

    /** Picks the option at position in the list dialog shown last. */
    private static void choose(int position) {
        RecyclerView items = materialDialog().getRecyclerView();
        // The option must already be laid out in the dialog's RecyclerView, since
        // findViewHolderForAdapterPosition returns null otherwise.
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theDealersShowTheRouteWithItsCountsAndTheKeptListOffline() {
        MenuMotoristaDuasRodasActivity menu = loadedMenu();
        ConcessionariasActivity dealers = dealers(menu);
        // Row 1 is the second dealer, with 0 of its 1 motorcycle done.
        View row = child(list(dealers), 1);
        assertEquals("Jundiaí", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("Duas Rodas Jundiaí", ((TextView) row.findViewById(R.id.text2)).getText().toString());
        assertEquals("Motos: 0/1", ((TextView) row.findViewById(R.id.qtd_moto)).getText().toString());
        assertEquals("SAÍDA LSL", text(dealers, R.id.txt_btn_saida));
        assertEquals("CHEGADA LSL", text(dealers, R.id.txt_btn_entrada));

        // Pointing host_acesso at the loopback address and clearing the network makes the list
        // come from the copy kept since the online load.
        PreferenceManager.getInstance().saveString("host_acesso", "http://127.0.0.1:9/");
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        ConcessionariasActivity offline = dealers(menu);
        assertEquals("Moto Centro Campinas", ((TextView) child(list(offline), 0).findViewById(R.id.text2)).getText().toString());
    }

    @Test
    public void aDealerRowChecksTheLslArrivalDepartureItsEntryAndItsMotorcyclesInThatOrder() {
        ConcessionariasActivity dealers = dealers(loadedMenu());
        dealer(0).add("Motos", new JsonArray());
        lsl(1).addProperty("RealizouCheckOut", true);
        reload(dealers);
        pick(dealers, 0);
        // The checks run in a fixed order. An LSL arrival already made refuses first, even though
        // the departure and entry are still missing.
        assertEquals("ATENÇÃO:\n Você já efetuou chegada na LSL. Não será possível acessar listagem de motos!", message(dealers));

        lsl(1).addProperty("RealizouCheckOut", false);
        reload(dealers);
        pick(dealers, 0);
        // With the arrival undone, the missing LSL departure is the next refusal.
        assertEquals("ATENÇÃO:\n Realize a Saída da LSL!", message(dealers));

        lsl(0).addProperty("RealizouCheckIn", true);
        reload(dealers);
        pick(dealers, 0);
        // With the departure marked, the missing dealer entry refuses next.
        assertEquals("ATENÇÃO:\n Para leitura de motos realize Entrada na Concessionária!", message(dealers));

        dealer(0).addProperty("RealizouCheckIn", true);
        reload(dealers);
        pick(dealers, 0);
        // With every mark set, the empty Motos array set above gives the last refusal.
        assertEquals("ATENÇÃO:\n Não existem mais motos para serem entregues para está concessionária!", message(dealers));
        // No screen is started for a dealer with nothing to deliver.
        assertNull(started(dealers));

        // A route with one LSL row has it as both its departure and its arrival.
        data().getAsJsonArray("rotas").get(0).getAsJsonObject().getAsJsonArray("listoptional").remove(1);
        reload(dealers);
        pick(dealers, 0);
        assertEquals("ATENÇÃO:\n Não existem mais motos para serem entregues para está concessionária!", message(dealers));
    }

    @Test
    public void theLslDepartureIsRegisteredAndTheConfirmedArrivalOpensTheReturnChecklist() {
        ConcessionariasActivity dealers = dealers(loadedMenu());
        // The departure needs no confirmation and marks only lsl(0).
        click(dealers.findViewById(R.id.btn_saida));
        await(() -> "Saída da LSL registrada com sucesso.".equals(toast()));
        assertTrue(lsl(0).get("RealizouCheckIn").getAsBoolean());
        assertFalse(lsl(1).get("RealizouCheckOut").getAsBoolean());

        // The arrival asks for confirmation first. Once it is confirmed, the checklist opens
        // without the "entrada" extra.
        click(dealers.findViewById(R.id.btn_entrada));
        DialogConfirmar confirm = dialog(dealers, DialogConfirmar.class);
        assertEquals("ATENÇÃO:\nDeseja realmente registrar CHEGADA LSL", ((TextView) confirm.getView().findViewById(R.id.title_dialog)).getText().toString());
        click(confirm.getView().findViewById(R.id.sim));
        await(() -> "Chegada na LSL registrada com sucesso.".equals(toast()));
        assertTrue(lsl(1).get("RealizouCheckOut").getAsBoolean());
        Intent checklist = shadowOf(dealers).getNextStartedActivity();
        assertEquals(CheckListMotoristaDuasRodasActivity.class.getName(), checklist.getComponent().getClassName());
        // Without that extra, the started checklist is the return one.
        assertFalse(checklist.hasExtra("entrada"));
    }

    /** Types the dealer code on the reader and confirms it. */
    private static void code(LeitorPlacaConcessionariaActivity leitor, String code) {
        ((EditText) leitor.findViewById(R.id.edt_codigo_barra)).setText(code);
        click(leitor.findViewById(R.id.btn_confirmar));
    }

    @Test
    public void anAllowedDealerCodeRegistersTheEntryOrExitAndAnotherIsRefused() {
        ConcessionariasActivity dealers = dealers(loadedMenu());
        lsl(0).addProperty("RealizouCheckIn", true);
        reload(dealers);
        click(child(list(dealers), 0).findViewById(R.id.btn_entrada));
        LeitorPlacaConcessionariaActivity leitor = next(dealers, LeitorPlacaConcessionariaActivity.class);
        // D9 is refused with a toast and the reader stays open. D1A is accepted and finishes the
        // reader.
        code(leitor, "D9");
        assertEquals("Você não possui permisão ou cód. concessionária inválido!", toast());
        assertFalse(leitor.isFinishing());
        code(leitor, "D1A");
        assertTrue(leitor.isFinishing());
        // The reader's result is handed back to the dealers screen by hand, since the reader was
        // started there but never returns on its own here.
        shadowOf(dealers).receiveResult(leitor.getIntent(), Activity.RESULT_OK, shadowOf(leitor).getResultIntent());
        await(() -> "Entrada na concessionária registrada com sucesso.".equals(toast()));
        assertTrue(dealer(0).get("RealizouCheckIn").getAsBoolean());
        await(() -> child(list(dealers), 0).findViewById(R.id.btn_entrada).getVisibility() == View.GONE);

        // An exit needs every motorcycle of the dealer delivered or rejected.
        click(child(list(dealers), 1).findViewById(R.id.btn_saida));
        assertEquals("ATENÇÃO:\n Para dar saída da Concessioária você precisa realizar todas entregas !", message(dealers));
        // Row 1 showed 0/1, so a TotalFinalizada of 1 makes its single motorcycle count as done.
        dealer(1).addProperty("TotalFinalizada", 1);
        reload(dealers);
        click(child(list(dealers), 1).findViewById(R.id.btn_saida));
        leitor = next(dealers, LeitorPlacaConcessionariaActivity.class);
        code(leitor, "D2");
        shadowOf(dealers).receiveResult(leitor.getIntent(), Activity.RESULT_OK, shadowOf(leitor).getResultIntent());
        await(() -> "Saída da concessionária registrada com sucesso.".equals(toast()));
        // The exit sets RealizouCheckOut and leaves this dealer's RealizouCheckIn false.
        assertTrue(dealer(1).get("RealizouCheckOut").getAsBoolean());
        assertFalse(dealer(1).get("RealizouCheckIn").getAsBoolean());
    }

    private static QRBarCodeReaderEntregaMotosActivity reader(MotosActivity motos) {
        click(motos.findViewById(R.id.leitor_entrega));
        return next(motos, QRBarCodeReaderEntregaMotosActivity.class);
    }

    /** Types a chassis on the delivery reader (DialogInserirChassi). */
    private static void type(QRBarCodeReaderEntregaMotosActivity reader, String chassi) {
        click(reader.findViewById(R.id.digitar));
        // A chassis typed into DialogInserirChassi counts the same as a scan.
        View dialog = dialog(reader, DialogInserirChassi.class).getView();
        ((EditText) dialog.findViewById(R.id.chassi)).setText(chassi);
        click(dialog.findViewById(R.id.sim));
    }

    @Test
    public void readChassisAreDeliveredAndLeaveTheListUntilItIsEmpty() {
        MotosActivity motos = motos();
        assertEquals(2, list(motos).getCount());
        QRBarCodeReaderEntregaMotosActivity reader = reader(motos);
        type(reader, "9C2KC1670KR000101");
        type(reader, "9C2KC1670KR000102");
        // Two typed chassis out of the dealer's two give 2/2, and the label's two trailing spaces
        // are part of it.
        assertEquals("Quantidade lidas: 2/2  ", text(reader, R.id.quantidade));
        click(reader.findViewById(R.id.sair));
        shadowOf(motos).receiveResult(reader.getIntent(), Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        // The wait covers both the server total and the closing DialogConfirmar, which appear only
        // after the send.
        await(() -> dealer(0).get("TotalEntregue").getAsInt() == 2 && dialog(motos, DialogConfirmar.class) != null);
        assertEquals(0, list(motos).getCount());
        assertEquals("Não existem mais motos para serem entregues para a concessionária :Moto Centro Campinas", message(motos));
        assertTrue(motos.isFinishing());

        // Delivered motorcycles move from Motos to MotosEntreguesERejeitadas with status ENTREGA,
        // and one entregas record per chassis is kept, not rejected.
        assertEquals(0, dealer(0).getAsJsonArray("Motos").size());
        assertEquals("ENTREGA", dealer(0).getAsJsonArray("MotosEntreguesERejeitadas").get(0).getAsJsonObject().get("StatusEntrega").getAsString());
        JsonArray entregas = data().getAsJsonArray("entregas");
        assertEquals(2, entregas.size());
        assertFalse(entregas.get(0).getAsJsonObject().get("IsRejected").getAsBoolean());
    }

    @Test
    public void theReaderRefusesAChassisNotOnTheDealersListOrAlreadyRead() {
        QRBarCodeReaderEntregaMotosActivity reader = reader(motos());
        // A chassis from another dealer is refused. Reading the same chassis twice refuses the
        // second read, so only 1 of 2 counts.
        type(reader, "9C2JC4110KR000203");
        assertEquals("Número de Chassi não está associado a esta concessionária!", toast());
        type(reader, "9C2KC1670KR000101");
        type(reader, "9C2KC1670KR000101");
        assertEquals("Chassi já registrado!", toast());
        assertEquals("Quantidade lidas: 1/2  ", text(reader, R.id.quantidade));
    }

    @Test
    public void aRejectionIsSentWithItsPurposeAndTheMotorcycleLeavesTheList() {
        MotosActivity motos = motos();
        // The rejection purposes arrive in the background, and the picker below needs all 3.
        await(() -> PreferenceManager.getInstance().GetAvailableRejectionPurposes().size() == 3);
        click(motos.findViewById(R.id.leitor_rejeicao));
        RejeicaoDuasRodasActivity rejeicao = next(motos, RejeicaoDuasRodasActivity.class);
        ((EditText) rejeicao.findViewById(R.id.text_chassi)).setText("9C2KC1670KR000102");
        // Typing a chassis on the dealer's list fills in its model and colour.
        assertEquals("CG 160 FAN", text(rejeicao, R.id.txt_modelo));
        assertEquals("PRETA", text(rejeicao, R.id.txt_cor));
        click(rejeicao.findViewById(R.id.btn_click_peca));
        // Option 1 is the second purpose, which the server later receives as RejectPurposeId 2.
        choose(1);
        assertEquals("Pedido cancelado", text(rejeicao, R.id.peca));
        // A chassis cut short is no longer the motorcycle found.
        ((EditText) rejeicao.findViewById(R.id.text_chassi)).setText("9C2KC1670KR00010");
        click(rejeicao.findViewById(R.id.btn_confirmar));
        assertEquals("Informe o número de chassi!", toast());
        ((EditText) rejeicao.findViewById(R.id.text_chassi)).setText("9C2KC1670KR000102");
        click(rejeicao.findViewById(R.id.btn_confirmar));
        // The rejection screen finishes by itself. Handing its result back drops the list from 2
        // to 1.
        await(rejeicao::isFinishing);
        assertEquals("Rejeição registrada com sucesso.", toast());
        shadowOf(motos).receiveResult(rejeicao.getIntent(), Activity.RESULT_OK, shadowOf(rejeicao).getResultIntent());
        assertEquals(1, list(motos).getCount());

        // A rejection counts in TotalRejeitada and is listed with status REJEITADA, not removed
        // from the data.
        assertEquals(1, dealer(0).get("TotalRejeitada").getAsInt());
        assertEquals("REJEITADA", dealer(0).getAsJsonArray("MotosEntreguesERejeitadas").get(0).getAsJsonObject().get("StatusEntrega").getAsString());
        JsonObject entrega = data().getAsJsonArray("entregas").get(0).getAsJsonObject();
        assertTrue(entrega.get("IsRejected").getAsBoolean());
        assertEquals(2, entrega.get("RejectPurposeId").getAsInt());
    }

    /** Picks the first part and the second damage type, and types sticker 4471. */
    private static void damage(ResalvaPasso1Activity ressalva) {
        click(ressalva.findViewById(R.id.btn_click_peca));
        // choose(0) picks the first part, sent as DamagedPartId 1. The following choose(1) picks
        // the second damage type, sent as DamageTypeId 2.
        choose(0);
        click(ressalva.findViewById(R.id.btn_click_tipo));
        choose(1);
        ((EditText) ressalva.findViewById(R.id.text_etiqueta)).setText("4471");
    }

    @Test
    public void aDamageReportNeedsItsFourPhotosAndSendsThem() throws Exception {
        MotosActivity motos = motos();
        PreferenceManager pm = PreferenceManager.getInstance();
        await(() -> pm.GetAvailableParts().size() == 3 && pm.GetAvailableDamageTypes().size() == 3);
        pick(motos, 0);
        ResalvaPasso1Activity ressalva = next(motos, ResalvaPasso1Activity.class);
        // Opening a motorcycle first asks for its chassis to be confirmed. Row 0 is the chassis
        // ending 101, which is red.
        assertEquals("Confirma inclusão chassi: 9C2KC1670KR000101", dialogText());
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("VERMELHA", text(ressalva, R.id.txt_cor));
        damage(ressalva);
        // The protected-part box and the second level's radio button give ProtectedPart true,
        // DamageLevel 2 and status Moderada.
        ressalva.findViewById(R.id.checkbox_peca_protejida).performClick();
        ressalva.findViewById(R.id.radio_btn_2).performClick();
        for (int foto : new int[]{R.id.foto1, R.id.foto2, R.id.foto3}) {
            click(ressalva.findViewById(foto));
            takePicture(ressalva);
        }
        // With only three photos, the confirm is refused with a toast, and no
        // DialogConfirmarRessalva appears.
        click(ressalva.findViewById(R.id.btn_confirmar));
        assertEquals("Todas as fotos são obrigatórias!", toast());
        assertNull(dialog(ressalva, DialogConfirmarRessalva.class));

        click(ressalva.findViewById(R.id.foto4));
        takePicture(ressalva);
        click(ressalva.findViewById(R.id.btn_confirmar));
        click(dialog(ressalva, DialogConfirmarRessalva.class).getView().findViewById(R.id.sim));
        await(ressalva::isFinishing);
        assertEquals("Todas as fotos foram enviadas!", toast());

        JsonObject avaria = data().getAsJsonArray("avarias").get(0).getAsJsonObject();
        // These ids follow from damage(): part option 0 becomes 1, and type option 1 becomes 2.
        assertEquals(1, avaria.get("DamagedPartId").getAsInt());
        assertEquals(2, avaria.get("DamageTypeId").getAsInt());
        assertEquals(2, avaria.get("DamageLevel").getAsInt());
        assertTrue(avaria.get("ProtectedPart").getAsBoolean());
        JsonObject registro = data().getAsJsonArray("ressalvas").get(0).getAsJsonObject();
        assertEquals("Moderada", registro.get("RessalvaStatus").getAsString());
        assertEquals("4471", registro.get("RessalvaEtiqueta").getAsString());
        await(() -> registro.getAsJsonArray("Fotos").size() == 4); // the other uploads may still run
        assertEquals(1, dealer(0).get("TotalRessalva").getAsInt());
    }

    /** The two-wheel records kept in the offline queue, oldest first. */
    private static List<JsonObject> queued() {
        List<JsonObject> records = new ArrayList<>();
        // Reads the dados column of each row of BDCore.TABLE_NAME2 and parses it as JSON.
        // Try-with-resources closes the cursor, and with no ORDER BY the rows come in the order
        // SQLite returns them.
        try (Cursor c = new BDCore(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("select dados from " + BDCore.TABLE_NAME2, null)) {
            while (c.moveToNext()) records.add(new JsonParser().parse(c.getString(0)).getAsJsonObject());
        }
        return records;
    }

    @Test
    public void withoutNetworkADamageReportADeliveryAndARejectionAreKeptInTheOfflineQueue() throws Exception {
        MotosActivity motos = motos();
        PreferenceManager pm = PreferenceManager.getInstance();
        await(() -> pm.GetAvailableParts().size() == 3 && pm.GetAvailableDamageTypes().size() == 3 && pm.GetAvailableRejectionPurposes().size() == 3);
        // Stopping the server and clearing the network sends each of the actions below into the
        // offline queue.
        server.stop();
        shadowOf(connectivity()).setActiveNetworkInfo(null);

        pick(motos, 0);
        ResalvaPasso1Activity ressalva = next(motos, ResalvaPasso1Activity.class);
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        damage(ressalva);
        // This time radio_btn_1 picks the first damage level.
        ressalva.findViewById(R.id.radio_btn_1).performClick();
        for (int foto : new int[]{R.id.foto1, R.id.foto2, R.id.foto3, R.id.foto4}) {
            click(ressalva.findViewById(foto));
            takePicture(ressalva);
        }
        click(ressalva.findViewById(R.id.btn_confirmar));
        click(dialog(ressalva, DialogConfirmarRessalva.class).getView().findViewById(R.id.sim));
        await(ressalva::isFinishing);
        assertEquals("dados salvo offline", toast());

        QRBarCodeReaderEntregaMotosActivity reader = reader(motos);
        type(reader, "9C2KC1670KR000101");
        click(reader.findViewById(R.id.sair));
        shadowOf(motos).receiveResult(reader.getIntent(), Activity.RESULT_OK, shadowOf(reader).getResultIntent());
        // The damage report and the delivery make two queued records.
        await(() -> queued().size() == 2);

        click(motos.findViewById(R.id.leitor_rejeicao));
        RejeicaoDuasRodasActivity rejeicao = next(motos, RejeicaoDuasRodasActivity.class);
        ((EditText) rejeicao.findViewById(R.id.text_chassi)).setText("9C2KC1670KR000102");
        click(rejeicao.findViewById(R.id.btn_click_peca));
        choose(1);
        click(rejeicao.findViewById(R.id.btn_confirmar));
        await(rejeicao::isFinishing);

        List<JsonObject> records = queued();
        // The three records keep the order of the actions. The report holds its photo paths, with
        // the fourth file still on disk, and the rejection carries purpose id 2, as online.
        assertEquals(3, records.size());
        assertEquals("ressalva", records.get(0).get("Tipo").getAsString());
        assertEquals("9C2KC1670KR000101", records.get(0).get("Chassi").getAsString());
        assertEquals("4471", records.get(0).get("Stiker").getAsString());
        assertTrue(new File(records.get(0).get("Foto4").getAsString()).exists());
        assertEquals("entrega", records.get(1).get("Tipo").getAsString());
        assertEquals("9C2KC1670KR000101", records.get(1).get("Chassi").getAsString());
        assertEquals("rejeicao", records.get(2).get("Tipo").getAsString());
        assertEquals("9C2KC1670KR000102", records.get(2).get("Chassi").getAsString());
        assertEquals(2, records.get(2).get("RejectPurposeId").getAsInt());
    }
}
