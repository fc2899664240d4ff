/*
 * Connects the views of the forgot-password layout to the activity's fields. bind looks up each
 * required view by id in the source, casts it to the field's type and assigns it. unbind sets the
 * same seven fields back to null.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ForgetPasswordActivity$$ViewBinder<T extends com.cloud.oil.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails during binding. The
   * quoted field name is the text used to describe that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mLayout_Tab = null;
    target.mTx_Title = null;
    target.mEd_Phone = null;
    target.mEd_VerificationCode = null;
    target.mBtn_Verifcation = null;
    target.mEd_PassWord = null;
    target.mImage_PW = null;
  }
}
