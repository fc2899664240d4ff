/*
 * A modal loading dialog that plays a frame animation while it is shown, with an optional line of
 * text under it. The note constructor applies the dialog theme and stores the note and the text
 * flag. onCreate inflates the layout, and initProgress binds the title and the animation, which
 * onStart then runs and onStop halts.
 */
package com.zendetor.LoadingDialog.EightDailog;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendetor.libs.R;

/**
 * 动画加载dialog
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EightDialog extends AlertDialog {
	// 设置省略号的最大个数
	private static final int MAX_SUFFIX_NUMBER = 3;
	// 更改Title的时间间隔
	private static final int CHANGE_TITLE_DELAYMILLIS = 300;
	// 渲染点时，使用的常量
	private static final int CHANGE_TITLE_WHAT = 1;
	// 省略号点
	private static final char SUFFIX = '.';
	private String Note;
	private TextView mTx_Title;
	private TextView mTx_Point;
	private AnimationDrawable animationDrawable;

	/**
	 * Stays true for the theme and cancel-listener constructors; only the note constructor can
	 * turn the text off.
	 */
	private boolean ShowText = true;

	public EightDialog(Context context, int theme) {
		super(context, theme);
	}

	public EightDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public EightDialog(Context context, String note, boolean ShowText) {
		this(context, R.style.MyDialogStyle);
		this.Note = note;
		this.ShowText = ShowText;
	}

	/**
	 * mTx_Title exists only after onCreate; before the dialog is first shown the note is kept for
	 * onCreate to apply.
	 */
	public void setMessage(String note) {// 传入信息
		Note = note;
		if (mTx_Title != null)
			mTx_Title.setText(note);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eightdialog);
		// Touches outside the window do not dismiss the dialog.
		setCanceledOnTouchOutside(false);
		initProgress();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// animationDrawable is assigned in initProgress, so this depends on onCreate having run
		// first, as the dialog does before its first start.
		animationDrawable.start();
	}

	@Override
	protected void onStop() {
		animationDrawable.stop();
	}

	private void initProgress() {
		// GONE hides the whole text container and frees its space instead of leaving a blank gap.
		findViewById(R.id.la_text).setVisibility(ShowText ? View.VISIBLE : View.GONE);
		mTx_Title = (TextView) findViewById(R.id.title);
		mTx_Title.setText(Note);
		ImageView mImage_Login = (ImageView) findViewById(R.id.animation_iv);
		mImage_Login.setImageResource(R.drawable.login_animlist);
		// The image set from the animation-list resource is cast to AnimationDrawable, so that
		// resource must stay a frame animation.
		animationDrawable = (AnimationDrawable) mImage_Login.getDrawable();
	}

	private Handler handler = new Handler() {
		private int num = 0;

		public void handleMessage(Message msg) {
			if (msg.what == CHANGE_TITLE_WHAT) {
				StringBuilder builder = new StringBuilder();
				if (num >= MAX_SUFFIX_NUMBER) {
					num = 0;
				}
				num++;
				for (int i = 0; i < num; i++) {
					builder.append(SUFFIX);
				}
				mTx_Point.setText(builder.toString());
				if (isShowing()) {
					handler.sendEmptyMessageDelayed(CHANGE_TITLE_WHAT, CHANGE_TITLE_DELAYMILLIS);
				} else {
					num = 0;
				}

			}
		};
	};
}
