/*
 * Runs each action type of the internal process end to end. A route's actions are listed, the
 * action with a given type id is tapped, and its screen or yes/no question is worked with scanner
 * results fed back by hand. The test then waits until the test server holds the expected updates
 * for that action's record. Records are read back as four pipe-joined parameters, and the record
 * id (such as 9011 or 1041) differs from the action type id used to tap. Route 503's tests also
 * check the trip stop and the stored preferences. The last test repeats the driver's stop offline
 * and checks the local queue instead.
 */
package br.com.landalix.app;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.landalix.app._quatroRodas.activities.motorista.DocumentosActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.PlanoDeViagemMotoristaActivity;
import br.com.landalix.app._quatroRodas.controller.activities.Acha18Activity;
import br.com.landalix.app._quatroRodas.controller.activities.VeiculosActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.interno.activities.IndicarDocaActivity;
import br.com.landalix.app._quatroRodas.interno.activities.InicioTerminoActivity;
import br.com.landalix.app._quatroRodas.interno.activities.QRCodeActivity;
import br.com.landalix.app._quatroRodas.interno.activities.QRCodeReaderAchaInternaActivity;
import br.com.landalix.app._quatroRodas.interno.activities.RotaInternoActivity;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app._quatroRodas.manobra.activities.LocaisActivity;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.operador.activities.Activity_acao_define_placas;
import br.com.landalix.app._quatroRodas.operador.activities.PosicionamentCargaActivity;
import br.com.landalix.app.models.AcaoInternoOffline;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import static br.com.landalix.app.GateTest.list;
import static br.com.landalix.app.GateTest.role;
import static br.com.landalix.app.GateTest.row;
import static br.com.landalix.app.GateTest.scan;
import static br.com.landalix.app.GateTest.tap;
import static br.com.landalix.app.GateTest.text;
import static br.com.landalix.app.TripTest.confirmar;
import static br.com.landalix.app.TripTest.motivos;
import static br.com.landalix.app.TripTest.mostrado;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The internal process (RotaInternoActivity) of routes 501 and 503, reached from the controller's
 * list or the yard's, and of the driver's internal stop 104, reached from the trip plan: each
 * action type runs its screen and ends in quadro_acao_atualiza.
 */
public class InternoTest extends AppTest {

    /** The internal process of the controller's row, once its actions are listed. */
    private RotaInternoActivity fromController(int row, int actions) {
        // Row picks the controller's vehicle. In these tests row 0 lists 13 actions and row 2
        // lists 5, and the count passed must match exactly.
        VeiculosActivity controller = role("controlador", VeiculosActivity.class);
        tap(list(controller, 6), row);
        RotaInternoActivity interno = next(controller, RotaInternoActivity.class);
        list(interno, actions);
        return interno;
    }

