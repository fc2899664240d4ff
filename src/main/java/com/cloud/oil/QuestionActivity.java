/*
 * Quiz screen that fetches one question per label from the server, shows them numbered, and checks
 * each typed answer locally on the submit button. Only when every field matches does it send a
 * confirmation request, and a positive reply sets result code 10002 for the caller. Both response
 * listeners follow the same pattern: status 200 is handled, 401 starts a login whose success
 * repeats the same request, and any other status shows the server message. arrayList is the state
 * shared between the question listener and the click handler.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.IfShareProblemEntity;
import com.Galdator.Entity.QuestionDataEntity;
import com.Galdator.Entity.QuestionEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class QuestionActivity extends BaseActivity{
	@Bind(R.id.tx_title) TextView mTx_Title;
	/**
	 * Parallel to EdID and to arrayList: index i in each refers to the label, input and data of
	 * the same question, so all three must keep the same order and length.
	 */
	private int[] TxID = new int[]{R.id.tx_question01,R.id.tx_question02,R.id.tx_question03,R.id.tx_question04,R.id.tx_question05,R.id.tx_question06,R.id.tx_question07};
	private int[] EdID = new int[]{R.id.ed_answer01,R.id.ed_answer02,R.id.ed_answer03,R.id.ed_answer04,R.id.ed_answer05,R.id.ed_answer06,R.id.ed_answer07};
	private ArrayList<QuestionDataEntity> arrayList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_question,true);
	}
	@Override
	protected void initViews() {
		
	}
	@Override
	protected void initEvents() {
		
	}
	@Override
	protected void init() {
		mTx_Title.setText("升级账号");
		// Asks for TxID.length questions so the server returns one per label; the 401 branch in
		// Listener reissues this exact call.
		NetworkRequest(new ReturnRequest().GetSomeQuestionMap(QuestionEntity.class,TxID.length),Listener,"获取问题");
	}
	
	@Override
	public void onClick(View v) {
		if(ButtonFastDoubleClick.isFastClick()){return;}
		switch (v.getId()) {
		case R.id.tx_back:
			finish();
			break;
		case R.id.btn_login:
			// Every answer must be filled in and correct before submitting; without the questions
			// (their request failed or is pending) there is nothing to check against
			if(arrayList == null){return;}
			// Checks the fields in order and stops at the first problem, so only that field
			// shakes; an empty field is reported before any comparison is made.
			for (int i = 0; i < EdID.length; i++) {
				EditText mEd = (EditText)findViewById(EdID[i]);
				String mEd_Str = mEd.getText().toString();
				if(TextUtils.isEmpty(mEd_Str)){
					ShowInfoToast("答案不能未空");
					YoYo.with(Techniques.Shake).playOn(mEd);
					return;
				}
				// Exact, case-sensitive String.equals with no trimming: a typed "abc " against a
				// stored "abc" counts as wrong.
				if(!mEd_Str.equals(arrayList.get(i).getAnswer())){
					ShowErrorToast("答案错误");
					YoYo.with(Techniques.Shake).playOn(mEd);
					return;
				}
			}
			// Reached only after all seven checks pass; the request is built from the response
			// class and URL alone, so the typed answers themselves are not sent.
			NetworkRequest(new ReturnRequest().PublicNullMap(IfShareProblemEntity.class,HttpUrl.AnswerRight),AnswerListener,"提交答案");
			break;
		default:
			break;
		}
	}
	/**
	 * Handles the question list: status 200 stores the data and fills the labels, 401 logs in
	 * again and repeats the request with this same listener, and other statuses show the server
	 * message.
	 */
	private HttpListener<QuestionEntity> Listener = new HttpListener<QuestionEntity>() {

		@Override
		public void onSucceed(int what, Response<QuestionEntity> response) {
			QuestionEntity entity = response.get();
			if (entity.getStatus() == 200) {
				arrayList = entity.getData();
				for (int i = 0; i < arrayList.size(); i++) {
					TextView mTx = (TextView)findViewById(TxID[i]);
					// Label text is the one-based number, an enumeration mark and the question;
					// for example, index 0 becomes "1、" followed by the first question.
					mTx.setText(i+1 +"、"+arrayList.get(i).getQuestion());
				}
			}else if(entity.getStatus() == 401){
				StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        NetworkRequest(new ReturnRequest().GetSomeQuestionMap(QuestionEntity.class,TxID.length),Listener,"获取问题");
                    }
                });
			}else{
				ShowWarningToast(entity.getMsg());
			}
		
		}
		@Override
		public void onFailed(int what, Response<QuestionEntity> response) {
		}
	};
	/**
	 * Handles the submission result: data true means the server accepted it, so result code 10002
	 * is set for the caller before the success toast; data false shows the server's message
	 * instead.
	 */
	private HttpListener<IfShareProblemEntity> AnswerListener = new HttpListener<IfShareProblemEntity>() {
		
		@Override
		public void onSucceed(int what, Response<IfShareProblemEntity> response) {
			IfShareProblemEntity entity = response.get();
			if (entity.getStatus() == 200) {
				if (entity.getData()) {
					SetResult(10002, null);
					ShowSuccessToast("恭喜你，回答正确");
				}else{
					ShowInfoToast(entity.getMsg());
				}
			}else if(entity.getStatus() == 401){
				StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        // After re-login the submission is repeated without rechecking the fields,
                        // because they were validated before the first send.
                        NetworkRequest(new ReturnRequest().PublicNullMap(IfShareProblemEntity.class,HttpUrl.AnswerRight),AnswerListener,"提交答案");
                    }
                });
			}else{
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<IfShareProblemEntity> response) {
		}
	};
}
