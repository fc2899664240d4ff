/*
 * Touch-gesture detector contract: takes MotionEvents, reports whether it is scaling, and accepts
 * a listener.
 */
package com.zendetor.PhotoView;

import android.view.MotionEvent;

/**
 * 手势探测器接口
 */
public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
