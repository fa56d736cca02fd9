/*
 * Lazy singleton countdown: StratTime restarts the count at 60 and posts tick on the main looper.
 * Each tick posts one event and reschedules itself a second later until time reaches 0.
 */
package com.torsanix.guild.manager;

import android.os.Handler;
import android.os.Looper;

import com.torsanix.bean.EvenBean;

import de.greenrobot.event.EventBus;

/**
 * 验证码倒计时：每秒在主线程发 EvenBean（state=2 剩余秒数），结束时发 "重新获取验证码"
 */
public class TimeService {
    private static TimeService instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Time time1;

    public static class Time {
        public int time;
    }

    public static TimeService getInstance() {
        if (instance == null) {
            instance = new TimeService();
        }
        return instance;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EvenBean bean = new EvenBean();
            // Starting from 60, this posts the values 60 down to 1, then one final state 1 event a
            // second later.
            if (time1.time > 0) {
                bean.state = 2;
                bean.time = time1.time + "秒后重新获取";
                time1.time--;
                handler.postDelayed(this, 1000);
            } else {
                bean.state = 1;
                bean.time = "重新获取验证码";
            }
            EventBus.getDefault().post(bean);
        }
    };

    public void StratTime() {
        if (time1 == null) {
            time1 = new Time();
        }
        // Removing any pending tick first keeps a restart from running two countdowns at once.
        handler.removeCallbacks(tick);
        time1.time = 60;
        handler.post(tick);
    }
}
