/*
 * Shows messages as a stack of text views in an overlay layout placed over the calling Activity's
 * content. Each message shakes sideways, and 1800 ms after the shake ends it is passed to
 * ExplosionField.explode and removed. The overlay and the ExplosionField are static and shared by
 * every call, so all messages live in one window at a time. showMsgAdd is the entry point and
 * calls init itself when needed.
 */
package com.zendetor.Tools.ToastUtil;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.zendetor.libs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared overlay at a time: init runs again whenever the calling Activity is not the
 * one whose window holds ll, so messages go to the caller's window.
 */
public class RexToast {
	private static ExplosionField explosionField;
	private static LinearLayout ll;
	private static List<TextView> items = new ArrayList<TextView>();

	public static void init(Activity context) {
		explosionField = ExplosionField.attach2Window(context);
		ll = new LinearLayout(context);
		ll.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(layoutParams);
		// Left and right padding of 100 px and bottom padding of 120 px, together with bottom
		// gravity, stack messages upward from just above the bottom edge.
		ll.setPadding(100, 0, 100, 120);
		ll.setGravity(Gravity.BOTTOM);
		ll.setOrientation(LinearLayout.VERTICAL);
		// The transition animates the remaining messages when one is added or removed.
		LayoutTransition layoutTransition = new LayoutTransition();
		ll.setLayoutTransition(layoutTransition);
		context.getWindow().addContentView(ll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void showMsgAdd(final Activity context, String msg) {
		if (ll == null || ll.getContext() != context) {
			init(context);
		}
		final TextView item = new TextView(context);
		item.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		item.setBackgroundResource(R.drawable.toast_bg);
		item.setTextColor(Color.parseColor("#ffffff"));
		item.setText(msg);
		item.setPadding(5, 5, 5, 5);
		item.setTextSize(18);
		ll.addView(item);
		// Moves from x to x plus 10 px with y unchanged; CycleInterpolator(2) runs that offset
		// through two sine cycles within the 1000 ms, giving a shake rather than a slide.
		Animation animation = new TranslateAnimation(item.getWidth(), item.getWidth() + 10, item.getHeight(), item.getHeight());
		animation.setInterpolator(new CycleInterpolator(2));
		animation.setDuration(1000);
		animation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// after the shake, explode and remove the message
				ll.postDelayed(new Runnable() {
					@Override
					public void run() {
						explosionField.explode(item);
						if (ll.getChildCount() > 0) {
							ll.removeView(item);
						}
					}
				}, 1800);
				Log.i("rex", "onAnimationEnd");
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.i("rex", "onAnimationRepeat");
			}
		});
		item.startAnimation(animation);
	}
}
