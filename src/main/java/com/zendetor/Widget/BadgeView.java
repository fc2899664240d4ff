package com.zendetor.Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red count label over the top right corner of a target view. The target is moved into a
 * FrameLayout that takes its place and layout params in the parent, and the badge is laid over it.
 * The badge starts hidden; toggle shows or hides it.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, View target) {
		super(context);
		// Sizes below are in dp, turned into pixels with the screen density.
		float density = getResources().getDisplayMetrics().density;
		setTextColor(Color.WHITE);
		setTextSize(11);
		setGravity(Gravity.CENTER);
		int padding = (int) (5 * density);
		setPadding(padding, 0, padding, 0);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor("#E53935"));
		background.setCornerRadius(8 * density);
		setBackground(background);
		setVisibility(View.GONE);
		// drawn above the target, which may have an elevation of its own (AppCompat buttons have)
		setTranslationZ(16 * density);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		// Top right corner, 5dp in from both edges.
		lp.setMargins(0, (int) (5 * density), (int) (5 * density), 0);
		setLayoutParams(lp);

		// Without a parent the badge is attached nowhere, and toggle shows nothing.
		ViewGroup parent = (ViewGroup) target.getParent();
		if (parent != null) {
			int index = parent.indexOfChild(target);
			FrameLayout container = new FrameLayout(context);
			// Index and params are read before removal so the container takes the target's exact
			// slot.
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parent.removeView(target);
			parent.addView(container, index, targetParams);
			// The target fills the container, which is sized as the target was.
			container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Added after the target, so it is drawn above it.
			container.addView(this);
		}
	}

	public void toggle() {
		toggle(null, null);
	}

	/**
	 * Shows the badge with animIn, or hides it with animOut; either may be null.
	 */
	public void toggle(Animation animIn, Animation animOut) {
		if (getVisibility() == View.VISIBLE) {
			if (animOut != null) {
				startAnimation(animOut);
			}
			setVisibility(View.GONE);
		} else {
			if (animIn != null) {
				startAnimation(animIn);
			}
			setVisibility(View.VISIBLE);
		}
	}
}