    /** Taps the route's action of that type and returns its row. */
    private static int action(RotaInternoActivity interno, int idAcao) {
        // Matches on the action type id (getIDAcao), not the record id, and taps the first row
        // that has it. The position is returned so the caller can re-render that row later. If no
        // row matches, the test fails with an AssertionError naming the id.
        ListView list = interno.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AcaoInterno) list.getAdapter().getItem(i)).getIDAcao() == idAcao) {
                tap(list, i);
                return i;
            }
        }
        throw new AssertionError("no action " + idAcao);
    }

    private JsonObject acao(int idRotaInterno) {
        // Looks the record up afresh in the server's data on every call, so a waiting caller sees
        // records the app has posted since. An unknown id fails with an AssertionError.
        for (JsonElement e : server.data.get("gate").getAsJsonObject().getAsJsonArray("acoes")) {
            if (e.getAsJsonObject().get("IDRotaInterno").getAsInt() == idRotaInterno) return e.getAsJsonObject();
        }
        throw new AssertionError();
    }

    /** The parameters of the action's updates, in order, once the server holds that many. */
    private List<String> registros(int idRotaInterno, int count) {
        // Waits for exactly count records, so an extra or missing update keeps the wait going
        // instead of passing.
        await(() -> acao(idRotaInterno).has("Registros") && acao(idRotaInterno).getAsJsonArray("Registros").size() == count);
        List<String> all = new ArrayList<>();
        for (JsonElement e : acao(idRotaInterno).getAsJsonArray("Registros")) {
            JsonObject r = e.getAsJsonObject();
            // Each record becomes its four parameters joined by pipes, with empty ones kept. For
            // example, Parametro1 PATIO-A-12 and Parametro2 RTA1B23, with 3 and 4 empty, give
            // PATIO-A-12|RTA1B23||.
            all.add(r.get("Parametro1").getAsString() + "|" + r.get("Parametro2").getAsString() + "|"
                    + r.get("Parametro3").getAsString() + "|" + r.get("Parametro4").getAsString());
        }
        return all;
    }

    private static InicioTurnoDialog question(RotaInternoActivity interno) {
        List<Fragment> fragments = interno.getSupportFragmentManager().getFragments();
        // Takes the most recently added fragment as the question dialog. It must be an
        // InicioTurnoDialog or the cast fails, so call this right after the tap that raises the
        // question.
        return (InicioTurnoDialog) fragments.get(fragments.size() - 1);
    }

    @Test
    public void actionsShowWhatIsDoneAndYesNoQuestionsAreAnswered() {
        RotaInternoActivity interno = fromController(0, 13);
        ListView list = interno.findViewById(R.id.list);
        // Action row 0 comes already done, with its check shown, while the row of type 19 starts
        // without the check.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.checkFinalizado).getVisibility());
        int row = action(interno, 19);
        assertEquals(View.GONE, list.getAdapter().getView(row, null, list).findViewById(R.id.checkFinalizado).getVisibility());

        InicioTurnoDialog lacre = question(interno);
        assertEquals("LACRE CONFERIDO?", ((TextView) lacre.getView().findViewById(R.id.title)).getText().toString());
        // Type 19's question hides the cancel button. Answering Sim posts SIM as Parametro1 of
        // record 9021, a toast names the action, and the row then shows its check.
        assertEquals(View.GONE, lacre.getView().findViewById(R.id.cancel_acao).getVisibility());
        click(lacre.getView().findViewById(R.id.sim));
        assertEquals(Arrays.asList("SIM|||"), registros(9021, 1));
        await(() -> "Ação LACRE CONFERIDO? registrada.".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> list.getAdapter().getView(row, null, list).findViewById(R.id.checkFinalizado).getVisibility() == View.VISIBLE);

        action(interno, 24);
        InicioTurnoDialog liberar = question(interno);
        // Type 24's question shows the cancel button, and answering Não posts NÃO to record 9022.
        assertEquals(View.VISIBLE, liberar.getView().findViewById(R.id.cancel_acao).getVisibility());
        click(liberar.getView().findViewById(R.id.nao));
        assertEquals(Arrays.asList("NÃO|||"), registros(9022, 1));
    }

    @Test
    public void showQrActionShowsTheRoutesCodeAndReportsIt() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 2);
        // Type 2 opens a screen titled with the route's step, draws the route's QR code and
        // reports the route id 501 as Parametro1 of record 9011.
        QRCodeActivity qr = next(interno, QRCodeActivity.class);
        assertEquals("RECEBIMENTO", qr.getSupportActionBar().getTitle());
        assertEquals("APRESENTAR QR CODE", text(qr, R.id.titulo));
        await(() -> ((ImageView) qr.findViewById(R.id.qrcode)).getDrawable() != null);
        assertEquals(Arrays.asList("501|||"), registros(9011, 1));
    }

    @Test
    public void readQrActionSendsTheCodeRead() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 3);
        QRCodeReaderAchaInternaActivity reader = next(interno, QRCodeReaderAchaInternaActivity.class);
        // The camera scanner isn't run. A ZXing Result holding only text and format is handed to
        // the reader's callback; its text becomes Parametro1 of record 9012, and the reader
        // finishes afterwards.
        reader.handleResult(new com.google.zxing.Result("DOCA-3", null, null, BarcodeFormat.QR_CODE));
        assertEquals(Arrays.asList("DOCA-3|||"), registros(9012, 1));
        await(reader::isFinishing);
        assertEquals("Ação LER QR CODE DA DOCA registrada.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadPositionActionSendsThePlaceReadAndThePlate() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 4);
        PosicionamentCargaActivity posicao = next(interno, PosicionamentCargaActivity.class);
        click(posicao.findViewById(R.id.salvar));
        // Saving with no place is refused with a dialog.
        assertEquals("Informe o local", dialogText());

        // The focused field picks the reader. With local focused, the reader button starts the QR
        // reader; with placa focused, it starts OCR. Each read value fills its field.
        posicao.findViewById(R.id.local).requestFocus();
        click(posicao.findViewById(R.id.leitor));
        scan(posicao, QRCodeReaderActivity.class, new Intent().putExtra("qrcode", "PATIO-A-12"));
        assertEquals("PATIO-A-12", text(posicao, R.id.local));
        posicao.findViewById(R.id.placa).requestFocus();
        click(posicao.findViewById(R.id.leitor));
        scan(posicao, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "RTA1B23"));
        click(posicao.findViewById(R.id.salvar));
        // Place and plate go out as Parametro1 and Parametro2 of one record, and the screen closes
        // after.
        assertEquals(Arrays.asList("PATIO-A-12|RTA1B23||"), registros(9013, 1));
        await(posicao::isFinishing);
    }

    @Test
    public void plateActionsReportThePlateReadAndTheYardHeaderShowsTheTrailers() {
        // Reaches the process through the first row of the yard's tab2 instead of the controller,
        // so the vehicle header is shown with its first trailer, CRT2C34.
        LocaisActivity locais = role("manobra", LocaisActivity.class);
        tap(list(locais, 3), 2);
        br.com.landalix.app._quatroRodas.manobra.activities.VeiculosActivity yard =
                next(locais, br.com.landalix.app._quatroRodas.manobra.activities.VeiculosActivity.class);
        await(() -> "2".equals(text(yard, R.id.badge_liberadas)));
        click(yard.findViewById(R.id.tab2));
        tap(list(yard, 2), 0);
        RotaInternoActivity interno = next(yard, RotaInternoActivity.class);
        list(interno, 13);
        assertEquals("CRT2C34", text(interno, R.id.placa_carreta1));

        // Types 25 and 26 each launch OCR and overwrite the header's trailer 1 and trailer 2 with
        // the plate read. Type 5 reads a plate too but leaves the tractor plate RTA1B23 in the
        // header.
        action(interno, 25);
        scan(interno, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "NEW1A11"));
        assertEquals("NEW1A11", text(interno, R.id.placa_carreta1));
        action(interno, 26);
        scan(interno, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "NEW2B22"));
        assertEquals("NEW2B22", text(interno, R.id.placa_carreta2));
        action(interno, 5);
        scan(interno, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "XYZ9K88"));
        assertEquals("RTA1B23", text(interno, R.id.placa));
        assertEquals("NEW1A11", text(interno, R.id.placa_carreta1));
        // Each read lands in its own record: 9015 for type 25, 9016 for type 26 and 9014 for type
        // 5.
        assertEquals(Arrays.asList("NEW1A11|||"), registros(9015, 1));
        assertEquals(Arrays.asList("NEW2B22|||"), registros(9016, 1));
        assertEquals(Arrays.asList("XYZ9K88|||"), registros(9014, 1));
    }

    @Test
    public void startEndActionRecordsBothTimesAndOpensTheDriversPass() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 12);
        InicioTerminoActivity tempos = next(interno, InicioTerminoActivity.class);
        // The screen is headed with the route's lot and trip.
        assertEquals("LOTE: 12", text(tempos, R.id.lote));
        assertEquals("VIAGEM: V501", text(tempos, R.id.viagem));

        // Tapping start marks check1, shows the time as two-digit hour and minute, and posts
        // Início. Tapping end then adds Término, so the record holds both in tap order.
        click(tempos.findViewById(R.id.inicio_c));
        assertEquals(View.VISIBLE, tempos.findViewById(R.id.check1).getVisibility());
        assertTrue(text(tempos, R.id.tempo1).matches("\\d\\d:\\d\\d"));
        await(() -> "Ação INÍCIO E TÉRMINO DO CARREGAMENTO registrada.".equals(dialogText()));
        assertEquals(Arrays.asList("Início|||"), registros(9017, 1));
        click(tempos.findViewById(R.id.termino_c));
        assertEquals(Arrays.asList("Início|||", "Término|||"), registros(9017, 2));

        // The pass button starts the QR code screen.
        click(tempos.findViewById(R.id.passe));
        assertEquals(QRCodeActivity.class.getName(), started(tempos));
    }

    @Test
    public void dockActionSendsTheDockRead() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 16);
        IndicarDocaActivity doca = next(interno, IndicarDocaActivity.class);
        // Saving without a dock is refused. A dock read from the QR reader is posted as Parametro1
        // of record 9018 and confirmed by a dialog.
        click(doca.findViewById(R.id.salvar));
        assertEquals("Informe a doca", dialogText());

        click(doca.findViewById(R.id.leitor));
        scan(doca, QRCodeReaderActivity.class, new Intent().putExtra("qrcode", "D7"));
        click(doca.findViewById(R.id.salvar));
        assertEquals(Arrays.asList("D7|||"), registros(9018, 1));
        await(() -> "Ação INDICAR DOCA registrada.".equals(dialogText()));
    }

    @Test
    public void platesActionSendsTractorAndTrailers() {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 17);
        Activity_acao_define_placas placas = next(interno, Activity_acao_define_placas.class);
        click(placas.findViewById(R.id.salvar));
        // Without a tractor plate, saving is refused.
        assertEquals("Informe a placa do cavalo", dialogText());

        ((EditText) placas.findViewById(R.id.placa_cavalo)).setText("RTA1B23");
        // The tractor plate is typed, and the second trailer is read by OCR into the focused
        // placa_carreta_ii field. The first trailer stays empty, so RTA1B23||CRT3D45| carries them
        // in parameters 1 and 3.
        placas.findViewById(R.id.placa_carreta_ii).requestFocus();
        click(placas.findViewById(R.id.leitor));
        scan(placas, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "CRT3D45"));
        click(placas.findViewById(R.id.salvar));
        assertEquals(Arrays.asList("RTA1B23||CRT3D45|"), registros(9019, 1));
        await(placas::isFinishing);
    }

    @Test
    public void inspectionActionSendsPercentCodeVerdictAndBothPhotos() throws Exception {
        RotaInternoActivity interno = fromController(0, 13);
        action(interno, 18);
        Acha18Activity inspecao = next(interno, Acha18Activity.class);
        assertEquals("LSL - HAB1 Lote 12", text(inspecao, R.id.rota));
        ((Spinner) inspecao.findViewById(R.id.spinner)).setSelection(3);
        // Spinner position 3, chosen above, is what reaches the server as 30%.
        click(inspecao.findViewById(R.id.codigo));
        // The bar code reader returns its reads as a string list under BAR_CODE, and the one read
        // fills the codigo field.
        scan(inspecao, QRBarCodeReaderActivity.class, new Intent().putExtra("BAR_CODE", new ArrayList<>(Arrays.asList("CX123456"))));
        assertEquals("CX123456", text(inspecao, R.id.codigo));
        // Choosing NG takes the first photo and imagem the second. After concluido both are
        // uploaded, one tagged veiculo and one motorista, in an order the test doesn't check.
        click(inspecao.findViewById(R.id.ng));
        takePicture(inspecao);
        click(inspecao.findViewById(R.id.imagem));
        takePicture(inspecao);
        assertNotNull(((ImageView) inspecao.findViewById(R.id.imageView)).getDrawable());

        click(inspecao.findViewById(R.id.concluido));
        // Percent, code and verdict go out as parameters 1 to 3 of record 9020, before the upload
        // confirmation is shown.
        assertEquals(Arrays.asList("30%|CX123456|NG|"), registros(9020, 1));
        await(() -> "Imagem enviada com sucesso!".equals(dialogText()));
        JsonArray imagens = acao(9020).getAsJsonArray("Imagens");
        assertEquals(2, imagens.size());
        List<String> tipos = new ArrayList<>();
        for (JsonElement e : imagens) tipos.add(e.getAsJsonObject().get("tipo_upload").getAsString());
        assertTrue(tipos.containsAll(Arrays.asList("veiculo", "motorista")));
    }

    /** The trip's stop 503: the controller's route of the documents, trip and check-in/out actions. */
    private JsonObject parada503() {
        // Entry 3 of the trip's routes, first detail: the stop whose Finalizada, CheckIn and
        // CheckOut fields the app's requests fill.
        return server.data.get("trip").getAsJsonObject().getAsJsonArray("rotas").get(3).getAsJsonObject()
                .getAsJsonArray("detalhe").get(0).getAsJsonObject();
    }

    @Test
    public void documentsActionShowsTheRoutesDocumentsWithoutTheStartButtonAndReportsItOnOpen() {
        // Controller row 2 is route 503, which lists five actions.
        RotaInternoActivity interno = fromController(2, 5);
        action(interno, 1);
        DocumentosActivity documentos = next(interno, DocumentosActivity.class);
        // Opened from the internal process, the documents screen hides confirma_inicio, lists the
        // route's one document and posts a record with all four parameters empty.
        assertEquals(View.GONE, documentos.findViewById(R.id.confirma_inicio).getVisibility());
        assertEquals("000503001", row(list(documentos, 1), 0, R.id.documento));
        assertEquals(Arrays.asList("|||"), registros(9030, 1));
    }

    @Test
    public void arrivalAndStartOfDrivingEndTheStopAndOnlyTheStartClosesTheScreen() {
        RotaInternoActivity interno = fromController(2, 5);
        // Type 21 asks to confirm arrival, marks the stop finished on the server and, once its
        // confirmation is dismissed, keeps the screen open.
        action(interno, 21);
        assertEquals("CONFIRMA CHEGADA", ((TextView) question(interno).getView().findViewById(R.id.title)).getText().toString());
        click(question(interno).getView().findViewById(R.id.sim));
        confirmar("Processo finalizado.", DialogAction.POSITIVE);
        assertFalse(interno.isFinishing());
        assertEquals(1, parada503().get("Finalizada").getAsInt());
        assertEquals(Arrays.asList("SAÍDA ACME|||"), registros(9034, 1));

        // Type 20 asks to confirm the start of driving and posts the same value as arrival to its
        // own record, 9031. Dismissing its confirmation then finishes the screen.
        action(interno, 20);
        assertEquals("CONFIRMA INÍCIO DE DIREÇÃO", ((TextView) question(interno).getView().findViewById(R.id.title)).getText().toString());
        click(question(interno).getView().findViewById(R.id.sim));
        assertEquals(Arrays.asList("SAÍDA ACME|||"), registros(9031, 1));
        confirmar("Processo finalizado.", DialogAction.POSITIVE);
        assertTrue(interno.isFinishing());
    }

    @Test
    public void checkInAndCheckOutSendTheLocationAndTheReasonsAskedAndKeepTheirTimes() {
        RotaInternoActivity interno = fromController(2, 5);
        fix();
        PreferenceManager prefs = PreferenceManager.getInstance();

        action(interno, 23);
        // The reason tapped sets the occurrence id sent. Row 1 at check-in gives IDRotaOcorrencia
        // 2, and row 0 at check-out gives 3, each sent alongside the location.
        tap(motivos(interno), 1);
        await(() -> parada503().has("CheckIn"));
        JsonObject checkIn = parada503().getAsJsonObject("CheckIn");
        assertEquals("-23.5505|-46.6333|2", checkIn.get("Latitude").getAsString() + "|" + checkIn.get("Longitude").getAsString()
                + "|" + checkIn.get("IDRotaOcorrencia").getAsInt());
        await(() -> mostrado("CHECK-IN realizado às " + checkIn.get("Hora").getAsString() + ".") != null);
        // The check-in hour shown is the one the server stored. The app keeps it under
        // horario_503, named after the stop, and also writes 503_1.
        assertEquals(checkIn.get("Hora").getAsString(), prefs.readString("horario_503"));
        assertNotNull(prefs.readString("503_1"));
        assertEquals(Arrays.asList("|||"), registros(9032, 1));

        action(interno, 22);
        tap(motivos(interno), 0);
        await(() -> parada503().has("CheckOut"));
        String saida = parada503().getAsJsonObject("CheckOut").get("Hora").getAsString();
        assertEquals(3, parada503().getAsJsonObject("CheckOut").get("IDRotaOcorrencia").getAsInt());
        // Check-out's confirmation closes the screen, keeps the hour under horario_saida_503 and
        // writes 503_3. Each of the two actions also posts an empty record.
        confirmar("CHECK-OUT realizado às " + saida + ".", DialogAction.POSITIVE);
        assertTrue(interno.isFinishing());
        assertEquals(saida, prefs.readString("horario_saida_503"));
        assertNotNull(prefs.readString("503_3"));
        assertEquals(Arrays.asList("|||"), registros(9033, 1));
    }

    /** Taps the driver's internal stop in the plan of 10/06/2019 and returns its process. */
    private static RotaInternoActivity internalStop(PlanoDeViagemMotoristaActivity plano) {
        RecyclerView paradas = plano.findViewById(R.id.recycler_view);
        // Scrolls to stop 4 and idles the looper so its view holder exists, because
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out.
        paradas.scrollToPosition(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(paradas.findViewHolderForAdapterPosition(4).itemView);
        RotaInternoActivity interno = next(plano, RotaInternoActivity.class);
        // The internal stop lists two actions, and the assertions also fix their order: record
        // 1041, then 1042.
        ListView acoes = list(interno, 2);
        assertEquals(1041, ((AcaoInterno) acoes.getAdapter().getItem(0)).getIDRotaInterno());
        assertEquals(1042, ((AcaoInterno) acoes.getAdapter().getItem(1)).getIDRotaInterno());
        return interno;
    }

    @Test
    public void theDriversInternalStopListsItsActionsAndOfflineTheActionIsQueued() {
        // The driver signs in, and the menu is built directly instead of being reached through the
        // landing.
        login("motorista@landalix.com.br", "123456");
        MenuMotoristaActivity home = Robolectric.buildActivity(MenuMotoristaActivity.class).setup().get();
        click(home.findViewById(R.id.plano));
        DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks the plan's day in the date dialog. Row 1 of the plans list then opens a trip plan
        // of eight stops.
        data.updateDate(2019, 5, 10);
        click(data.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(home.findViewById(R.id.list), 1);
        PlanoDeViagemMotoristaActivity plano = next(home, PlanoDeViagemMotoristaActivity.class);
        await(() -> ((RecyclerView) plano.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 8);
        internalStop(plano);

        // Without network (and the server out of reach) the plan's own copy of the stop's actions is listed.
        ConnectivityManager cm = connectivity();
        shadowOf(cm).setActiveNetworkInfo(null);
        PreferenceManager.getInstance().saveString("host_acesso", "http://127.0.0.1:1/");
        RotaInternoActivity interno = internalStop(plano);
        // Offline, type 1 still opens the documents screen. The action goes into the local BD
        // queue as one entry for record 1041, and the server gets no record.
        action(interno, 1);
        next(interno, DocumentosActivity.class);
        List<AcaoInternoOffline> fila = new BD(RuntimeEnvironment.getApplication()).buscarAcaoInternoList();
        assertEquals(1, fila.size());
        assertEquals("1041", fila.get(0).getIDRotaInterno());
        assertFalse(acao(1041).has("Registros"));
    }
}
