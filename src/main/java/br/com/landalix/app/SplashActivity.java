/*
 * Shows the splash layout and, 1500 ms after each resume, opens the login screen and closes
 * itself. onResume queues a delayed message whose dispatch starts the switch, while onPause and
 * onDestroy drop any pending message, so leaving early cancels it and returning restarts the full
 * delay.
 */
package br.com.landalix.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    private static final int MSG_NEXT_SCREEN = 1;

    /**
     * Milliseconds between onResume and the switch.
     */
    private static final long SPLASH_DELAY = 1500;

    private Handler mTimerHandler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {

            if (msg.what == MSG_NEXT_SCREEN) {
                handleNextScreen();
            }
            super.dispatchMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    private void handleNextScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the splash from the back stack, so Back from login does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTimerHandler.sendEmptyMessageDelayed(MSG_NEXT_SCREEN, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        resetTimerHandler();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        resetTimerHandler();
        super.onPause();
    }

    private void resetTimerHandler() {
        // Only the queued switch message is removed.
        if (mTimerHandler != null && mTimerHandler.hasMessages(MSG_NEXT_SCREEN)) {
            mTimerHandler.removeMessages(MSG_NEXT_SCREEN);
        }
    }
}
