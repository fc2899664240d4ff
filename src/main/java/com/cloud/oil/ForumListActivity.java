/*
 * Shows a paged forum list for one of three forum types, chosen by the "ForumType" intent extra;
 * pull-down reloads page 1 and pull-up fetches the next page. init sets the title, wraps mDatas in
 * the adapter and requests page 1, while loadData moves page and starts the same request. The
 * shared Listener merges each reply into mDatas and steps page back on short pages or failures.
 * CompleteRefresh closes the pull indicator at most once per loadData, whether a 200 reply or the
 * 5-second fallback comes first. Tapping a row opens ForumDataActivity and marks that row read
 * locally, adding one to its view count.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.ForumListAdapter;
import com.Galdator.Entity.ForumEntity;
import com.Galdator.Entity.ForumListEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Widget.EmptyViewHelper;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

/**
 * 在线技论坛_发帖主页
 * 1.在线技术论坛
 * 2.人才招聘
 * 3.技术求救
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ForumListActivity extends BaseActivity
{
	@Bind(R.id.tx_title) TextView mTx_Title;
	@Bind(R.id.listview) PullToRefreshListView mPullListView;
	
	private ListView mListView;
	private ForumListAdapter myAdapter;
	
	/**
	 * Holds the "ForumType" intent extra (0, 1 or 2, default 0). It selects the title, the adapter
	 * mode and the request, and type 2 omits the IsBeRead extra.
	 */
	private int ForumType;
	
	/**
	 * The page most recently requested. Failed or short pull-ups step it back by one, so the next
	 * pull-up asks for the same page again.
	 */
	private int page = 1;//分页页数（初始页）
    /**
     * isPullDown records the direction of the last pull, and isRequest is true while a refresh
     * started by loadData is still open. isSuccess is set by a 200 reply. isMaxPage turns false
     * after a short later page and stops rows being added until page 1 reloads. isShowNull delays
     * the "no more" toast by one short page.
     */
    boolean hasMoreData = true, isPullDown, isMaxPage = true, isRequest, isSuccess, isShowNull = false;
	private ArrayList<ForumListEntity> mDatas = new ArrayList<ForumListEntity>();
	/**
	 * The fallback posted by the latest loadData, kept so the next loadData can remove it before
	 * posting its own.
	 */
	private Runnable refreshTimeout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_forum, true);
	}

	@Override
	protected void initViews() { }

	@Override
	protected void initEvents()
	{
		// mListView must be set here because init attaches the adapter to it.
		mListView = mPullListView.getRefreshableView();
		initIndicator();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// position-1 skips the header row that the pull-to-refresh list adds, so tapped
				// position 1 is mDatas index 0.
				ArrayList<ForumListEntity> getmDatas = (ArrayList<ForumListEntity>) myAdapter.getmDatas();
				
				Bundle bundle = new Bundle();
				bundle.putSerializable("ForumData", getmDatas.get(position-1));
				bundle.putInt("ForumType", ForumType);
				// IsBeRead is true when beRead was still "0", meaning the row was unread before
				// this tap.
				if(ForumType != 2)
					bundle.putBoolean("IsBeRead", getmDatas.get(position-1).getBeRead().equals("0"));
				
				StartActivity(ForumDataActivity.class, bundle);
				
				//点击跳转后,列表中本条目显示为已读状态,浏览数加一
				getmDatas.get(position-1).setBeRead("1");
				String viewNum = getmDatas.get(position-1).getViewNum();
				// Integer.valueOf throws on a non-numeric count. Otherwise "12" is written back as
				// "13".
				int mViewNum = Integer.valueOf(viewNum);
				getmDatas.get(position-1).setViewNum(""+(mViewNum + 1));
				myAdapter.notifyDataSetChanged();
			}
		});
		
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Sets the header's "last updated" line to the time of this pull.
				String label = DateUtils.formatDateTime(ForumListActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				isPullDown = true;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				isPullDown = false;
				loadData();
			}
		});
	}

	@Override
	protected void init()
	{
		ForumType = getIntent().getIntExtra("ForumType", 0);
		
		switch (ForumType)
		{
			case 0://0.在线技术论坛
				mTx_Title.setText("在线技术论坛");
				break;
			case 1://1.人才招聘
				mTx_Title.setText("人才招聘");
				break;
			case 2://2.技术求救
				mTx_Title.setText("技术求救");
				break;

			default:
				break;
		}
		
		myAdapter = new ForumListAdapter(this, mDatas, ForumType);
		mListView.setAdapter(myAdapter);
		
		// This first load does not go through loadData, so no fallback is posted and isRequest
		// stays false.
		RequestData(page, "加载中");
	}
    
    
    @Override
    public void onClick(View v)
    {
    	// Taps that ButtonFastDoubleClick judges too quick are ignored, so a double tap cannot
    	// open two screens.
    	if (!ButtonFastDoubleClick.isFastClick())
    	{
	        switch (v.getId())
	        {
		        case R.id.tx_back:
		        {
		        	finish();
		        }
	        	break;
	            case R.id.image_addforum:
	        	{
	        		Bundle bundle = new Bundle();
	        		bundle.putInt("ForumType", ForumType);
	        		// Request code 10001 is matched in onActivityResult to reload after posting.
	        		StartActivityForResult(PostForumActivity.class, bundle, 10001);
	        	}
		        break;
	
	            default:
	                break;
	        }
    	}
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A post made (PostForumActivity returns 10002) reloads the list from page 1 so it shows.
    	if (requestCode == 10001 && resultCode == 10002)
    	{
    		page = 1;
    		RequestData(page, "加载中");
    	}
    }
    
    /**
     * 刷新
     */
    public void loadData()
    {
    	// isRequest opens the refresh for CompleteRefresh. isSuccess is cleared so that the
    	// fallback reports a failure unless a 200 reply arrives first.
    	isRequest = true;
    	isSuccess = false;
		// Example: with page 3, a pull-up requests page 4 and a pull-down requests page 1.
		page = isPullDown ? 1 : page + 1;
		
		RequestData(page, "");
		// This is a fallback. If no successful reply has closed the refresh within 5 seconds, it
		// is closed here and a failure toast is shown. An earlier load's fallback is dropped, so
		// it cannot close this one.
		mPullListView.removeCallbacks(refreshTimeout);
		mPullListView.postDelayed(refreshTimeout = new Runnable() {
			@Override
			public void run()
			{
				CompleteRefresh();
			}
		}, 5 * 1000);
    }
    
    /**
     * 完成刷新
     */
    protected void CompleteRefresh()
    {
    	// Whichever comes first, the 200 reply or the fallback, closes the refresh; the later one
    	// finds isRequest false and does nothing. Calls after init or a re-login also do nothing
    	// here, because those loads never set isRequest.
    	if(isRequest)
    	{
    		isRequest = !isRequest;
    		if(!isSuccess)
    		{
    			if(isPullDown)//下拉刷新
    			{
    				ShowErrorToast("刷新失败");
    			}
    			else
    			{
    				ShowErrorToast("加载失败");
    			}
    		}
    		mPullListView.onRefreshComplete();
    	}
    }
    
    /*******************************以下内容为网络请求*******************************/
    
    private HttpListener<ForumEntity> Listener = new HttpListener<ForumEntity>() {
		@Override
		public void onSucceed(int what, Response<ForumEntity> response)
		{
			ForumEntity entity = response.get();

			if(entity.getStatus() == 200)//成功
			{
				// A page-1 reply replaces the list instead of appending, and resets both paging
				// flags.
				if(page == 1)
	    		{
	    			mDatas.clear();
	    			isMaxPage = true;
	    			isShowNull = false;
	    		}
				isSuccess = true;
				ArrayList<ForumListEntity> result = entity.getData().getResult();
				// Rows are added only while isMaxPage is true. After a short later page, pull-up
				// replies are dropped until page 1 is reloaded.
				for (int i = 0; i < result.size(); i++)
		    	{
		    		if(isMaxPage)
		    			mDatas.add(result.get(i));
		    	}
				
				// A short first page attaches the empty-view helper, whose tap reloads page 1, and
				// marks that the end has been seen.
				if(page == 1 && result.size() < entity.getData().getPageSize())
				{
					new EmptyViewHelper(mListView, emptyViewListener);
					isShowNull = true;
				}
				
				// Example with pageSize 10: page 3 returns 4 rows, which are kept. Then isMaxPage
				// turns false and page drops to 2, so the next pull-up asks for page 3 again.
				if(page > 1 && result.size() < entity.getData().getPageSize())//说明不是第一页数据不满,这时不去调接口获取数据,只用当前页的数据即可
				{
					isMaxPage = false;
					page--;
					// The first short later page after a full page 1 only sets isShowNull. The
					// toast appears on the next short reply.
					if(isShowNull)
						ShowInfoToast("没有更多了！");
					else
						isShowNull = true;
				}
				
				myAdapter.setmDatas(mDatas);
		    	myAdapter.notifyDataSetChanged();
		    	// Closes a pull-started refresh as a success and cancels the need for the
		    	// fallback's failure toast.
		    	CompleteRefresh();
			}
			else if(entity.getStatus() == 401)//登录失效 马上启用后台自动登录
			{
				// After the background login succeeds, the list restarts from page 1.
				StartLonin(10001, new AutomaticLoginListener()
				{
					@Override
					public void onSucceed()
					{
						page = 1;
						RequestData(page, "加载中");
					}
				});
			}
			else
			{
				if(!isPullDown) page--;//加载失败，下次上拉仍请求这一页
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<ForumEntity> response)
		{
			// No CompleteRefresh here, so a failed pull stays open until the 5-second fallback
			// closes it with the failure toast.
			if(!isPullDown) page--;//加载失败，下次上拉仍请求这一页
		}
	};
	
	/**
	 * 技术论坛列表请求
	 * 
	 * @param page 分页页数
	 * @param tips 提示语
	 */
	private void RequestData(int page, String tips)
	{
		// Every page request for the current ForumType goes through here, and all replies land in
		// the shared Listener.
		NetworkRequest(new ReturnRequest().ForumMap(ForumEntity.class, ForumType, page), Listener, tips);
	}
	
	/*******************************以下内容为基本操作*******************************/
	
    private void initIndicator()
    {
        // The first proxy covers only the pull-down header and the second only the pull-up footer,
        // so each end gets its own labels.
        ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("你可劲拉，拉");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("好嘞，正在刷新...");// 刷新时
        startLabels.setReleaseLabel("你敢放，我就敢刷新...");// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("你可劲提，提...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("好嘞，正在加载...");// 刷新时
        endLabels.setReleaseLabel("你敢放，我就敢刷新...");// 上拉达到一定距离时，显示的提示
    }
    
    /**
	 * 监听错误重新加载
	 */
	EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener()
	{
		@Override
		public void sendOnClick()
		{
			// Tapping the empty view reloads from page 1 with a loading tip.
			page = 1;
			RequestData(page, "加载中");
		}
	};
}
