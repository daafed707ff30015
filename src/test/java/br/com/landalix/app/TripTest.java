/*
 * Exercises the four-wheel driver home end to end under Robolectric against the test server, whose
 * JSON data under "trip" each test reads back after acting, to see what the app sent. Helpers open
 * the home after a login, pick a plan date, open the trip plan, then open a stop, its invoices or
 * its documents, and tap dialogs and feed scanner results the way a user would. Loss of network is
 * simulated by clearing the active network and pointing the stored host at an unreachable address,
 * and comRede restores both. Offline work is then checked in the local BD queue and the cached
 * route. Helpers that read the home field need home(...) to have run first.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import me.dm7.barcodescanner.zbar.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.landalix.app._quatroRodas.PicutureActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.DocumentosActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.InteragirFaleconoscoActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.FotoNotaActivityActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuClienteMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.NotasActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.PlanoDeViagemMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.UsuariosActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline.ListaNotasOfflinesActivity;
import br.com.landalix.app._quatroRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.dialogs.motorista.CheckInDialog;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.util.CSV;
import br.com.landalix.app.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's trip, from the driver home: plan, stops, invoices, documents, offline work, messages.
 */
public class TripTest extends AppTest {

    /**
     * Login e-mails of the two driver accounts. The tests expect different server answers for
     * each, such as a check-in that is already done, or an empty message list for the second
     * account.
     */
    private static final String MOTORISTA = "motorista@landalix.com.br", AGREGADO = "subcontratado@landalix.com.br";

    /** Invoice keys (NF-e, 44 digits): series 1, numbers 000123456 and 000123457. */
    private static final String CHAVE = "35190612345678000190550010001234561001234567",
            CHAVE_2 = "35190612345678000190550010001234571001234575";

    /**
     * Set by home(...) and read by plano(...) and the return-to-home tests, which pause and resume
     * it, so those need home(...) to have run first.
     */
    private ActivityController<MenuMotoristaActivity> home;
    /**
     * The network that semRede saves so that comRede can put the same object back. It is null
     * until semRede runs.
     */
    private NetworkInfo rede;

    /**
     * What a device gives and Robolectric doesn't by itself: the manifest's content providers
     * created at start (Picasso's), sounds to play (the scanner's beeps), and a FileProvider that
     * knows this test's folders (its static cache keeps those of an earlier test).
     */
    /** The driver home, opened as its caller does after a login. */
    private MenuMotoristaActivity home(String email) {
        login(email, "123456");
        // setup() runs create, start and resume, so the home is on screen when it is returned.
        home = Robolectric.buildActivity(MenuMotoristaActivity.class).setup();
        return home.get();
    }

