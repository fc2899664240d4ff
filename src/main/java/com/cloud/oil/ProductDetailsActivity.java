/*
 * Shows one product passed in the intent under the key Result: its name in the title and body,
 * price, points, introduction and picture. initEvents sizes the top image to the screen width at a
 * 16:9 ratio. init fills the views and keeps the picture URL in a one-item list. Tapping the image
 * opens ImagePagerActivity on that list at index 0, and the back button closes the screen.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.ProductsListEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Tools.ButtonFastDoubleClick;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ProductDetailsActivity extends BaseActivity {

	@Bind(R.id.tx_title)
	TextView mTx_Title;
	@Bind(R.id.image_top)//商品图片
	ImageView mImage_Top;
	@Bind(R.id.tx_name)//商品名称
	TextView mTx_Name;
	@Bind(R.id.tx_price)//商品价格
	TextView mTx_Price;
	@Bind(R.id.tx_point)//积分
	TextView mTx_Point;
	@Bind(R.id.tx_introduce)//商品简介
	TextView mTx_Introduce;
	private ProductsListEntity data;//商品信息
	/**
	 * Holds only the one picture URL added in init; it is passed to the image pager with index 0.
	 */
	private ArrayList<String> Imageurllist = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_product_details, true);
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initEvents() {
		DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams lp = mImage_Top.getLayoutParams();
        lp.width=metric.widthPixels;
        // The height uses integer math, so 1080 pixels wide gives 1080*9/16 = 607, truncated from
        // 607.5.
        lp.height=metric.widthPixels*9/16;
        mImage_Top.setLayoutParams(lp);
	}

	@Override
	protected void init() {
		// The caller must supply the entity under Result; it is read here and used without a null
		// check.
		data = (ProductsListEntity) getIntent().getSerializableExtra("Result");
		mTx_Title.setText(data.getName());
		mTx_Name.setText(data.getName());
		mTx_Price.setText("￥"+data.getPrice());
		mTx_Point.setText("积分："+data.getPoint());
		mTx_Introduce.setText(data.getIntroduce());
		// The picture path is joined to HttpUrl.URL_IP to form the URL, which serves both the
		// image load and the pager list.
		ImageUtils.loadImage(this,HttpUrl.URL_IP+data.getPicPath(), mImage_Top,false);//商品图片
		Imageurllist.add(HttpUrl.URL_IP+data.getPicPath());
	}

	@Override
	public void onClick(View v) {
		// 防止多次点击
		if (!ButtonFastDoubleClick.isFastClick()) {
			Bundle bundle=new Bundle();
			switch (v.getId()) {
			case R.id.btn_buy:
				bundle.putSerializable("DATA", data);
				break;
			case R.id.image_top:
				bundle.putSerializable("image_urls", Imageurllist);
				bundle.putInt("image_index",0);
				StartActivity(ImagePagerActivity.class, bundle,R.anim.zoom_int,R.anim.start);
				break;
			case R.id.tx_back:
				finish();
				break;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
