/*
 * Copies the eleven views named by MeansReviseActivity's @Bind fields out of the inflated layout,
 * and clears them again on unbind. bind looks up each id in source, casts the view to the field's
 * type and assigns it. unbind nulls the same eleven fields. The fields are only usable between
 * these two calls.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MeansReviseActivity$$ViewBinder<T extends com.cloud.oil.MeansReviseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One lookup and one cast per field. The quoted field name ends up in ButterKnife's error when
   * the id is missing or the view type does not match, and that error aborts the remaining
   * bindings.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.image_11, "field 'mImage_Add11'");
    target.mImage_Add11 = finder.castView(view, R.id.image_11, "field 'mImage_Add11'");
    view = finder.findRequiredView(source, R.id.image_21, "field 'mImage_Add21'");
    target.mImage_Add21 = finder.castView(view, R.id.image_21, "field 'mImage_Add21'");
    view = finder.findRequiredView(source, R.id.image_31, "field 'mImage_Add31'");
    target.mImage_Add31 = finder.castView(view, R.id.image_31, "field 'mImage_Add31'");
    view = finder.findRequiredView(source, R.id.ed_spec1, "field 'mE_Spec1'");
    target.mE_Spec1 = finder.castView(view, R.id.ed_spec1, "field 'mE_Spec1'");
    view = finder.findRequiredView(source, R.id.ed_spec2, "field 'mE_Spec2'");
    target.mE_Spec2 = finder.castView(view, R.id.ed_spec2, "field 'mE_Spec2'");
    view = finder.findRequiredView(source, R.id.ed_spec3, "field 'mE_Spec3'");
    target.mE_Spec3 = finder.castView(view, R.id.ed_spec3, "field 'mE_Spec3'");
    view = finder.findRequiredView(source, R.id.ed_province, "field 'mEd_Provinc'");
    target.mEd_Provinc = finder.castView(view, R.id.ed_province, "field 'mEd_Provinc'");
    view = finder.findRequiredView(source, R.id.ed_city, "field 'mEd_City'");
    target.mEd_City = finder.castView(view, R.id.ed_city, "field 'mEd_City'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'mEd_Name'");
    target.mEd_Name = finder.castView(view, R.id.ed_name, "field 'mEd_Name'");
    view = finder.findRequiredView(source, R.id.ed_telphone, "field 'mEd_Phone'");
    target.mEd_Phone = finder.castView(view, R.id.ed_telphone, "field 'mEd_Phone'");
  }

  /**
   * Drops every reference that bind created, so the activity no longer holds its views; reads
   * after this see null.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mImage_Add11 = null;
    target.mImage_Add21 = null;
    target.mImage_Add31 = null;
    target.mE_Spec1 = null;
    target.mE_Spec2 = null;
    target.mE_Spec3 = null;
    target.mEd_Provinc = null;
    target.mEd_City = null;
    target.mEd_Name = null;
    target.mEd_Phone = null;
  }
}
