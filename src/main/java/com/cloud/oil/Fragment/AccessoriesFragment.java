/*
 * Shows a paged list of fittings-shop entries for the category held in Type, inside a
 * pull-to-refresh list. A pull-down reloads page 1 and a pull-up asks for the next page; both go
 * through loadData to RequestData, which passes the page number as the request's what. The shared
 * listener checks what against page, fills mDatas (cleared for page 1), hands it to the adapter
 * and calls CompleteRefresh to stop the spinner. The flags isRequest, isSuccess, isPullDown,
 * isMaxPage and isShowNull carry state between a request, its reply and its timeout. init uses
 * mListView, which initEvents sets.
 */
package com.cloud.oil.Fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Galdator.Adapter.AccessoriesAdapter;
import com.Galdator.Entity.FittingsShopEntity;
import com.Galdator.Entity.FittingsShopListEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Widget.EmptyViewHelper;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

public class AccessoriesFragment extends BaseFragment {
	private int Type;
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private int page = 1;
	boolean isPullDown;
	boolean hasMoreData = true;
	private AccessoriesAdapter myAdapter;
	private ArrayList<FittingsShopListEntity> mDatas = new ArrayList<FittingsShopListEntity>();
	private Runnable refreshTimeout;

	public AccessoriesFragment() {
	}

	/**
	 * Type is also stored in the arguments Bundle, so onCreateView can read it back from there.
	 */
	public AccessoriesFragment(int Type) {
		this.Type = Type;
		Bundle args = new Bundle();
		args.putInt("Type", Type);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Type is taken from the arguments rather than from the field set by the constructor.
		Type = getArguments().getInt("Type");
		return FragmentCache(R.layout.frame_layout_accessories, inflater,
				container);
	}

	@Override
	protected void initViews() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
	}

	@Override
	protected void initEvents() {
		// The pull-to-refresh widget wraps a plain ListView; the adapter is attached to that inner
		// view in init.
		mListView = mPullListView.getRefreshableView();
		initIndicator();

		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								getActivity(), System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						// 更新上次刷新时间
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						// 执行下拉刷新
						isPullDown = true;
						loadData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// 执行上拉加载更多
						isPullDown = false;
						loadData();
					}
				});

	}

	@Override
	protected void init() {
		myAdapter = new AccessoriesAdapter(getActivity(), mDatas);
		mListView.setAdapter(myAdapter);
		RequestData(page, "加载中");
	}

	@Override
	public void onClick(View v) {

	}

	public void loadData() {
		isRequest = true;
		isSuccess = false;
		// With page at 3, a pull-up asks for page 4 and a pull-down asks for page 1.
		page = isPullDown ? 1 : page + 1;
		RequestData(page, "");
		// Closes the refresh spinner after 5 seconds even if no reply came. A successful reply
		// calls CompleteRefresh first and clears isRequest, so this later call does nothing. The
		// timer of an earlier pull is dropped first, so it cannot close this one.
		mPullListView.removeCallbacks(refreshTimeout);
		mPullListView.postDelayed(refreshTimeout = new Runnable() {
			@Override
			public void run() {
				CompleteRefresh();
			}
		}, 5000);
	}

	/**
	 * 设置刷新完成标示
	 */
	protected void CompleteRefresh() {
		// isRequest is set by loadData and cleared here, so the spinner is closed and a failure
		// toast is shown once per pull, whichever of the reply or the timer comes first.
		if (isRequest) {
			isRequest = !isRequest;
			if (!isSuccess) {
				if (isPullDown)
					ShowErrorToast("刷新失败");
				else
					ShowErrorToast("加载失败");
			}
			mPullListView.onRefreshComplete();
		}
	}

	/**
	 * Retry handler for the empty view: it reloads from page 1 with the loading tip.
	 */
	EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener() {

		@Override
		public void sendOnClick() {
			page = 1;
			RequestData(page, "加载中");
		}

	};

	boolean isRequest;
	boolean isSuccess;
	/**
	 * isMaxPage stops rows from being added once a short page has been seen. isShowNull records
	 * whether the end of the list has already been reached once.
	 */
	boolean isMaxPage = true;
	boolean isShowNull = false;

	private HttpListener<FittingsShopEntity> Listener = new HttpListener<FittingsShopEntity>() {
		@Override
		public void onSucceed(int what,
				Response<FittingsShopEntity> response) {
			FittingsShopEntity entity = response.get();
			// A reply for a page that is no longer the one asked for (a newer pull asked for
			// another) is dropped.
			if (what != page)
				return;
			if (entity.getStatus() == 200) {
				// Page 1 replaces the whole list and resets the end-of-list flags.
				if (page == 1) {
					mDatas.clear();
					isMaxPage = true;
					isShowNull = false;
				}
				isSuccess=true;
				ArrayList<FittingsShopListEntity> result = entity.getData()
						.getResult();
				for (int i = 0; i < result.size(); i++) {
					// Rows are added only while isMaxPage is true, and page 1 resets it to true.
					if (isMaxPage)
						mDatas.add(result.get(i));
				}

				// If page 1 has fewer rows than the page size (for example 3 rows with a page size
				// of 10), the empty view helper is attached and the end is marked as reached.
				if (page == 1 && result.size() < entity.getData().getPageSize()) {
					new EmptyViewHelper(mListView, emptyViewListener);
					isShowNull = true;
				}

				// If a later page is short (for example page 4 with 2 of 10 rows), page drops back
				// to 3, so the next pull-up asks for page 4 again. The "no more" toast appears
				// only once isShowNull is already set.
				if (page > 1 && result.size() < entity.getData().getPageSize()) {
					isMaxPage = false;
					page--;
					if (isShowNull)
						ShowInfoToast("没有更多了！");
					else
						isShowNull = true;
				}
				myAdapter.setmDatas(mDatas);
				myAdapter.notifyDataSetChanged();
				CompleteRefresh();
			} else if (entity.getStatus() == 401) {
				// A 401 status starts login with request code 10001. After login succeeds, the
				// list reloads from page 1.
				StartLonin(10001,
						new AutomaticLoginListener() {
							@Override
							public void onSucceed() {
								page = 1;
								RequestData(page, "加载中");
							}
						});
			} else {
				ShowWarningToast(entity.getMsg());
				// The page asked for was not loaded: the next pull-up asks for it again.
				if (!isPullDown)
					page--;
				CompleteRefresh();
			}
		}

		@Override
		public void onFailed(int what, Response<FittingsShopEntity> response) {
			// A failed pull-up for the current page steps page back, so the next pull-up asks for
			// that page again.
			if (!isPullDown && what == page)
				page--;
		}

	};

	private void RequestData(int page, String tips) {
		// The page number goes to NetworkRequest as the request's what, and the listener compares
		// it with page.
		NetworkRequest(page, new ReturnRequest()
				.FittingsShopMap(FittingsShopEntity.class, Type, page), Listener, tips);
	}

	/**
	 * 初始化刷新图标
	 */
	private void initIndicator() {
		// (true, false) selects the top (pull-down) labels and (false, true) the bottom (pull-up)
		// labels.
		ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(
				true, false);
		startLabels.setPullLabel("你可劲拉，拉");
		startLabels.setRefreshingLabel("好嘞，正在刷新...");
		startLabels.setReleaseLabel("你敢放，我就敢刷新...");

		ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel("你可劲提，提...");
		endLabels.setRefreshingLabel("好嘞，正在加载...");
		endLabels.setReleaseLabel("你敢放，我就敢刷新...");
	}

}
