/*
 * Counts a number of seconds down on a background thread, once per second, and passes each value
 * split into days, hours, minutes and seconds to one callback. The values travel through a
 * Handler, so the callback runs on the thread that created this object, which needs a Looper.
 * startCountdown starts the loop and stopCountdown sets a flag the loop reads before each pass.
 * The callback must be set before the first tick, because handleMessage calls it without a null
 * check.
 */
package com.bradetro.mle_buy.utils;

import android.os.Handler;
import android.os.Message;

public class CountdownUtils {
    private CountdownCallback countdownCallback;
    private int leftDays;
    private int leftHours;
    private int leftMinutes;
    private int leftSeconds;
    /**
     * Read by the worker loop at the top of each pass; a stop set during the sleep takes effect
     * after the current second ends.
     */
    private boolean isCountdownStop;
    private long leftTime;

    public CountdownUtils(long leftTime) {
        this.leftTime = leftTime;
    }

    public interface CountdownCallback {
        void countdown(long leftTime, int leftDays, int leftHours, int leftMinutes, int leftSeconds);
    }

    public void setCountdownCallback(CountdownCallback countdownCallback) {
        this.countdownCallback = countdownCallback;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The worker packs each tick into its own array, so the callback sees that tick's
                // values even if the worker has already changed the fields.
                long[] tick = (long[]) msg.obj;
                countdownCallback.countdown(tick[0], (int) tick[1], (int) tick[2], (int) tick[3], (int) tick[4]);
            }
        }
    };

    private void sendTick() {
        // The what code 1 must match the check in handleMessage, or the tick is dropped.
        mHandler.obtainMessage(1, new long[]{leftTime, leftDays, leftHours, leftMinutes, leftSeconds}).sendToTarget();
    }

    /**
     * Each tick splits leftTime into parts, e.g. 90061 gives 1 day, 1 hour, 1 minute and 1 second.
     * The tick for 0 is still sent, then leftTime drops to -1, one last tick reports it (the
     * callers show the end) and the loop ends.
     */
    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isCountdownStop) {
                    // 天
                    leftDays = (int) (leftTime / (60 * 60 * 24));
                    // 小时
                    leftHours = (int) ((leftTime - leftDays * (60 * 60 * 24)) / (60 * 60));
                    // 分钟
                    leftMinutes = (int) ((leftTime - leftDays * (60 * 60 * 24) - leftHours
                            * (60 * 60)) / 60);
                    // 秒
                    leftSeconds = (int) (leftTime - leftDays * 24 * 60 * 60 - leftHours * 60 * 60
                            - leftMinutes * 60);
                    sendTick();
                    try {
                        // An interrupt is only printed; the loop carries on and still counts that
                        // second.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    leftTime--;
                    if (leftTime < 0) {
                        sendTick();
                        break;
                    }
                }
            }
        }).start();
    }

    public void stopCountdown() {
        isCountdownStop = true;
    }

}
