package com.zendetor.Tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring from API 21 on; older systems keep their default bar.
 */
public class StatusBarUtil {

	/**
	 * Colours the status bar; alpha (0-255) darkens the colour, 0 leaves it as given.
	 */
	public static void setColor(Activity activity, int color, int alpha) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			// setStatusBarColor has no effect while the translucent flag is set or system bar
			// drawing is off.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Each channel is scaled by 1 - alpha/255 and rounded: alpha 51 gives 0.8, so red 200
			// becomes 160; alpha 255 gives black.
			float a = 1 - alpha / 255f;
			window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
					(int) (Color.blue(color) * a + 0.5)));
		}
	}

	/**
	 * Lets the content draw under the status bar, which gets a black tint of the given alpha
	 * (0 = fully transparent).
	 */
	public static void setTranslucent(Activity activity, int alpha) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Lays the content out under the status bar; STABLE keeps the insets the same as bars
			// show or hide.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
		}
	}
}
