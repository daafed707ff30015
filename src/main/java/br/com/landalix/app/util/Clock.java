package br.com.landalix.app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Counts up from the time set, telling its listener the time as "HH:mm:ss" every second on the
 * main thread.
 */
public class Clock {

    protected int seconds;
    private boolean running;
    private long nextTick;
    private ClockListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                onTick();
            }
        }
    };

    public void setTime(int h, int m, int s) {
        seconds = h * 3600 + m * 60 + s;
    }

    public void start() {
        if (!running) {
            running = true;
            nextTick = SystemClock.uptimeMillis();
            postNextTick();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    public void setListener(ClockListener listener) {
        this.listener = listener;
    }

    protected ClockListener getListener() {
        return listener;
    }

    /**
     * One second has passed.
     */
    protected void onTick() {
        seconds++;
        publish();
        postNextTick();
    }

    protected void publish() {
        if (listener != null) {
            listener.onTimeChange(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
    }

    /**
     * Each tick is due a whole second after the one before, however late that one ran.
     */
    protected void postNextTick() {
        nextTick += 1000;
        handler.postAtTime(tick, nextTick);
    }

    public interface ClockListener {
        void onTimeChange(String time);
    }
}
