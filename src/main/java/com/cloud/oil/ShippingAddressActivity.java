/*
 * Lists the user's shipping addresses and, when opened with IsSelect, lets the caller pick one. In
 * pick mode, an address list handed in as the "Data" extra is shown as it is. An empty one sends
 * the user straight to the add-address screen. Otherwise the list is fetched from the server. The
 * adapter reports edit, delete and set-default taps through handler, which either opens the editor
 * or sends a request whose reply triggers a refetch. Returning from the editor with result 10002
 * also refetches.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Adapter.ShippingAddressAdapter;
import com.Galdator.Entity.ShippingAddressDataEntity;
import com.Galdator.Entity.ShippingAddressEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.cloud.oil.Base.BaseEntity;
import com.zendetor.Widget.ListViewEx;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShippingAddressActivity extends BaseActivity {

	@Bind(R.id.tx_title) TextView mTx_Title;
	@Bind(R.id.listViewEx1)	ListViewEx mListViewEx;

	private boolean isSelect;
	private int SelectedPosition;
	private ShippingAddressAdapter myAdapter;
	private ArrayList<ShippingAddressDataEntity> mDatas = new ArrayList<ShippingAddressDataEntity>();
	private ArrayList<ShippingAddressDataEntity> extra = new ArrayList<ShippingAddressDataEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_shipping_address, true);
	}

	protected void initViews() {
	}

	protected void initEvents() {
		//添加底栏
		View FooterView = LayoutInflater.from(this).inflate(R.layout.footerview, null);
		// Only a footer is added and no header, so list positions of addresses match the adapter's
		// indexes.
		mListViewEx.addFooterView(FooterView);
		FooterView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				Bundle bundle = new Bundle();
				// Type 0 is sent with no address, for adding one. The handler sends Type 1
				// together with the address to edit.
				bundle.putInt("Type", 0);
				StartActivityForResult(EditorAdressActivity.class,bundle,10001);
			}
		});

		mListViewEx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if(isSelect){
					Bundle bundle = new Bundle();
					// The whole list and the tapped index go back under result 10002, and the
					// caller picks the entry out itself. Taps outside pick mode do nothing.
					bundle.putSerializable("AddressList", (ArrayList<ShippingAddressDataEntity>)myAdapter.getmDatas());
					bundle.putInt("position", position);
					SetResult(10002,bundle);
				}
			}
		});
	}

	protected void init() {
		mTx_Title.setText("我的收货地址");
		Intent intent=getIntent();
		isSelect = intent.getBooleanExtra("IsSelect", false);
		myAdapter = new ShippingAddressAdapter(this, mDatas,handler);
		mListViewEx.setAdapter(myAdapter);
		if(isSelect){
			// In pick mode the caller must supply "Data" as a list, because extra.size() is read
			// right after without a null check.
			this.extra=(ArrayList<ShippingAddressDataEntity>)intent.getSerializableExtra("Data");
			if(extra.size()>0){
				// mDatas becomes the caller's list, so the handler's position lookups index into
				// that same list.
				this.mDatas=extra;
				myAdapter.setmDatas(mDatas);
				myAdapter.notifyDataSetChanged();
			}else {
				// With no addresses handed in, the add screen opens at once. When it returns
				// 10002, onActivityResult refetches. Listener then sees isSelect with an empty
				// extra and returns the fetched list at position 0 without showing it.
				Bundle bundle = new Bundle();
				bundle.putInt("Type", 0);
				StartActivityForResult(EditorAdressActivity.class, bundle,10001);
			}
		}else {
			// Outside pick mode, extra stays the empty list from its initializer. Listener's
			// isSelect check also reads it.
			RefreshData();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tx_back:
				finish();
				break;
			default:
		}
	}

	private void RefreshData(){
		NetworkRequest(new ReturnRequest().PublicNullMap(ShippingAddressEntity.class, HttpUrl.GetShopReceive), Listener, "获取地址");
	}

	private HttpListener<ShippingAddressEntity> Listener = new HttpListener<ShippingAddressEntity>() {
		@Override
		public void onSucceed(int what, Response<ShippingAddressEntity> response) {
			ShippingAddressEntity entity = response.get();
			// Status 200 carries the list. Status 401 runs the login flow and refetches once that
			// succeeds. Any other status shows the server's message. Failed requests are ignored.
			if(entity.getStatus()==200) {
				// In pick mode with no list handed in, the first fetched address is returned to
				// the caller at once. The bundle has the same shape as the one sent on a tap.
				if(isSelect&&extra.size()==0){
					Bundle bundle = new Bundle();
					bundle.putInt("position", 0);
					bundle.putSerializable("AddressList", entity.getData());
					SetResult(10002, bundle);
				}else{
					mDatas = entity.getData();
					myAdapter.setmDatas(mDatas);
					myAdapter.notifyDataSetChanged();
				}
			}else if(entity.getStatus() == 401){
				StartLonin(10001, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						RefreshData();
					}
				});
			}else{
				ShowWarningToast(entity.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<ShippingAddressEntity> response) {
		}
	};

	private HttpListener<BaseEntity> AddressListener = new HttpListener<BaseEntity>() {
		@Override
		public void onSucceed(int what, Response<BaseEntity> response) {
			BaseEntity entity = response.get();
			// what is the request id passed to NetworkRequest: 0 for delete, 1 for set-default. A
			// delete toasts and refetches only on status 200. A set-default refetches whatever the
			// status.
			if(what == 0){
				if(entity.getStatus()==200) {
					ShowSuccessToast("删除成功！");
					RefreshData();
				}
			}else {
				RefreshData();
			}
		}

		@Override
		public void onFailed(int what, Response<BaseEntity> response) {
		}
	};

	/**
	 * Messages from the adapter: what 10 carries the address to edit. What 11 and 12 carry a row
	 * index, looked up in mDatas, to delete or to make the default.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10) {
				Bundle bundle = new Bundle();
				bundle.putInt("Type", 1);
				bundle.putSerializable("Data", (ShippingAddressDataEntity)msg.obj);
				StartActivityForResult(EditorAdressActivity.class, bundle,10001);
			} else if (msg.what == 11) {
				int DeletePos=((Integer) msg.obj).intValue();
				// The id is read from mDatas when the request is sent, and the list is refetched
				// only after the reply. So the index must match the list the adapter shows at that
				// moment.
				NetworkRequest(0, new ReturnRequest().ShippingMap(BaseEntity.class, HttpUrl.DeleteShopReceive,mDatas.get(DeletePos).getId()), AddressListener, "删除地址");
			}else if(msg.what == 12) {
				 SelectedPosition = ((Integer) msg.obj).intValue();
				NetworkRequest(1,new ReturnRequest().ShippingMap(BaseEntity.class, HttpUrl.ResetDefaultShopReceive,mDatas.get(SelectedPosition).getId()), AddressListener, "设置默认");
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an Intent is ignored even when its code is 10002. The editor must
		// return data to trigger a refetch.
		if(data!=null){
			switch (requestCode) {
				case 10001:
					switch (resultCode) {
						case 10002:
							RefreshData();
							break;
					}
					break;
			}
		}
	}

}
