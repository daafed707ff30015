/*
 * Drives the gate, yard and controller flows end to end against the test server's fixture data.
 * Each test signs in as one role, passes the landing screen and follows the screens it opens,
 * checking rendered labels. A list is read only after waiting for an exact row count, and its rows
 * are rendered straight from the adapter, so the checks don't depend on layout. Scanner screens
 * never run: their launch is intercepted and answered with a result that carries the read value.
 * InternoTest imports the small static helpers here, so changing them changes both suites.
 */
package br.com.landalix.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.controller.activities.VeiculosActivity;
import br.com.landalix.app._quatroRodas.interno.activities.RotaInternoActivity;
import br.com.landalix.app._quatroRodas.manobra.activities.LocaisActivity;
import br.com.landalix.app._quatroRodas.portaria.activities.CheckListActivity;
import br.com.landalix.app._quatroRodas.portaria.activities.PortariaVeiculoDetalheActivity;
import br.com.landalix.app._quatroRodas.portaria.activities.PortariaVeiculosActivity;
import br.com.landalix.app._quatroRodas.portaria.model.VeiculoDetalhe;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gate, yard and controller: each starts from the landing's "continuar" for its role.
 */
public class GateTest extends AppTest {

    /**
     * Signs in as the given role's account with the fixture password, taps continuar on the
     * landing and returns the screen the landing opens, which must be of type screen. For example,
     * role("portaria", PortariaVeiculosActivity.class) yields the gate summary.
     */
    static <T extends Activity> T role(String user, Class<T> screen) {
        MainActivity main = next(login(user + "@landalix.com.br", "123456"), MainActivity.class);
        click(main.findViewById(R.id.continuar));
        return next(main, screen);
    }