    /** Picks the plan date on the home and opens the trip plan from the home's list. */
    private PlanoDeViagemMotoristaActivity plano(int dia) {
        click(home.get().findViewById(R.id.plano));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 5 picks June. Day 10 is the day with routes that
        // most tests use, and day 17 gives an empty plan.
        picker.updateDate(2019, 5, dia);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((ListView) home.get().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // Tapping item 1 of the home's list is expected to start the trip plan for the picked
        // date.
        PlanoDeViagemMotoristaActivity plano = next(home.get(), PlanoDeViagemMotoristaActivity.class);
        RecyclerView lista = plano.findViewById(R.id.recycler_view);
        // The plan loads asynchronously. Waiting until either rows arrive or the empty view shows
        // covers dates both with and without routes.
        await(() -> lista.getAdapter().getItemCount() > 0 || plano.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return plano;
    }

    /** The row of the plan at that position, laid out. */
    private static View linha(PlanoDeViagemMotoristaActivity plano, int posicao) {
        RecyclerView lista = plano.findViewById(R.id.recycler_view);
        // Scrolling and then idling the looper makes the RecyclerView lay out that row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        lista.scrollToPosition(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** Opens the stop at that row of the plan. */
    private static MenuClienteMotoristaActivity parada(PlanoDeViagemMotoristaActivity plano, int posicao) {
        click(linha(plano, posicao));
        return next(plano, MenuClienteMotoristaActivity.class);
    }

    /** Taps an item of a list, such as a row of a screen or of a reasons dialog. */
    private static void item(ListView lista, int posicao) {
        // The position is passed as the id too. Idling afterwards runs the work the click posted
        // before the caller asserts anything.
        lista.performItemClick(null, posicao, posicao);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the reasons dialog, once shown. */
    static ListView motivos(AppCompatActivity activity) {
        // A one-element array lets the waiting lambda store its find, since a lambda can only
        // capture effectively final locals.
        ListView[] lista = new ListView[1];
        await(() -> {
            // Only a CheckInDialog whose view already exists counts, because its view stays null
            // until the fragment is created, so the wait repeats until then.
            for (Fragment dialog : activity.getSupportFragmentManager().getFragments())
                if (dialog instanceof CheckInDialog && dialog.getView() != null) lista[0] = dialog.getView().findViewById(R.id.list);
            return lista[0] != null;
        });
        return lista[0];
    }

    /** Gives the started scanner's result; returns how it was started. */
    private static Intent ler(Activity activity, String... codigos) {
        // The scanner's RESULT_OK is delivered with the codes as an ArrayList in BAR_CODES. Idling
        // then lets the activity handle them before the caller goes on.
        Intent leitor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QRBarCodeReaderActivity.class.getName(), leitor.getComponent().getClassName());
        shadowOf(activity).receiveResult(leitor, Activity.RESULT_OK,
                new Intent().putExtra(QRBarCodeReaderActivity.BAR_CODES, new ArrayList<>(Arrays.asList(codigos))));
        shadowOf(Looper.getMainLooper()).idle();
        return leitor;
    }

    /** No network: the device is offline and the server out of reach. */
    private void semRede() {
        // The active network is saved before it is cleared. The host is also moved to port 1 on
        // the loopback address so that requests cannot reach the test server.
        rede = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        PreferenceManager.getInstance().saveString("host_acesso", "http://127.0.0.1:1/");
    }

    /**
     * Undoes semRede by restoring the saved network and pointing host_acesso back at the test
     * server's URL, so that queued offline work can be sent.
     */
    private void comRede() {
        shadowOf(connectivity()).setActiveNetworkInfo(rede);
        PreferenceManager.getInstance().saveString("host_acesso", server.getUrl());
    }


    /**
     * Resetting after the match keeps a later call from matching this same toast again. For
     * example, "Rota atualizada com sucesso!" is awaited twice in a row.
     */
    private static void toast(String texto) {
        await(() -> texto.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Taps a view of a dialog fragment shown with that tag. */
    private static void tocar(AppCompatActivity activity, String tag, int id) {
        // Idling first lets a dialog fragment committed by the last click attach, so
        // findFragmentByTag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        click(dialog.getView().findViewById(id));
    }

    /** The last message dialog shown with that text, or null. */
    static MaterialDialog mostrado(String texto) {
        // Scans every shown dialog and keeps the last match, so a later dialog with the same text
        // wins. Dialogs without a content view are skipped.
        MaterialDialog mostrado = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getContentView() != null
                    && texto.equals(((MaterialDialog) d).getContentView().getText().toString())) mostrado = (MaterialDialog) d;
        return mostrado;
    }

    /** Waits for the message dialog with that text and taps its button. */
    static void confirmar(String texto, DialogAction botao) {
        // mostrado is called again after the wait, because the wait yields only true or false.
        await(() -> mostrado(texto) != null);
        click(mostrado(texto).getActionButton(botao));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(AppCompatActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A stop of the server's data. */
    private JsonObject parada(int idRota) {
        // Walks each route's detalhe array for the stop with that IDRota, reading the server's
        // live data. It returns null if no stop matches.
        for (JsonElement rota : server.data.get("trip").getAsJsonObject().getAsJsonArray("rotas"))
            for (JsonElement parada : rota.getAsJsonObject().getAsJsonArray("detalhe"))
                if (parada.getAsJsonObject().get("IDRota").getAsInt() == idRota) return parada.getAsJsonObject();
        return null;
    }

    private JsonObject documento(int id) {
        // Looks a document of the trip data up by IDRotaNotaFiscal, and returns null if none
        // matches.
        for (JsonElement documento : server.data.get("trip").getAsJsonObject().getAsJsonArray("documentos"))
            if (documento.getAsJsonObject().get("IDRotaNotaFiscal").getAsInt() == id) return documento.getAsJsonObject();
        return null;
    }

    private ShadowAlarmManager alarmes() {
        // Shadow of the application's AlarmManager, through which the tests see and fire the
        // alarms that the app schedules.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void planShowsTheRoutesOfTheChosenDateWithPlateTimesAndState() {
        home(MOTORISTA);
        // Day 17 has no routes, so the empty view shows. Day 10 then fills the same plan screen.
        PlanoDeViagemMotoristaActivity vazio = plano(17);
        assertEquals(View.VISIBLE, vazio.findViewById(R.id.empty_view).getVisibility());

        PlanoDeViagemMotoristaActivity plano = plano(10);
        assertEquals("QXA1B23", text(plano, R.id.placas));
        assertEquals(View.GONE, plano.findViewById(R.id.empty_view).getVisibility());
        assertEquals("CD SÃO BERNARDO x ALFA AUTOPEÇAS", text(linha(plano, 0), R.id.rota_titulo));
        // Row 2 is a stop not yet done: start time, deadline and place, with no check mark. Row 6
        // is a finished one, showing its realized time and the check.
        View coleta = linha(plano, 2);
        assertEquals("07:30", text(coleta, R.id.horario_inicio));
        assertEquals("até as 08:30", text(coleta, R.id.horario_final));
        assertEquals("Alfa Autopeças - Diadema", text(coleta, R.id.titulo_local));
        assertEquals(View.GONE, coleta.findViewById(R.id.checkFinalizado).getVisibility());
        View saida = linha(plano, 6);
        assertEquals("10/06/2019 05:41", text(saida, R.id.horario_realiado));
        assertEquals(View.VISIBLE, saida.findViewById(R.id.checkFinalizado).getVisibility());
    }

    @Test
    public void startOfDrivingIsConfirmedAndItsAlarmSendsPointsOneAndTwo() {
        home(MOTORISTA);
        PlanoDeViagemMotoristaActivity plano = plano(10);
        // Answering yes on row 1's "dialog" fragment is expected to mark stop 101 finished on the
        // server, and then show the check on that row.
        click(linha(plano, 1));
        tocar(plano, "dialog", R.id.sim);
        await(() -> parada(101).get("Finalizada").getAsInt() == 1);
        await(() -> linha(plano, 1).findViewById(R.id.checkFinalizado).getVisibility() == View.VISIBLE);

        ShadowAlarmManager alarmes = alarmes();
        // fireAlarm is given whatever peekNextScheduledAlarm returns, so each of the three rounds
        // needs an alarm scheduled. Afterwards stop 101 must hold points "um" then "dois", and no
        // alarm may remain.
        for (int i = 0; i < 3; i++) alarmes.fireAlarm(alarmes.peekNextScheduledAlarm());
        await(() -> parada(101).has("Pontos") && parada(101).getAsJsonArray("Pontos").size() == 2);
        assertEquals("um", parada(101).getAsJsonArray("Pontos").get(0).getAsJsonObject().get("PontoUmDois").getAsString());
        assertEquals("dois", parada(101).getAsJsonArray("Pontos").get(1).getAsJsonObject().get("PontoUmDois").getAsString());
        assertNull(alarmes.peekNextScheduledAlarm());
    }

    @Test
    public void aRouteThatIsNotTheDriversIsRemovedWithItsReason() {
        home(MOTORISTA);
        PlanoDeViagemMotoristaActivity plano = plano(10);
        // Row 5's delete button asks for a reason through the MaterialDialog's text input.
        // Confirming it removes this driver from that route.
        click(linha(plano, 5).findViewById(R.id.excluir));
        materialDialog().getInputEditText().setText("Rota de outro motorista");
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> mostrado("Você foi removido da rota TRANSFERÊNCIA CAMPINAS.") != null);
        // Day 10 has 8 rows in downloadedPlanAndReasonsAreUsedWithoutNetwork, so removing this
        // route is expected to take 3 rows away.
        await(() -> ((RecyclerView) plano.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 5);
        JsonObject rota = server.data.get("trip").getAsJsonObject().getAsJsonArray("rotas").get(1).getAsJsonObject();
        // The reason is stored on the second route with a numeric prefix and a colon ahead of the
        // typed text.
        assertEquals("52998224725: Rota de outro motorista", rota.get("MotivoRemocao").getAsString());
    }

    @Test
    public void clientStopChecksInAndOutWithTheReasonsTheServerAsksFor() {
        home(MOTORISTA);
        MenuClienteMotoristaActivity cliente = parada(plano(10), 2);
        // fix() runs before the check-in, whose recorded Latitude is checked below.
        fix();
        ListView passos = cliente.findViewById(R.id.list);

        // Step 0 is the check-in. The server offers two reasons, and picking the first is recorded
        // as IDRotaOcorrencia 1.
        item(passos, 0);
        assertEquals(2, motivos(cliente).getCount());
        item(motivos(cliente), 0);
        await(() -> parada(102).has("CheckIn"));
        JsonObject checkIn = parada(102).getAsJsonObject("CheckIn");
        assertEquals("-23.5505", checkIn.get("Latitude").getAsString());
        assertEquals(1, checkIn.get("IDRotaOcorrencia").getAsInt());
        await(() -> mostrado("CHECK-IN realizado às " + checkIn.get("Hora").getAsString() + ".") != null);
        // Calling getView with no convertView builds a fresh row from the adapter's current data,
        // so the row shows the state after the check-in.
        View entrada = passos.getAdapter().getView(0, null, passos);
        assertEquals(checkIn.get("Hora").getAsString(), text(entrada, R.id.horario));
        assertEquals(View.VISIBLE, entrada.findViewById(R.id.check).getVisibility());

        // The check-out step is refused with a toast until the invoice step has been dealt with.
        item(passos, 2);
        assertEquals("Voce precisa validar a nota fiscal", ShadowToast.getTextOfLatestToast());
        item(passos, 1);
        NotasActivity notas = next(cliente, NotasActivity.class);
        // Sending with no invoice read asks for a reason instead. Reason 0 is stored on stop 102
        // as MotivoNotaFiscal 5.
        click(notas.findViewById(R.id.upload));
        tocar(notas, "dialog", R.id.sim);
        assertEquals(2, motivos(notas).getCount());
        item(motivos(notas), 0);
        await(() -> mostrado("Motivo registrado: Cliente sem nota fiscal.") != null);
        assertEquals(5, parada(102).get("MotivoNotaFiscal").getAsInt());

        // With that reason given, the check-out goes through. Its second reason is stored as
        // IDRotaOcorrencia 4, and the stop is finished. Confirming the message closes the stop
        // screen.
        item(passos, 2);
        item(motivos(cliente), 1);
        await(() -> parada(102).has("CheckOut"));
        assertEquals(4, parada(102).getAsJsonObject("CheckOut").get("IDRotaOcorrencia").getAsInt());
        assertEquals(1, parada(102).get("Finalizada").getAsInt());
        confirmar("CHECK-OUT realizado às " + parada(102).getAsJsonObject("CheckOut").get("Hora").getAsString() + ".", DialogAction.POSITIVE);
        assertTrue(cliente.isFinishing());
    }

    @Test
    public void invoicesAreScannedPhotographedAndSent() throws Exception {
        home(MOTORISTA);
        MenuClienteMotoristaActivity cliente = parada(plano(10), 2);
        item(cliente.findViewById(R.id.list), 1);
        NotasActivity notas = next(cliente, NotasActivity.class);
        // The scanner is built from the very intent that NotasActivity started, so its extras
        // reach it. Reads are then fed straight into handleResult.
        click(notas.findViewById(R.id.leitor_nf));
        Intent abrirLeitor = shadowOf(notas).getNextStartedActivityForResult().intent;
        QRBarCodeReaderActivity leitor = Robolectric.buildActivity(QRBarCodeReaderActivity.class, abrirLeitor).setup().get();
        // The reader counts 3 because the repeated CHAVE is not counted again. "123" still passes
        // the reader, and only NotasActivity refuses it: it names the code in the dialog_coleta
        // fragment and keeps the 2 valid keys.
        for (String codigo : new String[]{CHAVE, CHAVE_2, CHAVE, "123"}) {
            Result lido = new Result();
            lido.setContents(codigo);
            leitor.handleResult(lido);
        }
        assertEquals("Quantidade lida: 3", text(leitor, R.id.quantidade));
        click(leitor.findViewById(R.id.sair));
        // The reader's result code and intent are handed back to NotasActivity by hand, since the
        // two activities were built separately.
        shadowOf(notas).receiveResult(abrirLeitor, shadowOf(leitor).getResultCode(), shadowOf(leitor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        DialogConfirmar invalidas = (DialogConfirmar) notas.getSupportFragmentManager().findFragmentByTag("dialog_coleta");
        assertTrue(text(invalidas.getView(), R.id.title_dialog).contains("123"));
        assertEquals("2", text(notas, R.id.nfLidasTotal));
        ListView lista = notas.findViewById(R.id.list);
        // Deleting row 1, which is CHAVE_2, and confirming leaves CHAVE alone in the list.
        click(lista.getAdapter().getView(1, null, lista).findViewById(R.id.excluir));
        tocar(notas, "dialog", R.id.sim);
        assertEquals("1", text(notas, R.id.nfLidasTotal));
        assertEquals("Série:1 NF:000123456", text(lista.getAdapter().getView(0, null, lista), R.id.nota));

        // The photo screen is built from the started intent. After a picture is taken and saved, a
        // RESULT_OK with no data is enough for the photo total to become 1.
        click(notas.findViewById(R.id.foto));
        Intent abrirFoto = shadowOf(notas).getNextStartedActivityForResult().intent;
        FotoNotaActivityActivity foto = Robolectric.buildActivity(FotoNotaActivityActivity.class, abrirFoto).setup().get();
        takePicture(foto);
        click(foto.findViewById(R.id.salvar));
        assertTrue(foto.isFinishing());
        shadowOf(notas).receiveResult(abrirFoto, Activity.RESULT_OK, null);
        assertEquals("1", text(notas, R.id.nfFotosTotal));
        // Row 1 of the list is now the photo, and tapping it opens PicutureActivity with an image
        // loaded.
        item(lista, 1);
        PicutureActivity picture = next(notas, PicutureActivity.class);
        assertTrue(((ImageView) picture.findViewById(R.id.img)).getDrawable() != null);

        // Sending uploads the remaining key and the photo. The stop then has one NotasFiscais
        // entry, holding CHAVE, and the confirmation names the stored image file.
        click(notas.findViewById(R.id.upload));
        tocar(notas, "dialog", R.id.sim);
        await(() -> parada(102).has("Imagens"));
        JsonObject enviada = parada(102).getAsJsonArray("NotasFiscais").get(0).getAsJsonObject();
        assertEquals(CHAVE, enviada.get("NumeroNota").getAsString());
        assertEquals(1, parada(102).getAsJsonArray("NotasFiscais").size());
        String arquivo = parada(102).getAsJsonArray("Imagens").get(0).getAsJsonObject().get("Arquivo").getAsString();
        confirmar("Imagem " + arquivo + " recebida.", DialogAction.POSITIVE);
        assertTrue(notas.isFinishing());
    }

    @Test
    public void documentsAreReceivedReturnedAddedByScanAndDrivingStarts() {
        home(MOTORISTA);
        MenuClienteMotoristaActivity cliente = parada(plano(10), 2);
        click(cliente.findViewById(R.id.documentos));
        DocumentosActivity documentos = next(cliente, DocumentosActivity.class);
        ListView lista = documentos.findViewById(R.id.list);
        // Stop 102 comes with two documents from the server.
        await(() -> lista.getAdapter().getCount() == 2);

        // Confirming the first document is expected to toast its number and flip its validado
        // column to SIM.
        item(lista, 0);
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> "Recebimento do documento 000123456 confirmado.".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "SIM".equals(text(lista.getAdapter().getView(0, null, lista), R.id.validado)));

        // Refusing the second document asks for a reason. The server keeps that reason with
        // Devolucao 0.
        item(lista, 1);
        click(materialDialog().getActionButton(DialogAction.NEGATIVE));
        materialDialog().getInputEditText().setText("Cliente ficou com a via");
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> documento(2).has("MotivoDevolucao"));
        assertEquals("Cliente ficou com a via", documento(2).get("MotivoDevolucao").getAsString());
        assertEquals(0, documento(2).get("Devolucao").getAsInt());

        // A scanned document number becomes a third row once its dialog is confirmed.
        click(documentos.findViewById(R.id.leitor));
        ler(documentos, "000555111");
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> lista.getAdapter().getCount() == 3);
        assertEquals("000555111", text(lista.getAdapter().getView(2, null, lista), R.id.documento));

        // Confirming the start of driving finishes stop 102, and the screen closes after the
        // "Processo finalizado." message.
        click(documentos.findViewById(R.id.confirma_inicio));
        tocar(documentos, "dialog", R.id.sim);
        confirmar("Processo finalizado.", DialogAction.POSITIVE);
        assertEquals(1, parada(102).get("Finalizada").getAsInt());
        assertTrue(documentos.isFinishing());
    }

    @Test
    public void startAndArrivalAlarmsAreEachKeptAndCancelledOnTheirSide() {
        home(MOTORISTA);
        PlanoDeViagemMotoristaActivity plano = plano(10);
        // Answering no on rows 1 and 3 leaves one alarm for each, two in all.
        click(linha(plano, 1));
        tocar(plano, "dialog", R.id.nao);
        click(linha(plano, 3));
        tocar(plano, "dialog", R.id.nao);
        ShadowAlarmManager alarmes = alarmes();
        assertEquals(2, alarmes.getScheduledAlarms().size());
        // Each of the four rounds again needs an alarm scheduled. Afterwards stop 103 must hold
        // two points, the second of type "volta", and nothing may stay scheduled.
        for (int i = 0; i < 4; i++) alarmes.fireAlarm(alarmes.peekNextScheduledAlarm());
        await(() -> parada(103).has("Pontos") && parada(103).getAsJsonArray("Pontos").size() == 2);
        assertEquals("volta", parada(103).getAsJsonArray("Pontos").get(1).getAsJsonObject().get("TipoIdaVolta").getAsString());
        assertNull(alarmes.peekNextScheduledAlarm());
    }

    @Test
    public void aFailedCheckInOfAnOnlineDriverShowsTheServersMessage() {
        home(AGREGADO);
        MenuClienteMotoristaActivity cliente = parada(plano(10), 2);
        ListView passos = cliente.findViewById(R.id.list);
        item(passos, 0);
        // The %-100s format pads the text with spaces to 100 characters, which the dialog's
        // content must equal, since mostrado compares with equals.
        await(() -> mostrado(String.format("%-100s", "ATENÇÃO: você já realizou CHECK-IN neste cliente")) != null);
        assertEquals(View.VISIBLE, passos.getAdapter().getView(0, null, passos).findViewById(R.id.check).getVisibility());
    }

    @Test
    public void downloadedPlanAndReasonsAreUsedWithoutNetwork() {
        home(MOTORISTA);
        PlanoDeViagemMotoristaActivity plano = plano(10);
        // Opening the plan online downloads the day, and the menu's download item downloads it
        // again. Both end with the same toast, which toast() resets in between.
        toast("Rota atualizada com sucesso!");
        assertTrue(((Toolbar) plano.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_donwload_rota).isVisible());
        shadowOf(plano).clickMenuItem(R.id.item_donwload_rota);
        toast("Rota atualizada com sucesso!");

        // Offline, the same day is read back from that download, with all 8 rows.
        semRede();
        PlanoDeViagemMotoristaActivity offline = plano(10);
        assertEquals(8, ((RecyclerView) offline.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        MenuClienteMotoristaActivity cliente = parada(offline, 2);
        item(cliente.findViewById(R.id.list), 1);
        NotasActivity notas = next(cliente, NotasActivity.class);
        click(notas.findViewById(R.id.upload));
        tocar(notas, "dialog", R.id.sim);
        // The second reason is queued in BD with reason id 6 instead of being sent.
        item(motivos(notas), 1);
        assertEquals(6, new BD(notas).buscar4w().get(0).getIdMotivo());
    }

    @Test
    public void workDoneWithoutNetworkIsQueuedAndSentOnReturnToTheHome() {
        home(MOTORISTA);
        // This first plano(10) only downloads the day while the network is still there.
        plano(10);
        toast("Rota atualizada com sucesso!");
        semRede();
        PlanoDeViagemMotoristaActivity plano = plano(10);
        click(linha(plano, 1));
        // With no network, finishing row 1 is saved locally, as the toast reports.
        tocar(plano, "dialog", R.id.sim);
        toast("Dados salvo offline");
        MenuClienteMotoristaActivity cliente = parada(plano, 2);
        ListView passos = cliente.findViewById(R.id.list);
        item(passos, 0);
        // Offline, the check-in is confirmed through a message dialog instead of the reasons list.
        confirmar("CONFIRMA ENTRADA ?", DialogAction.POSITIVE);
        item(passos, 1);
        NotasActivity notas = next(cliente, NotasActivity.class);
        click(notas.findViewById(R.id.leitor_nf));
        ler(notas, CHAVE);
        click(notas.findViewById(R.id.upload));
        tocar(notas, "dialog", R.id.sim);
        // Waits until the ID_ROTA_NOTASACTIVITY preference holds 102 before going on to the
        // check-out.
        await(() -> PreferenceManager.getInstance().readInt(NotasActivity.ID_ROTA_NOTASACTIVITY) == 102);
        item(passos, 2);
        confirmar("CONFIRMA SAÍDA ?", DialogAction.POSITIVE);

        // Pausing and resuming the home makes it show the queued work, and its button text is
        // expected to include "Plano: 3".
        home.pause().resume();
        assertTrue(text(home.get(), R.id.enviar_dados_offline).contains("Plano: 3"));
        // Back online, a second resume sends the queue. Both stops' data reach the server, the
        // invoice is flagged Offline SIM, the button hides, and BD ends up empty.
        comRede();
        home.pause().resume();
        await(() -> parada(102).has("CheckOut") && parada(102).has("CheckIn") && parada(102).has("NotasFiscais"));
        await(() -> parada(101).get("Finalizada").getAsInt() == 1);
        assertEquals("SIM", parada(102).getAsJsonArray("NotasFiscais").get(0).getAsJsonObject().get("Offline").getAsString());
        await(() -> home.get().findViewById(R.id.enviar_dados_offline).getVisibility() == View.GONE);
        assertEquals(0, new BD(notas).buscar4w().size());
    }

    @Test
    public void startOfDrivingFromTheDocumentsIsQueuedWithoutNetwork() {
        home(MOTORISTA);
        plano(10);
        toast("Rota atualizada com sucesso!");
        semRede();
        MenuClienteMotoristaActivity cliente = parada(plano(10), 2);
        click(cliente.findViewById(R.id.documentos));
        DocumentosActivity documentos = next(cliente, DocumentosActivity.class);
        // Offline, confirming the start of driving queues stop 102 in BD and closes the documents
        // screen.
        click(documentos.findViewById(R.id.confirma_inicio));
        tocar(documentos, "dialog", R.id.sim);
        toast("Dados salvo offline");
        assertTrue(documentos.isFinishing());
        assertEquals(102, new BD(documentos).buscar4w().get(0).getIDRota());
        // The day's cached routes, read from PreferenceManager under the offline key, already show
        // their second stop as finished.
        List<Rota> cache = PreferenceManager.getInstance().getListRota("rota_motorista_offiline_10/06/2019_1");
        assertEquals(1, cache.get(0).getDetalhe().get(1).getFinalizada());
    }

    @Test
    public void collectionOrderIsValidatedByScan() {
        MenuMotoristaActivity inicio = home(MOTORISTA);
        click(inicio.findViewById(R.id.btn_validar_ordem_coleta));
        // getBooleanExtra defaults to true here, so the assertion also requires the scanner to
        // have been started with READ_MULTIPLE_CODES set to false.
        assertFalse(ler(inicio, "OC55012").getBooleanExtra(QRBarCodeReaderActivity.READ_MULTIPLE_CODES, true));
        // Confirming the "dialog_coleta" fragment validates OC55012, which the server stores on
        // stop 102.
        tocar(inicio, "dialog_coleta", R.id.sim);
        toast("Ordem de coleta OC55012 validada.");
        assertTrue(parada(102).has("OrdemColetaValidada"));
    }

    @Test
    public void savedNotesListTheRoutesInvoicesAndPhotosAndDeleteARoute() throws Exception {
        MenuMotoristaActivity inicio = home(MOTORISTA);
        File pasta = FileUtil.getAppDir(inicio);
        // The files go where the saved-notes screen reads them. The invoice CSV is named by route
        // id plus FILE_NAME, and the photo folder is FOLDER_NAME_IMAGE_ROTA plus the id.
        CSV notas = new CSV(new File(pasta, "102" + NotasActivity.FILE_NAME));
        notas.addLine(new String[]{"DataHora", "IDRota", "NumeroNota"});
        notas.addLine(new String[]{"2019-06-10 08:05:00", "102", CHAVE});
        File fotos = new File(pasta, NotasActivity.FOLDER_NAME_IMAGE_ROTA + "102");
        fotos.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(fotos, "JPEG_20190610_080600_.jpg"))) {
            // A small JPEG in the route's folder is enough for one photo to be counted.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pause logbook of the driver (PausaActivity) is kept in the same folder.
        CSV diario = new CSV(new File(pasta, "1_lsl_diario_de_bordo.csv"));
        diario.addLine(new String[]{"IDJornada", "IDJornadaOcorrencia", "DataInicioParada", "DataTerminoParada", "Latitude", "Longitude", "Motivo"});
        diario.addLine(new String[]{"7", "2", "2019-06-10 10:00:00", "", "-23.69", "-46.62", "Abastecimento"});

        click(inicio.findViewById(R.id.btn_notas_enviadas));
        ListaNotasOfflinesActivity salvas = next(inicio, ListaNotasOfflinesActivity.class);
        // The totals count the one invoice line and the one photo written above.
        assertEquals("1", text(salvas, R.id.nfLidasTotal));
        assertEquals("1", text(salvas, R.id.nfFotosTotal));
        ListView lista = salvas.findViewById(R.id.list);
        View linha = lista.getAdapter().getView(0, null, lista);
        assertEquals("ROTA: 102", text(linha, R.id.rota_header));
        assertEquals("Série:1 NF:000123456", text(linha, R.id.nota));
        click(linha.findViewById(R.id.excluir));
        tocar(salvas, "dialog", R.id.sim);
        assertEquals("0", text(salvas, R.id.nfLidasTotal));
        assertEquals("0", text(salvas, R.id.nfFotosTotal));
        assertFalse(fotos.exists());
        // Deleting route 102 removes its photo folder but leaves the logbook file in the same
        // folder.
        assertTrue(diario.getFile().exists());
    }

    @Test
    public void messagesAreListedAndAdded() {
        MenuMotoristaActivity inicio = home(AGREGADO);
        click(inicio.findViewById(R.id.chat));
        InteragirFaleconoscoActivity mensagens = next(inicio, InteragirFaleconoscoActivity.class);
        // The second account starts with no messages shown, so the empty view is visible.
        await(() -> mensagens.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        click(mensagens.findViewById(R.id.add));
        materialDialog().getInputEditText().setText("Pneu furado na saída de Guarulhos");
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        ListView lista = mensagens.findViewById(R.id.list);
        await(() -> lista.getAdapter().getCount() == 1);
        assertEquals(View.INVISIBLE, mensagens.findViewById(R.id.empty).getVisibility());
        // The added message is stored as element 1 of the trip data's mensagens, with recipient 0
        // when no user was picked.
        JsonObject enviada = server.data.get("trip").getAsJsonObject().getAsJsonArray("mensagens").get(1).getAsJsonObject();
        assertEquals("Pneu furado na saída de Guarulhos", enviada.get("Mensagem").getAsString());
        assertEquals(0, enviada.get("IDUsuarioDestinatario").getAsInt());

        // A user picked on the users' list is the other side of the conversation.
        UsuariosActivity usuarios = Robolectric.buildActivity(UsuariosActivity.class).setup().get();
        // The users screen lists 9 users. Picking the first opens a conversation whose message is
        // sent with recipient 1.
        await(() -> ((ListView) usuarios.findViewById(R.id.list)).getCount() == 9);
        TwoWheelTest.pick(usuarios, 0);
        InteragirFaleconoscoActivity conversa = next(usuarios, InteragirFaleconoscoActivity.class);
        await(() -> conversa.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        click(conversa.findViewById(R.id.add));
        materialDialog().getInputEditText().setText("Chego às 15h");
        click(materialDialog().getActionButton(DialogAction.POSITIVE));
        await(() -> ((ListView) conversa.findViewById(R.id.list)).getAdapter().getCount() == 1);
        JsonObject outra = server.data.get("trip").getAsJsonObject().getAsJsonArray("mensagens").get(2).getAsJsonObject();
        assertEquals(1, outra.get("IDUsuarioDestinatario").getAsInt());
    }
}
