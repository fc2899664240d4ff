/*
 * Shows a paged list of training courses with pull-down refresh and pull-up load-more. Tapping a
 * course opens its URL in PublicWebActivity. page holds the page last asked for and is also sent
 * as the request id, so Listener drops replies for any other page. loadData starts a request and a
 * 5-second timer. CompleteRefresh, called by a good reply or by the timer, stops the spinner once
 * and toasts if no reply succeeded. A page shorter than 10 items marks the end of the data.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.TrainingListAdapter;
import com.Galdator.Entity.TrainingEntity;
import com.Galdator.Entity.TrainingListEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Widget.EmptyViewHelper;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TrainingActivity extends BaseActivity {
	@Bind(R.id.tx_title) TextView mTx_Title;
	@Bind(R.id.listview)PullToRefreshListView mPullListView;

	/**
	 * isRequest is true while a pull waits for CompleteRefresh. isSuccess is set by a good reply.
	 * isPullDown chooses between refresh and load-more for both page and the toast text.
	 */
	boolean isRequest;
	boolean isSuccess;
	boolean isPullDown;
	private ListView mListView;
	private TrainingListAdapter myAdapter;
	private int page = 1;
	boolean hasMoreData = true;
	/**
	 * isMaxPage turns false once a short page past the first arrives. While it is false, replies
	 * add no items, until a page 1 reply resets it.
	 */
	boolean isMaxPage = true;
	/**
	 * isShowNull records that the end of the data has already been seen once, so the "no more"
	 * toast appears only from the next short page on.
	 */
	boolean isShowNull = false;
	private ArrayList<TrainingListEntity> mDatas = new ArrayList<TrainingListEntity>();
	private Runnable refreshTimeout;
	EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener() {
		@Override
		public void sendOnClick() {
			// The empty view's retry restarts from page 1 with the loading tip.
			page = 1;
			RequestData(page,"加载中");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_public_listview, true);
	}

	protected void initViews() {
		mListView = mPullListView.getRefreshableView();
		initIndicator();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The item is read at one below the list position, so position 1 reads mDatas
				// index 0. The refreshable list has one row ahead of the courses.
				bundle.putSerializable("TITLE", mDatas.get(position-1).getTitle());
				bundle.putSerializable("URL", mDatas.get(position-1).getUrl());
				bundle.putBoolean("IsOpenImage", false);
				StartActivity(PublicWebActivity.class, bundle);
			}
		});

		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(TrainingActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				isPullDown = true;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isPullDown = false;
				loadData();
			}
		});
	}

	protected void initEvents() {
		myAdapter = new TrainingListAdapter(this, mDatas);
		mListView.setAdapter(myAdapter);
		// The adapter is set before the first request, so the reply has something to update.
		// isRequest stays false here, so this reply's CompleteRefresh call does nothing.
		RequestData(page,"加载中");
	}

	protected void init() {
		mTx_Title.setText("专业养护课程");
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_back:
			finish();
			break;
		default:
			break;
		}
	}

	public void loadData() {
		isRequest = true;
		isSuccess = false;
		// A pull-down resets to page 1. A pull-up asks for the next page: after pages 1 and 2 it
		// requests 3.
		page = isPullDown ? 1 : page + 1;
		RequestData(page,"");
		// Ends the spinner after 5 s even if no reply came. If isSuccess is still false by then,
		// an error toast is shown. The previous load's timer is dropped, so it cannot end this one.
		mPullListView.removeCallbacks(refreshTimeout);
		mPullListView.postDelayed(refreshTimeout = new Runnable() {
			@Override
			public void run() {
					CompleteRefresh();
			}
		}, 5 * 1000);
	}

	protected void CompleteRefresh() {
		// isRequest makes the body run once per loadData, whichever of the reply or the timer
		// arrives first.
		if (isRequest) {
			isRequest = !isRequest;
			if (!isSuccess) {
				if(isPullDown){
					ShowErrorToast("刷新失败");
				}else{
					ShowErrorToast("加载失败");
				}
			}
			mPullListView.onRefreshComplete();
		}
	}


	private HttpListener<TrainingEntity> Listener = new HttpListener<TrainingEntity>() {
		@Override
		public void onSucceed(int what, Response<TrainingEntity> response) {
			TrainingEntity entity = response.get();
			// A reply for a page other than the one now asked for (a pull-down came meanwhile) is stale.
			if (what != page) return;
			if (entity.getStatus() == 200) {
				// A page 1 reply replaces the whole list and resets the end-of-data state.
				if (page == 1) {
					mDatas.clear();
					isMaxPage=true;
					isShowNull=false;
				}
				isSuccess = true;
				ArrayList<TrainingListEntity> result = entity.getData().getResult();

				for (int i = 0; i < result.size(); i++) {
					// isMaxPage is read during the loop, before this reply's own size check. If
					// pages 1 and 2 held 10 each and page 3 returns 4, those 4 are still added.
					// After that isMaxPage is false, so a later reply for page 3 adds nothing.
					if(isMaxPage){
						mDatas.add(result.get(i));
					}
				}

				//没有更多数据显示判断
				if(page==1&&result.size()<10){
					new EmptyViewHelper(mListView, emptyViewListener);
					isShowNull=true;
				}
				if (page > 1 && result.size() < 10) {
					isMaxPage=false;
					// page steps back so that the next pull-up asks for the same page again. In
					// the example, page returns from 3 to 2, and the next pull-up requests 3.
					page--;
					if(isShowNull){
						ShowInfoToast("没有更多了！");
					}else{
						isShowNull=true;
					}
				}


				myAdapter.setmDatas(mDatas);
				myAdapter.notifyDataSetChanged();
				CompleteRefresh();
			} else if(entity.getStatus() == 401){
				StartLonin(10001, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						page=1;
						RequestData(page,"加载中");
					}
				});
			}else{
				// A bad status on pull-up steps page back, so a rejected page 3 is asked for again
				// next time. A pull-down leaves page at 1.
				if(!isPullDown) page--;//上拉加载失败，下次仍请求这一页
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<TrainingEntity> response) {
			// Only a failure for the current page steps back. A late failure for an older page
			// leaves page alone.
			if(!isPullDown && what == page) page--;//上拉加载失败，下次仍请求这一页
		}
	};

	private void RequestData(int page,String tips){
		// page is also passed as the request id, the what that Listener compares against the
		// current page.
		NetworkRequest(page, new ReturnRequest().TrainingMap(TrainingEntity.class, HttpUrl.Course, page), Listener, tips);
	}

	private void initIndicator() {
		// (true, false) selects the labels shown when pulling down from the top. (false, true)
		// selects those shown when pulling up at the end.
		ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("你可劲拉，拉");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("好嘞，正在刷新...");// 刷新时
		startLabels.setReleaseLabel("你敢放，我就敢刷新...");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("你可劲提，提...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("好嘞，正在加载...");// 加载时
		endLabels.setReleaseLabel("你敢放，我就敢刷新...");// 上拉达到一定距离时，显示的提示
	}

}