    static ListView list(Activity activity, int rows) {
        ListView list = activity.findViewById(R.id.list);
        // Polls until the adapter holds exactly rows items, so a list still loading, or one
        // holding more rows than expected, doesn't pass. Callers use the count itself as an
        // assertion.
        await(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    static String row(ListView list, int position, int id) {
        // Renders the row afresh from the adapter with no recycled view, so rows that aren't laid
        // out can still be read. The view with that id must be a TextView or the cast fails.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void tap(ListView list, int position) {
        // The position doubles as the item id. The main looper is then idled so that work posted
        // by the click, such as starting the next screen, has run before the caller asserts.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The scanner screen the activity started for a result, answered with the given extras. */
    static void scan(Activity activity, Class<?> scanner, Intent result) {
        // Consumes the oldest pending start-for-result, so two scans from the same activity answer
        // its launches in order. The component check makes a wrong scanner (QR reader instead of
        // OCR) fail here.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(scanner.getName(), started.intent.getComponent().getClassName());
        // The extras go back through the activity's own result handling with RESULT_OK, the way a
        // finished scanner would return them.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void gateSummaryShowsGroupsAndCapacityAndAGroupOpensItsVehicles() {
        PortariaVeiculosActivity gate = role("portaria", PortariaVeiculosActivity.class);
        // Three groups are expected: group 0 holds the vehicles inside the unit and group 1 the
        // queue.
        ListView groups = list(gate, 3);
        assertEquals("Capacidade máxima: 80", text(gate, R.id.total));
        assertEquals("2 no pátio", row(groups, 0, R.id.titulo));
        assertEquals("Veículos dentro da unidade", row(groups, 0, R.id.subtitulo));
        assertEquals("2 na fila", row(groups, 1, R.id.titulo));

        tap(groups, 0);
        // Opening a group carries its title into the detail screen, whose list holds that group's
        // two vehicles.
        PortariaVeiculoDetalheActivity detalhe = next(gate, PortariaVeiculoDetalheActivity.class);
        assertEquals("2 no pátio", text(detalhe, R.id.titulo));
        ListView vehicles = list(detalhe, 2);
        assertEquals("LSL - HAB1 Lote 12", row(vehicles, 0, R.id.rota));
        assertEquals("Autopeças Sul", row(vehicles, 0, R.id.text1));
        assertEquals("08:12", row(vehicles, 0, R.id.text3));
        assertEquals("LSL - Cliente Centro", row(vehicles, 1, R.id.rota));
    }

    @Test
    public void gateFindsVehiclesByDriversCardAndByPlateAndARowOpensTheChecklist() {
        PortariaVeiculosActivity gate = role("portaria", PortariaVeiculosActivity.class);
        click(gate.findViewById(R.id.leitor_cartao));
        // The card reader is answered with a CPF. The detail that opens is titled with it and
        // lists that driver's three vehicles.
        scan(gate, QRCodeReaderActivity.class, new Intent().putExtra("qrcode", "52998224725"));
        PortariaVeiculoDetalheActivity porCpf = next(gate, PortariaVeiculoDetalheActivity.class);
        assertEquals("CPF: 52998224725", text(porCpf, R.id.titulo));
        ListView rows = list(porCpf, 3);
        assertEquals("LSL - HAB1 Lote 12", row(rows, 0, R.id.rota));

        tap(rows, 0);
        // Tapping a vehicle row starts the checklist with the VeiculoDetalhe serialized under its
        // class name as the extra key.
        Intent checklist = shadowOf(porCpf).getNextStartedActivity();
        assertEquals(CheckListActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals("RTA1B23", ((VeiculoDetalhe) checklist.getSerializableExtra(VeiculoDetalhe.class.getName())).getPlacaCavalo());

        click(gate.findViewById(R.id.leitor_placa));
        // The plate reader uses the OCR screen and the CAR_BOARD extra. The resulting detail lists
        // the one vehicle with that plate.
        scan(gate, OcrCaptureActivity.class, new Intent().putExtra("CAR_BOARD", "CRT4L56"));
        PortariaVeiculoDetalheActivity porPlaca = next(gate, PortariaVeiculoDetalheActivity.class);
        assertEquals("Placa: CRT4L56", text(porPlaca, R.id.titulo));
        assertEquals("LSL - HAB2 Lote 15", row(list(porPlaca, 1), 0, R.id.rota));
    }

    @Test
    public void yardShowsTheUnitsVehiclesByStatusDateAndLoadAndOpensTheInternalProcess() {
        LocaisActivity locais = role("manobra", LocaisActivity.class);
        assertEquals("Olá Paulo Henrique Rocha\n Selecione a unidade que está trabalhando.", text(locais, R.id.title));
        // Unit 2 is picked. Once loaded, the yard shows a badge count per status: 2 released, 1
        // predicted, 1 in process and 0 finished.
        ListView units = list(locais, 3);
        assertEquals("Centro logístico", row(units, 2, R.id.text1));
        tap(units, 2);
        br.com.landalix.app._quatroRodas.manobra.activities.VeiculosActivity yard =
                next(locais, br.com.landalix.app._quatroRodas.manobra.activities.VeiculosActivity.class);
        assertEquals("LSL Manobra", yard.getSupportActionBar().getTitle());
        await(() -> "2".equals(text(yard, R.id.badge_liberadas)));
        assertEquals("1", text(yard, R.id.badge_previstas));
        assertEquals("1", text(yard, R.id.badge_em_processo));
        assertEquals("0", text(yard, R.id.badge_finalizadas));

        click(yard.findViewById(R.id.tab1));
        ListView vehicles = list(yard, 1);
        assertEquals("QWE4F56", row(vehicles, 0, R.id.placa));
        tap(vehicles, 0);
        // Vehicles in tab1 can't be opened: the tap only shows a toast and starts no activity.
        assertEquals("Opção não dísponivel", ShadowToast.getTextOfLatestToast());
        assertNull(started(yard));

        click(yard.findViewById(R.id.tab2));
        list(yard, 2);
        // The filter item is checked as visible in tab2, where it filters the two rows down to
        // one.
        assertEquals(true, ((android.support.v7.widget.Toolbar) yard.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_filtro).isVisible());
        shadowOf(yard).clickMenuItem(R.id.item_filtro);
        MaterialDialog filtro = materialDialog();
        android.support.v7.widget.RecyclerView items = filtro.getRecyclerView();
        // The dialog's RecyclerView isn't laid out, so a view holder for item 1 is created and
        // bound by hand, and the selection naming Carregar is delivered directly. After it, only
        // RTA1B23 remains.
        android.support.v7.widget.RecyclerView.ViewHolder carregar = items.getAdapter().createViewHolder(items, 0);
        items.getAdapter().bindViewHolder(carregar, 1);
        filtro.onItemSelected(filtro, carregar.itemView, 1, "Carregar", false);
        assertEquals("RTA1B23", row(list(yard, 1), 0, R.id.placa));

        shadowOf(yard).clickMenuItem(R.id.item_data);
        DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Choosing tomorrow in the date picker refetches the tab: its single row becomes LKJ3P21
        // and the predicted badge drops from 1 to 0.
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DAY_OF_MONTH, 1);
        data.updateDate(amanha.get(Calendar.YEAR), amanha.get(Calendar.MONTH), amanha.get(Calendar.DAY_OF_MONTH));
        data.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "LKJ3P21".equals(row(list(yard, 1), 0, R.id.placa)));
        assertEquals("0", text(yard, R.id.badge_previstas));

        // Edits the server's copy of vehicle 5 in place. The refresh item makes the yard fetch
        // again, so the finished badge goes from 0 to 1 and tab4 gets one row.
        gate().getAsJsonArray("veiculos").get(5).getAsJsonObject().addProperty("StatusManobra", "FINALIZADA");
        shadowOf(yard).clickMenuItem(R.id.item_refresh);
        await(() -> "1".equals(text(yard, R.id.badge_finalizadas)));
        click(yard.findViewById(R.id.tab4));
        tap(list(yard, 1), 0);
        RotaInternoActivity interno = next(yard, RotaInternoActivity.class);
        // Reached from the yard, the internal process shows the vehicle header with plate, counter
        // and first trailer. Reached from the controller, the header is hidden, as the last test
        // checks.
        assertEquals(View.VISIBLE, interno.findViewById(R.id.header_veiculo).getVisibility());
        assertEquals("LKJ3P21", text(interno, R.id.placa));
        assertEquals("1", text(interno, R.id.contador));
        assertEquals("CRT7Q89", text(interno, R.id.placa_carreta1));
        assertEquals("LSL - HAB1 Lote 16", text(interno, R.id.rota_titulo));
    }

    @Test
    public void controllerListsTheVehiclesAndARowOpensItsInternalProcess() {
        VeiculosActivity controller = role("controlador", VeiculosActivity.class);
        // The controller sees all six fixture vehicles. Tapping the first opens its internal
        // process with 13 actions, the first of them at the gate.
        ListView vehicles = list(controller, 6);
        assertEquals("RTA1B23", row(vehicles, 0, R.id.placa));
        assertEquals("LSL - HAB1 Lote 12", row(vehicles, 0, R.id.rota));
        assertEquals("Trans Rápido", row(vehicles, 0, R.id.text2));

        tap(vehicles, 0);
        RotaInternoActivity interno = next(controller, RotaInternoActivity.class);
        assertEquals(View.GONE, interno.findViewById(R.id.header_veiculo).getVisibility());
        assertEquals("LSL - HAB1 Lote 12", text(interno, R.id.rota_titulo));
        assertEquals("Portaria LSL", row(list(interno, 13), 0, R.id.titulo_local));
    }

    JsonObject gate() {
        // Gson returns the live fixture object, not a copy, so edits made through it, as in the
        // yard test, are what the app's next fetch reads.
        return server.data.get("gate").getAsJsonObject();
    }
}
