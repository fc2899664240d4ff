/*
 * Shows a paged list of products from the server; a pull down reloads page 1 and a pull up fetches
 * the next page. init sets the adapter and asks for page 1. Each pull goes through loadData, which
 * moves the shared page counter, calls RequestData and arms a timer that ends the pull. The
 * Listener's onSucceed adds the results to mDatas, which the adapter shares, and calls
 * CompleteRefresh; a short later page marks the end and steps page back. A 401 status starts
 * login, and page 1 is reloaded after it. Tapping a row sends its entity to
 * ProductDetailsActivity.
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

import com.Galdator.Adapter.OilProductsAdapter;
import com.Galdator.Entity.ProductsEntity;
import com.Galdator.Entity.ProductsListEntity;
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
public class OilProductsActivity extends BaseActivity {

	/**
	 * Page of the last request, starting at 1; the listener reads this field to tell a first page
	 * from a later one, so it must equal the page that was requested.
	 */
	private int page = 1;
	@Bind(R.id.listview)
	PullToRefreshListView mPullListView;
	
	private ListView mListView;
	@Bind(R.id.tx_title)
	TextView mTx_Title;
	private OilProductsAdapter myAdapter;
	
	/*xuyao shuju biao*/
	private ArrayList<ProductsListEntity> mDatas = new ArrayList<ProductsListEntity>();
	boolean hasMoreData = true;
	/**
	 * While true, the rows of each response are appended; it turns false once a later page comes
	 * back short, and only a page-1 response sets it true again.
	 */
	boolean isMaxPage = true;
	
	/**
	 * Set once a short page has been seen. It decides whether the next short later page shows the
	 * no-more toast or only sets this flag.
	 */
	boolean isShowNull = false;
	
	/**
	 * True for a pull down, false for a pull up; it picks both how page moves and which failure
	 * toast appears.
	 */
	boolean isPullDown;
	private Runnable refreshTimeout;
	/**
	 * Set when a pull starts and cleared by the first CompleteRefresh, so the pull is closed only
	 * once, by either the success path or the timer.
	 */
	boolean isRequest;
	/**
	 * Set only by a 200 response; if it is still false when CompleteRefresh runs, a failure toast
	 * is shown.
	 */
	boolean isSuccess;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_public_listview, true);
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initEvents() {
		// init calls setAdapter on mListView, so this assignment must already have run by then.
		mListView = mPullListView.getRefreshableView();
		initIndicator();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
				Bundle bundle=new Bundle();
				// The refreshable list puts a header row before the data, so position is one
				// ahead: tapping the first product gives position 1 and mDatas index 0.
				bundle.putSerializable("Result", mDatas.get(position-1));
				StartActivity(ProductDetailsActivity.class, bundle);
			}
		});
		
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(OilProductsActivity.this, System.currentTimeMillis(),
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
		mTx_Title.setText("袋鼠精品推荐");
		myAdapter=new OilProductsAdapter(this, mDatas);
		mListView.setAdapter(myAdapter);
		// The first load calls RequestData directly, not loadData, so no timer is armed and
		// isRequest stays false; the CompleteRefresh that follows does nothing.
		RequestData(page,"加载中");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_back:
			finish();
			break;
		}
	}

	/**
	 * Example: at page 3 a pull up asks for page 4, and a pull down asks for page 1.
	 */
	public void loadData() {
		isRequest=true;
		isSuccess=false;
		if (!isPullDown) {
			page++;
		}
		else {
			page = 1;
		}
		RequestData(page,"");
		// Closes the pull after 5 seconds even if no response came, and then shows the failure
		// toast; onFailed does not close it, so this timer is the only way out of a failed pull.
		// The timer of an earlier pull is dropped first, so it cannot close this one.
		mPullListView.removeCallbacks(refreshTimeout);
		mPullListView.postDelayed(refreshTimeout = new Runnable() {
			@Override
			public void run() {
				CompleteRefresh();
			}
		}, 5*1000);
	}
	/**
	 * 刷新完成
	 */
	protected void CompleteRefresh() {
		// Only the first call after a pull acts. The second call, from the success path or from
		// the 5-second timer, finds isRequest false.
		if (isRequest) {
			isRequest=!isRequest;
			if (!isSuccess) {
				if (isPullDown) {
					ShowToast("下拉刷新失败！");
				}
				else {
					 ShowToast("上拉加载失败");
				}
			}
			mPullListView.onRefreshComplete();
		}
	}
	/**
	 * The parameter shadows the field; the listener reads the field, which every caller sets to
	 * the same value first.
	 */
	private void RequestData(int page,String tips) {
		NetworkRequest(new ReturnRequest().ProductMap(ProductsEntity.class,HttpUrl.Product,page), Listener,tips);
	}
	private HttpListener<ProductsEntity> Listener = new HttpListener<ProductsEntity>() {
		
		@Override
		public void onSucceed(int what, Response<ProductsEntity> response) {
			ProductsEntity entity = response.get();
			if (entity.getStatus()==200) {
				// A first-page response replaces the list and resets both end-of-list flags.
				if (page==1){
					mDatas.clear();
					isMaxPage=true;
					isShowNull=false;
				}
				isSuccess=true;
				ArrayList<ProductsListEntity> result = entity.getData().getResult();
				for (int i = 0; i < result.size(); i++) {
					// Once isMaxPage is false, rows are dropped until page 1 is loaded again.
					if (isMaxPage) {
						mDatas.add(result.get(i));
					}
				}
				// Fewer rows than the page size on page 1 means everything fits on one page; an
				// EmptyViewHelper is attached to the list with emptyViewListener.
				if (page==1&&result.size()<entity.getData().getPageSize()) {
					new EmptyViewHelper(mListView,emptyViewListener);
					isShowNull=true;
				}
				// A short later page is the last one, so page steps back. Example: page 4
				// returning 3 rows of 10 leaves page at 3, and a later pull up asks for page 4
				// again, whose rows are dropped.
				if (page>1&&result.size()<entity.getData().getPageSize()) {
					isMaxPage=false;
					page--;
					if (isShowNull) {
						ShowToast("没有更多了！");
					}else {
						isShowNull=true;
					}
				}
				// mDatas is the same list the adapter was built with; it is handed over again
				// before the list is redrawn.
				myAdapter.setmDatas(mDatas);
				myAdapter.notifyDataSetChanged();
				CompleteRefresh();
			}else if (entity.getStatus()==401) {
				// On 401 the user logs in again and the list reloads from page 1. CompleteRefresh
				// is not called here, so the timer closes a pull that is in progress.
				StartLonin(10001,new AutomaticLoginListener() {
					
					@Override
					public void onSucceed() {
						page=1;
						RequestData(page,"加载中");
					}
				});
			}else {
				ShowToast(entity.getMsg());
				// The page asked for was not loaded: the next pull up asks for it again.
				if (!isPullDown) {
					page--;
				}
			}
		}
		
		@Override
		public void onFailed(int what, Response<ProductsEntity> response) {
			// Steps back the page that a failed pull up moved, so the next pull up asks for it
			// again.
			if (!isPullDown) {
				page--;
			}
		}
	};
	
	private void initIndicator() {
		// The proxy with (true, false) holds the top, pull-down labels; the one with (false, true)
		// below holds the bottom, pull-up labels.
		ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("你可劲拉，拉");
		startLabels.setRefreshingLabel("好嘞，正在刷新...");
		startLabels.setReleaseLabel("你敢放，我就敢刷新...");

		ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("你可劲提，提...");
		endLabels.setRefreshingLabel("好嘞，正在加载...");
		endLabels.setReleaseLabel("你敢放，我就敢刷新...");
	}
	
    /**
     * 缺省View预定义
     */
    EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener() {
		
		@Override
		public void sendOnClick() {
			// Reloads from page 1 with a loading tip. Like init it skips loadData, so no timer is
			// armed and no pull state changes.
			page = 1;
			RequestData(page,"加载中");
		}
	};
}
