/*
 * Robolectric tests that drive the two-wheel driver's flow through the app's real screens, from
 * login to menu, manifest loading, and the exit checklist. Each test checks the UI and then what
 * the fake server recorded, read through data(). menu(), load() and exitChecklist() build on each
 * other, so each test can start from the screen it needs. Asynchronous steps are waited on with
 * await, either on a toast text or on a dialog appearing, before anything is asserted.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import br.com.landalix.app._duasRodas.CheckListMotoristaDuasRodasActivity;
import br.com.landalix.app._duasRodas.ConcessionariasActivity;
import br.com.landalix.app._duasRodas.EmbarqueManifestoActivity;
import br.com.landalix.app._duasRodas.FotoCheckListDuasRodasActivity;
import br.com.landalix.app._duasRodas.MenuMotoristaDuasRodasActivity;
import br.com.landalix.app._duasRodas.dialogs.DialogConfirmarManifestoEmbarque;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models._duasRodas.ListaConcessionariaOffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TwoWheelTest extends AppTest {

    /**
     * Logs in with the two-wheel driver account, presses continuar on the MainActivity reached,
     * and returns the menu that follows. Every test starts here.
     */
    static MenuMotoristaDuasRodasActivity menu() {
        MainActivity main = next(login("motoboy@landalix.com.br", "123456"), MainActivity.class);
        click(main.findViewById(R.id.continuar));
        return next(main, MenuMotoristaDuasRodasActivity.class);
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses, such as
     * EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a menu row with no row view, passing the position as both position and id.
     */
    static void pick(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, position, position);
        // Runs the work the click posted to the main looper, such as a toast or an activity start,
        // so callers can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the fragments for the first confirmation dialog and returns null until one is
     * attached. await in lookUp polls on that null.
     */
    private static DialogConfirmarManifestoEmbarque confirmDialog(EmbarqueManifestoActivity embarque) {
        for (Object f : embarque.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfirmarManifestoEmbarque) return (DialogConfirmarManifestoEmbarque) f;
        }
        return null;
    }

    /** Types the manifest number on the loading screen and waits for the conductor's dialog. */
    private static DialogConfirmarManifestoEmbarque lookUp(EmbarqueManifestoActivity embarque, String number) {
        ((EditText) embarque.findViewById(R.id.edt_codigo_barra)).setText(number);
        // The dialog is shown only after the lookup finishes, so the click is followed by a poll
        // instead of an immediate read.
        click(embarque.findViewById(R.id.btn_confirmar));
        await(() -> confirmDialog(embarque) != null);
        // Looks the fragment up again because the lambda above only tests for it.
        return confirmDialog(embarque);
    }

    /**
     * The part of the fake server's recorded state that belongs to the two-wheel flow, holding
     * keys such as "rotas" and "respostas".
     */
    private JsonObject data() {
        return server.data.get("twowheel").getAsJsonObject();
    }

    /** From the menu, loads manifest 5001 (whose conductor is the driver) and returns the loading screen. */
    static EmbarqueManifestoActivity load(MenuMotoristaDuasRodasActivity menu) {
        // Row 0 of the menu is manifest loading. Row 1, delivery, is the one refused before a
        // manifest is loaded.
        pick(menu, 0);
        EmbarqueManifestoActivity embarque = next(menu, EmbarqueManifestoActivity.class);
        click(lookUp(embarque, "5001").getView().findViewById(R.id.sim));
        await(() -> "Manifesto carregado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the screen finishes and opens the checklist only after a delay.
        // Advancing the clock by 500 ms lets that happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return embarque;
    }

    @Test
    public void theMenuShowsTheManifestAndRefusesDeliveryUntilOneIsLoaded() {
        MenuMotoristaDuasRodasActivity menu = menu();
        // With no manifest loaded, the header shows the waiting text and delivery is refused.
        // started returning null means no activity was launched.
        assertEquals("Aguardando a leitura do manifesto", text(menu, R.id.leittura_manifesto));
        pick(menu, 1);
        assertEquals("Aguardando leitura do manifesto", ShadowToast.getTextOfLatestToast());
        assertNull(started(menu));

        load(menu);
        // The menu reads the loaded manifest when it resumes, so onResume is invoked by hand. The
        // expected label ends with a space.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        assertEquals("MANIFESTO Nº: 5001 ", text(menu, R.id.leittura_manifesto));
        pick(menu, 1);
        assertEquals(ConcessionariasActivity.class.getName(), started(menu));
    }

    @Test
    public void aLoadedManifestCreatesItsRouteAndOpensTheExitChecklist() {
        MenuMotoristaDuasRodasActivity menu = menu();
        pick(menu, 0);
        EmbarqueManifestoActivity embarque = next(menu, EmbarqueManifestoActivity.class);
        DialogConfirmarManifestoEmbarque dialog = lookUp(embarque, "5001");
        View view = dialog.getView();
        assertEquals("Marcos Vinícius Teixeira", ((TextView) view.findViewById(R.id.nome_condutor)).getText().toString());
        // The justification field is hidden because manifest 5001's conductor is the logged-in
        // driver.
        assertEquals(View.GONE, view.findViewById(R.id.justificativa).getVisibility());
        click(view.findViewById(R.id.sim));
        await(() -> "Manifesto carregado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(embarque.isFinishing());
        Intent checklist = shadowOf(embarque).getNextStartedActivity();
        assertEquals(CheckListMotoristaDuasRodasActivity.class.getName(), checklist.getComponent().getClassName());
        // The checklist is opened with "entrada" set to true.
        assertTrue(checklist.getBooleanExtra("entrada", false));

        // Loading the manifest made the server record exactly one route for plate MTB4521. It has
        // two dealers: the first carries 2 motorcycles and the second has a TotalMotos of 1. It
        // also has two optional entries.
        JsonArray rotas = data().getAsJsonArray("rotas");
        assertEquals(1, rotas.size());
        JsonObject rota = rotas.get(0).getAsJsonObject();
        assertEquals("MTB4521", rota.get("PlacaVeiculo").getAsString());
        JsonArray dealers = rota.getAsJsonArray("list");
        assertEquals(2, dealers.size());
        assertEquals("Moto Centro Campinas", dealers.get(0).getAsJsonObject().get("Descricao").getAsString());
        assertEquals(2, dealers.get(0).getAsJsonObject().getAsJsonArray("Motos").size());
        assertEquals(1, dealers.get(1).getAsJsonObject().get("TotalMotos").getAsInt());
        assertEquals(2, rota.getAsJsonArray("listoptional").size());
    }

    @Test
    public void manifestLoadingRefusesUnknownNumbersAndAsksAnotherConductorsDriverForAJustification() {
        MenuMotoristaDuasRodasActivity menu = menu();
        pick(menu, 0);
        EmbarqueManifestoActivity embarque = next(menu, EmbarqueManifestoActivity.class);
        ((EditText) embarque.findViewById(R.id.edt_codigo_barra)).setText("9999");
        click(embarque.findViewById(R.id.btn_confirmar));
        await(() -> "Não encontramos nenhum registro".equals(ShadowToast.getTextOfLatestToast()));

        DialogConfirmarManifestoEmbarque dialog = lookUp(embarque, "5002");
        View view = dialog.getView();
        // Manifest 5002 belongs to another conductor, so the dialog shows the justification field.
        assertEquals(View.VISIBLE, view.findViewById(R.id.justificativa).getVisibility());
        click(view.findViewById(R.id.sim));
        // Confirming with an empty justification is refused locally. The route count stays at 0,
        // which shows no route reached the server.
        assertEquals("Informe uma justificativa", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data().getAsJsonArray("rotas").size());

        ((EditText) view.findViewById(R.id.justificativa)).setText("Condutor substituto");
        click(view.findViewById(R.id.sim));
        // Once a justification is typed, confirming records the route with that text in
        // Justificativa.
        await(() -> data().getAsJsonArray("rotas").size() == 1);
        assertEquals("Condutor substituto", data().getAsJsonArray("rotas").get(0).getAsJsonObject().get("Justificativa").getAsString());
    }

    @Test
    public void aLoadedManifestKeepsItsListsForOfflineUse() {
        EmbarqueManifestoActivity embarque = load(menu());
        PreferenceManager pm = PreferenceManager.getInstance();
        // The offline lists are saved asynchronously after loading. The wait is for 3 parts, 3
        // damage types and 3 rejection purposes, the exit-checklist list, and the dealer list
        // stored under the lista_concessionarias key formatted with 10.
        await(() -> pm.GetAvailableParts().size() == 3 && pm.GetAvailableDamageTypes().size() == 3
                && pm.GetAvailableRejectionPurposes().size() == 3
                && pm.readString(embarque.getString(R.string.check_list_saida_offiline_dw_list)) != null
                && pm.readString(String.format(embarque.getString(R.string.lista_concessionarias), 10)) != null);
        ListaConcessionariaOffline route = pm.getObject(String.format(embarque.getString(R.string.lista_concessionarias), 10), ListaConcessionariaOffline.class);
        assertEquals("Duas Rodas Jundiaí", route.getList().get(1).getDescricao());
        assertEquals("SAÍDA LSL", route.getListOptional().get(0).getDescricao());
        assertEquals("Paralama dianteiro", pm.GetAvailableParts().get(1).getDescriptionField());
        assertEquals("Pedido cancelado", pm.GetAvailableRejectionPurposes().get(1).getDescription());

        // Without network (and server), the exit checklist shows the stored items.
        pm.saveString("host_acesso", "http://127.0.0.1:9/");
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        CheckListMotoristaDuasRodasActivity checklist = next(embarque, CheckListMotoristaDuasRodasActivity.class);
        await(() -> rows(checklist).getCount() == 3);
        assertEquals("KM inicial", ((CheckListItem) rows(checklist).getItemAtPosition(0)).getNome());
    }

    /**
     * The checklist's ListView is the first child of containerx.
     */
    private static ListView rows(CheckListMotoristaDuasRodasActivity checklist) {
        return (ListView) ((ViewGroup) checklist.findViewById(R.id.containerx)).getChildAt(0);
    }

    /** The checklist's row at position. */
    private static View row(CheckListMotoristaDuasRodasActivity checklist, int position) {
        return child(rows(checklist), position);
    }

    /** The list's row at position, the list laid out tall enough to hold every row. */
    static View child(ListView list, int position) {
        // A ListView creates row views only during layout, so without measure and layout
        // getChildAt returns null. The 2000 px height lets every row be laid out at once. Nothing
        // is scrolled, so the child index equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    /**
     * Loads manifest 5001 and opens the exit checklist, waiting until its 3 items are listed.
     */
    private CheckListMotoristaDuasRodasActivity exitChecklist() {
        EmbarqueManifestoActivity embarque = load(menu());
        CheckListMotoristaDuasRodasActivity checklist = next(embarque, CheckListMotoristaDuasRodasActivity.class);
        await(() -> rows(checklist).getCount() == 3);
        return checklist;
    }

    /**
     * Returns the first recorded answer that matches both plate and checklist item id, or null if
     * none does. The key "IDCkeckList" is the field name the server data uses.
     */
    private JsonObject answer(String placa, int item) {
        for (JsonElement e : data().getAsJsonArray("respostas")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Placa").getAsString().equals(placa) && r.get("IDCkeckList").getAsInt() == item) return r;
        }
        return null;
    }

    @Test
    public void theExitChecklistIsAnsweredForATypedPlateAndSent() {
        CheckListMotoristaDuasRodasActivity checklist = exitChecklist();
        EditText placa = checklist.findViewById(R.id.placa);
        // The plate field starts with the manifest's plate, MTB4521, shown with a hyphen.
        assertEquals("MTB-4521", placa.getText().toString());

        placa.setText("");
        // Typing one character at a time lets the field insert its hyphen, so "XYZ9876" becomes
        // "XYZ-9876".
        for (char c : "XYZ9876".toCharArray()) placa.append(String.valueOf(c));
        assertEquals("XYZ-9876", placa.getText().toString());
        // Waits for the progress dialog to close so the click reaches the screen.
        await(() -> !progressShowing());
        click(checklist.findViewById(R.id.finalizar));
        // Finishing with unanswered rows is refused with a dialog.
        assertEquals("Responda todos os itens.", dialogText());

        click(row(checklist, 0).findViewById(R.id.sim));
        // Row 0 asks for the starting km, and answering sim without it is refused.
        assertEquals("Preencha o KM inicial", dialogText());
        ((EditText) row(checklist, 0).findViewById(R.id.edit_text)).setText("12345");
        click(row(checklist, 0).findViewById(R.id.sim));
        click(row(checklist, 1).findViewById(R.id.nao));
        click(row(checklist, 2).findViewById(R.id.sim));
        click(checklist.findViewById(R.id.finalizar));
        await(() -> "CheckList enviado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(checklist.isFinishing());

        // The stored plate has no hyphen, and item ids 1 to 3 match rows 0 to 2. Row 1 answered
        // nao is stored as 1 and row 2 answered sim as 0. Each answer carries manifest number
        // 5001.
        assertEquals("12345", answer("XYZ9876", 1).get("RespostaTexto").getAsString());
        assertEquals(1, answer("XYZ9876", 2).get("RespostaSimNao").getAsInt());
        assertEquals(0, answer("XYZ9876", 3).get("RespostaSimNao").getAsInt());
        assertEquals("5001", answer("XYZ9876", 3).get("NumeroRomaneio").getAsString());
    }

    @Test
    public void aChecklistPhotoIsSentWithItsAnswer() throws Exception {
        CheckListMotoristaDuasRodasActivity checklist = exitChecklist();
        // The photo button on row 2 opens the photo screen for item 3.
        click(row(checklist, 2).findViewById(R.id.foto));
        FotoCheckListDuasRodasActivity foto = next(checklist, FotoCheckListDuasRodasActivity.class);
        takePicture(foto);

        click(foto.findViewById(R.id.salvar));
        await(() -> "Checklist inserido com sucesso.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(foto.isFinishing());
        // Saving sends the answer, finishes the photo screen with RESULT_OK, and stores item 3
        // with RespostaSimNao 2. The image must be a string longer than 100 characters.
        assertEquals(Activity.RESULT_OK, shadowOf(foto).getResultCode());
        JsonObject answer = answer("MTB4521", 3);
        assertEquals(2, answer.get("RespostaSimNao").getAsInt());
        assertTrue(answer.get("Imagem").getAsString().length() > 100);
    }
}
