/*
 * Lists car types, or other parameter values, for the user to pick and returns the chosen one.
 * init reads a "title" extra, shows it after "选择", and uses it to decide how to read the "data"
 * extra. Tapping a row returns that row's car type under "item" with result code 10002, then
 * closes with a slide-out animation.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.CarTypesAdapter;
import com.Galdator.Entity.CarTypesDataEntity;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Widget.ListViewEx;

import java.util.ArrayList;

/**
 * 汽车参数选择页
 */
@SuppressLint("HandlerLeak")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CarParametersActivity extends BaseActivity {
    @Bind(R.id.tx_title)
    TextView mTx_Title;

    @Bind(R.id.listViewEx1)
    ListViewEx mListViewEx;          // 自定义的ListView

    private CarTypesAdapter myAdapter;
    /**
     * Starts empty so that the branch for titles other than "车型" can append wrapped strings to it.
     */
    private ArrayList<CarTypesDataEntity> mDatas= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_shipping_address, true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        mListViewEx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The value is read back through the adapter's own list, so position indexes the
                // same data that was shown.
                intent.putExtra("item", myAdapter.getmDatas().get(position).getCarType());
                setResult(10002, intent);
                finish();
                overridePendingTransition(R.anim.start, R.anim.push_bottom_out);
            }
        });
    }

    @Override
    protected void init() {
        //获取传递过来的数据
        Intent intent=getIntent();
        String Title=intent.getStringExtra("title");
        mTx_Title.setText("选择"+Title);

        //适配器初始化
        if (Title.equals("车型")){
            mDatas=(ArrayList<CarTypesDataEntity>)intent.getSerializableExtra("data");
            myAdapter=new CarTypesAdapter(this, mDatas,true);
        }else {
            ArrayList<String> mData=(ArrayList<String>)intent.getSerializableExtra("data");
            for (int i=0;i<mData.size();i++){
                mDatas.add(new CarTypesDataEntity(mData.get(i),""));
            }
            //适配器初始化
            myAdapter=new CarTypesAdapter(this, mDatas,false);
        }

        //设置适配器
        mListViewEx.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back view is handled; it closes the page without setting a result.
            case R.id.tx_back:
                finish();
                break;
        }
    }
}
