// Stand-in for the Toasty library (not served by Maven Central), in the package where ToastUtil calls it.
package com.zendetor.Tools.ToastUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toasty library's Toasty: a plain text toast on a rounded background whose
 * colour tells the kind apart (the withIcon flag is accepted, no icons are drawn).
 */
public class Toasty {

	public static Toast success(Context context, String message, int duration, boolean withIcon) {
		return custom(context, message, null, 0xFF388E3C, duration);
	}

	public static Toast error(Context context, String message, int duration, boolean withIcon) {
		return custom(context, message, null, 0xFFD32F2F, duration);
	}

	public static Toast info(Context context, String message, int duration, boolean withIcon) {
		return custom(context, message, null, 0xFF3F51B5, duration);
	}

	public static Toast warning(Context context, String message, int duration, boolean withIcon) {
		return custom(context, message, null, 0xFFFFA900, duration);
	}

	public static Toast normal(Context context, String message) {
		return custom(context, message, null, 0xFF353A3E, Toast.LENGTH_SHORT);
	}

	/**
	 * The icon is drawn left of the text.
	 */
	public static Toast normal(Context context, String message, Drawable icon) {
		return custom(context, message, icon, 0xFF353A3E, Toast.LENGTH_SHORT);
	}

	private static Toast custom(Context context, String message, Drawable icon, int color, int duration) {
		Toast toast = Toast.makeText(context, message, duration);
		TextView view = new TextView(context);
		view.setText(message);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER_VERTICAL);
		view.setPadding(40, 20, 40, 20);
		view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		background.setCornerRadius(40);
		view.setBackground(background);
		toast.setView(view);
		return toast;
	}
}
