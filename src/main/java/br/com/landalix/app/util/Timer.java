package br.com.landalix.app.util;

/**
 * Counts down from the time set. At zero it stops, shows "00:00:00" and then tells a
 * TimerListener that it finished.
 */
public class Timer extends Clock {

    @Override
    protected void onTick() {
        seconds = Math.max(0, seconds - 1);
        if (seconds > 0) {
            publish();
            postNextTick();
            return;
        }
        stop();
        publish();
        if (getListener() instanceof TimerListener) {
            ((TimerListener) getListener()).onTimerFinish();
        }
    }

    public interface TimerListener extends Clock.ClockListener {
        void onTimerFinish();
    }
}
