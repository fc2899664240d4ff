/*
 * Lets the user write a forum post of one of three types, with an optional picture, and sends it
 * to the server. init reads the type from the intent to pick the screen title. The image button
 * opens a picture picker, and its result sets filePath and a preview. Submit checks that the title
 * and content are filled, then sends both with the type and filePath; on a 401 the user logs in
 * and Submit runs again.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Image.SelectPictureActivity;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.yolanda.nohttp.rest.Response;

/**
 * 发帖 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PostForumActivity extends BaseActivity {

	private int ForumType;//发帖类型（0-技术讨论，1-人才招聘，2-技术求救）
	@Bind(R.id.tx_title)
	TextView mTx_Title;
	@Bind(R.id.ed_title)
	EditText mEd_Title;
	private String mTitle;
	@Bind(R.id.ed_content)
	EditText mEd_Content;
	private String mContent;
	@Bind(R.id.image_add)
	ImageView mImage_Add;
	private static int timeout = 20000;
	
	/**
	 * Stays empty when no picture is picked; Submit sends whatever it holds.
	 */
	private String filePath="";
	private Bitmap bm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_post_forum, true);
	}

	@Override
	protected void initViews() {
		mImage_Add.setOnClickListener(this);
	}

	@Override
	protected void initEvents() {
		
	}

	@Override
	protected void init() {
		ForumType = getIntent().getIntExtra("ForumType", 0);
		// Any other type leaves the title text as the layout set it.
		switch (ForumType) {
		case 0:
			mTx_Title.setText("在线技术讨论发帖");break;
		case 1:
			mTx_Title.setText("人才招聘发帖");break;
		case 2:
			mTx_Title.setText("技术资源求救发帖");break;
		}
	}

	@Override
	public void onClick(View v) {
		// 防止多次点击
		if (!ButtonFastDoubleClick.isFastClick()) {
			switch (v.getId()) {
			case R.id.tx_back:
				finish();
				break;
			case R.id.btn_submit:
				Submit();
				break;
			case R.id.image_add:
				/*图片添加*/
				Bundle budle = new Bundle();
				// The Wide and Hige values go to the picker; 10101 is the request code that
				// onActivityResult checks.
				budle.putInt("Wide", 20);
				budle.putInt("Hige", 10);
				StartActivityForResult(SelectPictureActivity.class,budle,10101,R.anim.push_bottom_in,R.anim.start);
				break;
			}
		}
	}
	private void Submit() {
		mContent = mEd_Content.getText().toString();
		mTitle = mEd_Title.getText().toString();
		// The title is checked before the content, so when both are empty only the title prompt
		// and shake appear.
		if (TextUtils.isEmpty(mTitle)) {
			ShowInfoToast("请输入帖子标题");
			YoYo.with(Techniques.Shake).playOn(mEd_Title);
		}
		else if (TextUtils.isEmpty(mContent)) {
			ShowInfoToast("请输入帖子内容");
			YoYo.with(Techniques.Shake).playOn(mEd_Content);
		}else {
			// The values are read from the boxes on each call, so a retry after login sends what
			// the boxes hold at that moment.
			NetworkRequest(new ReturnRequest().ForumPostMap(BaseEntity.class,ForumType,mTitle,mContent,filePath), Listener,"图片上传中");
		}
	}
	//向Activity请求返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three checks must pass; a picker closed with no data, another request code or
		// another result code leaves filePath and the preview unchanged.
		if (data!=null) {
            if (requestCode==10101) {
                if (resultCode==SelectPictureActivity.FINISH_REQUEST_CODE) {
                    filePath=data.getStringExtra("PATH");
                    bm = SelectPictureActivity.getSmallBitmap(filePath);
                    mImage_Add.setImageBitmap(bm);
                }
            }
        }
	}
	
	private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>() {
		
		@Override
		public void onSucceed(int what, Response<BaseEntity> response) {
			BaseEntity entity = response.get();
			if (entity.getStatus()==200) {
				// Hands result code 10002 back to the caller, then shows the server's message.
				SetResult(10002, null);
				ShowSuccessToast(entity.getMsg());
			}else if (entity.getStatus()==401) {
				// After a successful login, Submit runs again with the current contents of the
				// edit boxes.
				StartLonin(10001,new AutomaticLoginListener() {
					
					@Override
					public void onSucceed() {
						Submit();
					}
				});
			}else {
				ShowWarningToast(entity.getMsg());
			}
		}
		
		@Override
		public void onFailed(int what, Response<BaseEntity> response) {
			
		}
	};
}
