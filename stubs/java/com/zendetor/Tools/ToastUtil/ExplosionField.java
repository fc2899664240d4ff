// Stand-in for the ExplosionField library (not served by Maven Central), in the package where RexToast calls it.
package com.zendetor.Tools.ToastUtil;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ExplosionField effect library: explode fades the view out instead of breaking
 * it into particles.
 */
public class ExplosionField {

	/**
	 * Adds no overlay view to the activity's window, unlike the library's attach2Window.
	 */
	public static ExplosionField attach2Window(Activity activity) {
		return new ExplosionField();
	}

	public void explode(View view) {
		view.animate().alpha(0f).setDuration(300).start();
	}
}
