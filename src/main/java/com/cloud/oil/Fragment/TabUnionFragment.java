/*
 * Shows a titled screen over a FragmentTabHost whose three tabs each host a child fragment. The
 * tab host must be set up in initViews before initEvents adds the tabs. Every tab click goes
 * through a login check, and the third tab also requires the user to be an agent, so a tab changes
 * only when those checks pass.
 */
package com.cloud.oil.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Variable.GlobalVariable;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseFragment;
import com.cloud.oil.R;

/**
 * 袋鼠联盟主界面
 */
public class TabUnionFragment extends BaseFragment {
    @Bind(R.id.layout_status_bar)
    View mLa_StatusBar;
    @Bind(R.id.tx_title)
    TextView mTx_Title;
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
	
	@Override
	public void onClick(View v) {
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCache(R.layout.frame_tab_union,inflater,container);
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT < 19){
            mLa_StatusBar.setVisibility(View.GONE);
        }

        // Tab fragments go into the platform tabcontent container under the child fragment
        // manager, so they live inside this fragment.
        mTabHost.setup(getActivity(), getChildFragmentManager(), android.R.id.tabcontent);// 真实的内容
    }

    @Override
    protected void initEvents() {
       AddTab("1", "故障码解析", 0, TabFaultCodeFragment.class);
       AddTab("2", "技术论坛", 1, TabForumListFragment.class);
       AddTab("3", "互动联盟", 2, TabInteractiveAllianceFragment.class);
        // The bound 3 matches the three tabs added above; getChildTabViewAt returns null past the
        // last tab, so adding or removing a tab means changing this bound too.
        for (int i = 0; i < 3; i++) {
            // The loop variable keeps changing, so each anonymous listener captures this final
            // copy and keeps its own tab index.
            final int finalI = i;
            // Replacing the tab view's click listener takes over normal tab switching, so tabs
            // change only through SetCurrentTab.
            mTabHost.getTabWidget().getChildTabViewAt(finalI).setOnClickListener(new View.OnClickListener() {//设置选项卡点击事件
                @Override
                public void onClick(View v) {
                    // If IsLogin returns true, the checks run at once; otherwise the same checks
                    // wait in onSucceed until the listener reports a successful login.
                    if(IsLogin(finalI, new AutomaticLoginListener() {
                        @Override
                        public void onSucceed() {
                            // For tab index 2, a toast is shown instead of switching when
                            // GlobalVariable.IsAgent is false; tabs 0 and 1 switch without that
                            // check.
                            if(finalI == 2){
                                if(!GlobalVariable.IsAgent(getActivity())){
                                    ShowInfoToast("您不是联盟代理商会员，无法查看");
                                }else{
                                    SetCurrentTab(finalI);
                                }
                            }else{
                                SetCurrentTab(finalI);
                            }
                        }
                    })){
                        if(finalI == 2){
                            if(!GlobalVariable.IsAgent(getActivity())){
                                ShowInfoToast("您不是联盟代理商会员，无法查看");
                            }else{
                                SetCurrentTab(finalI);
                            }
                        }else{
                            SetCurrentTab(finalI);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void init() {
        mTx_Title.setText("袋鼠联盟");
    }

    /**
     * Inflates uniontab_item as the tab indicator, with tab_text showing title; tag names the tab,
     * and FragmentTabHost creates cls with null arguments when the tab is shown.
     */
    private void AddTab(String tag, String title, int index, Class cls) {
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.uniontab_item, null);
        TextView textview = (TextView) view.findViewById(R.id.tab_text);
        textview.setText(title);
        mTabHost.addTab(tabSpec.setIndicator(view), cls, null);
    }

    public void SetCurrentTab(int Num) {
        mTabHost.setCurrentTab(Num);
    }

}
