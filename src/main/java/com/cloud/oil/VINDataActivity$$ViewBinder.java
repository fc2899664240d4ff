/*
 * Connects the views of the VIN data screen's inflated layout to matching fields of a
 * VINDataActivity, and later lets them go. bind looks up each resource id through the ButterKnife
 * Finder on the given source, casts the view it finds to the field's declared type and stores it
 * on the target. unbind sets the same fields back to null. The ids and field names here mirror the
 * @Bind annotations on VINDataActivity, so adding, renaming or removing a bound view needs the
 * same change in both places. bind has to run after the layout exists and before any code reads
 * these fields.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendetor.Widget.GridForScrollView;
import com.zendetor.Widget.ObservableScrollView;

/**
 * Generic over T so the same binder also serves subclasses of VINDataActivity. It writes the
 * activity's package-private fields directly, which works because both classes share the
 * com.cloud.oil package.
 */
public class VINDataActivity$$ViewBinder<T extends VINDataActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Performs every lookup in sequence on the one source object. ButterKnife's findRequiredView
	 * throws if an id is absent from the view tree, and castView throws if the view is not of the
	 * field's type; both cite the quoted field description. A layout missing any of these ids
	 * therefore fails here, at bind time, and fields bound before the failing one stay assigned.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Single scratch variable reused for every lookup; each value only matters until the
		// castView on the next line stores it.
		View view;
		// Header views come first: the title text, the scroll view, the title bar layout and the
		// image grid. The quoted string only feeds error messages, so it should stay in step with
		// the field name it describes.
		view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
		// castView is generic and infers its return type from the field being assigned, here
		// TextView; changing a field's declared type changes the cast made here.
		target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
		view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollview'");
		// Cast to ObservableScrollView, the view initEvents later calls smoothScrollTo on.
		target.mScrollview = finder.castView(view, R.id.scrollView1,
				"field 'mScrollview'");
		view = finder.findRequiredView(source, R.id.layout_titlebar,
				"field 'mLayout_Title'");
		// The title bar is bound as a plain LinearLayout, matching the type declared in the
		// activity.
		target.mLayout_Title = finder.castView(view, R.id.layout_titlebar,
				"field 'mLayout_Title'");
		view = finder.findRequiredView(source, R.id.gridForScrollView1,
				"field 'mGridView'");
		// Cast to GridForScrollView; the activity sets this grid's adapter and item click
		// listener, so this lookup must succeed before those calls run.
		target.mGridView = finder.castView(view, R.id.gridForScrollView1,
				"field 'mGridView'");
		// From here to the end of the method every binding is a TextView that initEvents fills
		// from the car record. Each pair repeats the same lookup-then-cast step with a different
		// id.
		view = finder.findRequiredView(source, R.id.tx_vin, "field 'mTx_VIN'");
		target.mTx_VIN = finder.castView(view, R.id.tx_vin, "field 'mTx_VIN'");
		view = finder.findRequiredView(source, R.id.tx_price, "field 'mTx_Price'");
		target.mTx_Price = finder.castView(view, R.id.tx_price,
				"field 'mTx_Price'");
		view = finder.findRequiredView(source, R.id.tx_carbrand,
				"field 'mTx_CarBrand'");
		target.mTx_CarBrand = finder.castView(view, R.id.tx_carbrand,
				"field 'mTx_CarBrand'");
		view = finder.findRequiredView(source, R.id.tx_cartype,
				"field 'mTx_CarType'");
		target.mTx_CarType = finder.castView(view, R.id.tx_cartype,
				"field 'mTx_CarType'");
		view = finder.findRequiredView(source, R.id.tx_caryear,
				"field 'mTx_CarYear'");
		target.mTx_CarYear = finder.castView(view, R.id.tx_caryear,
				"field 'mTx_CarYear'");
		view = finder.findRequiredView(source, R.id.tx_displacement,
				"field 'mTx_Displacement'");
		target.mTx_Displacement = finder.castView(view, R.id.tx_displacement,
				"field 'mTx_Displacement'");
		view = finder.findRequiredView(source, R.id.tx_gearcasetype,
				"field 'mTx_GearcaseType'");
		target.mTx_GearcaseType = finder.castView(view, R.id.tx_gearcasetype,
				"field 'mTx_GearcaseType'");
		view = finder.findRequiredView(source, R.id.tx_stallsnum,
				"field 'mTx_StallsNum'");
		target.mTx_StallsNum = finder.castView(view, R.id.tx_stallsnum,
				"field 'mTx_StallsNum'");
		view = finder.findRequiredView(source, R.id.tx_enginemodel,
				"field 'mTx_EngineModel'");
		target.mTx_EngineModel = finder.castView(view, R.id.tx_enginemodel,
				"field 'mTx_EngineModel'");
		view = finder.findRequiredView(source, R.id.tx_drivemodel,
				"field 'mTx_DriveModel'");
		target.mTx_DriveModel = finder.castView(view, R.id.tx_drivemodel,
				"field 'mTx_DriveModel'");
		view = finder.findRequiredView(source, R.id.tx_oilsupplymodel,
				"field 'mTx_OilSupplyModel'");
		target.mTx_OilSupplyModel = finder.castView(view, R.id.tx_oilsupplymodel,
				"field 'mTx_OilSupplyModel'");
		view = finder.findRequiredView(source, R.id.tx_inletmodel,
				"field 'mTx_InletModel'");
		target.mTx_InletModel = finder.castView(view, R.id.tx_inletmodel,
				"field 'mTx_InletModel'");
		view = finder.findRequiredView(source, R.id.tx_cylindernum,
				"field 'mTx_CylinderNum'");
		target.mTx_CylinderNum = finder.castView(view, R.id.tx_cylindernum,
				"field 'mTx_CylinderNum'");
		view = finder
				.findRequiredView(source, R.id.tx_gasdoorcount,
						"field 'mTx_GasdoorCount'");
		target.mTx_GasdoorCount = finder.castView(view, R.id.tx_gasdoorcount,
				"field 'mTx_GasdoorCount'");
		view = finder.findRequiredView(source, R.id.tx_frontwheel,
				"field 'mTx_FrontWheel'");
		target.mTx_FrontWheel = finder.castView(view, R.id.tx_frontwheel,
				"field 'mTx_FrontWheel'");
		view = finder.findRequiredView(source, R.id.tx_rearwheel,
				"field 'mTx_RearWheel'");
		target.mTx_RearWheel = finder.castView(view, R.id.tx_rearwheel,
				"field 'mTx_RearWheel'");
		view = finder
				.findRequiredView(source, R.id.tx_is_oil_out, "field 'mTx_IsOilOut'");
		target.mTx_IsOilOut = finder
				.castView(view, R.id.tx_is_oil_out, "field 'mTx_IsOilOut'");
		view = finder
				.findRequiredView(source, R.id.tx_oil_type, "field 'mTx_OilType'");
		target.mTx_OilType = finder
				.castView(view, R.id.tx_oil_type, "field 'mTx_OilType'");
		view = finder.findRequiredView(source, R.id.tx_cylinder_rank,
				"field 'mTx_CylinderRank'");
		target.mTx_CylinderRank = finder.castView(view, R.id.tx_cylinder_rank,
				"field 'mTx_CylinderRank'");
		view = finder.findRequiredView(source, R.id.tx_max_gonglv,
				"field 'mTx_MaxGongLv'");
		target.mTx_MaxGongLv = finder.castView(view, R.id.tx_max_gonglv,
				"field 'mTx_MaxGongLv'");
		view = finder
				.findRequiredView(source, R.id.tx_zonghe_oil, "field 'mTx_ZongHeOil'");
		target.mTx_ZongHeOil = finder
				.castView(view, R.id.tx_zonghe_oil, "field 'mTx_ZongHeOil'");
		view = finder
				.findRequiredView(source, R.id.tx_zhuli_type, "field 'mTx_ZhuLiType'");
		target.mTx_ZhuLiType = finder
				.castView(view, R.id.tx_zhuli_type, "field 'mTx_ZhuLiType'");
		view = finder.findRequiredView(source, R.id.tx_zhengbei_quality,
				"field 'mTx_ZhengBeiQuality'");
		target.mTx_ZhengBeiQuality = finder.castView(view, R.id.tx_zhengbei_quality,
				"field 'mTx_ZhengBeiQuality'");
		view = finder.findRequiredView(source, R.id.tx_max_mali,
				"field 'mTx_MaxMali'");
		target.mTx_MaxMali = finder.castView(view, R.id.tx_max_mali,
				"field 'mTx_MaxMali'");
		view = finder.findRequiredView(source, R.id.tx_factory,
				"field 'mTx_Factory'");
		target.mTx_Factory = finder.castView(view, R.id.tx_factory,
				"field 'mTx_Factory'");
		view = finder.findRequiredView(source, R.id.tx_car_name,
				"field 'mTx_CarName'");
		target.mTx_CarName = finder.castView(view, R.id.tx_car_name,
				"field 'mTx_CarName'");
		// The id, not the field name, decides which view is found, so ids such as
		// tx_output_standarde must match the layout exactly even where they are spelled
		// differently from the field.
		view = finder.findRequiredView(source, R.id.tx_output_standarde,
				"field 'mTx_OutPutStandard'");
		target.mTx_OutPutStandard = finder.castView(view,
				R.id.tx_output_standarde, "field 'mTx_OutPutStandard'");
		view = finder.findRequiredView(source, R.id.tx_car_model,
				"field 'mTx_CarModel'");
		target.mTx_CarModel = finder.castView(view, R.id.tx_car_model,
				"field 'mTx_CarModel'");
		view = finder.findRequiredView(source, R.id.tx_market_year,
				"field 'mTx_MarketYear'");
		target.mTx_MarketYear = finder.castView(view, R.id.tx_market_year,
				"field 'mTx_MarketYear'");
		view = finder.findRequiredView(source, R.id.tx_produce_year,
				"field 'mTx_ProduceYear'");
		target.mTx_ProduceYear = finder.castView(view, R.id.tx_produce_year,
				"field 'mTx_ProduceYear'");
		view = finder
				.findRequiredView(source, R.id.tx_stop_year, "field 'mTx_StopYear'");
		target.mTx_StopYear = finder
				.castView(view, R.id.tx_stop_year, "field 'mTx_StopYear'");
		view = finder.findRequiredView(source, R.id.tx_product_status,
				"field 'mTx_ProductStatus'");
		target.mTx_ProductStatus = finder.castView(view, R.id.tx_product_status,
				"field 'mTx_ProductStatus'");
		view = finder.findRequiredView(source, R.id.tx_contry, "field 'mTx_Contry'");
		target.mTx_Contry = finder
				.castView(view, R.id.tx_contry, "field 'mTx_Contry'");
		view = finder.findRequiredView(source, R.id.tx_oil_engine,
				"field 'mTx_OilEngine'");
		target.mTx_OilEngine = finder.castView(view, R.id.tx_oil_engine,
				"field 'mTx_OilEngine'");
		view = finder.findRequiredView(source, R.id.tx_max_gonglvzs,
				"field 'mTx_MaxGongLvZS'");
		target.mTx_MaxGongLvZS = finder.castView(view, R.id.tx_max_gonglvzs,
				"field 'mTx_MaxGongLvZS'");
		view = finder.findRequiredView(source, R.id.tx_rate, "field 'mTx_Rate'");
		target.mTx_Rate = finder
				.castView(view, R.id.tx_rate, "field 'mTx_Rate'");
		view = finder.findRequiredView(source, R.id.tx_speed_time,
				"field 'mTx_SpeedTime'");
		target.mTx_SpeedTime = finder.castView(view, R.id.tx_speed_time,
				"field 'mTx_SpeedTime'");
		view = finder.findRequiredView(source, R.id.tx_qianzhidong_type,
				"field 'mTx_QianZhiDongType'");
		target.mTx_QianZhiDongType = finder.castView(view, R.id.tx_qianzhidong_type,
				"field 'mTx_QianZhiDongType'");
		view = finder.findRequiredView(source, R.id.tx_houzhidong_type,
				"field 'mTx_HouZhiDongType'");
		target.mTx_HouZhiDongType = finder.castView(view, R.id.tx_houzhidong_type,
				"field 'mTx_HouZhiDongType'");
		view = finder.findRequiredView(source, R.id.tx_body_type,
				"field 'mTx_BodyType'");
		target.mTx_BodyType = finder.castView(view, R.id.tx_body_type,
				"field 'mTx_BodyType'");
		view = finder.findRequiredView(source, R.id.tx_seat_count,
				"field 'mTx_SeatCount'");
		target.mTx_SeatCount = finder.castView(view, R.id.tx_seat_count,
				"field 'mTx_SeatCount'");
		view = finder.findRequiredView(source, R.id.tx_frontgu_size,
				"field 'mTx_FrontGuSize'");
		target.mTx_FrontGuSize = finder.castView(view, R.id.tx_frontgu_size,
				"field 'mTx_FrontGuSize'");
		view = finder.findRequiredView(source, R.id.tx_backgu_size,
				"field 'mTx_BackGuSize'");
		target.mTx_BackGuSize = finder.castView(view, R.id.tx_backgu_size,
				"field 'mTx_BackGuSize'");
		view = finder.findRequiredView(source, R.id.tx_gu_cailiao,
				"field 'mTx_GuCaiLiao'");
		target.mTx_GuCaiLiao = finder.castView(view, R.id.tx_gu_cailiao,
				"field 'mTx_GuCaiLiao'");
		view = finder.findRequiredView(source, R.id.tx_nokey_start,
				"field 'mTx_NoKeyStart'");
		target.mTx_NoKeyStart = finder.castView(view, R.id.tx_nokey_start,
				"field 'mTx_NoKeyStart'");
		view = finder.findRequiredView(source, R.id.tx_func_wheel,
				"field 'mTx_FuncWheel'");
		target.mTx_FuncWheel = finder.castView(view, R.id.tx_func_wheel,
				"field 'mTx_FuncWheel'");
		view = finder.findRequiredView(source, R.id.tx_seat_drive,
				"field 'mTx_SeatDrive'");
		target.mTx_SeatDrive = finder.castView(view, R.id.tx_seat_drive,
				"field 'mTx_SeatDrive'");
		view = finder.findRequiredView(source, R.id.tx_sky_window,
				"field 'mTx_SkyWindow'");
		target.mTx_SkyWindow = finder.castView(view, R.id.tx_sky_window,
				"field 'mTx_SkyWindow'");
		view = finder.findRequiredView(source, R.id.tx_cruise_control,
				"field 'mTx_CruiseControl'");
		// Last binding. A view added to the layout and the activity needs its own lookup-and-cast
		// pair here and a matching null assignment in unbind.
		target.mTx_CruiseControl = finder.castView(view, R.id.tx_cruise_control,
				"field 'mTx_CruiseControl'");
	}

	/**
	 * Undoes bind by clearing each field that bind assigned, in the same order, so the activity no
	 * longer holds references to the views of its old layout. After this call, any read of these
	 * fields gives null.
	 */
	@Override
	public void unbind(T target) {
		// No views are looked up or detached here; only the target's references are dropped, so a
		// second unbind call just writes null again.
		target.mTx_Title = null;
		target.mScrollview = null;
		target.mLayout_Title = null;
		target.mGridView = null;
		target.mTx_VIN = null;
		target.mTx_Price = null;
		target.mTx_CarBrand = null;
		target.mTx_CarType = null;
		target.mTx_CarYear = null;
		target.mTx_Displacement = null;
		target.mTx_GearcaseType = null;
		target.mTx_StallsNum = null;
		target.mTx_EngineModel = null;
		target.mTx_DriveModel = null;
		target.mTx_OilSupplyModel = null;
		target.mTx_InletModel = null;
		target.mTx_CylinderNum = null;
		target.mTx_GasdoorCount = null;
		target.mTx_FrontWheel = null;
		target.mTx_RearWheel = null;
		target.mTx_IsOilOut = null;
		target.mTx_OilType = null;
		target.mTx_CylinderRank = null;
		target.mTx_MaxGongLv = null;
		target.mTx_ZongHeOil = null;
		target.mTx_ZhuLiType = null;
		target.mTx_ZhengBeiQuality = null;
		target.mTx_MaxMali = null;
		target.mTx_Factory = null;
		target.mTx_CarName = null;
		target.mTx_OutPutStandard = null;
		target.mTx_CarModel = null;
		target.mTx_MarketYear = null;
		target.mTx_ProduceYear = null;
		target.mTx_StopYear = null;
		target.mTx_ProductStatus = null;
		target.mTx_Contry = null;
		target.mTx_OilEngine = null;
		target.mTx_MaxGongLvZS = null;
		target.mTx_Rate = null;
		target.mTx_SpeedTime = null;
		target.mTx_QianZhiDongType = null;
		target.mTx_HouZhiDongType = null;
		target.mTx_BodyType = null;
		target.mTx_SeatCount = null;
		target.mTx_FrontGuSize = null;
		target.mTx_BackGuSize = null;
		target.mTx_GuCaiLiao = null;
		target.mTx_NoKeyStart = null;
		target.mTx_FuncWheel = null;
		target.mTx_SeatDrive = null;
		target.mTx_SkyWindow = null;
		target.mTx_CruiseControl = null;
	}

}
