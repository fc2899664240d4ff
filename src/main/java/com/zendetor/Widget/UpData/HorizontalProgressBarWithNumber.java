/*
 * Draws the bar as usual, then writes the whole-number percentage in black over its centre.
 */
package com.zendetor.Widget.UpData;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that writes its percentage in the middle of the bar.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		mPaint.setColor(Color.BLACK);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division floors the value: progress 37 of max 200 gives 3700 / 200 = 18%.
		String text = getProgress() * 100 / getMax() + "%";
		// ascent is negative, so this puts the text's middle on the bar's middle: height 20,
		// ascent -11 and descent 3 give 10 + 4 = 14.
		float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
		canvas.drawText(text, getWidth() / 2f, y, mPaint);
	}
}
