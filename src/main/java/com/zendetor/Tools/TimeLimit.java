package com.zendetor.Tools;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a button: it is disabled and shows the seconds left, then gets its text back and
 * is enabled again.
 */
public class TimeLimit extends CountDownTimer {

	private Button mButton;
	private CharSequence mText;

	public TimeLimit(long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);
		mButton = button;
		// Captured once; text set on the button later is replaced at onFinish.
		mText = button.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mButton.setEnabled(false);
		// Whole seconds, rounded down: 59,500 ms left shows 59秒.
		mButton.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		mButton.setText(mText);
		mButton.setEnabled(true);
	}
}
