/*
 * Replaces the DigitalClock text with a countdown to endTime, redrawn every 100 ms while the view
 * is attached to a window. setEndTime and setClockListener must be called before the view is
 * attached, because the ticker runs as soon as it attaches and calls the listener. The ticker
 * tells the listener once when five minutes remain and once when time is up, and then stops itself
 * through onDetachedFromWindow. A ContentObserver on system settings is registered at construction
 * and unregistered on detach.
 */
package com.Galdator.UtilTools;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import java.util.Calendar;

public class CountDownerDigitalClock extends DigitalClock {
    private Calendar mCalendar;
    private final static String m12 = "h:mm aa";
    private final static String m24 = "k:mm";
    private FormatChangeObserver mFormatChangeObserver;
    private String mFormat;
    private Handler mHandler;
    private boolean mTickerStopped;
    private long endTime;
    private ClockListener mClockListener;
    private boolean mFiveMinutesTold;

    public CountDownerDigitalClock(Context context) {
        super(context);
        initClock(context);
    }

    public CountDownerDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    //初始化日历并监听系统设置的变化
    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        mFormatChangeObserver = new FormatChangeObserver();
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mFormatChangeObserver);
    }

    private Runnable mTicker;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTickerStopped = false;
        mHandler = new Handler();
        mTicker = new Runnable() {
            public void run() {
                if (mTickerStopped) return;
                long currentTime = System.currentTimeMillis();
                // The check uses whole seconds, so the notice fires only in the one second that is
                // exactly 300 s before endTime. With 100 ms ticks that second gets about ten
                // tries, and mFiveMinutesTold limits it to one call.
                if (!mFiveMinutesTold && currentTime/1000 == endTime/1000 - 300) {
                    mFiveMinutesTold = true;
                    mClockListener.remainFiveMinutes();
                }
                long distanceTime = endTime - currentTime;
                if (distanceTime <= 0) {
                    CountDownerDigitalClock.this.setText("促销活动已结束！");
                    // Stops later ticks by setting mTickerStopped and drops the settings observer.
                    // A tick is still posted below, but it returns at once.
                    CountDownerDigitalClock.this.onDetachedFromWindow();
                    mClockListener.timeEnd();
                } else {
                    setText(dealTimeString(distanceTime));
                }
                //要动态显示时间，就在这里不断Invalidate()
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Schedules the next tick at the next multiple of 100 ms of uptime, e.g. now 12345
                // gives 12400.
                long next = now + (100 - now % 100);
                mHandler.postAtTime(mTicker, next);
            }
        };
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTickerStopped = true;
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
    }

    //时间格式化，这里我做了一个时间不足10前面加0的处理
    public static String dealTimeString(long time) {
        StringBuffer buff = new StringBuffer();
        String str = "";
        buff.append("促销倒计时：");
        // Example: 90061234 ms gives day 1, hour 1, minute 1, second 1 and hundredths 23, so the
        // result is 促销倒计时：1天 01:01:01  23. The day part appears only when at least one full day
        // remains.
        int day = (int) (time / 1000 / 60 / 60 / 24);
        if (day > 0) {
            buff.append(String.valueOf(day)).append("天 ");
        }
        long hour = (time / 1000 / 60 / 60) % 24;
        str = timeStrFormat(String.valueOf(hour));
        buff.append(str).append(":");
        long min = (time / 1000 / 60) % 60;
        str = timeStrFormat(String.valueOf(min));
        buff.append(str).append(":");
        long sec = (time / 1000) % 60;
        str = timeStrFormat(String.valueOf(sec));
        buff.append(str).append("  ");
        long misec = time % 1000 / 10;
        str = timeStrFormat(String.valueOf(misec));
        buff.append(str);

        return buff.toString().trim();
    }

    /**
     * Pads a one-digit value with a leading zero. Longer strings are returned unchanged.
     */
    private static String timeStrFormat(String timeStr) {
        switch (timeStr.length()) {
            case 1:
                timeStr = "0" + timeStr;
                break;
        }
        return timeStr;
    }

    private void setFormat() {
        if (get24HourMode()) {
            mFormat = m24;
        } else {
            mFormat = m12;
        }
    }

    /**
     * Resetting the flag lets the five-minute notice fire again for the new end time.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        mFiveMinutesTold = false;
    }

    private class FormatChangeObserver extends ContentObserver {
        public FormatChangeObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }
    }

    private boolean get24HourMode() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    public interface ClockListener {
        /**
         * 促销时间到
         */
        void timeEnd();

        /**
         * 距离活动结束还有五分钟
         */
        void remainFiveMinutes();
    }

    public void setClockListener(ClockListener clockListener) {
        this.mClockListener = clockListener;
    }
}
