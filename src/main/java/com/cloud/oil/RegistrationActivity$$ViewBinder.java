/*
 * Binds each of RegistrationActivity's eleven view fields to the view with the matching id, and
 * clears them again. bind looks up every id in source through the finder and casts the result to
 * the field's declared type. The quoted field description is what the finder reports when a view
 * is missing or has the wrong type. unbind sets the same eleven fields back to null, so the
 * activity no longer holds its views.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class RegistrationActivity$$ViewBinder<T extends com.cloud.oil.RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity or a view. The single view local
   * is reused for each lookup before its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is passed twice, once to find the view and once to cast it, so a changed layout id
    // must be updated in both calls of a pair.
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'mLayout_Tab'");
    target.mLayout_Tab = finder.castView(view, R.id.layout_tab, "field 'mLayout_Tab'");
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEd_Phone'");
    target.mEd_Phone = finder.castView(view, R.id.ed_phone, "field 'mEd_Phone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'mEd_VerificationCode'");
    target.mEd_VerificationCode = finder.castView(view, R.id.ed_code, "field 'mEd_VerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_verification_code, "field 'mBtn_Verifcation'");
    target.mBtn_Verifcation = finder.castView(view, R.id.btn_verification_code, "field 'mBtn_Verifcation'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'mEd_PassWord'");
    target.mEd_PassWord = finder.castView(view, R.id.ed_password, "field 'mEd_PassWord'");
    view = finder.findRequiredView(source, R.id.image_pw, "field 'mImage_PW'");
    target.mImage_PW = finder.castView(view, R.id.image_pw, "field 'mImage_PW'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'mEd_Name'");
    target.mEd_Name = finder.castView(view, R.id.ed_name, "field 'mEd_Name'");
    view = finder.findRequiredView(source, R.id.ed_oiltype, "field 'mEd_OilType'");
    target.mEd_OilType = finder.castView(view, R.id.ed_oiltype, "field 'mEd_OilType'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'mCb_Deal'");
    target.mCb_Deal = finder.castView(view, R.id.checkBox1, "field 'mCb_Deal'");
    view = finder.findRequiredView(source, R.id.btn_registration, "field 'mBtn_Registration'");
    target.mBtn_Registration = finder.castView(view, R.id.btn_registration, "field 'mBtn_Registration'");
  }

  /**
   * After this, any read of these fields gets null, and the activity no longer keeps the old view
   * hierarchy reachable.
   */
  @Override public void unbind(T target) {
    target.mLayout_Tab = null;
    target.mTx_Title = null;
    target.mEd_Phone = null;
    target.mEd_VerificationCode = null;
    target.mBtn_Verifcation = null;
    target.mEd_PassWord = null;
    target.mImage_PW = null;
    target.mEd_Name = null;
    target.mEd_OilType = null;
    target.mCb_Deal = null;
    target.mBtn_Registration = null;
  }
}
