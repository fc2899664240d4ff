package com.zendetor.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar: draws its keys top to bottom and reports the key under the finger. The keys
 * are CityActivity's section keys: "#" current city, "$" recent, "*" hot, then the pinyin initials
 * that city_list_letter uses (A to Z without I, O, U and V).
 */
public class BladeView extends View {

	public interface OnItemClickListener {
		void onItemClick(String s);
	}

	private static final String[] CITY_KEYS = { "#", "$", "*", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
			"L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" };

	private final String[] mKeys;
	private OnItemClickListener mOnItemClickListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mChoose = -1;

	public BladeView(Context context, AttributeSet attrs) {
		this(context, attrs, CITY_KEYS);
	}

	/**
	 * For subclasses with their own keys; the array is kept as passed, not copied.
	 */
	protected BladeView(Context context, AttributeSet attrs, String[] keys) {
		super(context, attrs);
		mKeys = keys;
		mPaint.setColor(Color.parseColor("#666666"));
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = (float) getHeight() / mKeys.length;
		// Text takes 80% of a key's height, or of the bar's width if that is smaller, on a
		// baseline 80% down the key.
		mPaint.setTextSize(Math.min(itemHeight * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < mKeys.length; i++) {
			canvas.drawText(mKeys[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.8f, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: 25 keys on a 500px bar are 20px each; y 130 gives 6.5, so index 6, "D".
		int index = (int) (event.getY() / getHeight() * mKeys.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// The bar darkens while touched; each key is reported once as the finger passes it.
			setBackgroundColor(0x22000000);
			if (index != mChoose && index >= 0 && index < mKeys.length) {
				mChoose = index;
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(mKeys[index]);
				}
			}
			// Consuming DOWN is what brings the following MOVE and UP events here.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setBackgroundColor(Color.TRANSPARENT);
			// Reset so the same key is reported again on the next touch.
			mChoose = -1;
			return true;
		}
		return super.onTouchEvent(event);
	}
}
