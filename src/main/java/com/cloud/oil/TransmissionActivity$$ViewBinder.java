/*
 * Connects the fifteen view fields of TransmissionActivity to views in its layout. bind looks up
 * each id through the Finder, casts the view to the field's type and stores it, and unbind sets
 * the same fields back to null. Ids and fields pair one to one, so a new @Bind field in the
 * activity needs a matching lookup here and a matching null in unbind.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class TransmissionActivity$$ViewBinder<T extends com.cloud.oil.TransmissionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text in each call names the target field, so a missing view or a view of the wrong
   * type fails with a message pointing at that field. findRequiredView throws rather than
   * returning null, so every id here must exist in the layout held by source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    // castView infers the target type from the field, so the same call yields a TextView here and
    // the custom clock type for mTx_countdownTime.
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.tx_vin, "field 'mTx_Vin'");
    target.mTx_Vin = finder.castView(view, R.id.tx_vin, "field 'mTx_Vin'");
    view = finder.findRequiredView(source, R.id.tx_gearcasetype, "field 'mTx_GearcaseType'");
    target.mTx_GearcaseType = finder.castView(view, R.id.tx_gearcasetype, "field 'mTx_GearcaseType'");
    view = finder.findRequiredView(source, R.id.tx_carecycle, "field 'mTx_CareCycle'");
    target.mTx_CareCycle = finder.castView(view, R.id.tx_carecycle, "field 'mTx_CareCycle'");
    view = finder.findRequiredView(source, R.id.tx_oiltype, "field 'mTx_OilType'");
    target.mTx_OilType = finder.castView(view, R.id.tx_oiltype, "field 'mTx_OilType'");
    view = finder.findRequiredView(source, R.id.tx_uniformprice, "field 'mTx_UniformPrice'");
    target.mTx_UniformPrice = finder.castView(view, R.id.tx_uniformprice, "field 'mTx_UniformPrice'");
    view = finder.findRequiredView(source, R.id.tx_discountprice, "field 'mTx_DiscountPrice'");
    target.mTx_DiscountPrice = finder.castView(view, R.id.tx_discountprice, "field 'mTx_DiscountPrice'");
    view = finder.findRequiredView(source, R.id.tx_washcapacity, "field 'mTx_Washcapacity'");
    target.mTx_Washcapacity = finder.castView(view, R.id.tx_washcapacity, "field 'mTx_Washcapacity'");
    view = finder.findRequiredView(source, R.id.tx_hourlyprice, "field 'mTx_HourlyPrice'");
    target.mTx_HourlyPrice = finder.castView(view, R.id.tx_hourlyprice, "field 'mTx_HourlyPrice'");
    view = finder.findRequiredView(source, R.id.tx_washprice, "field 'mTx_WashPrice'");
    target.mTx_WashPrice = finder.castView(view, R.id.tx_washprice, "field 'mTx_WashPrice'");
    view = finder.findRequiredView(source, R.id.tx_boxcount, "field 'mTx_BoxCount'");
    target.mTx_BoxCount = finder.castView(view, R.id.tx_boxcount, "field 'mTx_BoxCount'");
    // The id and field names differ here: tx_uniformprice2 feeds the standard-total field
    // mTx_OllPrice, and tx_benefitprice below feeds mTx_DiscountPost.
    view = finder.findRequiredView(source, R.id.tx_uniformprice2, "field 'mTx_OllPrice'");
    target.mTx_OllPrice = finder.castView(view, R.id.tx_uniformprice2, "field 'mTx_OllPrice'");
    view = finder.findRequiredView(source, R.id.tx_benefitprice, "field 'mTx_DiscountPost'");
    target.mTx_DiscountPost = finder.castView(view, R.id.tx_benefitprice, "field 'mTx_DiscountPost'");
    view = finder.findRequiredView(source, R.id.tx_discountprice2, "field 'mTx_DiscountPrice2'");
    target.mTx_DiscountPrice2 = finder.castView(view, R.id.tx_discountprice2, "field 'mTx_DiscountPrice2'");
    view = finder.findRequiredView(source, R.id.tx_timer, "field 'mTx_countdownTime'");
    target.mTx_countdownTime = finder.castView(view, R.id.tx_timer, "field 'mTx_countdownTime'");
  }

  /**
   * Clears only the activity's references once it is unbound; the views themselves are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mTx_Vin = null;
    target.mTx_GearcaseType = null;
    target.mTx_CareCycle = null;
    target.mTx_OilType = null;
    target.mTx_UniformPrice = null;
    target.mTx_DiscountPrice = null;
    target.mTx_Washcapacity = null;
    target.mTx_HourlyPrice = null;
    target.mTx_WashPrice = null;
    target.mTx_BoxCount = null;
    target.mTx_OllPrice = null;
    target.mTx_DiscountPost = null;
    target.mTx_DiscountPrice2 = null;
    target.mTx_countdownTime = null;
  }
}
