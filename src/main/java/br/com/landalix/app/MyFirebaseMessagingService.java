/*
 * Handles push messages. A data message whose atualizatoken value is "true" makes the registered
 * listener's update run on the Handler's thread; any other message plays a sound. The listener is
 * a single static field shared by all instances. addListener replaces any earlier listener and
 * removeListener clears it.
 */
package br.com.landalix.app;

import android.media.MediaPlayer;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private MediaPlayer okPlayer;

    /**
     * The Handler is created along with the service, so posted tasks run on the thread that built
     * it.
     */
    Handler handler = new Handler();

    public static MyFirebaseMessagingServiceListener listener;

    @Override
    public void onCreate() {
        super.onCreate();

        // The player is created here and released in onDestroy.
        okPlayer = MediaPlayer.create(this, R.raw.messageok);
    }

    @Override
    public void onDestroy() {
        if (okPlayer != null) {
            okPlayer.release();
            okPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String atualizaToken = remoteMessage.getData().get("atualizatoken");

        // Only the exact text "true" counts; "TRUE" or "1" plays the sound instead.
        if(atualizaToken != null && atualizaToken.equals("true")) {
            if(listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read again when the task runs, because removeListener
                        // may have cleared it after the post.
                        MyFirebaseMessagingServiceListener current = listener;
                        if (current != null) {
                            current.update();
                        }
                    }
                });
            }
        } else {
            okPlayer.start();
        }
    }

    public static void addListener(MyFirebaseMessagingServiceListener listener) {
        MyFirebaseMessagingService.listener = listener;
    }

    public static void removeListener() {
        MyFirebaseMessagingService.listener = null;
    }

    public interface MyFirebaseMessagingServiceListener {
        void update();
    }
}
