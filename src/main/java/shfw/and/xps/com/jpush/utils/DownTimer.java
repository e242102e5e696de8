/*
 * Wraps an Android CountDownTimer. The caller sets the total time, the interval and the listener,
 * then calls start. Each tick passes the remaining milliseconds to the listener, and the end calls
 * its onFinish.
 */
package shfw.and.xps.com.jpush.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：每隔 intervalTime 毫秒报告剩余时间，到 totalTime 结束。
 */
public class DownTimer {
    private long totalTime;
    private long intervalTime;
    private TimeListener listener;
    private CountDownTimer timer;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Each start builds a new timer from the current settings. The listener is called without
        // a null check, so it must be set first.
        timer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onInterval(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Before any start there is no timer, and this does nothing.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface TimeListener {
        void onInterval(long remainTime);

        void onFinish();
    }
}
