/*
 * Shows the "about" screen, with a fixed title and the app's version name read at run time; the
 * back button closes it.
 */
package com.cloud.oil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.GetAppVersion;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_about, true);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tx_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tx_version)).setText("版本号：" + GetAppVersion.getAppVersionName(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back view acts; every other click is ignored.
        switch (v.getId()) {
            case R.id.tx_back:
                finish();
                break;
            default:
                break;
        }
    }
}
