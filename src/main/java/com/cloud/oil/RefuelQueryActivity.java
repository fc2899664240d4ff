/*
 * Shows refuelling details for one car model passed in through the intent: gearbox type, oil type,
 * a yes/no flag, four oil path images with captions, and an optional drive4 image. init fills the
 * views once and builds two URL lists. The click handler hands these lists to ImagePagerActivity
 * so that a tapped image opens in a pager. Imageurllist holds the four oil path URLs in on-screen
 * order, and StartPotoView relies on that order for its index. Other buttons open an edit screen
 * or a web page for the same car.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.SpUtils;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RefuelQueryActivity extends BaseActivity{
	@Bind(R.id.tx_title) TextView mTx_Title;
	@Bind(R.id.image_oilpath1) ImageView mImage_OilPath1;
	@Bind(R.id.image_oilpath2) ImageView mImage_OilPath2;
	@Bind(R.id.image_drive4) ImageView mImage_Drive4;
	@Bind(R.id.image_oilpath3) ImageView mImage_OilPath3;
	@Bind(R.id.image_oilpath4) ImageView mImage_OilPath4;
	@Bind(R.id.tx_oilpath2_introductions) TextView mTx_OilpathIntroductions2;
	@Bind(R.id.tx_oilpath1_introductions) TextView mTx_OilpathIntroductions1;
	@Bind(R.id.tx_oilpath3_introductions) TextView mTx_OilpathIntroductions3;
	@Bind(R.id.tx_oilpath4_introductions) TextView mTx_OilpathIntroductions4;
	@Bind(R.id.tx_gearcasetype) TextView mTx_Gearcasetype;
	@Bind(R.id.tx_oiltype) TextView mTx_OilType;
	@Bind(R.id.tx_ylg) TextView mTx_IsTorF;
	private CarInfoDataEntity data;
	/**
	 * Holds the oil path image URLs at indices 0 to 3, in the order init adds them;
	 * StartPotoView's index depends on that order.
	 */
	private ArrayList<String> Imageurllist = new ArrayList<String>();
	/**
	 * Holds only the drive4 image URL, and stays empty when the car has no drive4 path.
	 */
	private ArrayList<String> Imageurllist2 = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetInit(R.layout.activity_refuelquery,true);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        mTx_Title.setText("车型品牌加注查询");
        // Expects a CarInfoDataEntity under the "CarData" key; every following line reads from it.
        data = (CarInfoDataEntity)getIntent().getSerializableExtra("CarData");
        mTx_Gearcasetype.setText(data.getGearcaseType());
        // Chooses between the two oil type values by the stored "Product" preference: an exact
        // match with the fixed product name gives getOilType, and any other value gives
        // getOilType2.
        mTx_OilType.setText(SpUtils.getString(RefuelQueryActivity.this,"Product").equals("传孚")?data.getOilType():data.getOilType2());
        // A getOilOut() of 1 gives the yes label; 0 or any other number gives the no label.
        mTx_IsTorF.setText(data.getOilOut() == 1?"是":"否");
        // Paths from the entity get the server address prefixed, and the same full URL is both
        // loaded here and stored in the pager list.
        ImageUtils.loadImage(this, HttpUrl.URL_IP+data.getOilPath1(), mImage_OilPath1,false);
        Imageurllist.add(HttpUrl.URL_IP+data.getOilPath1());
        mTx_OilpathIntroductions1.setText(data.getSpec1());
        ImageUtils.loadImage(this, HttpUrl.URL_IP+data.getOilPath2(), mImage_OilPath2,false);
        Imageurllist.add(HttpUrl.URL_IP+data.getOilPath2());
        mTx_OilpathIntroductions2.setText(data.getSpec2());
        ImageUtils.loadImage(this, HttpUrl.URL_IP+data.getOilPath3(), mImage_OilPath3,false);
        Imageurllist.add(HttpUrl.URL_IP+data.getOilPath3());
        mTx_OilpathIntroductions3.setText(data.getSpec3());
        ImageUtils.loadImage(this, HttpUrl.URL_IP+data.getOilPath4(), mImage_OilPath4,false);
        Imageurllist.add(HttpUrl.URL_IP+data.getOilPath4());
        mTx_OilpathIntroductions4.setText(data.getSpec4());
        // The drive4 image is loaded and made visible only when a path exists; otherwise the view
        // keeps its layout visibility and Imageurllist2 stays empty.
        if(!TextUtils.isEmpty(data.getDrive4Path())){
        	ImageUtils.loadImage(this, HttpUrl.URL_IP+data.getDrive4Path(), mImage_Drive4,false);
        	mImage_Drive4.setVisibility(View.VISIBLE);
        	Imageurllist2.add(HttpUrl.URL_IP+data.getDrive4Path());
        }
    }

    @Override
    public void onClick(View v) {
    	if(ButtonFastDoubleClick.isFastClick()){return;}
        switch (v.getId()) {
		case R.id.tx_back:
			 finish();
			break;
		case R.id.btn_login:
			StartActivity(MeansReviseActivity.class);
			break;
		case R.id.image_oilpath1:
			StartPotoView(0);
			break;
		case R.id.image_oilpath2:
			StartPotoView(1);
			break;
		// Opens a pager holding just the drive4 image, so its start index is always 0.
		case R.id.image_drive4:
			Bundle bundle2 = new Bundle();
            bundle2.putSerializable("image_urls", Imageurllist2);
            bundle2.putInt("image_index", 0);
            StartActivity(ImagePagerActivity.class, bundle2, R.anim.zoom_int,R.anim.start);
			break;
		case R.id.image_oilpath3:
			StartPotoView(2);
			break;
		case R.id.image_oilpath4:
			StartPotoView(3);
			break;
		// Opens the shared web screen on a page built from the car's id, passing a title and the
		// IsOpenImage flag for that screen.
		case R.id.btn_more:
			Bundle bundle = new Bundle();
			bundle.putSerializable("TITLE", "更多详情");
			bundle.putSerializable("URL", HttpUrl.CarInfoProductURL(data.getId()));
			bundle.putBoolean("IsOpenImage", true);
			StartActivity(PublicWebActivity.class,bundle);
			break;
		default:
			break;
		}
    }
   
    /**
     * Passes the whole oil path list plus the start index, so the pager opens on the tapped image
     * and can page through the others; for example, tapping image_oilpath3 passes index 2.
     */
    private void StartPotoView(int index){
    	Bundle bundle = new Bundle();
        bundle.putSerializable("image_urls", Imageurllist);
        bundle.putInt("image_index", index);
        StartActivity(ImagePagerActivity.class, bundle, R.anim.zoom_int,R.anim.start);
    }
}
