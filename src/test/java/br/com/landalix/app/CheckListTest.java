/*
 * Robolectric tests that drive the driver's checklist screen and the gate's checklist screen
 * against the stub server. They check both what the screen shows and the answers the server
 * stored. Each test logs in, opens a checklist, gets a plate by picking, typing or reading it,
 * waits for the rows, and answers rows through their buttons. Answers are then looked up in
 * server.data by plate and item id. Photo answers go through FotoChecklistActivity and AppTest's
 * camera helper. Offline cases take the active network away through the connectivity shadow.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import br.com.landalix.app._quatroRodas.activities.motorista.CheckListMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.FotoChecklistActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.portaria.activities.CheckListActivity;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's exit/return checklist, its photo answers and the gate's checklist. */
@Config(qualifiers = "h2000dp")
public class CheckListTest extends AppTest {

    /** A spinner reports a choice on layout, as on a device, not on every setSelection call. */
    @Before
    public void realSpinners() {
        // A system property outlives the test, so shadowSpinners has to clear it.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinners() {
        // Cleared so test classes that run later in the same JVM get the default spinner behaviour
        // back.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Logs in as the driver and opens the driver checklist from the login screen. entrada true
     * adds the extra for the exit checklist; false leaves it off for the return checklist.
     */
    private CheckListMotoristaActivity checklist(boolean entrada) {
        Intent intent = new Intent(login("motorista@landalix.com.br", "123456"), CheckListMotoristaActivity.class);
        if (entrada) intent.putExtra("entrada", true);
        return Robolectric.buildActivity(CheckListMotoristaActivity.class, intent).setup().get();
    }

    private static ListView lista(Activity activity) {
        // The list is the container's first child; getChildAt gives null until it is added, which
        // the gate test waits past.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.containerx)).getChildAt(0);
    }

    private static View row(Activity activity, int position, int id) {
        // getChildAt indexes the rows laid out on screen, so a position matches its item only
        // while the list starts at its top and every row fits. The class's h2000dp height gives
        // the room for that.
        return lista(activity).getChildAt(position).findViewById(id);
    }

    private static CheckListItem item(Activity activity, int position) {
        return (CheckListItem) lista(activity).getAdapter().getItem(position);
    }

    /**
     * Text goes in before the tap, so it is read as part of the answer; pass null for rows without
     * a text field.
     */
    private static void answer(Activity activity, int position, int button, String texto) {
        if (texto != null) ((TextView) row(activity, position, R.id.edit_text)).setText(texto);
        click(row(activity, position, button));
    }

    /** Taps search and picks the plate at that position of the list shown. */
    private static void pickPlate(CheckListMotoristaActivity checklist, int position) {
        click(checklist.findViewById(R.id.search));
        // The plate dialog is the second fragment, so a count above one means it is showing.
        await(() -> checklist.getSupportFragmentManager().getFragments().size() > 1);
        Fragment dialog = checklist.getSupportFragmentManager().getFragments().get(1);
        assertTrue(dialog instanceof CheckInDialog);
        ((ListView) dialog.getView().findViewById(R.id.list)).performItemClick(null, position, position);
        // Runs what the pick posted, such as loading the plate's checklist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void typePlate(Activity activity, String placa) {
        TextView field = activity.findViewById(R.id.placa);
        field.setText(placa);
        // Done on the keyboard is what makes the screen load the typed plate.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private JsonObject resposta(String placa, int id) {
        // Returns the first stored answer that matches both the plate and the item id, or null
        // when none does.
        for (JsonElement e : server.data.get("checklist").getAsJsonObject().getAsJsonArray("respostas")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Placa").getAsString().equals(placa) && r.get("IDCkeckList").getAsInt() == id) return r;
        }
        return null;
    }

    /** Opens the photo screen the caller started, takes the picture, saves and hands back its result. */
    private static void photo(Activity caller) throws Exception {
        // Takes the photo request off the caller's queue, so the caller must have just started it.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        FotoChecklistActivity foto = Robolectric.buildActivity(FotoChecklistActivity.class, started.intent).setup().get();
        takePicture(foto);
        click(foto.findViewById(R.id.salvar));
        // Saving may wait on the server, so the wait is on the screen finishing.
        await(foto::isFinishing);
        // Feeds the photo screen's result to the caller as its onActivityResult would receive it.
        shadowOf(caller).receiveResult(started.intent, shadowOf(foto).getResultCode(), shadowOf(foto).getResultIntent());
    }

    @Test
    public void exitChecklistOfAPickedPlateIsAnsweredAndSent() {
        final CheckListMotoristaActivity checklist = checklist(true);
        // Position 1 of the stub's plate list is RTY4B56, as the next assertion checks.
        pickPlate(checklist, 1);
        await(() -> lista(checklist).getChildCount() == 5);
        assertEquals("RTY4B56", ((TextView) checklist.findViewById(R.id.placa)).getText().toString());
        ((TextView) checklist.findViewById(R.id.placa1)).setText("CAR1A11");

        answer(checklist, 0, R.id.sim, "120500");
        answer(checklist, 1, R.id.sim, null);
        click(checklist.findViewById(R.id.finalizar));
        // Rows 2 to 4 are still open, so finishing is refused with this dialog and the screen
        // stays.
        assertEquals("Responda todos os itens.", dialogText());

        ((Spinner) row(checklist, 2, R.id.spinner)).setSelection(3);
        // With real spinners the choice is only reported once the looper runs layout, so the
        // answer counts only after idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        answer(checklist, 3, R.id.nao, null);
        answer(checklist, 4, R.id.sim, null);
        click(checklist.findViewById(R.id.finalizar));
        await(checklist::isFinishing);
        assertEquals("CheckList enviado com sucesso", ShadowToast.getTextOfLatestToast());

        assertEquals("120500", resposta("RTY4B56", 1).get("RespostaTexto").getAsString());
        // The spinner's fourth choice is stored as the text "1/2".
        assertEquals("1/2", resposta("RTY4B56", 3).get("RespostaTexto").getAsString());
        assertEquals(1, resposta("RTY4B56", 7).get("RespostaSimNao").getAsInt());
        assertEquals(0, resposta("RTY4B56", 8).get("RespostaSimNao").getAsInt());
        // The trailer plate comes back with two trailing spaces, exactly as the server stores it.
        assertEquals("CAR1A11  ", resposta("RTY4B56", 2).get("PlacaGrupo").getAsString());

        // Opened again, the plate's checklist shows its answers and takes no more.
        final CheckListMotoristaActivity again = checklist(true);
        typePlate(again, "RTY4B56");
        await(() -> lista(again).getChildCount() == 5);
        // Row 3 was answered with nao and shows NG.
        assertEquals("NG", ((TextView) row(again, 3, R.id.resposta)).getText().toString());
        assertEquals("120500", ((TextView) row(again, 0, R.id.edit_text)).getText().toString());
        assertEquals("1/2", ((TextView) row(again, 2, R.id.text_spiner)).getText().toString());
        // Once answered, a row hides its buttons, so nothing more can be sent.
        assertEquals(View.GONE, row(again, 0, R.id.sim).getVisibility());
    }

    @Test
    public void returnChecklistAnsweredOfflineIsKeptAndTheHomeSendsIt() throws Exception {
        // Kept before going offline so the same network can be given back later.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        final CheckListMotoristaActivity checklist = checklist(false);
        // Offline from here on: the plate load and the finish below run without a network.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        typePlate(checklist, "QWE1A23");
        await(() -> lista(checklist).getChildCount() == 5);
        // The rows still load offline, headed by "KM final", the first item of the return
        // checklist.
        assertEquals("KM final", item(checklist, 0).getNome());

        answer(checklist, 0, R.id.sim, "121300");
        answer(checklist, 1, R.id.nao, null);
        ((Spinner) row(checklist, 2, R.id.spinner)).setSelection(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        answer(checklist, 3, R.id.sim, null);
        click(row(checklist, 4, R.id.foto));
        photo(checklist);
        assertTrue(item(checklist, 4).isRespondido());
        click(checklist.findViewById(R.id.finalizar));
        assertEquals("Dados salvo offline", ShadowToast.getTextOfLatestToast());
        assertTrue(checklist.isFinishing());
        // Nothing reached the server; the answers were only kept on the device.
        assertNull(resposta("QWE1A23", 4));

        shadowOf(connectivity()).setActiveNetworkInfo(online);
        // Building the driver's home screen while online sends the kept answers; the wait is for
        // five stored answers.
        Robolectric.buildActivity(MenuMotoristaActivity.class).setup();
        await(() -> server.data.get("checklist").getAsJsonObject().getAsJsonArray("respostas").size() == 5);
        // The spinner's sixth choice is stored as "CHEIO".
        assertEquals("CHEIO", resposta("QWE1A23", 6).get("RespostaTexto").getAsString());
        assertEquals(1, resposta("QWE1A23", 5).get("RespostaSimNao").getAsInt());
        // A photo answer is stored as 2 with a non-empty image.
        assertEquals(2, resposta("QWE1A23", 10).get("RespostaSimNao").getAsInt());
        assertFalse(resposta("QWE1A23", 10).get("Imagem").getAsString().isEmpty());
    }

    @Test
    public void aReadPlateLoadsItsChecklistAndAPhotoAnswerIsSentWithThePicture() throws Exception {
        final CheckListMotoristaActivity checklist = checklist(true);
        click(checklist.findViewById(R.id.leitor));
        ShadowActivity.IntentForResult leitor = shadowOf(checklist).getNextStartedActivityForResult();
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, leitor.intent).setup().get();
        click(ocr.findViewById(R.id.confirmar));
        // An empty plate is refused, so the reader stays open.
        assertFalse(ocr.isFinishing());
        ((TextView) ocr.findViewById(R.id.placa)).setText(" uio7c89 ");
        click(ocr.findViewById(R.id.confirmar));
        // The typed plate comes back trimmed and upper-cased under CAR_BOARD.
        assertEquals("UIO7C89", shadowOf(ocr).getResultIntent().getStringExtra("CAR_BOARD"));
        shadowOf(checklist).receiveResult(leitor.intent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        await(() -> lista(checklist).getChildCount() == 5);

        click(row(checklist, 1, R.id.foto));
        photo(checklist);
        // The photo answer is sent as soon as the photo returns, without tapping finalizar.
        assertEquals("Checklist inserido com sucesso.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, resposta("UIO7C89", 2).get("RespostaSimNao").getAsInt());
        assertFalse(resposta("UIO7C89", 2).get("Imagem").getAsString().isEmpty());
        assertTrue(item(checklist, 1).isRespondido());
    }

    @Test
    public void offlineThePlatesLastListedAndTheBundledChecklistAreUsedAndTheKmIsRequired() {
        final CheckListMotoristaActivity checklist = checklist(true);
        // Loading a plate online first leaves a plate list for the offline pick below.
        pickPlate(checklist, 0);
        await(() -> lista(checklist).getChildCount() == 5);

        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // The server's list no longer starts with the KM: the bundled one does.
        server.data.get("checklist").getAsJsonObject().getAsJsonArray("itens").remove(0);
        // Offline, the dialog still lists plates; position 2 there is UIO7C89.
        pickPlate(checklist, 2);
        assertEquals("UIO7C89", ((TextView) checklist.findViewById(R.id.placa)).getText().toString());
        assertEquals("KM inicial", item(checklist, 0).getNome());

        answer(checklist, 0, R.id.sim, "");
        // An empty KM is refused with this dialog and the row stays open.
        assertEquals("Preencha o KM inicial", dialogText());
        assertFalse(item(checklist, 0).isRespondido());
    }

    @Test
    public void gateChecklistSendsEachAnswerAndNgTakesAPhoto() throws Exception {
        Intent intent = new Intent(login("portaria@landalix.com.br", "123456"), CheckListActivity.class);
        // The vehicle goes in as a VeiculoDetalhe extra keyed by its class name, built from JSON
        // with just the route id and the plate.
        intent.putExtra(VeiculoDetalhe.class.getName(), new Gson().fromJson("{\"IDRota\":1,\"PlacaCavalo\":\"QWE1A23\"}", VeiculoDetalhe.class));
        final CheckListActivity checklist = Robolectric.buildActivity(CheckListActivity.class, intent).setup().get();
        // The list may not exist until the load ends, hence the null check before counting three
        // rows.
        await(() -> lista(checklist) != null && lista(checklist).getChildCount() == 3);
        assertEquals("Lacre da carreta intacto", item(checklist, 0).getNome());

        ((TextView) checklist.findViewById(R.id.placa1)).setText("CAR1A11");
        answer(checklist, 0, R.id.sim, null);
        // Gate answers are sent one at a time as they are given, so the test waits for item 21 on
        // the server instead of tapping a finish button.
        await(() -> resposta("QWE1A23", 21) != null);
        assertEquals("CAR1A11  ", resposta("QWE1A23", 21).get("PlacaGrupo").getAsString());

        click(checklist.findViewById(R.id.fechamento));
        assertEquals("Avarias no veículo", item(checklist, 1).getNome());
        answer(checklist, 1, R.id.nao, null);
        // An answer given with nao opens the photo screen by itself, so photo() takes it with no
        // extra tap.
        photo(checklist);
        await(() -> resposta("QWE1A23", 25) != null);
        // In the gate list a nao answer is stored as 1, and a sim answer below as 0.
        assertEquals(1, resposta("QWE1A23", 25).get("RespostaSimNao").getAsInt());

        // Reloaded, the answer is shown; answered again without a picture, the picture stays.
        TextView titulo = checklist.findViewById(R.id.titulo);
        // The title with SAÍDA marks that the reload has finished.
        await(() -> titulo.getText().toString().contains("SAÍDA"));
        click(checklist.findViewById(R.id.fechamento));
        assertTrue(item(checklist, 1).isRespondido());
        answer(checklist, 1, R.id.sim, null);
        await(() -> resposta("QWE1A23", 25).get("RespostaSimNao").getAsInt() == 0);
        // A sim answer without a new picture leaves the earlier image on the server.
        assertFalse(resposta("QWE1A23", 25).get("Imagem").getAsString().isEmpty());

        // A scanned plate is the one loaded and answered from then on.
        click(checklist.findViewById(R.id.leitor));
        // The result carries the plate under CAR_BOARD, the same key OcrCaptureActivity returns.
        GateTest.scan(checklist, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "CRT4L56"));
        await(() -> titulo.getText().toString().contains("SAÍDA") && lista(checklist).getChildCount() == 3
                && !item(checklist, 0).isRespondido());
        answer(checklist, 0, R.id.sim, null);
        await(() -> resposta("CRT4L56", 21) != null);
    }
}
