/*
 * Hosts the accessories list screen: it sets the title and puts an AccessoriesFragment into the
 * content container, with shop type 0.
 */
package com.cloud.oil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Fragment.AccessoriesFragment;

/**
 * 对接配件：特约商家列表 (AccessoriesFragment, shop type 0)
 */
public class AccessoriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_accessories, true);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tx_title)).setText("对接配件");
        // The fragment is added, not replaced, into layout_accessories_content; the constructor
        // argument 0 picks the shop type the list shows.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_accessories_content, new AccessoriesFragment(0)).commit();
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
}
