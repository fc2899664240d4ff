/*
 * Shows one forum post above its paged replies, with a box for posting a new reply. init takes the
 * post from the intent, fills a list header and requests reply page 1. Through Listener it also
 * sends a view-count request (what 0) and sometimes a read-status request (what 1); posting a
 * reply uses what 2, and a 401 on any of these triggers StartLonin and a retry. Reply pages go
 * through RequestData to ListenerList, which clears on page 1, appends later pages and tracks the
 * end of data. loadData, ListenerList and CompleteRefresh share page, isPullDown, isRequest and
 * isSuccess.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.ForumReplyListAdapter;
import com.Galdator.Entity.ForumListEntity;
import com.Galdator.Entity.ForumReplyEntity;
import com.Galdator.Entity.ForumReplyListEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Widget.EmptyViewHelper;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.Time;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ForumDataActivity extends BaseActivity
{
    @Bind(R.id.tx_title)
    TextView mTx_Title; // 标题
    @Bind(R.id.ed_comments)EditText            mEd_Comments;     // 评论
    @Bind(R.id.listview) PullToRefreshListView mPullListView;
    private ListView mListView;
    /**
     * Sent as the type with every request, and read from the intent with 0 as the default.
     */
    private int             ForumType;
    private TextView mTx_Time;
    private TextView mTx_Content;
    private TextView mTx_mTitle;
    private ImageView       mImage_Pic;
    private ForumListEntity forumData;
    private String Comments;

    /**================================刷新相关==========================================**/
    private int                         page = 1;
    boolean hasMoreData = true;   // 是否还有更多数据可供加载
    boolean isPullDown  ;   //是否下拉刷新
    /**
     * isRequest is true only between loadData and the CompleteRefresh that ends that load.
     * isSuccess is set by ListenerList on status 200 and tells CompleteRefresh whether to show a
     * failure toast.
     */
    boolean isRequest   ;  //是否在请求数据
    boolean isSuccess   ;   //请求是否成功
    private ForumReplyListAdapter myAdapter;
    private ArrayList<ForumReplyListEntity> mDatas = new ArrayList<>( );
    private Runnable refreshTimeout;   // 上一次刷新的5秒检查

    /**
     * 空页面点击重新加载
     */
    EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener()
    {
        @Override
        public void sendOnClick()
        {
            // Retrying from the empty view always restarts at page 1, so ListenerList clears the
            // list before adding.
            page = 1;
            RequestData(page, "加载中");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_forumdata, true);
    }

    @Override
    protected void initViews() {
        mListView = mPullListView.getRefreshableView( );
        View Layout = getLayoutInflater().inflate(R.layout.layout_forumhead, null);
        // These views belong to the inflated header, not to the activity layout, so they are
        // looked up on Layout.
        mImage_Pic = (ImageView) Layout.findViewById(R.id.image_top);
        mTx_mTitle = (TextView) Layout.findViewById(R.id.tx_mtitle);
        mTx_Time = (TextView) Layout.findViewById(R.id.tx_time);
        mTx_Content = (TextView) Layout.findViewById(R.id.tx_content);
        mListView.addHeaderView(Layout);
        initIndicator( );
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current moment with date and time, abbreviated, as the last-updated
                // text under the pull-down indicator.
                String label = DateUtils.formatDateTime(ForumDataActivity.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // isPullDown makes loadData restart at page 1 and decides which failure toast
                // CompleteRefresh shows and whether ListenerList steps page back.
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
    protected void initEvents( ) {}

    @Override
    protected void init(  ) {
        Intent intent = getIntent();
        // The ForumData extra must be present, because its fields are read immediately below.
        ForumType     = intent.getIntExtra("ForumType", 0);
        forumData   = (ForumListEntity)intent.getSerializableExtra("ForumData");
        boolean IsBeRead   = intent.getBooleanExtra("IsBeRead",false);
        mTx_Title.setText(forumData.getTitle());
        if(TextUtils.isEmpty(forumData.getPictures()))
        {
            mImage_Pic.setVisibility(View.GONE);
        }else
        {
            // Picture paths are joined to HttpUrl.URL_IP. An empty path hides the image instead.
            ImageUtils.loadImage(this, HttpUrl.URL_IP + forumData.getPictures(), mImage_Pic, false);
        }
        mTx_mTitle.setText(forumData.getTitle ());
        mTx_Content.setText(forumData.getContents());
        mTx_Time.setText(Time.getFormartTime(forumData.getAddTime()));
        myAdapter = new ForumReplyListAdapter(this, mDatas);
        mListView.setAdapter (myAdapter);
        // This first load does not go through loadData, so isRequest stays false and the
        // CompleteRefresh call in ListenerList does nothing.
        RequestData(page,"");
        /**====================论坛浏览量累计===================**/
        NetworkRequest(0,new ReturnRequest().ForumAddViewNum(BaseEntity.class,ForumType,forumData.getId()),Listener,"");
        /**====================消息阅读状态更改===================**/
        if(IsBeRead &&(ForumType == 1 || ForumType == 0)) {
            // Read status changes only when the caller set IsBeRead and the type is 0 or 1.
            NetworkRequest(1, new ReturnRequest().ForumBeRead(BaseEntity.class, ForumType, forumData.getId()), Listener, "");
        }
    }

    @Override
    public void onClick(View v)  // 忽略快速重复点击
    {
        if (!ButtonFastDoubleClick.isFastClick(  )) {
            switch (v.getId()) {
                case R.id.tx_back:
                    finish();
                break;
                case R.id.btn_comments :
                    // The text is kept in Comments so that a retry after a 401 posts the same text
                    // even if the box has been edited since.
                    Comments = mEd_Comments.getText().toString();
                    if(TextUtils.isEmpty(Comments))
                    {
                        ShowInfoToast("请输入评论内容");
                        YoYo.with(Techniques.Shake).playOn(mEd_Comments);
                        return;
                    }
                    NetworkRequest(2,new ReturnRequest().ForumAddReplyMap(BaseEntity.class,ForumType,forumData.getId(),Comments),Listener,"发表评论中");
                break;
                default:
                break;
            }
        }
    }

    /**
     * 网络请求异步接口监听器
     */
    private HttpListener<BaseEntity> Listener = new HttpListener<BaseEntity>( )
    {
        @Override
        public void onSucceed(int what, Response<BaseEntity> response)
        {
            // The what value given to each NetworkRequest selects the branch: 0 view count, 1 read
            // status, 2 new comment.
            BaseEntity entity = response.get();  // 拿到请求回来的数据
            if(what == 0) /**====================论坛浏览量累计===================**/
            {
                // For view-count and read-status requests only 401 is handled; any other status is
                // ignored.
                if (entity.getStatus() == 401 )// 登陆失效了，就自动读取帐号和密码登陆，然后再请求
                {
                    //  自动登陆带其他操作
                    StartLonin(10011, new AutomaticLoginListener()
                    {

                        @Override
                        public void onSucceed()
                        {
                            // After automatic login succeeds, the same request is sent with the
                            // same what value, so its answer returns to this branch.
                            NetworkRequest(0,new ReturnRequest().ForumAddViewNum(BaseEntity.class,ForumType,forumData.getId()),Listener,"");
                        }
                    });
                }
            }else if(what == 1) /**====================消息阅读状态更改===================**/
            {
                if (entity.getStatus() == 401 )// 登陆失效了，就自动读取帐号和密码登陆，然后再请求
                {
                    //  自动登陆带其他操作
                    StartLonin(10012, new AutomaticLoginListener()
                    {

                        @Override
                        public void onSucceed()
                        {
                            NetworkRequest(1,new ReturnRequest().ForumBeRead(BaseEntity.class,ForumType,forumData.getId()),Listener,"");
                        }
                    });
                }
            }else if(what == 2)     // 发表评论
            {
                if (entity.getStatus() == 200 )
                {
                    // After a successful post, the box is cleared and replies reload from page 1,
                    // so the new comment shows in the reloaded list.
                    mEd_Comments.setText("");
                    page = 1;
                    RequestData(page,"");
                    ShowSuccessToast(entity.getMsg());
                }else if(entity.getStatus() == 401 )// 登陆失效了，就自动读取帐号和密码登陆，然后再请求
                {
                    //  自动登陆带其他操作
                    StartLonin(10013, new AutomaticLoginListener()
                    {

                        @Override
                        public void onSucceed()
                        {
                            NetworkRequest(2,new ReturnRequest().ForumAddReplyMap(BaseEntity.class,ForumType,forumData.getId(),Comments),Listener,"发表评论");
                        }
                    });
                }else {
                    ShowInfoToast(entity.getMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<BaseEntity> response)
        {
        }
    };

    /**
     * 下拉刷新或上拉加载更多数据
     */
    public void loadData()
    {
        isRequest   = true;
        // Clearing isSuccess means the 5-second check reports failure unless ListenerList gets
        // status 200 first.
        isSuccess   =   false;
        // Pull-down restarts at 1, while pull-up advances the field itself, e.g. from 3 to 4.
        page = isPullDown ? 1:++page;
        RequestData(page,"");
        // If no successful response has ended the refresh, this closes the indicator after 5000 ms
        // and shows the failure toast. The previous load's check is dropped first, so it cannot
        // close this one.
        mPullListView.removeCallbacks(refreshTimeout);
        mPullListView.postDelayed(refreshTimeout = new Runnable(  ) {
            @Override
            public void run() {
                CompleteRefresh(  );
            }
        },5000);
    }

    /**
     * 刷新结束的处理
     */
    protected void CompleteRefresh()
    {
        // Whichever comes first, the status-200 path or the 5-second check, closes the indicator.
        // The later call finds isRequest false and does nothing.
        if (isRequest)
        {
            isRequest   = !isRequest ;
            if (!isSuccess )
            {
                if(isPullDown)
                {
                    ShowErrorToast("刷新失败");
                }else
                {
                    ShowErrorToast("加载失败");
                }
            }
            mPullListView.onRefreshComplete( );
        }
    }

    private void RequestData(int page,String tips)
    {
        // ListenerList reads the field page, not this argument, when the answer arrives.
        NetworkRequest(new ReturnRequest().ForumReplyMap(ForumReplyEntity.class,ForumType,forumData.getId(),page),ListenerList,tips);
    }

    /**
     * 刷新监听器
     */
    boolean isMaxPage   = true;
    /**
     * isMaxPage lets replies be appended; a page 1 answer resets it to true and the first short
     * later page sets it false. isShowNull records that the end has been seen once, so the next
     * short page shows the no-more toast.
     */
    boolean isShowNull  = false;
    private HttpListener<ForumReplyEntity> ListenerList = new HttpListener<ForumReplyEntity>( ) {
        @Override
        public void onSucceed(int what, Response<ForumReplyEntity> response) {
            ForumReplyEntity entity = response.get();
            if (entity.getStatus() == 200)  //  请求成功
            {
                // A page 1 answer replaces the list and resets both end-of-data flags.
                if (page == 1) {
                    mDatas.clear(  );
                    isMaxPage = true;
                    isShowNull = false;
                }

                isSuccess = true;
                ArrayList<ForumReplyListEntity> result = entity.getData().getResult();
                // Items are added only while isMaxPage is true, so after a short page has been
                // seen, later pages add nothing until page 1 reloads.
                for (int i = 0; i < result.size(); i++) {
                    if (isMaxPage)
                    {
                        mDatas.add(result.get(i));
                    }
                }
                // A short first page, e.g. 4 items with page size 10, marks the end at once, so
                // the very next pull-up that returns short shows the toast.
                if (page == 1 && result.size() < entity.getData().getPageSize()) {
                    isShowNull = true;
                }
                // A short later page steps page back, e.g. from 2 to 1, so the next pull-up asks
                // for page 2 again. After a full first page, the first short page only sets
                // isShowNull, and the toast appears from the following one on.
                if (page > 1) {
                    if (result.size() < entity.getData().getPageSize()) {
                        isMaxPage = false;
                        page--;
                        if (isShowNull) {
                            ShowInfoToast("没有更多了！");
                        } else {
                            isShowNull = true;
                        }
                    }
                }
                myAdapter.setmDatas(mDatas);
                myAdapter.notifyDataSetChanged( );
                // Ends the indicator for loads started by loadData; for other loads isRequest is
                // false and this has no effect.
                CompleteRefresh(  );
            } else if (entity.getStatus() == 401)/**========自动登陆带其他操作=========**/ {
                StartLonin(10001, new AutomaticLoginListener() {

                    @Override
                    public void onSucceed() {
                        // After login, the replies reload from page 1.
                        page = 1;
                        RequestData(page, "加载中");
                    }
                });
            } else {
                if(!isPullDown) page--;   // 上拉加载失败，下次仍请求这一页
                ShowWarningToast(entity.getMsg());
            }
        }
        @Override
        public void onFailed(int what, Response<ForumReplyEntity> response) {
            // No CompleteRefresh call here, so for a load started by loadData the 5-second check
            // closes the indicator and shows the failure toast.
            if(!isPullDown) page--;   // 上拉加载失败，下次仍请求这一页
        }
    };

    /**
     * 设置上拉与下拉提示文本
     */
    private void initIndicator()
    {
        // 设置下拉刷新文本
        ILoadingLayout startLabels = mPullListView.getLoadingLayoutProxy(true, false);
        // getLoadingLayoutProxy(true, false) selects only the top, pull-down indicator and (false,
        // true) only the bottom one, so each gets its own labels.
        startLabels.setPullLabel("你可劲拉，拉");
        startLabels.setRefreshingLabel("好嘞，正在刷新...");
        startLabels.setReleaseLabel("你敢放，我就敢刷新...");

        // 设置上拉刷新文本
        ILoadingLayout endLabels = mPullListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("你可劲提，提...");
        endLabels.setRefreshingLabel("好嘞，正在加载...");
        endLabels.setReleaseLabel("你敢放，我就敢刷新...");
    }
}
