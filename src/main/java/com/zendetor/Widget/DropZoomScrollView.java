package com.zendetor.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose touch scrolling can be switched off; scrolling from code (fullScroll) still
 * works.
 */
public class DropZoomScrollView extends ScrollView {

	private boolean mScrollable = true;

	public DropZoomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets whether the user can scroll by touch.
	 */
	public void isScrollable(boolean scrollable) {
		mScrollable = scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// False keeps touches with the children; super is not called, so ScrollView sees none of
		// the gesture.
		return mScrollable && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Unconsumed touches go back to the parent while scrolling is off.
		return mScrollable && super.onTouchEvent(ev);
	}
}
