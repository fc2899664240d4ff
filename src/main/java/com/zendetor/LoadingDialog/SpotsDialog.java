/*
 * Builds the whole loading dialog in its constructor: no title, layout_spots_dialog as content, a
 * transparent window behind it, and the message set into tv_spots_msg.
 */
package com.zendetor.LoadingDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.zendetor.libs.R;

/**
 * Loading dialog: a spinner with the given message.
 */
public class SpotsDialog extends Dialog {

	public SpotsDialog(Context context, String message) {
		super(context);
		// This has to come before setContentView, or requesting the feature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_spots_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		((TextView) findViewById(R.id.tv_spots_msg)).setText(message);
	}
}
