/*
 * Wires the four login-screen views into the activity's fields and clears them again. bind looks
 * up each id in the source through the finder, which fails if the layout lacks that view, then
 * casts it to the field's type. unbind nulls the same four fields so the activity stops holding
 * the views.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_tab, "field 'mLayout_Tab'");
    target.mLayout_Tab = finder.castView(view, R.id.layout_tab, "field 'mLayout_Tab'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEd_Phone'");
    target.mEd_Phone = finder.castView(view, R.id.ed_phone, "field 'mEd_Phone'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'mEd_PassWord'");
    target.mEd_PassWord = finder.castView(view, R.id.ed_password, "field 'mEd_PassWord'");
    view = finder.findRequiredView(source, R.id.image_pw, "field 'mImage_PW'");
    target.mImage_PW = finder.castView(view, R.id.image_pw, "field 'mImage_PW'");
  }

  @Override public void unbind(T target) {
    target.mLayout_Tab = null;
    target.mEd_Phone = null;
    target.mEd_PassWord = null;
    target.mImage_PW = null;
  }
}
