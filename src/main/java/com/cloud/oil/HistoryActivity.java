/*
 * Lists stored query records, last stored first, and lets the user swipe one away, clear all of
 * them, or tap one to run its query again. A tapped record with a car factory runs the conditional
 * lookup through ConfirmCarData and Listener; otherwise a record with a VIN runs SearchByVin and
 * VinOutPutListener. Both lookups open VINDataActivity on status 200 and retry after background
 * login on 401. dataEntity holds the tapped record so those retries repeat the same query.
 * RefreshData reloads mDatas from GlobalVariable after every change to the stored records.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.HistoryAdapter;
import com.Galdator.Entity.CarInfoArrayEntity;
import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.CarInfoEntity;
import com.Galdator.Entity.QueryRecordEntity;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.Variable.GlobalVariable;
import com.Galdator.Widget.EmptyViewHelper;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.zendetor.Tools.Qlog;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collections;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HistoryActivity extends BaseActivity
{
	@Bind(R.id.tx_title) TextView mTx_Title;
	@Bind(R.id.tx_right) TextView mTx_Cleared;
	@Bind(R.id.swipeMenuListView1) SwipeMenuListView mSMListView;
	
	private HistoryAdapter myAdapter;
	private ArrayList<QueryRecordEntity> mDatas = new ArrayList<QueryRecordEntity>();
	/**
	 * Set by a row tap before either request method runs; both requests and their 401 retries read
	 * it.
	 */
	private QueryRecordEntity dataEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_history, true);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initEvents()
	{
		// The empty view shows the no-records text, and tapping it closes the page.
		new EmptyViewHelper(mSMListView, emptyViewListener).SetViewVText(0, "暂无查询记录", "点击图片查询信息");
		mSMListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				ArrayList<QueryRecordEntity> getmDatas = (ArrayList<QueryRecordEntity>) myAdapter.getmDatas();
				// A tap at or past the record count shows "没有更多" instead of indexing out of range.
				if(position < getmDatas.size())
				{
					dataEntity = getmDatas.get(position);
					// A non-empty factory takes precedence over a VIN. A record with an empty
					// factory and a null VIN does nothing, and a null factory would throw here.
					if(!dataEntity.getCarFactorys().equals(""))
					{
						Qlog.e("-------", "条件查询");
						ConfirmCarData();
					}
					else if(dataEntity.getVin() != null)
					{
						Qlog.e("-------", "VIN查询");
						SearchByVin();
					}
				}
				else
					ShowInfoToast("没有更多");
			}
		});
		
		mSMListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index)
			{
				// Index 0 is the only item that the menu creator adds: the delete button.
				switch (index)
				{
					case 0:
					{
						ArrayList<QueryRecordEntity> getmDatas = (ArrayList<QueryRecordEntity>) myAdapter.getmDatas();
						// Hands the swiped record to GlobalVariable.HistoryData, then reloads the
						// list from storage so the view shows what is stored.
						GlobalVariable.HistoryData(getmDatas.get(position));
						RefreshData();
			        }
					break;
		
					default:
						break;
				}
			}
		});

		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu)
			{
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// Each row's swipe menu gets a red button 90 dp wide with the delete icon.
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				deleteItem.setWidth(dp2px(90));
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		
		mSMListView.setMenuCreator(creator);
	}

	@Override
	protected void init()
	{
		mTx_Title.setText("历史记录");
		myAdapter = new HistoryAdapter(this, mDatas);
		mSMListView.setAdapter(myAdapter);
		// The adapter must exist before RefreshData, which pushes the loaded list into it.
		RefreshData();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tx_back:
			{
				finish();
	        }
			break;
			case R.id.tx_right:
			{
				// After clearing, RefreshData hides this button once FindAllData returns no
				// records.
				GlobalVariable.DeleteAllData();
				RefreshData();
				ShowSuccessToast("清空记录成功！");
	        }
			break;
	
			default:
				break;
		}
	}
	/**
	 * 空记录页点击时关闭页面
	 */
	EmptyViewHelper.EmptyViewListener emptyViewListener = new EmptyViewHelper.EmptyViewListener()
	{
		@Override
		public void sendOnClick()
		{
			finish();
		}
	};
	
	public void SearchByVin()
	{
		// Looks up the tapped record's VIN, with a "查询中" tip while the request runs.
		NetworkRequest(-1, new ReturnRequest().SearchByVinOutPutMap(CarInfoArrayEntity.class, dataEntity.getVin()), VinOutPutListener, "查询中");
	}
	
	public void ConfirmCarData()
	{
		NetworkRequest(-1, new ReturnRequest().getCarByTypeMap(CarInfoEntity.class, dataEntity.getCarBrand(), dataEntity.getCarFactorys(), dataEntity.getCarType(), dataEntity.getCarYear(), dataEntity.getOutPut()), Listener, "查询中");
	}
	
	/*******************************以下内容为网络请求*******************************/
	private HttpListener<CarInfoArrayEntity> VinOutPutListener = new HttpListener<CarInfoArrayEntity>() {
		@Override
		public void onSucceed(int what, Response<CarInfoArrayEntity> response)
		{
			CarInfoArrayEntity entity = response.get();
			
			if(entity.getStatus() == 200)//成功
			{
				ArrayList<CarInfoDataEntity> CarInfoData = entity.getData();
				// Only the first matching car is opened; an empty result opens nothing and shows
				// no message.
				if(CarInfoData.size()>0)
					StartVINDataActivity(CarInfoData.get(0));
			}
			else if(entity.getStatus() == 401)//登录失效 马上启用后台自动登录
			{
				StartLonin(10112, new AutomaticLoginListener()
				{
					@Override
					public void onSucceed()
					{
						// Repeats the lookup for the same dataEntity once login succeeds.
						SearchByVin();
					}
				});
			}
			else if(entity.getStatus() == 500)//车架号查询不到
			{
				ShowInfoToast("该车架号查询不到");
			}
			else
			{
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarInfoArrayEntity> response)
		{
			// A transport failure is only logged and shows no message.
			Qlog.e("", "");
		}
	};
	
	private HttpListener<CarInfoEntity> Listener = new HttpListener<CarInfoEntity>() {
		@Override
		public void onSucceed(int what, Response<CarInfoEntity> response)
		{
			CarInfoEntity entity = response.get();
			if(entity.getStatus() == 200)//成功
			{
				// The conditional lookup returns a single car, which is opened directly.
				StartVINDataActivity(entity.getData());
			}
			else if(entity.getStatus() == 401)//登录失效 马上启用后台自动登录
			{
				StartLonin(10001, new AutomaticLoginListener()
				{
					@Override
					public void onSucceed()
					{
						ConfirmCarData();
					}
				});
			}
			else
			{
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarInfoEntity> response)
		{

		}
	};
	
	/*******************************以下内容为基本操作*******************************/
	
	private void RefreshData()
	{
		// mDatas is replaced by the stored list and reversed in place, so the last stored record
		// shows first.
		mDatas = (ArrayList<QueryRecordEntity>) GlobalVariable.FindAllData();
		Collections.reverse(mDatas);
		myAdapter.setmDatas(mDatas);
		myAdapter.notifyDataSetChanged();
		// The clear button is shown only while there is at least one record.
		mTx_Cleared.setVisibility(mDatas.size() > 0 ? View.VISIBLE:View.GONE);
	}

	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(int dp)
    {
    	// Example: 90 dp at a density of 2.0 gives 180 px; the cast truncates any fraction.
    	return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    
    public void StartVINDataActivity(CarInfoDataEntity data)
	{
		Bundle bundle = new Bundle();
		// VINDataActivity receives the car under the "CarData" key.
		bundle.putSerializable("CarData", data);
		StartActivity(VINDataActivity.class, bundle);
	}
}
