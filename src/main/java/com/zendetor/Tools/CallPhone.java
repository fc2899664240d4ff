package com.zendetor.Tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
public class CallPhone {

	public static void Call_Phone(Context context, String tel) {
		// ACTION_DIAL only fills in the number, so no call permission is needed.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		context.startActivity(intent);
	}
}
