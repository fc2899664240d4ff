/*
 * Shows a single web page whose title and URL come from the launching intent, with a progress bar
 * that follows the load. initEvents sets the WebView's settings, its chrome and view clients and a
 * back-key handler, and init then fills the title, loads the page and reads IsOpenImage. While
 * that flag is true, every link the page follows opens ImagePagerActivity showing that URL as one
 * image instead of loading it; otherwise the base client decides. The back key moves back through
 * the page history before it leaves the activity.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Widget.WebViewEmptyViewClient;

import java.util.ArrayList;

/**
 *  公共WebViewActivity
 * */
@SuppressLint("SetJavaScriptEnabled")
@TargetApi(11)
public class PublicWebActivity extends BaseActivity
{
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(R.id.web)
    WebView webView;
    @Bind(R.id.progressBar1)
    ProgressBar mProgressBar;
    /**
     * init loads the URL from the intent, not this field.
     */
    private String URL = "http://www.baidu.com";
    /**
     * Read from the IsOpenImage extra in init; when the extra is absent it is false, and links
     * load as usual.
     */
    private boolean isOpenImage;
    /** 是否是错误页 */
    private boolean mIsErrorPage;
    /** 整个错误页视图 */
    private View mErrorView;
    /**
     * Reused for each link and cleared first, so it always holds exactly one URL.
     */
    private ArrayList<String> Imageurllist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_cooperation, true);
    }

    @Override
    protected void initViews()
    {

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initEvents()
    {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChrome());
        webSettings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewEmptyViewClient(this)
        {
            @RequiresApi(api = 16)
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // JavaScript is turned on as each page starts loading, not once in initEvents.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (isOpenImage)
                {
                    // The pager receives a one-item list with index 0, so it opens on the tapped
                    // URL.
                    Imageurllist.clear();
                    Imageurllist.add(url);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_urls", Imageurllist);
                    bundle.putInt("image_index", 0);
                    StartActivity(ImagePagerActivity.class, bundle, R.anim.zoom_int, R.anim.start);
                }
                else
                {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Returning true stops the WebView from loading the URL itself, so the page stays
                // where it is.
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down event acts; returning false when there is no history lets the
                // activity handle back and finish.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
                    {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // 设置渲染方式(硬件渲染)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void init()
    {
        Intent intent = getIntent();
        String Title = intent.getStringExtra("TITLE");
        mTx_Title.setText(Title);
        // The URL extra is loaded as given, and the TITLE extra fills the header.
        webView.loadUrl(intent.getStringExtra("URL"));
        isOpenImage = intent.getBooleanExtra("IsOpenImage", false);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.tx_back:
            finish();
            break;

        default:
            break;
        }

    }
    
    @Override
    protected void onPause()
    {
        // The page reloads every time the activity pauses.
        webView.reload();
        super.onPause();
    }
    
    class WebChrome extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // At 100 the bar is hidden; any lower value shows it at that value, so 40 gives a bar
            // at 40.
            if (newProgress == 100)
            {
                mProgressBar.setVisibility(View.GONE);
            }
            else
            {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
        
    }

}
