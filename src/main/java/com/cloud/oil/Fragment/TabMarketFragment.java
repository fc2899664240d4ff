/*
 * Market tab: sets its title and hides the status-bar spacer on devices below API 19. Each time it
 * resumes, it switches the main activity back to tab 0 and shows a toast saying the section is not
 * yet open. Clicks and activity results produce no action.
 */
package com.cloud.oil.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.NewMainActivity;
import com.cloud.oil.R;

/**
 * 市场
 */
public class TabMarketFragment extends BaseFragment{


    @Bind(R.id.tx_title)TextView mTx_Title; // 顶部标题
    @Bind(R.id.layout_status_bar)View mLa_StatusBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return FragmentCache(R.layout.frame_tab_market,inflater,container);
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT < 19)
            mLa_StatusBar.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

        mTx_Title.setText("袋鼠市场");
    }

    /*重新设置回来*/
    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be NewMainActivity; any other host throws
        // ClassCastException here.
        NewMainActivity activity = (NewMainActivity)getActivity();
        activity.SetCurrentTab(0);
        ShowInfoToast("'袋鼠市场' 暂未开放");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:break;
        }
    }


    // 启动下一个界面后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
