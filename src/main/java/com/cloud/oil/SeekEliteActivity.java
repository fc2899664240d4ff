/*
 * Shows a paged list of elite entries fetched from the server: pull down to reload from page 1,
 * pull up to fetch the next page. init attaches the adapter over mDatas and loads page 1. Each
 * pull goes through loadData, which moves page, sends RequestData and arms a 5-second timeout that
 * ends the refresh if no success arrives first. Listener appends results to mDatas and uses
 * isMaxPage and isShowNull to decide whether more pages exist or a "no more" toast is due. It
 * steps page back on short or failed pull-ups, and a 401 status sends the user to login and
 * reloads page 1 afterwards.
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

import com.Galdator.Adapter.SeekEliteAdapter;
import com.Galdator.Entity.EliteDataEntity;
import com.Galdator.Entity.EliteEntity;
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

/**
 * 寻找创业精英
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SeekEliteActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.listview)
    PullToRefreshListView mPullListView;

    private SeekEliteAdapter myAdapter;

    /**
     * The inner ListView of the pull-to-refresh view. initEvents assigns it and init sets the
     * adapter on it, so init depends on initEvents having run first.
     */
    private ListView mListView;
    /**
     * The last page requested, starting at 1. A short later page, or a failed pull-up, steps it
     * back by one.
     */
    private int page = 1;// 默认页码为1
    /**
     * loadData sets it, and it is cleared by whichever caller of CompleteRefresh comes first, the
     * success path or the timeout.
     */
    boolean isRequest;//是网络请求的同步变量。
    boolean isSuccess;//刷新成功与否。
    boolean isPullDown;//是否是下拉刷新事件。
    boolean hasMoreData = true;
    // 【避免使用滑动时快速下拉刷新、上拉加载、没有更多内容时Toast提示多次】
    boolean isMaxPage = true;
    boolean isShowNull = false;// 是否显示Null数据布局
    private ArrayList<EliteDataEntity> mDatas = new ArrayList<EliteDataEntity>();
    /**
     * Holds the pending 5-second check so that the next loadData can cancel it.
     */
    private Runnable refreshTimeout;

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
        mListView = mPullListView.getRefreshableView();

        // 设置第一次打开时下拉指示器文字。
        initIndicator();

        /** 设置ListView点击事件监听 **/
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current date and time, abbreviated, become the header's last-updated label
                // for this pull.
                String label = DateUtils.formatDateTime(SeekEliteActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // 请求下拉刷新
                isPullDown = true;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = false;
                // 请求上拉加载
                loadData();
            }
        });
    }

    @Override
    protected void init() {
        mTx_Title.setText("寻找创业精英");

        myAdapter = new SeekEliteAdapter(this, mDatas);
        mListView.setAdapter(myAdapter);

        // This first load does not set isRequest, so the CompleteRefresh call in the success path
        // does nothing for it.
        RequestData(page, "加载中");
    }

    @Override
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
        // isSuccess starts false, so a timeout that fires before a 200 response reports failure.
        isSuccess = false;

        // 如果是请求下拉，page为1，如果是上拉加载，page为page++。
        page = isPullDown ? 1 : page + 1;

        RequestData(page, "");

        /*
         * 5秒后确认是否结束刷新：如果还是true：网络请求失败或者服务器返回其他状态。
         * 先取消上一次的5秒检查，免得它提前结束这一次刷新。
         */
        mPullListView.removeCallbacks(refreshTimeout);
        // If no 200 arrives within 5000 ms, CompleteRefresh shows the failure toast for the
        // current direction and stops the spinner.
        mPullListView.postDelayed(refreshTimeout = new Runnable() {
            @Override
            public void run() {
                CompleteRefresh();
            }
        }, 5000);
    }

    protected void CompleteRefresh() {
        // Acts once per loadData: it clears isRequest on entry, so a later call from the other
        // path skips everything.
        if (isRequest) {
            isRequest = !isRequest;
            if (!isSuccess) {
                if (isPullDown) {
                    ShowToast("下拉刷新失败！");
                } else {
                    ShowToast("上拉加载失败");
                }
            }

            mPullListView.onRefreshComplete();
        }
    }

    /**
     * EmptyViewListener：是当请求到的数据是 null 或 0时，显示的布局
     */
    EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener() {
        @Override
        public void sendOnClick() {
            // A tap on the empty layout reloads from page 1, which also clears mDatas when the
            // response arrives.
            page = 1;
            RequestData(page, "加载中");
        }
    };

    /**
     * 网络请求：
     *
     * @param page
     * @param tips
     */
    private void RequestData(int page, String tips) {
        // 网络请求
        NetworkRequest(new ReturnRequest().EliteMap(EliteEntity.class, page), Listener, tips);
    }

    /**
     * The handler reads the field page, which was set before the request went out, so it treats
     * the response as that page.
     */
    private HttpListener<EliteEntity> Listener = new HttpListener<EliteEntity>() {
        @Override
        public void onSucceed(int what, Response<EliteEntity> response) {
            EliteEntity entity = response.get();
            if (entity.getStatus() == 200) {

                // Page 1 resets the list and both flags, so a pull-down starts over even after the
                // last page was reached.
                if (page == 1)// 初始化数据
                {
                    mDatas.clear();
                    isMaxPage = true;
                    isShowNull = false;
                }

                isSuccess = true;
                ArrayList<EliteDataEntity> result = entity.getData().getResult();
                int count = result.size();
                for (int i = 0; i < count; i++) {
                    // Example with pageSize 10: page 1 returns 10 entries, all added. A pull-up
                    // asks for page 2 and gets 3; they are added because isMaxPage is still true,
                    // then isMaxPage turns false, page goes back to 1 and isShowNull is set
                    // without a toast. The next pull-up asks for page 2 again, its 3 entries are
                    // skipped here, and the "no more" toast shows.
                    if (isMaxPage)
                        mDatas.add(result.get(i));
                }

                // 第一页并且数据少于每页条数，设置空数据布局。
                if (page == 1 && result.size() < entity.getData().getPageSize()) {
                    // This runs whenever page 1 holds fewer entries than pageSize, even if it is
                    // not empty. The isShowNull it sets makes the first short later page toast at
                    // once.
                    new EmptyViewHelper(mListView, emptyViewListener);
                    isShowNull = true;
                }
                // 在上拉加载过程中，请求的实体数据不足一页。
                if (page > 1 && result.size() < entity.getData().getPageSize()) {
                    // 最大页数
                    isMaxPage = false;
                    // 还原page的数值。
                    page = page - 1;
                    if (isShowNull)
                        ShowToast("没有更多了！");
                    else
                        isShowNull = true;
                }

                myAdapter.setmDatas(mDatas);
                myAdapter.notifyDataSetChanged();

                // 完成刷新：取消刷新的UI样式。
                CompleteRefresh();
            } else if (entity.getStatus() == 401) {
                // Login is started with request code 10001; after it succeeds, the list reloads
                // from page 1.
                StartLonin(10001, new AutomaticLoginListener() {
                    @Override
                    public void onSucceed() {
                        page = 1;
                        RequestData(page, "加载中");
                    }
                });
            } else {
                // Any other status undoes a pull-up's page increment, so the same page is asked
                // for next time; a pull-down keeps page 1.
                if (!isPullDown)
                    page = page - 1;// 上拉加载失败，还原page的数值。
                ShowToast(entity.getMsg());
            }
        }

        @Override
        public void onFailed(int what, Response<EliteEntity> response) {
            // No toast here: for a pull, the 5-second timeout from loadData reports the failure
            // and ends the spinner.
            if (!isPullDown)
                page = page - 1;// 上拉加载失败，还原page的数值。
        }
    };

    /**
     * 设置第一次打开时下拉指示器文字。
     */
    private void initIndicator() {
        String pullUpLabel = "你可劲拉，拉";
        String refreshingLabel = "好嘞，正在刷新...";
        String releaseLabel = "你敢放，我就敢刷新...";

        // getLoadingLayoutProxy(true, false) covers only the start (pull-down) layout and (false,
        // true) only the end (pull-up) layout, so each gets its own pull, refreshing and release
        // texts.
        ILoadingLayout proxy = mPullListView.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel(pullUpLabel);
        proxy.setRefreshingLabel(refreshingLabel);
        proxy.setReleaseLabel(releaseLabel);

        proxy = mPullListView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("你可劲提，提...");
        proxy.setRefreshingLabel("好嘞，正在加载...");
        proxy.setReleaseLabel("你敢放，我就敢刷新...");
    }
}
