/*
 * Maps animation progress through two square-root curves, fast at both ends and slower mid-way;
 * for example, 0.125 maps to 0.25.
 */
package com.zendetor.LoadingDialog;

import android.view.animation.Interpolator;

class HesitateInterpolator implements Interpolator {
	private static double POW = 0.5;

	@Override
	public float getInterpolation(float input) {
		if (input < 0.5) {
			return 0.5f * (float) Math.pow(input * 2, POW);

		} else {
			return -0.5f * (float) Math.pow((1.f - input) * 2, POW) + 1;
		}
	}
}
