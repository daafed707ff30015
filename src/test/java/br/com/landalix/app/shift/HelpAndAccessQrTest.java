/*
 * Covers the help screens and the supervisor's access-code flow that ends in a QR code screen. The
 * help test opens the list from the driver's home and compares the detail with the server's
 * "ajuda" data. The QR test reaches the access-code screen through an offline login and validates
 * a wrong code, then a right one. It decodes the QR bitmap with ZXing and compares the text with
 * the server's first "tokensAcesso" token at the start, after a refresh click and after a Firebase
 * push. The same push service then plays a sound for a message push.
 */
package br.com.landalix.app.shift;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Collections;

import br.com.landalix.app.LoginActivity;
import br.com.landalix.app.MyFirebaseMessagingService;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.AjudaActivity;
import br.com.landalix.app._quatroRodas.AjudaDetalheActivity;
import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.QRCodeActivity;
import br.com.landalix.app._quatroRodas.ValidarCodigoActivity;
import br.com.landalix.app.api.shared.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HelpAndAccessQrTest extends DriverTest {

    @Test
    public void helpListsItsEntriesAndOpensOne() {
        br.com.landalix.app._quatroRodas.activities.motorista.MenuMotoristaActivity home = home();
        click(home.findViewById(R.id.ajuda));
        AjudaActivity ajuda = next(home, AjudaActivity.class);
        ListView list = ajuda.findViewById(R.id.list);
        // The list is filled asynchronously, so the test waits for both entries; index 1 is the
        // second one.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Intervalo de almoço", row(list, 1, R.id.msg));

        // A null view is passed, and position and id are both 1, the entry checked above.
        list.performItemClick(null, 1, 1);
        AjudaDetalheActivity detalhe = next(ajuda, AjudaDetalheActivity.class);
        // The detail shows the entry's title in the action bar and the server's Descricao in the
        // text view.
        assertEquals("Intervalo de almoço", detalhe.getSupportActionBar().getTitle());
        assertEquals(shift().getAsJsonArray("ajuda").get(1).getAsJsonObject().get("Descricao").getAsString(),
                ((TextView) detalhe.findViewById(R.id.text)).getText().toString());
    }

    /** The text the QR code on screen holds. */
    private static String qrCode(QRCodeActivity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the bitmap into ARGB ints row by row, with the stride equal to the width, as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells ZXing the image holds only an unrotated code, which a generated
        // bitmap does; if no code is found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private String serverToken() {
        // Only the first token is read; the test later asserts that the list still holds one
        // token, so each renewal replaces it and does not add one.
        return shift().getAsJsonArray("tokensAcesso").get(0).getAsJsonObject().get("Token").getAsString();
    }

    @Test
    public void aSupervisorWithTheAccessCodeShowsAQrCodeThatRenewsOnRequestAndOnPush() throws Exception {
        // The planner's login opens the route plans; the landing is reached only through the offline login.
        started(login("planejador@landalix.com.br", "123456"));
        ConnectivityManager cm = connectivity();
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Removing the network and pointing "host_acesso" at an unreachable local port makes this
        // login go offline; both are restored before the landing, so later calls reach the stub
        // server again.
        shadowOf(cm).setActiveNetworkInfo(null);
        PreferenceManager.getInstance().saveString("host_acesso", "http://127.0.0.1:1/");
        LoginActivity offline = login("planejador@landalix.com.br", "123456");
        shadowOf(cm).setActiveNetworkInfo(online);
        PreferenceManager.getInstance().saveString("host_acesso", server.getUrl());
        MainActivity main = next(offline, MainActivity.class);
        click(main.findViewById(R.id.continuar));
        ValidarCodigoActivity validar = next(main, ValidarCodigoActivity.class);

        ((EditText) validar.findViewById(R.id.codigo)).setText("1111");
        click(validar.findViewById(R.id.validar));
        // "1111" is refused with the invalid-code message, while "2468" below opens the QR screen.
        await(() -> "Código de acesso inválido.".equals(dialogText()));
        ((EditText) validar.findViewById(R.id.codigo)).setText("2468");
        click(validar.findViewById(R.id.validar));
        await(() -> shadowOf(validar).peekNextStartedActivity() != null);
        QRCodeActivity qr = next(validar, QRCodeActivity.class);
        // The QR image is set asynchronously, so decoding waits until it is a BitmapDrawable.
        await(() -> ((ImageView) qr.findViewById(R.id.qrcode)).getDrawable() instanceof BitmapDrawable);
        String first = serverToken();
        assertEquals(first, qrCode(qr));

        click(qr.findViewById(R.id.atualizar));
        // The server token changes first and the screen follows, so the two waits run in that
        // order.
        await(() -> !serverToken().equals(first));
        await(() -> qrCode(qr).equals(serverToken()));

        // Gives every media source a 500 ms length, so the shadow MediaPlayer can prepare and play
        // without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        String second = serverToken();
        // A data push with "atualizatoken" renews the token just as the refresh button does.
        push.onMessageReceived(new RemoteMessage(Collections.singletonMap("atualizatoken", "true")));
        await(() -> !serverToken().equals(second) && qrCode(qr).equals(serverToken()));

        push.onMessageReceived(new RemoteMessage(Collections.singletonMap("mensagem", "Nova rota")));
        // okPlayer is private, so it is read by reflection to check that the message push started
        // playback.
        Field player = MyFirebaseMessagingService.class.getDeclaredField("okPlayer");
        player.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) player.get(push)).getState());
        assertEquals(1, shift().getAsJsonArray("tokensAcesso").size());
    }
}
