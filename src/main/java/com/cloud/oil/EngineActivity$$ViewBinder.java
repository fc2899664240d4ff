/*
 * Connects an EngineActivity to the views of its inflated layout through the ButterKnife
 * ViewBinder contract. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind later clears those same fields. Both
 * methods list the fields in the same order, so a field added to the activity with @Bind needs a
 * matching line in each. Without the bind line it stays null; without the unbind line it keeps a
 * reference to a view after unbinding.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by EngineActivity so bind and unbind can write the activity's
 * package-private view fields directly. That only works because both classes sit in the
 * com.cloud.oil package.
 */
public class EngineActivity$$ViewBinder<T extends EngineActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root that the finder searches, such as an activity or a view. Every lookup
   * here is required, so if any id is missing from the current layout the finder throws at that
   * step. The fields after it are then never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error message when the view cannot be found or
    // cast. It names the field rather than the id, so a failure reports field mTx_Title, not
    // tx_title.
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mDZScrollView'");
    target.mDZScrollView = finder.castView(view, R.id.scrollView1, "field 'mDZScrollView'");
    view = finder.findRequiredView(source, R.id.image_top, "field 'mImage_Top'");
    target.mImage_Top = finder.castView(view, R.id.image_top, "field 'mImage_Top'");
    // These two LinearLayouts are the tab backgrounds the activity recolors when the user switches
    // between the recommended and the available oil.
    view = finder.findRequiredView(source, R.id.layout_recommended, "field 'mLa_Recommended'");
    target.mLa_Recommended = finder.castView(view, R.id.layout_recommended, "field 'mLa_Recommended'");
    view = finder.findRequiredView(source, R.id.layout_available, "field 'mLa_Available'");
    target.mLa_Available = finder.castView(view, R.id.layout_available, "field 'mLa_Available'");
    view = finder.findRequiredView(source, R.id.tx_recommended, "field 'mTx_Recommended'");
    target.mTx_Recommended = finder.castView(view, R.id.tx_recommended, "field 'mTx_Recommended'");
    view = finder.findRequiredView(source, R.id.tx_available, "field 'mTx_Available'");
    target.mTx_Available = finder.castView(view, R.id.tx_available, "field 'mTx_Available'");
    view = finder.findRequiredView(source, R.id.rb_recommended, "field 'mRB_Recommended'");
    target.mRB_Recommended = finder.castView(view, R.id.rb_recommended, "field 'mRB_Recommended'");
    view = finder.findRequiredView(source, R.id.rb_available, "field 'mRB_Available'");
    target.mRB_Available = finder.castView(view, R.id.rb_available, "field 'mRB_Available'");
    // From here to the notes field, each line pairs a car-detail or oil-property TextView with its
    // id one to one. The field name mostly mirrors the id name, so a renamed id must be changed in
    // both places.
    view = finder.findRequiredView(source, R.id.tx_vin, "field 'mTx_Vin'");
    target.mTx_Vin = finder.castView(view, R.id.tx_vin, "field 'mTx_Vin'");
    view = finder.findRequiredView(source, R.id.tx_cartype, "field 'mTx_CarType'");
    target.mTx_CarType = finder.castView(view, R.id.tx_cartype, "field 'mTx_CarType'");
    view = finder.findRequiredView(source, R.id.tx_enginemodel, "field 'mTx_EngineModel'");
    target.mTx_EngineModel = finder.castView(view, R.id.tx_enginemodel, "field 'mTx_EngineModel'");
    view = finder.findRequiredView(source, R.id.tx_displacement, "field 'mTx_Displacement'");
    target.mTx_Displacement = finder.castView(view, R.id.tx_displacement, "field 'mTx_Displacement'");
    view = finder.findRequiredView(source, R.id.tx_cylindernum, "field 'mTx_CylinderNum'");
    target.mTx_CylinderNum = finder.castView(view, R.id.tx_cylindernum, "field 'mTx_CylinderNum'");
    view = finder.findRequiredView(source, R.id.tx_volume, "field 'mTx_Volume'");
    target.mTx_Volume = finder.castView(view, R.id.tx_volume, "field 'mTx_Volume'");
    view = finder.findRequiredView(source, R.id.tx_inletmodel, "field 'mTx_InletModel'");
    target.mTx_InletModel = finder.castView(view, R.id.tx_inletmodel, "field 'mTx_InletModel'");
    view = finder.findRequiredView(source, R.id.tx_fuel_marking, "field 'mTx_FuelMarking'");
    target.mTx_FuelMarking = finder.castView(view, R.id.tx_fuel_marking, "field 'mTx_FuelMarking'");
    view = finder.findRequiredView(source, R.id.tx_oilsupplymodel, "field 'mTx_OilSupplyModel'");
    target.mTx_OilSupplyModel = finder.castView(view, R.id.tx_oilsupplymodel, "field 'mTx_OilSupplyModel'");
    view = finder.findRequiredView(source, R.id.tx_oil_filling, "field 'mTx_OilFilling'");
    target.mTx_OilFilling = finder.castView(view, R.id.tx_oil_filling, "field 'mTx_OilFilling'");
    view = finder.findRequiredView(source, R.id.tx_oil_level, "field 'mTx_OilLevel'");
    target.mTx_OilLevel = finder.castView(view, R.id.tx_oil_level, "field 'mTx_OilLevel'");
    view = finder.findRequiredView(source, R.id.tx_oil_viscosity, "field 'mTx_OilViscosity'");
    target.mTx_OilViscosity = finder.castView(view, R.id.tx_oil_viscosity, "field 'mTx_OilViscosity'");
    view = finder.findRequiredView(source, R.id.tx_oil_lightning, "field 'mTx_OilLightning'");
    target.mTx_OilLightning = finder.castView(view, R.id.tx_oil_lightning, "field 'mTx_OilLightning'");
    view = finder.findRequiredView(source, R.id.tx_oil_concentration, "field 'mTx_OilConcentration'");
    target.mTx_OilConcentration = finder.castView(view, R.id.tx_oil_concentration, "field 'mTx_OilConcentration'");
    // mTx_Notes is bound to the view with id tx_deiscription, so field and id names differ here.
    // Renaming either side must keep this exact pairing.
    view = finder.findRequiredView(source, R.id.tx_deiscription, "field 'mTx_Notes'");
    target.mTx_Notes = finder.castView(view, R.id.tx_deiscription, "field 'mTx_Notes'");
    view = finder.findRequiredView(source, R.id.tx_reinforcing_agent_level, "field 'mTx_ReinforcingAgentLevel'");
    target.mTx_ReinforcingAgentLevel = finder.castView(view, R.id.tx_reinforcing_agent_level, "field 'mTx_ReinforcingAgentLevel'");
    view = finder.findRequiredView(source, R.id.tx_reinforcing_agent_viscosity, "field 'mTx_ReinforcingAgentViscosity'");
    target.mTx_ReinforcingAgentViscosity = finder.castView(view, R.id.tx_reinforcing_agent_viscosity, "field 'mTx_ReinforcingAgentViscosity'");
    view = finder.findRequiredView(source, R.id.tx_reinforcing_agent_lightning, "field 'mTx_ReinforcingAgentLightning'");
    target.mTx_ReinforcingAgentLightning = finder.castView(view, R.id.tx_reinforcing_agent_lightning, "field 'mTx_ReinforcingAgentLightning'");
    view = finder.findRequiredView(source, R.id.tx_reinforcing_agent_concentration, "field 'mTx_ReinforcingAgentConcentration'");
    target.mTx_ReinforcingAgentConcentration = finder.castView(view, R.id.tx_reinforcing_agent_concentration, "field 'mTx_ReinforcingAgentConcentration'");
    view = finder.findRequiredView(source, R.id.tx_oiltype, "field 'mTx_OilType'");
    target.mTx_OilType = finder.castView(view, R.id.tx_oiltype, "field 'mTx_OilType'");
    // The price block starts here. Each TextView is filled later from the selected oil entry
    // rather than from the car data.
    view = finder.findRequiredView(source, R.id.tx_uniformprice, "field 'mTx_UniformPrice'");
    target.mTx_UniformPrice = finder.castView(view, R.id.tx_uniformprice, "field 'mTx_UniformPrice'");
    view = finder.findRequiredView(source, R.id.tx_discountprice, "field 'mTx_DiscountPrice'");
    target.mTx_DiscountPrice = finder.castView(view, R.id.tx_discountprice, "field 'mTx_DiscountPrice'");
    view = finder.findRequiredView(source, R.id.tx_washcapacity, "field 'mTx_Washcapacity'");
    target.mTx_Washcapacity = finder.castView(view, R.id.tx_washcapacity, "field 'mTx_Washcapacity'");
    view = finder.findRequiredView(source, R.id.tx_washprice, "field 'mTx_WashPrice'");
    target.mTx_WashPrice = finder.castView(view, R.id.tx_washprice, "field 'mTx_WashPrice'");
    view = finder.findRequiredView(source, R.id.tx_hourlyprice, "field 'mTx_HourlyPrice'");
    target.mTx_HourlyPrice = finder.castView(view, R.id.tx_hourlyprice, "field 'mTx_HourlyPrice'");
    view = finder.findRequiredView(source, R.id.tx_totalprice, "field 'mTx_TotalPrice'");
    target.mTx_TotalPrice = finder.castView(view, R.id.tx_totalprice, "field 'mTx_TotalPrice'");
    // mTx_DiscountPost reads the view with id tx_benefitprice, another place where field and id
    // names do not match.
    view = finder.findRequiredView(source, R.id.tx_benefitprice, "field 'mTx_DiscountPost'");
    target.mTx_DiscountPost = finder.castView(view, R.id.tx_benefitprice, "field 'mTx_DiscountPost'");
    view = finder.findRequiredView(source, R.id.tx_actual_price, "field 'mTx_ActualPrice'");
    target.mTx_ActualPrice = finder.castView(view, R.id.tx_actual_price, "field 'mTx_ActualPrice'");
    // mTx_countdownTime is assigned the view with id tx_timer and typed as the countdown clock
    // widget, not a plain TextView. The layout must declare that widget, or a subclass, for this
    // id or binding fails here.
    view = finder.findRequiredView(source, R.id.tx_timer, "field 'mTx_countdownTime'");
    target.mTx_countdownTime = finder.castView(view, R.id.tx_timer, "field 'mTx_countdownTime'");
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds the old view hierarchy.
   * It touches only the bound view fields and leaves other activity state alone, such as the
   * loaded oil list. After this runs, any activity code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    // Clearing follows the bind order one line per field, which makes a forgotten entry easy to
    // spot when the two lists are compared.
    target.mTx_Title = null;
    target.mDZScrollView = null;
    target.mImage_Top = null;
    target.mLa_Recommended = null;
    target.mLa_Available = null;
    target.mTx_Recommended = null;
    target.mTx_Available = null;
    target.mRB_Recommended = null;
    target.mRB_Available = null;
    target.mTx_Vin = null;
    target.mTx_CarType = null;
    target.mTx_EngineModel = null;
    target.mTx_Displacement = null;
    target.mTx_CylinderNum = null;
    target.mTx_Volume = null;
    target.mTx_InletModel = null;
    target.mTx_FuelMarking = null;
    target.mTx_OilSupplyModel = null;
    target.mTx_OilFilling = null;
    target.mTx_OilLevel = null;
    target.mTx_OilViscosity = null;
    target.mTx_OilLightning = null;
    target.mTx_OilConcentration = null;
    target.mTx_Notes = null;
    target.mTx_ReinforcingAgentLevel = null;
    target.mTx_ReinforcingAgentViscosity = null;
    target.mTx_ReinforcingAgentLightning = null;
    target.mTx_ReinforcingAgentConcentration = null;
    target.mTx_OilType = null;
    target.mTx_UniformPrice = null;
    target.mTx_DiscountPrice = null;
    target.mTx_Washcapacity = null;
    target.mTx_WashPrice = null;
    target.mTx_HourlyPrice = null;
    target.mTx_TotalPrice = null;
    target.mTx_DiscountPost = null;
    target.mTx_ActualPrice = null;
    target.mTx_countdownTime = null;
  }
}
