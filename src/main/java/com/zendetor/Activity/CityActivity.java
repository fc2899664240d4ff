/*
 * Lets the user pick a city from a letter-indexed, sectioned list or by typing a prefix, and
 * returns the choice to the calling activity. initData groups two parallel string resources into
 * sorted sections with start positions, which initView passes to FriendsAdapter and uses for
 * BladeView jumps. location asks a location client for the current city once per call. Every pick,
 * whether from the list, the search results or the back-button default, goes through
 * saveSelectCity.
 */
package com.zendetor.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zendetor.Adapter.CitySearchAdapter;
import com.zendetor.Adapter.CitysearchNonAdapter;
import com.zendetor.Adapter.FriendsAdapter;
import com.zendetor.Adapter.MyTextChangedAdapter;
import com.zendetor.DBHelper.DBManager;
import com.zendetor.Utils.MyAppUtils;
import com.zendetor.Widget.BladeView;
import com.zendetor.Widget.PinnedHeaderListView;
import com.zendetor.citylist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(19)
public class CityActivity extends Activity {

	private FriendsAdapter mAdapter;
	/**
	 * Parallel to datas_latters: entry i of each array describes the same row, and search skips
	 * the first three entries, which are the special rows.
	 */
	private String[] datas;
	private String[] datas_latters;
	private PinnedHeaderListView mListView;
	private BladeView mLetter;
	/**
	 * Sorted section keys; mPositions holds the list position where each section starts, and
	 * mIndexer maps each key to that same position.
	 */
	private List<String> mSections;
	private Map<String, List<String>> mMap;
	private List<Integer> mPositions;
	private Map<String, Integer> mIndexer;
	private DBManager dbManage;
	/**
	 * Recently chosen cities as loaded through dbManage, most recent first after saveSelectCity.
	 */
	private ArrayList<String> citys;
	private EditText mEditText;
	private ImageButton mDeletBtn;
	private ListView mSearch_list;
	private ArrayList<String> searchResult;
	private CitySearchAdapter Searchadapter;

