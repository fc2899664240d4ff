/*
 * Lets the user find a car either by typing a 17-character VIN on a custom keyboard or by picking
 * brand, manufacturer, model, model year and displacement in turn, then records the query and
 * opens a detail screen. Each picker click checks that every earlier level is chosen, reuses a
 * cached option list if one exists, and otherwise fetches the list; the listener then opens the
 * picker once data arrives. Picker results come back in onActivityResult, which clears every later
 * level when an earlier choice changes. Both search paths end in RecordDatabase, steered by the
 * isRecording flag set just before each request.
 */
package com.cloud.oil;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.Galdator.Entity.CarBrandDataEntity;
import com.Galdator.Entity.CarInfoArrayEntity;
import com.Galdator.Entity.CarInfoDataEntity;
import com.Galdator.Entity.CarInfoEntity;
import com.Galdator.Entity.CarParametersEntity;
import com.Galdator.Entity.CarTypesDataEntity;
import com.Galdator.Entity.QueryRecordEntity;
import com.Galdator.Entity.SelectionCarBrandEntity;
import com.Galdator.Net.HttpUrl;
import com.Galdator.Net.ReturnRequest;
import com.Galdator.NoHttp.HttpListener;
import com.Galdator.UtilTools.KeyboardUtil;
import com.Galdator.Variable.GlobalVariable;
import com.cloud.oil.Base.AutomaticLoginListener;
import com.cloud.oil.Base.BaseActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zendetor.Tools.ButtonFastDoubleClick;
import com.zendetor.Tools.Qlog;
import com.zendetor.Widget.DropZoomScrollView;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class VINNumberActivity extends BaseActivity {

	@Bind(R.id.tx_title)
	TextView mTx_Title;
	@Bind(R.id.scrollView1)
	DropZoomScrollView mScrollview;
	@Bind(R.id.ed_code)
	EditText mEd_Code;
	@Bind(R.id.tx_brand)
	TextView mTx_Brand;
	@Bind(R.id.tx_factorys)
	TextView mTx_Factorys;
	@Bind(R.id.tx_models)
	TextView mTx_Models;
	@Bind(R.id.tx_modelsyear)
	TextView mTx_ModelsYear;
	@Bind(R.id.tx_displacement)
	TextView mTx_Displacement;

	private KeyboardUtil keyboardUtil;
	// The five Car* strings hold the current cascade choices, and empty means not chosen, which is
	// what the TextUtils.isEmpty guards test. code holds the result of request code 1, and vinCode
	// holds the VIN last submitted through btn_confirm2.
	private String code, vinCode, CarBrand = "", CarFactorys = "", CarTypes = "", CarYears = "", CarOutPuts = "";
	// True when the current lookup started from the VIN search and false when it came from
	// ConfirmCarData; RecordDatabase reads it to decide which fields go into the record.
	private boolean isRecording;
	// 加载车辆数据
	private ArrayList<CarBrandDataEntity> BrandList = new ArrayList<CarBrandDataEntity>();
	// Option lists are cached per level: a non-empty list lets onClick open its picker without a
	// request, and onActivityResult clears the lists below a changed level so they are fetched
	// again.
	private ArrayList<String> Factorys = new ArrayList<String>();
	private ArrayList<CarTypesDataEntity> Types = new ArrayList<CarTypesDataEntity>();
	private ArrayList<String> Years = new ArrayList<String>();
	private ArrayList<String> OutPuts = new ArrayList<String>();
	// Holds one display label per CarDatas entry in the same order, so an index picked under
	// request 10016 maps straight back into CarDatas.
	private ArrayList<String> Configuration = new ArrayList<String>();
	private ArrayList<CarInfoDataEntity> CarDatas = new ArrayList<CarInfoDataEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SetInit(R.layout.activity_vin_umber, true);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initEvents() {
		// hideSoftInputMethod runs once here, before any touch, and onTouch then shows
		// keyboardUtil's own keyboard for the VIN field.
		keyboardUtil = new KeyboardUtil(this, mEd_Code);
		keyboardUtil.hideSoftInputMethod();

		mEd_Code.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				keyboardUtil.showKeyboard();
				changeScrollView();
				mScrollview.isScrollable(true);
				// Returning false leaves the touch unconsumed, so the EditText still handles it as
				// usual.
				return false;
			}
		});
	}

	/**
	 * 延时滚动到底部
	 */
	private void changeScrollView() {
		Handler handler = new Handler();
		Runnable r = new Runnable() {
			@Override
			public void run() {
				mScrollview.fullScroll(View.FOCUS_DOWN);
			}
		};
		// The 100 ms delay runs the scroll on a later pass of the main looper, after onTouch has
		// returned and showKeyboard has been called.
		handler.postDelayed(r, 100);
	}

	@Override
	protected void init() {
		mTx_Title.setText("VIN车辆信息识别");

	}

	@Override
	public void onClick(View view) {
		// A fast repeat click is dropped before any branch runs, so one tap cannot open a picker
		// or send a request twice.
		if (ButtonFastDoubleClick.isFastClick()) {
			return;
		}
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		case R.id.tx_back:
			finish();
			break;
		case R.id.tx_brand:
			// Every branch that opens a picker or a screen first hides the custom keyboard and
			// calls isScrollable(false), undoing what onTouch set up.
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			// With a cached list the picker opens directly; otherwise BrandListener fills
			// BrandList and opens the same picker under request code 10011.
			if (BrandList.size() > 0) {
				bundle.putString("title", "品牌");
				bundle.putString("positem", mTx_Brand.getText().toString());
				bundle.putSerializable("data", BrandList);
				StartActivityForResult(CarBrandActivity.class, bundle, 10011, R.anim.push_bottom_in, R.anim.start);
			} else {
				NetworkRequest(new ReturnRequest().PublicNullMap(SelectionCarBrandEntity.class, HttpUrl.GetAllBrand), BrandListener, "加载品牌");
			}
			break;
		case R.id.tx_factorys:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			// Guards run from the top level down and stop at the first empty choice, shaking that
			// level's view. For example, clicking year with brand set but manufacturer empty
			// shakes mTx_Factorys and never checks model.
			if (TextUtils.isEmpty(CarBrand)) {
				ShowInfoToast("请选择车辆品牌");
				YoYo.with(Techniques.Shake).playOn(mTx_Brand);
				break;
			}
			if (Factorys.size() > 0) {
				bundle.putString("title", "厂商");
				bundle.putString("positem", mTx_Factorys.getText().toString());
				bundle.putSerializable("data", Factorys);
				StartActivityForResult(CarParametersActivity.class, bundle, 10015, R.anim.push_bottom_in, R.anim.start);
			} else {
				// The what value tells ParametersListener which level answered: 3, 0, 1 and 2
				// stand for manufacturer, model, year and displacement. Each query passes only the
				// levels above it and leaves the rest empty.
				NetworkRequest(3, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, "", "", "", "", ""),
						ParametersListener, "加载厂商");
			}
			break;
		case R.id.tx_models:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			if (TextUtils.isEmpty(CarBrand)) {
				ShowInfoToast("请选择车辆品牌");
				YoYo.with(Techniques.Shake).playOn(mTx_Brand);
				break;
			}
			if (TextUtils.isEmpty(CarFactorys)) {
				ShowInfoToast("请选择车辆厂商");
				YoYo.with(Techniques.Shake).playOn(mTx_Factorys);
				break;
			}
			if (Types.size() > 0) {
				bundle.putString("title", "车型");
				bundle.putString("positem", mTx_Models.getText().toString());
				bundle.putSerializable("data", Types);
				StartActivityForResult(CarParametersActivity.class, bundle, 10012, R.anim.push_bottom_in, R.anim.start);
			} else {
				NetworkRequest(0, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, "", "", "", ""),
						ParametersListener, "加载车型");
			}
			break;
		case R.id.tx_modelsyear:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			if (TextUtils.isEmpty(CarBrand)) {
				ShowInfoToast("请选择车辆品牌");
				YoYo.with(Techniques.Shake).playOn(mTx_Brand);
				break;
			}
			if (TextUtils.isEmpty(CarFactorys)) {
				ShowInfoToast("请选择车辆厂商");
				YoYo.with(Techniques.Shake).playOn(mTx_Factorys);
				break;
			}
			if (TextUtils.isEmpty(CarTypes)) {
				ShowInfoToast("请选择车辆车型");
				YoYo.with(Techniques.Shake).playOn(mTx_Models);
				break;
			}
			if (Years.size() > 0) {
				bundle.putString("title", "年款");
				bundle.putString("positem", mTx_ModelsYear.getText().toString());
				bundle.putSerializable("data", Years);
				StartActivityForResult(CarParametersActivity.class, bundle, 10013, R.anim.push_bottom_in, R.anim.start);
			} else {
				NetworkRequest(1, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, CarTypes, "", "", ""),
						ParametersListener, "加载年款");
			}
			break;
		case R.id.tx_displacement:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			if (TextUtils.isEmpty(CarBrand)) {
				ShowInfoToast("请选择车辆品牌");
				YoYo.with(Techniques.Shake).playOn(mTx_Brand);
				break;
			}
			if (TextUtils.isEmpty(CarFactorys)) {
				ShowInfoToast("请选择车辆厂商");
				YoYo.with(Techniques.Shake).playOn(mTx_Factorys);
				break;
			}
			if (TextUtils.isEmpty(CarTypes)) {
				ShowInfoToast("请选择车辆车型");
				YoYo.with(Techniques.Shake).playOn(mTx_Models);
				break;
			}
			if (TextUtils.isEmpty(CarYears)) {
				ShowInfoToast("请选择车辆年款");
				YoYo.with(Techniques.Shake).playOn(mTx_ModelsYear);
				break;
			}
			if (OutPuts.size() > 0) {
				bundle.putString("title", "排量");
				bundle.putString("positem", mTx_Displacement.getText().toString());
				bundle.putSerializable("data", OutPuts);
				StartActivityForResult(CarParametersActivity.class, bundle, 10014, R.anim.push_bottom_in, R.anim.start);
			} else {
				NetworkRequest(2, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, CarTypes, CarYears, "", ""),
						ParametersListener, "加载排量");
			}
			break;
		case R.id.btn_confirm2:
			vinCode = mEd_Code.getText().toString();
			// Length is the only check on the VIN, so a 16-character entry is shaken and nothing
			// is sent.
			if (vinCode.length() != 17) {
				ShowInfoToast("请输入17位数车架号");
				YoYo.with(Techniques.Shake).playOn(mEd_Code);
				break;
			}
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			SearchByVin();
			break;
		case R.id.btn_confirm:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			ConfirmCarData();
			break;
		case R.id.tx_history:
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
				mScrollview.isScrollable(false);
			}
			StartActivity(HistoryActivity.class);
			break;
		}
	}

	/**
	 * 车架号识别查询
	 */
	private void SearchByVin() {
		// Set before the request so that RecordDatabase, reached later through request 10016,
		// stores the VIN path's fields.
		isRecording = true;
		NetworkRequest(-1, new ReturnRequest().SearchByVinOutPutMap(CarInfoArrayEntity.class, vinCode), VinOutPutListener, "查询中");
	}

	/**
	 * 确认车辆排量信息
	 */
	private void ConfirmCarData() {
		// Checks levels in cascade order and stops at the first empty one; only with all five set
		// does it query getCarByTypeMap.
		if (TextUtils.isEmpty(CarBrand)) {
			ShowInfoToast("请选择车辆品牌");
			YoYo.with(Techniques.Shake).playOn(mTx_Brand);
		} else if (TextUtils.isEmpty(CarFactorys)) {
			ShowInfoToast("请选择车辆厂商");
			YoYo.with(Techniques.Shake).playOn(mTx_Factorys);
		} else if (TextUtils.isEmpty(CarTypes)) {
			ShowInfoToast("请选择车辆车型");
			YoYo.with(Techniques.Shake).playOn(mTx_Models);
		} else if (TextUtils.isEmpty(CarYears)) {
			ShowInfoToast("请选择车辆年款");
			YoYo.with(Techniques.Shake).playOn(mTx_ModelsYear);
		} else if (TextUtils.isEmpty(CarOutPuts)) {
			ShowToast("请选择车辆排量");
			YoYo.with(Techniques.Shake).playOn(mTx_Displacement);
		} else {
			// Cleared so RecordDatabase records the chosen manufacturer and displacement from this
			// manual path.
			isRecording = false;
			NetworkRequest(-1, new ReturnRequest().getCarByTypeMap(CarInfoEntity.class, CarBrand, CarFactorys, CarTypes, CarYears, CarOutPuts),
					Listener, "查询中");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without an Intent are ignored entirely, so a picker closed without returning
		// data changes nothing.
		if (data != null) {
			if (requestCode == 1 && resultCode == RESULT_OK) {
				code = data.getStringExtra("result");
				mEd_Code.setText(code);
			} else if (requestCode == 10011 && resultCode == 10002) {
				CarBrand = data.getStringExtra("item");
				// 如果所选品牌是上次品牌，就不做操作，反之，清除所有上次筛选数据
				if (!CarBrand.equals(mTx_Brand.getText().toString())) {
					CarTypes = "";
					CarFactorys = "";
					CarYears = "";
					CarOutPuts = "";
					mTx_Factorys.setText("");
					mTx_Models.setText("");
					mTx_ModelsYear.setText("");
					mTx_Displacement.setText("");

					Factorys.clear();
					Types.clear();
					Years.clear();
					OutPuts.clear();
				}
				// The label is updated only after the comparison above, because the comparison
				// reads the old label to detect a change. Picking the same brand again therefore
				// keeps every lower choice and cached list.
				mTx_Brand.setText(CarBrand);
			} else if (requestCode == 10015 && resultCode == 10002) {
				CarFactorys = data.getStringExtra("item");
				// 如果所选厂商是上次厂商，就不做操作，反之，清除其后的筛选数据
				if (!CarFactorys.equals(mTx_Factorys.getText().toString())) {
					CarTypes = "";
					CarYears = "";
					CarOutPuts = "";
					mTx_Models.setText("");
					mTx_ModelsYear.setText("");
					mTx_Displacement.setText("");

					Types.clear();
					Years.clear();
					OutPuts.clear();
				}
				mTx_Factorys.setText(CarFactorys);
			} else if (requestCode == 10012 && resultCode == 10002) {
				CarTypes = data.getStringExtra("item");
				// 如果所选车型是上次车型，就不做操作，反之，清除其后的筛选数据
				if (!CarTypes.equals(mTx_Models.getText().toString())) {
					CarYears = "";
					CarOutPuts = "";
					mTx_ModelsYear.setText("");
					mTx_Displacement.setText("");

					Years.clear();
					OutPuts.clear();
				}
				mTx_Models.setText(CarTypes);
			} else if (requestCode == 10013 && resultCode == 10002) {
				CarYears = data.getStringExtra("item");
				// 如果所选年款是上次年款，就不做操作，反之，清除其后的筛选数据
				if (!CarYears.equals(mTx_ModelsYear.getText().toString())) {
					CarOutPuts = "";
					mTx_Displacement.setText("");

					OutPuts.clear();
				}
				mTx_ModelsYear.setText(CarYears);
			} else if (requestCode == 10014 && resultCode == 10002) {
				CarOutPuts = data.getStringExtra("item");
				mTx_Displacement.setText(CarOutPuts);
			} else if (requestCode == 10016 && resultCode == 10002) {
				// pos indexes Configuration, which was built in CarDatas order, so it selects the
				// matching CarDatas entry; a missing extra falls back to index 0.
				RecordDatabase(CarDatas.get(data.getIntExtra("pos", 0)));
			}
		}
	}

	/*********************************************************** 网络请求 **************************************************************************/
	// 根据车架号获取排量
	private HttpListener<CarInfoArrayEntity> VinOutPutListener = new HttpListener<CarInfoArrayEntity>() {

		@Override
		public void onSucceed(int what, Response<CarInfoArrayEntity> response) {
			CarInfoArrayEntity data = response.get();
			if (data.getStatus() == 200) {
				// CarDatas is replaced by the response list, and the loop below then edits that
				// list in place.
				CarDatas = data.getData();
				// 去重操作
				for (int j = 0; j < CarDatas.size() - 1; j++) {
					// Removing from the end toward j keeps the indices not yet visited stable, and
					// the first occurrence always survives. For example, level ids [A, B, A, A]
					// drop indices 3 and 2 when j is 0, leaving [A, B].
					for (int k = CarDatas.size() - 1; k > j; k--) {
						if (CarDatas.get(k).getLevelId().equals(CarDatas.get(j).getLevelId())) {
							CarDatas.remove(k);
						}
					}
				}
				Configuration.clear();
				for (int i = 0; i < CarDatas.size(); i++) {
					// Each label is the gear count, the character 档, then the gearcase type; for
					// example 6 and AT give 6档AT.
					Configuration.add(CarDatas.get(i).getGearCount() + "档" + CarDatas.get(i).getGearcaseType());
				}
				Bundle bundle = new Bundle();
				if (Configuration.size() > 0) {
					bundle.putSerializable("data", Configuration);
					StartActivityForResult(SelectionActivity.class, bundle, 10016, R.anim.push_bottom_in, R.anim.start);
				} else {
					ShowInfoToast("无符合该VIN的配置");
				}
			} else if (data.getStatus() == 401) {
				// StartLonin gets its own request code here, and its onSucceed callback repeats
				// SearchByVin with the same vinCode.
				StartLonin(10112, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						SearchByVin();
					}
				});
			} else if (data.getStatus() == 500) {
				ShowInfoToast("该车架号查询不到");
			} else {
				ShowWarningToast(data.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarInfoArrayEntity> response) {
			Qlog.e("", "");
		}
	};

	/*********************************************************** 网络请求 **************************************************************************/
	// 获取品牌
	private HttpListener<SelectionCarBrandEntity> BrandListener = new HttpListener<SelectionCarBrandEntity>() {

		@Override
		public void onSucceed(int what, Response<SelectionCarBrandEntity> response) {
			SelectionCarBrandEntity data = response.get();
			if (data.getStatus() == 200) {
				Bundle bundle = new Bundle();
				bundle.putString("title", "品牌");
				bundle.putString("positem", mTx_Brand.getText().toString());
				// BrandList is stored before the picker opens, so the next brand click skips the
				// request and uses this cached list.
				BrandList = data.getData();
				bundle.putSerializable("data", BrandList);
				StartActivityForResult(CarBrandActivity.class, bundle, 10011, R.anim.push_bottom_in, R.anim.start);
			} else if (data.getStatus() == 401) {
				StartLonin(10113, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						NetworkRequest(new ReturnRequest().PublicNullMap(SelectionCarBrandEntity.class, HttpUrl.GetAllBrand), BrandListener,
								"加载品牌");
					}
				});
			} else {
				ShowWarningToast(data.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<SelectionCarBrandEntity> response) {
		}
	};

	// 获取车型参数
	private HttpListener<CarParametersEntity> ParametersListener = new HttpListener<CarParametersEntity>() {

		@Override
		public void onSucceed(int what, Response<CarParametersEntity> response) {
			CarParametersEntity data = response.get();
			if (data.getStatus() == 200) {
				Bundle bundle = new Bundle();
				// what carries the level set in onClick and selects which list to fill and which
				// picker to open.
				if (what == 3) {
					Factorys.clear();
					Factorys = data.getData().getFactorys();
					if (Factorys.size() > 0) {
						bundle.putString("title", "厂商");
						bundle.putString("positem", mTx_Factorys.getText().toString());
						bundle.putSerializable("data", Factorys);
						StartActivityForResult(CarParametersActivity.class, bundle, 10015, R.anim.push_bottom_in, R.anim.start);
					} else {
						ShowErrorToast("无符合该品牌的厂商");
					}
				} else if (what == 0) {
					Types.clear();
					// Each name in getTypes is paired with the image of the first getNewTypes
					// entry that has the same type and a non-empty image, or an empty string if
					// there is none. For example, a type listed first without an image and then
					// with one takes the second entry's image.
					for (int i = 0; i < data.getData().getTypes().size(); i++) {
						String Type = data.getData().getTypes().get(i);
						String TypeImageUrl = "";
						for (int j = 0; j < data.getData().getNewTypes().size(); j++) {
							CarTypesDataEntity typesDataEntity = data.getData().getNewTypes().get(j);
							if (Type.equals(typesDataEntity.getCarType()) && !typesDataEntity.getCarTypeImage().equals("")) {
								TypeImageUrl = typesDataEntity.getCarTypeImage();
								break;
							}
						}
						Types.add(new CarTypesDataEntity(Type, TypeImageUrl));
					}
					if (Types.size() > 0) {
						bundle.putString("title", "车型");
						bundle.putString("positem", mTx_Models.getText().toString());
						bundle.putSerializable("data", Types);
						StartActivityForResult(CarParametersActivity.class, bundle, 10012, R.anim.push_bottom_in, R.anim.start);
					} else {
						ShowErrorToast("无符合该品牌厂商的车型");
					}
				} else if (what == 1) {
					Years.clear();
					Years = data.getData().getYears();
					if (Years.size() > 0) {
						bundle.putString("title", "年款");
						bundle.putString("positem", mTx_ModelsYear.getText().toString());
						bundle.putSerializable("data", Years);
						StartActivityForResult(CarParametersActivity.class, bundle, 10013, R.anim.push_bottom_in, R.anim.start);
					} else {
						ShowErrorToast("无符合该品牌车型的年款");
					}
				} else if (what == 2) {
					OutPuts.clear();
					OutPuts = data.getData().getOutPuts();
					if (OutPuts.size() > 0) {
						bundle.putString("title", "排量");
						bundle.putString("positem", mTx_Displacement.getText().toString());
						bundle.putSerializable("data", OutPuts);
						StartActivityForResult(CarParametersActivity.class, bundle, 10014, R.anim.push_bottom_in, R.anim.start);
					} else {
						ShowErrorToast("无符合该品牌车型车款的排量");
					}
				}

			} else if (data.getStatus() == 401) {
				// Each level retries its own query after StartLonin, with request codes 10113,
				// 10114, 10115 and 10116. The query is rebuilt from the field values current when
				// the callback runs.
				if (what == 3) {
					StartLonin(10113, new AutomaticLoginListener() {
						@Override
						public void onSucceed() {
							NetworkRequest(3, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, "", "", "", "", ""),
									ParametersListener, "加载厂商");
						}
					});
				} else if (what == 0) {
					StartLonin(10114, new AutomaticLoginListener() {
						@Override
						public void onSucceed() {
							NetworkRequest(0,
									new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, "", "", "", ""),
									ParametersListener, "加载车型");
						}
					});
				} else if (what == 1) {
					StartLonin(10115, new AutomaticLoginListener() {
						@Override
						public void onSucceed() {
							NetworkRequest(1, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, CarTypes,
									"", "", ""), ParametersListener, "加载年款");
						}
					});
				} else if (what == 2) {
					StartLonin(10116, new AutomaticLoginListener() {
						@Override
						public void onSucceed() {
							NetworkRequest(2, new ReturnRequest().GetParamsByBrandMap(CarParametersEntity.class, CarBrand, CarFactorys, CarTypes,
									CarYears, "", ""), ParametersListener, "加载排量");
						}
					});
				}
			} else {
				ShowWarningToast(data.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarParametersEntity> response) {
		}
	};

	/*********************************************************** 网络请求 **************************************************************************/
	private HttpListener<CarInfoEntity> Listener = new HttpListener<CarInfoEntity>() {

		@Override
		public void onSucceed(int what, Response<CarInfoEntity> response) {
			CarInfoEntity data = response.get();
			if (data.getStatus() == 200) {
				// A successful manual lookup goes straight to RecordDatabase with isRecording
				// already false, unlike the VIN path, which first shows the configuration picker.
				RecordDatabase(data.getData());
			} else if (data.getStatus() == 401) {
				// The whole ConfirmCarData check runs again from StartLonin's callback, so any
				// choice changed in between is checked once more.
				StartLonin(10001, new AutomaticLoginListener() {
					@Override
					public void onSucceed() {
						ConfirmCarData();
					}
				});
			} else {
				ShowWarningToast(data.getMsg());
			}
		}

		@Override
		public void onFailed(int what, Response<CarInfoEntity> response) {
		}
	};
	
	/**
	 * 保存搜索纪录
	 */
	public void RecordDatabase(CarInfoDataEntity CarInfoData) {
		// The pattern gives "yyyy-MM-dd HH:mm:ss", and "HH" is the 24-hour field.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// These stay empty on the VIN path, so that record has no manufacturer or displacement;
		// the manual path fills them from the current selection.
		String carFactorys = "", carOutPuts = "";
		if (isRecording) {
			// Only the VIN path writes vinCode into the entity, which then reaches both the record
			// and the detail screen.
			CarInfoData.setVin(vinCode);
		} else {
			carFactorys = CarFactorys;
			carOutPuts = CarOutPuts;
		}

		QueryRecordEntity QueryRecord = new QueryRecordEntity();
		QueryRecord.setCarBrand(CarInfoData.getCarBrand());
		QueryRecord.setCarFactorys(carFactorys);
		QueryRecord.setCarType(CarInfoData.getCarType());
		QueryRecord.setCarYear(CarInfoData.getCarYear());
		QueryRecord.setOutPut(carOutPuts);
		QueryRecord.setImgUrl(CarInfoData.getImgUrl());
		QueryRecord.setVin(CarInfoData.getVin());
		QueryRecord.setLevelId(CarInfoData.getLevelId());
		// The time stamp is taken when the record is built, not when the request was sent.
		QueryRecord.setTime(sDateFormat.format(new Date()));

		// The record is handed to GlobalVariable.HistoryData before the detail screen opens with
		// the same entity.
		GlobalVariable.HistoryData(QueryRecord);

		Bundle bundle = new Bundle();
		bundle.putSerializable("CarData", CarInfoData);
		StartActivity(VINDataActivity.class, bundle);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the custom keyboard if it is showing and finishes only on a later
			// press. Other keys are not handled, and false is returned for every key.
			if (keyboardUtil.isShow()) {
				keyboardUtil.hideKeyboard();
			} else {
				finish();
			}
		}
		return false;
	}
}
