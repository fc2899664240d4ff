/*
 * Copies the views from the inflated layout into the twelve @Bind fields of LeagueActivity, and
 * later clears them. bind looks each id up in source, casts the view to the field's declared type
 * and assigns it. unbind sets the same fields back to null. So bind has to run after the layout
 * exists and before any code reads the fields, and the fields must not be used after unbind.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LeagueActivity$$ViewBinder<T extends com.cloud.oil.LeagueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does the lookup and the cast for one field. The quoted text names that
   * field and appears in the error ButterKnife raises when the id is absent from the layout or the
   * view has the wrong type, so one missing view stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEd_Content'");
    target.mEd_Content = finder.castView(view, R.id.ed_content, "field 'mEd_Content'");
    view = finder.findRequiredView(source, R.id.image_add01, "field 'mImage_Add01'");
    target.mImage_Add01 = finder.castView(view, R.id.image_add01, "field 'mImage_Add01'");
    view = finder.findRequiredView(source, R.id.image_add02, "field 'mImage_Add02'");
    target.mImage_Add02 = finder.castView(view, R.id.image_add02, "field 'mImage_Add02'");
    view = finder.findRequiredView(source, R.id.image_add03, "field 'mImage_Add03'");
    target.mImage_Add03 = finder.castView(view, R.id.image_add03, "field 'mImage_Add03'");
    view = finder.findRequiredView(source, R.id.image_license, "field 'mImage_License'");
    target.mImage_License = finder.castView(view, R.id.image_license, "field 'mImage_License'");
    view = finder.findRequiredView(source, R.id.image_namecard, "field 'mImage_NameCard'");
    target.mImage_NameCard = finder.castView(view, R.id.image_namecard, "field 'mImage_NameCard'");
    view = finder.findRequiredView(source, R.id.ed_companyname, "field 'mEd_Companyname'");
    target.mEd_Companyname = finder.castView(view, R.id.ed_companyname, "field 'mEd_Companyname'");
    view = finder.findRequiredView(source, R.id.ed_province, "field 'mEd_Provinc'");
    target.mEd_Provinc = finder.castView(view, R.id.ed_province, "field 'mEd_Provinc'");
    view = finder.findRequiredView(source, R.id.ed_city, "field 'mEd_City'");
    target.mEd_City = finder.castView(view, R.id.ed_city, "field 'mEd_City'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'mEd_Name'");
    target.mEd_Name = finder.castView(view, R.id.ed_name, "field 'mEd_Name'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEd_Phone'");
    target.mEd_Phone = finder.castView(view, R.id.ed_phone, "field 'mEd_Phone'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity drops its references to the views;
   * any later read of them yields null.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mEd_Content = null;
    target.mImage_Add01 = null;
    target.mImage_Add02 = null;
    target.mImage_Add03 = null;
    target.mImage_License = null;
    target.mImage_NameCard = null;
    target.mEd_Companyname = null;
    target.mEd_Provinc = null;
    target.mEd_City = null;
    target.mEd_Name = null;
    target.mEd_Phone = null;
  }
}
