/*
 * A dialog that shows a loading message followed by one to three animated dots. createDialog
 * builds the dialog and keeps it in a static field; setMessage then sets the text and starts a
 * Handler loop that redraws the dots every 300 ms while the dialog is showing. PrDialog calls show
 * right after setMessage, so the dialog is visible when the first queued message runs.
 */
package com.zendetor.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import com.zendetor.libs.R;

/**
 * 进度框
 */
class ProgressDialog extends Dialog {

	private static final int MAX_SUFFIX_NUMBER = 3;
	private static final char SUFFIX = '.';
	private static ProgressDialog progressDialog = null;
	private static boolean bo = false;
	private TextView tv_point;
	private Handler handler = new Handler() {

		private int num = 0;

		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == CHANGE_TITLE_WHAT) {
				StringBuilder builder = new StringBuilder();
				// num steps 1, 2, 3 and then wraps: at 3 it resets to 0 and the increment makes it
				// 1, so the text cycles ".", "..", "...".
				if (num >= MAX_SUFFIX_NUMBER) {
					num = 0;
				}
				num++;

				for (int i = 0; i < num; i++) {
					builder.append(SUFFIX);
				}

				tv_point.setText(builder.toString());

				// Once the dialog is hidden the loop stops and num resets, so the next showing
				// starts again from one dot.
				if (isShowing()) {
					handler.sendEmptyMessageDelayed(CHANGE_TITLE_WHAT, CHANGE_TITLE_DELAYMILLIS);
				} else {
					num = 0;
				}
			}
		};
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * @param context
	 *            :上下文
	 */
	public ProgressDialog(Context context) {
		super(context);
	}

	/**
	 * @param context
	 *            :上下文
	 * @param theme
	 *            :风格选中
	 */
	public ProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 创建进度框，提示后的点每隔0.3秒刷新一次
	 *
	 * @param context
	 *            :上下文
	 * @param boo
	 *            :保存的标志位
	 */
	public static ProgressDialog createDialog(Context context, boolean boo) {
		progressDialog = new ProgressDialog(context, R.style.popProgressDialog);
		progressDialog.setContentView(R.layout.progress_dialog);
		progressDialog.setCanceledOnTouchOutside(false);
		bo = boo;
		progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return progressDialog;

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (progressDialog == null) {
			return;
		}
	}

	/**
	 * 设置内容
	 *
	 * @param strMessage
	 *            :显示的内容
	 * @return
	 */
	public ProgressDialog setMessage(String strMessage) {
		// The message view comes from the dialog in the static field, the most recent one
		// createDialog made, while tv_point comes from this instance.
		TextView tvMsg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
		tvMsg.setText(strMessage);
		tv_point = (TextView) findViewById(R.id.tv_point);
		handler.sendEmptyMessage(CHANGE_TITLE_WHAT);
		return progressDialog;
	}

	private static final int CHANGE_TITLE_WHAT = 0x01;
	private static final int CHANGE_TITLE_DELAYMILLIS = 300;
}
