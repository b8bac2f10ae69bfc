package com.driver.tripmastercameroon.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls through a callback: startRepeatCall fires onRepeatPerfrom at once, and each
 * setTimerForRepeat arms one more call after the period while running, so the callback re-arms the
 * timer when its work is done. Calls come on a timer thread, not the UI thread. stopRepeatCall
 * cancels what is armed and tells the callback through onStopRepeatPerfrom.
 */
public class RepeatTimerManager {

    public interface RepeatTimerManagerCallBack {
        void onRepeatPerfrom();

        void onStopRepeatPerfrom();
    }

    private final RepeatTimerManagerCallBack callBack;
    private final long periodMillis;
    private Timer timer;
    private TimerTask pendingTask;
    private volatile boolean running;

    public RepeatTimerManager(RepeatTimerManagerCallBack callBack, int periodMillis) {
        this.callBack = callBack;
        this.periodMillis = periodMillis;
    }

    public synchronized void startRepeatCall() {
        running = true;
        schedule(0);
    }

    /**
     * Arms one call after the period, replacing one already armed.
     */
    public synchronized void setTimerForRepeat() {
        if (!running) {
            return;
        }
        schedule(periodMillis);
    }

    public void stopRepeatCall() {
        synchronized (this) {
            running = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
                pendingTask = null;
            }
        }
        callBack.onStopRepeatPerfrom();
    }

    public boolean isRunning() {
        return running;
    }

    private void schedule(long delayMillis) {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        if (timer == null) {
            timer = new Timer("RepeatTimerManager", true);
        }
        pendingTask = new TimerTask() {
            @Override
            public void run() {
                callBack.onRepeatPerfrom();
            }
        };
        timer.schedule(pendingTask, delayMillis);
    }
}