	/**
	 * Applied to single first characters to tell letter sections apart from the #, $ and * marker
	 * rows.
	 */
	private static final String FORMAT = "^[a-z,A-Z].*$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initView, which hands its sections and positions to
		// FriendsAdapter; initView must run before location, which refreshes mAdapter, and before
		// setListeners, which uses the views initView looks up.
		super.onCreate(savedInstanceState);
		//锁定screen竖直方向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initSystemBar(this);
		setContentView(R.layout.activity_city);
		dbManage = new DBManager(this);
		initData();
		initView();
		location();
		setListeners();
	}

	/**
	 * The translucent flag is set only on KitKat and up, where it exists; the tint manager then
	 * colors the area behind the status bar.
	 */
	public void initSystemBar(Activity activity){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			//透明状态栏
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);

		// 创建状态栏的管理实例
		// 激活状态栏设置
		tintManager.setStatusBarTintEnabled(true);
		// 设置一个颜色给系统栏
		tintManager.setStatusBarTintResource(R.color.dialog_button_text_color);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			// Clearing with ~bits keeps every other window flag; setAttributes below is what
			// applies the change.
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void setListeners() {
		findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no recent city, the back button does not just close: it picks the default
				// city through saveSelectCity, which also finishes.
				if (citys.size() > 0) {
					finish();
				} else {
					saveSelectCity("泉州");
					Toast.makeText(CityActivity.this, "未选择城市，已为您默认推荐", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		mDeletBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mEditText.setText("");
			}
		});

		mEditText.addTextChangedListener(new MyTextChangedAdapter() {

			@Override
			public void afterTextChanged(Editable editable) {
				// Empty text shows the indexed list and letter bar; any text swaps them for the
				// search list and refilters it.
				mDeletBtn.setVisibility(mEditText.length() == 0 ? View.GONE : View.VISIBLE);
				mSearch_list.setVisibility(mEditText.length() == 0 ? View.GONE : View.VISIBLE);
				mListView.setVisibility(mEditText.length() == 0 ? View.VISIBLE : View.GONE);
				mLetter.setVisibility(mEditText.length() == 0 ? View.VISIBLE : View.GONE);
				if (mEditText.length() > 0) {
					setSearchResult();
				}
			}
		});
	}

	private LocationClient locationClient = null;

	private void location() {
		// Marks the in-progress state through MyAppUtils.locat before refreshing mAdapter.
		MyAppUtils.locat(this, false, "正在定位中...");
		mAdapter.notifyDataSetChanged();
		// The client is built once and reused when the adapter's retry calls location again.
		if (locationClient == null) {
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(new LocationListenner());
			LocationClientOption option = new LocationClientOption();
			option.setAddrType("all");// 返回的定位结果包含地址信息
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
			// A 2000 ms scan span would repeat fixes, but the listener stops the client after its
			// first result, so each call yields one fix.
			option.setScanSpan(2000);// 定位间隔2000毫秒
			locationClient.setLocOption(option);
		}
		locationClient.start();
		locationClient.requestLocation();
	}

	/**
	 * The location listener refreshes mAdapter through this handler, which is bound to the thread
	 * that created the activity, so the refresh runs there.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	private class LocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(final BDLocation location) {
			// All three outcomes record a message or city through MyAppUtils.locat, refresh the
			// list and stop the client; a null or empty city counts as an error.
			if (location != null) {
				if (location.getCity() == null || location.getCity().equals("")) {
					MyAppUtils.locat(CityActivity.this, false, "定位错误,重新定位");
					mHandler.sendMessage(mHandler.obtainMessage(0, location.getCity()));
					locationClient.stop();
					return;
				} else {
					MyAppUtils.locat(CityActivity.this, true, location.getCity());
					mHandler.sendMessage(mHandler.obtainMessage(0, location.getCity()));
					locationClient.stop();
					return;
				}
			} else {
				MyAppUtils.locat(CityActivity.this, false, "定位失败");
				mHandler.sendMessage(mHandler.obtainMessage(0, null));
				locationClient.stop();
			}
		}

		@Override
		public void onConnectHotSpotMessage(String s, int i) {
		}
	}

	/**
	 * A row matches when the typed text equals the start of its letter key, ignoring case, or the
	 * start of its name. For example, typing "ab" (length 2) keeps a row whose key begins "AB".
	 * Keys shorter than the input are skipped, and a name shorter than the input leaves
	 * first_searchNameOfChn empty, which cannot match.
	 */
	private void setSearchResult() {
		searchResult.clear();
		String searchContent = mEditText.getText().toString();
		// Skipping the first three entries keeps temp[i] aligned with datas[i + 3].
		String temp[] = new String[datas_latters.length - 3];
		System.arraycopy(datas_latters, 3, temp, 0, temp.length);
		for (int i = 0; i < temp.length; i++) {
			if (mEditText.length() <= temp[i].length()) {
				String first_searchNameOfChn = "";
				String to_first_searchNameOfEn = temp[i].substring(0, mEditText.length());
				if (mEditText.length() <= datas[i + 3].length()) {
					first_searchNameOfChn = datas[i + 3].substring(0, mEditText.length());
				}
				String to_first_searchNameOfEn_temp = searchContent.substring(0, mEditText.length());
				boolean matchesLetters = to_first_searchNameOfEn.equalsIgnoreCase(to_first_searchNameOfEn_temp);
				boolean matchesName = first_searchNameOfChn.equals(to_first_searchNameOfEn_temp);
				if (matchesLetters || matchesName)
					searchResult.add(datas[i + 3]);
			}
		}
		// With no match, the list shows CitysearchNonAdapter; otherwise Searchadapter, which wraps
		// searchResult itself, is restored and refreshed.
		if (searchResult.size() == 0) {
			mSearch_list.setAdapter(new CitysearchNonAdapter(this));
		} else {
			mSearch_list.setAdapter(Searchadapter);
			Searchadapter.notifyDataSetChanged();
		}
	}

	private void initData() {
		datas_latters = this.getResources().getStringArray(R.array.city_list_letter);
		datas = this.getResources().getStringArray(R.array.city_list);
		mSections = new ArrayList<String>();
		mMap = new HashMap<String, List<String>>();
		mPositions = new ArrayList<Integer>();
		mIndexer = new HashMap<String, Integer>();
		searchResult = new ArrayList<String>();
		// Letter keys are grouped by first character; each #, $ or * entry instead adds one fixed
		// label row to its marker section.
		for (int i = 0; i < datas_latters.length; i++) {
			String firstName = datas_latters[i].substring(0, 1);
			if (firstName.matches(FORMAT)) {
				if (mSections.contains(firstName)) {
					mMap.get(firstName).add(datas_latters[i]);
				} else {
					mSections.add(firstName);
					List<String> list = new ArrayList<String>();
					list.add(datas_latters[i]);
					mMap.put(firstName, list);
				}
			} else {
				if (firstName.equals("#")) {
					if (mSections.contains("#")) {
						mMap.get("#").add("当前城市");
					} else {
						mSections.add("#");
						List<String> list = new ArrayList<String>();
						list.add("当前城市");
						mMap.put("#", list);
					}
				} else if (firstName.equals("$")) {
					if (mSections.contains("$")) {
						mMap.get("$").add("最近浏览");
					} else {
						mSections.add("$");
						List<String> list = new ArrayList<String>();
						list.add("最近浏览");
						mMap.put("$", list);
					}
				} else if (firstName.equals("*")) {
					if (mSections.contains("*")) {
						mMap.get("*").add("热门城市");
					} else {
						mSections.add("*");
						List<String> list = new ArrayList<String>();
						list.add("热门城市");
						mMap.put("*", list);
					}
				}
			}
		}
		// Sorting by char code puts #, $ and * before letters. For example, sections #, $ and *
		// with one row each, plus A with three, get positions 0, 1, 2 and 3, so B would start at
		// 6. Only the list sizes in mMap are read here.
		Collections.sort(mSections);
		int position = 0;
		for (int i = 0; i < mSections.size(); i++) {
			mIndexer.put(mSections.get(i), position);
			mPositions.add(position);
			position += mMap.get(mSections.get(i)).size();
		}
	}

	private void initView() {
		mSearch_list = (ListView) findViewById(R.id.search_list);

		Searchadapter = new CitySearchAdapter(this, searchResult);
		mSearch_list.setAdapter(Searchadapter);
		mSearch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// When nothing matched, the list shows CitysearchNonAdapter's rows, so a click
				// there must not index the empty searchResult.
				if (searchResult.size() > 0) {
					saveSelectCity(searchResult.get(position));
				}
			}
		});

		mListView = (PinnedHeaderListView) findViewById(R.id.citys_display);
		mLetter = (BladeView) findViewById(R.id.citys_myletterlistview);
		mLetter.setOnItemClickListener(new BladeView.OnItemClickListener() {

			@Override
			public void onItemClick(String s) {
				// Letters with no section have no mIndexer entry and are ignored.
				if (mIndexer.get(s) != null) {
					mListView.setSelection(mIndexer.get(s));
				}
			}
		});
		citys = MyAppUtils.getLastVisityCitys(dbManage);
		final String[] hotcitys = MyAppUtils.getHotCitys();
		mAdapter = new FriendsAdapter(this, datas, mSections, mPositions, citys, hotcitys);
		mAdapter.setOnSeconHeaderClickListener(new FriendsAdapter.OnSeconHeaderClickListener() {

			@Override
			public void onClik(String cityName) {
				saveSelectCity(cityName);
			}
		});
		mAdapter.setOnCityItemClickListener(new FriendsAdapter.OnCityItemClickListener() {

			@Override
			public void onClick(String cityName) {
				saveSelectCity(cityName);
			}
		});
		mAdapter.setOnRetryLocationListener(new FriendsAdapter.OnRetryLocationListener() {

			@Override
			public void retry() {
				location();
			}
		});
		mListView.setAdapter(mAdapter);
		// The adapter also receives scroll events; the pinned header is inflated against mListView
		// for its layout params but not attached.
		mListView.setOnScrollListener(mAdapter);
		mListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.listview_head, mListView, false));

		mEditText = (EditText) findViewById(R.id.city_search_edittext);
		mDeletBtn = (ImageButton) findViewById(R.id.clear);
	}

	/**
	 * Moves cityName to the front without duplicates, so [A, B, C] with B chosen becomes [B, A,
	 * C]. The list is saved, the caller gets result code 1002 with 市 appended to the name, and the
	 * activity finishes.
	 */
	private void saveSelectCity(String cityName) {
		if (citys.contains(cityName)) {
			citys.remove(cityName);
		}
		citys.add(0, cityName);
		Intent intent = new Intent();
		intent.putExtra("city", cityName + "市");
		MyAppUtils.saveLastVisityCitys(dbManage, citys, cityName);
		setResult(1002, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops any running location updates and closes the database before the activity is torn
		// down.
		if (locationClient != null) {
			locationClient.stop();
		}
		dbManage.closeDB();
		super.onDestroy();
	}

}
