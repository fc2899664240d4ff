/*
 * Static helpers for showing toasts: the ShowToast overloads share one Toast slot, ShowCustomToast
 * inflates a centered custom layout, ShowRexToast hands off to the RexToast overlay, and the rest
 * build styled toasts through Toasty.
 */
package com.zendetor.Tools.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zendetor.libs.R;

public class ToastUtil {
	/**
	 * Last toast shown by a ShowToast overload; each overload cancels it before making a new one,
	 * so rapid calls replace the visible message instead of queueing behind it.
	 */
	private static Toast mToast = null;

	public static void ShowToast(Context context, String message) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * Here message is a string resource id, which Toast.makeText resolves itself.
	 */
	public static void ShowToast(Context context, int message) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * duration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
	 * LENGTH_LONG.
	 */
	public static void ShowToast(Context context, String message, int duration) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(context, message, duration);
		mToast.show();
	}

	/**
	 * 自定义 Toast
	 * @param context
	 * @param message
	 */
	public static void ShowCustomToast(Context context, String message) {
		// Not stored in mToast, so the ShowToast overloads never cancel this toast.
		Toast result = new Toast(context);
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the layout needs a TextView with id tx_message, or the setText
		// call below has no view to work on.
		View v = inflate.inflate(R.layout.ui_toast, null);
		result.setView(v);
		TextView tv = ((TextView) v.findViewById(R.id.tx_message));
		tv.setText(message);
		result.setGravity(Gravity.CENTER, 0, 0);
		result.setDuration(Toast.LENGTH_SHORT);
		result.show();
	}

	/**
	 * 爆炸效果的 Toast
	 * @param context
	 * @param message
	 */
	public static void ShowRexToast(Activity context, String message) {
		// Needs an Activity because the message is drawn in an overlay added to that Activity's
		// window.
		RexToast.showMsgAdd(context, message);
	}

	public static void ShowSuccessToast(Context context, String message) {
		Toasty.success(context, message, Toast.LENGTH_SHORT, true).show();
	}

	public static void ShowErrorToast(Context context, String message) {
		Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
	}

	public static void ShowInfoToast(Context context, String message) {
		Toasty.info(context, message, Toast.LENGTH_SHORT, true).show();
	}

	public static void ShowWarningToast(Context context, String message) {
		Toasty.warning(context, message, Toast.LENGTH_SHORT, true).show();
	}

	public static void ShowNormalToast(Context context, String message) {
		Toasty.normal(context, message).show();
	}

	public static void ShowNormalToast(Context context, String message, int drawable) {
		// The drawable argument is a resource id, turned into a Drawable here before Toasty
		// receives it.
		Drawable icon = context.getResources().getDrawable(drawable);
		Toasty.normal(context, message, icon).show();
	}
}
