package com.zendetor.Widget;

import android.content.Context;
import android.webkit.WebViewClient;

/**
 * WebViewClient that keeps pages in the WebView itself; screens extend it for their own
 * handling.
 */
public class WebViewEmptyViewClient extends WebViewClient {

	/**
	 * For subclasses; nothing in this class reads it.
	 */
	protected Context mContext;

	public WebViewEmptyViewClient(Context context) {
		mContext = context;
	}
}
