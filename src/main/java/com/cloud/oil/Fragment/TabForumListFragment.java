/*
 * Lists online forum posts (type 0) in a pull-to-refresh list. Pulling down reloads page 1;
 * pulling up asks for the next page. Replies go to one listener, which replaces or extends mDatas,
 * the list the adapter reads. isPullDown records the direction of the current load. isRequest and
 * isSuccess track whether a refresh is open and whether its reply succeeded. isMaxPage and
 * isShowNull track the end of the list and the empty view. CompleteRefresh closes the refresh
 * either from a successful reply or from a 5-second timer.
 */
package com.cloud.oil.Fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Galdator.Adapter.ForumListAdapter;
import com.Galdator.Entity.ForumEntity;
import com.Galdator.Entity.ForumListEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Widget.EmptyViewHelper;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.ForumDataActivity;
import com.cloud.oil.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

/**
 * 联盟_技术论坛：在线技术论坛 (ForumType 0) 的分页列表，下拉刷新第一页，上拉加载下一页
 */
public class TabForumListFragment extends BaseFragment {
	private static final int ForumType = 0;
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private ForumListAdapter myAdapter;
	/**
	 * The page last asked for. loadData moves it before requesting, and failed pull-ups move it
	 * back.
	 */
	private int page = 1;
	boolean isPullDown, isRequest, isSuccess, isMaxPage = true, isShowNull = false;
	private ArrayList<ForumListEntity> mDatas = new ArrayList<ForumListEntity>();
	/**
	 * Only the latest timer is kept, so the next load can cancel it.
	 */
	private Runnable refreshTimeout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return FragmentCache(R.layout.frame_forum_list, inflater, container);
	}

	@Override
	protected void initViews() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.listview);
	}

	@Override
	protected void initEvents() {
		mListView = mPullListView.getRefreshableView();
		initIndicator();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The pull-to-refresh header is row 0, so the post is at position - 1.
				ForumListEntity forum = mDatas.get(position - 1);
				Bundle bundle = new Bundle();
				bundle.putSerializable("ForumData", forum);
				bundle.putInt("ForumType", ForumType);
				// True when the post was unread before this tap; the flag is read before the post
				// is marked read below.
				bundle.putBoolean("IsBeRead", forum.getBeRead().equals("0"));
				StartActivity(ForumDataActivity.class, bundle);
				// 本条目显示为已读，浏览数加一
				forum.setBeRead("1");
				// The view count must be a decimal integer string; "12" becomes "13".
				forum.setViewNum("" + (Integer.valueOf(forum.getViewNum()) + 1));
				myAdapter.notifyDataSetChanged();
			}
		});

		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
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

	@Override
	protected void init() {
		myAdapter = new ForumListAdapter(getActivity(), mDatas, ForumType);
		mListView.setAdapter(myAdapter);
		RequestData(page, "加载中");
	}

	@Override
	public void onClick(View v) {
	}

	public void loadData() {
		isRequest = true;
		isSuccess = false;
		// From page 3, a pull-up asks for page 4, while a pull-down goes back to 1.
		page = isPullDown ? 1 : page + 1;
		RequestData(page, "");
		// Closes the refresh after 5 seconds when no successful reply has done so; an earlier
		// load's timer is dropped, so it cannot close this one.
		mPullListView.removeCallbacks(refreshTimeout);
		mPullListView.postDelayed(refreshTimeout = new Runnable() {
			@Override
			public void run() {
				CompleteRefresh();
			}
		}, 5000);
	}

	/**
	 * 完成刷新：只在本次加载第一次到达时执行，未成功时提示失败
	 */
	protected void CompleteRefresh() {
		// The success path and the timer both call this; isRequest makes sure only the first one
		// acts. Loads started from init or from a retry never set isRequest, so for them it does
		// nothing.
		if (isRequest) {
			isRequest = false;
			if (!isSuccess) {
				ShowErrorToast(isPullDown ? "刷新失败" : "加载失败");
			}
			mPullListView.onRefreshComplete();
		}
	}

	private HttpListener<ForumEntity> Listener = new HttpListener<ForumEntity>() {
		@Override
		public void onSucceed(int what, Response<ForumEntity> response) {
			ForumEntity entity = response.get();
			if (entity.getStatus() == 200) {
				// Any page-1 reply (initial load, pull-down, retry) replaces the list and resets
				// the end flags.
				if (page == 1) {
					mDatas.clear();
					isMaxPage = true;
					isShowNull = false;
				}
				isSuccess = true;
				ArrayList<ForumListEntity> result = entity.getData().getResult();
				// After a short last page, later pages add nothing until page 1 is loaded again.
				if (isMaxPage)
					mDatas.addAll(result);
				// A first page shorter than the page size attaches the empty view; the list view
				// shows it only while the adapter is empty. With a page size of 10 and 4 results,
				// the 4 rows show and isShowNull becomes true.
				if (page == 1 && result.size() < entity.getData().getPageSize()) {
					new EmptyViewHelper(mListView, emptyViewListener);
					isShowNull = true;
				}
				// A short later page is the end: stay on the last full page.
				if (page > 1 && result.size() < entity.getData().getPageSize()) {
					// Say page 3 returns 2 of 10: those 2 are added, because isMaxPage was still
					// true. Then page drops back to 2, so the next pull-up asks for 3 again but
					// adds nothing. The first short page only sets isShowNull; after that, the
					// toast shows.
					isMaxPage = false;
					page--;
					if (isShowNull)
						ShowInfoToast("没有更多了！");
					else
						isShowNull = true;
				}
				// Called after mDatas changes, because the adapter holds the same list.
				myAdapter.notifyDataSetChanged();
				CompleteRefresh();
			} else if (entity.getStatus() == 401) {
				// 登录失效，自动登录后重新加载第一页
				StartLonin(10001, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						// After the automatic login, the whole list is reloaded from the first
						// page.
						page = 1;
						RequestData(page, "加载中");
					}
				});
			} else {
				if (!isPullDown) page--;// 加载失败，下次上拉仍请求这一页
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<ForumEntity> response) {
			// No toast here. If a loadData refresh is open, its timer closes it and shows the
			// failure toast, because isSuccess stays false.
			if (!isPullDown) page--;// 加载失败，下次上拉仍请求这一页
		}
	};

	private void RequestData(int page, String tips) {
		// loadData passes empty tips, while init, retries and the empty view pass "加载中".
		NetworkRequest(new ReturnRequest().ForumMap(ForumEntity.class, ForumType, page), Listener, tips);
	}

	private void initIndicator() {
		// Only the header labels (pull down) are set here; the call with (false, true) below sets
		// only the footer labels (pull up).
		ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("你可劲拉，拉");
		startLabels.setRefreshingLabel("好嘞，正在刷新...");
		startLabels.setReleaseLabel("你敢放，我就敢刷新...");

		ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("你可劲提，提...");
		endLabels.setRefreshingLabel("好嘞，正在加载...");
		endLabels.setReleaseLabel("你敢放，我就敢刷新...");
	}

	EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener() {
		@Override
		public void sendOnClick() {
			// Reloads page 1 directly, not through loadData, so no refresh timer is set.
			page = 1;
			RequestData(page, "加载中");
		}
	};
}
