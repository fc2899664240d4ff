/*
 * Looks up an OBD fault code typed by the user and lists the matching entries. A click on
 * btn_login reaches onClick through the generated binder; an empty field gets a toast and a shake,
 * otherwise RequestData sends Code. The listener replaces mDatas with the results, or clears it
 * with a toast when nothing matches. A 401 status runs login and then repeats the query.
 */
package com.cloud.oil.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.Galdator.Adapter.FaultCodeAdapter;
import com.Galdator.Entity.CarFaultEntity;
import com.Galdator.Entity.CarFualtDataEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Widget.ListViewEx;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

public class TabFaultCodeFragment extends BaseFragment {
	/**
	 * Both fields are filled by the generated ViewBinder from ed_code and listview.
	 */
	@Bind(R.id.listview) ListViewEx mListView;
	@Bind(R.id.ed_code) EditText mEd_Code;
	private String Code;
	private FaultCodeAdapter myAdapter;
	private ArrayList<CarFualtDataEntity> mDatas = new ArrayList<CarFualtDataEntity>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return FragmentCache(R.layout.frame_fault_code, inflater, container);
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initEvents() {
		
	}

	@Override
	protected void init() {
		myAdapter=new FaultCodeAdapter(getActivity(), mDatas);
		mListView.setAdapter(myAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	@OnClick({ R.id.btn_login })
	public void onClick(View v) {
		// Clicks that come too quickly after the previous one are ignored.
		if (!ButtonFastDoubleClick.isFastClick()) {
			switch (v.getId()) {
			case R.id.btn_login:
				// Code is kept in a field so that the retry after login sends the same code.
				Code = mEd_Code.getText().toString();
				if (TextUtils.isEmpty(Code)) {
					ShowInfoToast("请输入故障代码");
					YoYo.with(Techniques.Shake).playOn(mEd_Code);
				} else
					RequestData();
				break;

			default:
				break;
			}
		}
	}

	private HttpListener<CarFaultEntity> Listener = new HttpListener<CarFaultEntity>() {
		@Override
		public void onSucceed(int what, Response<CarFaultEntity> response) {
			CarFaultEntity entity = response.get();
			if (entity.getStatus() == 200) {
				
				
				// Each reply replaces the list instead of adding to it, so only the latest query's
				// matches are shown.
				if(entity.getData().size()>0) {
					mDatas.clear();
					for(int i=0;i<entity.getData().size();i++){
					mDatas.add(entity.getData().get(i));
					}
				}
				else{
					mDatas.clear();
					ShowInfoToast("该OBD故障码查询不到！");
				}
				myAdapter.setmDatas(mDatas);
				myAdapter.notifyDataSetChanged();
				
			} else if (entity.getStatus() == 401) {
				StartLonin(10001,
						new AutomaticLoginListener() {
							@Override
							public void onSucceed() {
								RequestData();
							}
						});
			} else {
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarFaultEntity> response) {
		}

	};
	
	private void RequestData(){
		// The query carries only the code string, with a searching tip.
		NetworkRequest(new ReturnRequest().CarOBDProblemMap(CarFaultEntity.class, Code), Listener, "查询中");
	}
}
