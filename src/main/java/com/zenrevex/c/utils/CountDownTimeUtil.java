/*
 * Shows a countdown in minutes and seconds in one TextView. The constructor only builds the timer,
 * so nothing is displayed until timerStart() is called, and timerCancel() stops it.
 */
package com.zenrevex.c.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimeUtil {
    TextView tv_remaining_time;
    CountDownTimer timer;

    long millisInFuture;

    public CountDownTimeUtil(TextView tv_remaining_time, long millisInFuture) {
        this.tv_remaining_time = tv_remaining_time;
        this.millisInFuture = millisInFuture;
        initCountDownTimer();
    }

    void initCountDownTimer() {
        // Ticks once per second, and each tick rewrites the TextView with the time that remains.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_remaining_time.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The last tick may still show a second or so, so the text is set to zero
                // explicitly when the timer finishes.
                tv_remaining_time.setText("00分00秒");
            }
        };
    }

    /**
     * Pads minutes and seconds to two digits. For example, 125000 ms gives m = 2 and s = 5, which
     * prints "02分05秒". Minutes are not capped at 59, so 6000000 ms prints "100分00秒".
     */
    public String formatTime(long millisecond) {
        int m = (int) (millisecond / 1000 / 60);
        int s = (int) (millisecond / 1000 % 60);
        if (m < 10) {
            if (s < 10) {
                return "0" + m + "分0" + s + "秒";
            } else {
                return "0" + m + "分" + s + "秒";
            }
        } else {
            if (s < 10) {
                return m + "分0" + s + "秒";
            } else {
                return m + "分" + s + "秒";
            }
        }
    }

    public void timerCancel() {
        timer.cancel();
    }
    public void timerStart() {
        timer.start();
    }
}
