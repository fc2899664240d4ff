/*
 * Builds a confirm dialog from layout_alert_dialog_ex. Builder collects the message and each
 * button's name, listener and close flag, and create wires them into a new AlertDialogEx. show
 * does create, non-cancelable and show in one call.
 */
package com.zendetor.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zendetor.libs.R;

/**
 * Confirm dialog with a message and up to two buttons, built through Builder.
 */
public class AlertDialogEx extends Dialog {

	public AlertDialogEx(Context context) {
		super(context);
	}

	public static class Builder {

		private Context context;
		private String msg;
		private String positiveButtonName;
		private String negativeButtonName;
		private View.OnClickListener clPositive;
		private View.OnClickListener clNegative;
		/**
		 * Unless their setter says otherwise, both buttons close the dialog after a click.
		 */
		private boolean closeOnClickPbtn = true;
		private boolean closeOnClickNbtn = true;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * 设置对话框提示内容
		 */
		public Builder setMessage(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 设置确认按钮; closeOnClick closes the dialog after the listener ran.
		 */
		public Builder setPositiveButton(String positiveButtonName, View.OnClickListener listener, boolean closeOnClick) {
			this.positiveButtonName = positiveButtonName;
			this.clPositive = listener;
			this.closeOnClickPbtn = closeOnClick;
			return this;
		}

		/**
		 * 设置取消按钮; listener may be null.
		 */
		public Builder setNegativeButton(String negativeButtonName, View.OnClickListener listener, boolean closeOnClick) {
			this.negativeButtonName = negativeButtonName;
			this.clNegative = listener;
			this.closeOnClickNbtn = closeOnClick;
			return this;
		}

		/**
		 * Each call builds a new dialog from the builder's current values, so one builder can
		 * create several.
		 */
		public AlertDialogEx create() {
			final AlertDialogEx dialog = new AlertDialogEx(context);
			// The no-title feature has to be requested before setContentView, or the window
			// refuses it.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.layout_alert_dialog_ex);
			// With a transparent window background, only the layout's own drawing shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			((TextView) dialog.findViewById(R.id.tv_alert_msg)).setText(msg);
			setButton(dialog, (Button) dialog.findViewById(R.id.btn_alert_positive), positiveButtonName, clPositive, closeOnClickPbtn);
			setButton(dialog, (Button) dialog.findViewById(R.id.btn_alert_negative), negativeButtonName, clNegative, closeOnClickNbtn);
			return dialog;
		}

		/**
		 * A button without a name is hidden.
		 */
		private void setButton(final Dialog dialog, Button button, String name, final View.OnClickListener listener,
				final boolean closeOnClick) {
			// A button whose setter was never called keeps a null name and is hidden.
			if (name == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(name);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs before the dismiss, so it still acts on an open dialog.
					if (listener != null)
						listener.onClick(v);
					if (closeOnClick)
						dialog.dismiss();
				}
			});
		}

		/**
		 * 显示dialog; the back key and outside touches do not close it.
		 */
		public Builder show() {
			AlertDialogEx dialog = create();
			dialog.setCancelable(false);
			dialog.show();
			// This returns the builder, not the dialog, so the caller gets no handle on the shown
			// dialog.
			return this;
		}
	}
}
