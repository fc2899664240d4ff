package com.Galdator.Application;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tinkerpatch.sdk.TinkerPatch;

/**
 * Asks the patch service for a new patch now and then again every given number of hours.
 */
public class FetchPatchHandler extends Handler {

    private static final long HOUR_MILLIS = 60 * 60 * 1000L;
    private long mInterval;

    public FetchPatchHandler() {
        // The main looper runs handleMessage on the UI thread.
        super(Looper.getMainLooper());
    }

    public void fetchPatchWithInterval(int hours) {
        // 3 hours gives 10,800,000 ms. Use a positive value, because 0 repeats the fetch with no
        // delay.
        mInterval = hours * HOUR_MILLIS;
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        TinkerPatch.with().fetchPatchUpdate(false);
        // The message reschedules itself, so each call to fetchPatchWithInterval starts another
        // repeating chain.
        sendEmptyMessageDelayed(0, mInterval);
    }
}
