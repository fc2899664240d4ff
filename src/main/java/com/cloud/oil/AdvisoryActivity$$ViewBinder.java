/*
 * Binds the views of AdvisoryActivity for Butter Knife. bind looks up each of the twenty-one views
 * by resource id in the source and assigns it, cast to the field's declared type, to the matching
 * field of the target. unbind sets the same fields back to null, so the activity no longer holds
 * those views.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AdvisoryActivity$$ViewBinder<T extends AdvisoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one view. findRequiredView fails with an error naming the quoted
   * field when the id is absent from source, and castView converts the found View to the field's
   * type, failing with the same description on a type mismatch. No pair depends on another, so the
   * order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local variable is reused for every lookup, and each lookup overwrites it before
    // its cast, so no value carries over from one field to the next.
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView1, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.layout_datanull, "field 'mLa_DataNull'");
    target.mLa_DataNull = finder.castView(view, R.id.layout_datanull, "field 'mLa_DataNull'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLa_Data'");
    target.mLa_Data = finder.castView(view, R.id.layout_data, "field 'mLa_Data'");
    view = finder.findRequiredView(source, R.id.image_top, "field 'mImage_Top'");
    target.mImage_Top = finder.castView(view, R.id.image_top, "field 'mImage_Top'");
    view = finder.findRequiredView(source, R.id.tx_profile, "field 'mTx_Profile'");
    target.mTx_Profile = finder.castView(view, R.id.tx_profile, "field 'mTx_Profile'");
    // The two expert rows are bound as matching groups, the 01 and 02 fields. Each group is a
    // container layout plus picture, name and phone views, and the activity hides the container as
    // a whole when that expert has no name.
    view = finder.findRequiredView(source, R.id.layout_dacisory_name01, "field 'mLayout_DacisoryName01'");
    target.mLayout_DacisoryName01 = finder.castView(view, R.id.layout_dacisory_name01, "field 'mLayout_DacisoryName01'");
    view = finder.findRequiredView(source, R.id.iamge_specialist01, "field 'mImage_Specialist01'");
    target.mImage_Specialist01 = finder.castView(view, R.id.iamge_specialist01, "field 'mImage_Specialist01'");
    view = finder.findRequiredView(source, R.id.tx_specialist01, "field 'mTx_Specialist01'");
    target.mTx_Specialist01 = finder.castView(view, R.id.tx_specialist01, "field 'mTx_Specialist01'");
    view = finder.findRequiredView(source, R.id.tx_phone01, "field 'mTx_Phone01'");
    target.mTx_Phone01 = finder.castView(view, R.id.tx_phone01, "field 'mTx_Phone01'");
    view = finder.findRequiredView(source, R.id.layout_dacisory_name02, "field 'mLayout_DacisoryName02'");
    target.mLayout_DacisoryName02 = finder.castView(view, R.id.layout_dacisory_name02, "field 'mLayout_DacisoryName02'");
    view = finder.findRequiredView(source, R.id.iamge_specialist02, "field 'mImage_Specialist02'");
    target.mImage_Specialist02 = finder.castView(view, R.id.iamge_specialist02, "field 'mImage_Specialist02'");
    view = finder.findRequiredView(source, R.id.tx_specialist02, "field 'mTx_Specialist02'");
    target.mTx_Specialist02 = finder.castView(view, R.id.tx_specialist02, "field 'mTx_Specialist02'");
    view = finder.findRequiredView(source, R.id.tx_phone02, "field 'mTx_Phone02'");
    target.mTx_Phone02 = finder.castView(view, R.id.tx_phone02, "field 'mTx_Phone02'");
    view = finder.findRequiredView(source, R.id.tx_companyname, "field 'mTx_CompanyName'");
    target.mTx_CompanyName = finder.castView(view, R.id.tx_companyname, "field 'mTx_CompanyName'");
    view = finder.findRequiredView(source, R.id.tx_companyaddress, "field 'mTx_CompanyAddress'");
    target.mTx_CompanyAddress = finder.castView(view, R.id.tx_companyaddress, "field 'mTx_CompanyAddress'");
    view = finder.findRequiredView(source, R.id.tx_companytel, "field 'mTx_CompanyTel'");
    target.mTx_CompanyTel = finder.castView(view, R.id.tx_companytel, "field 'mTx_CompanyTel'");
    // The discussion and employ buttons bound here become the anchors of the activity's two count
    // badges, and the navigation button is the one the activity enables or disables depending on
    // whether an expert was found.
    view = finder.findRequiredView(source, R.id.btn_discussion_area, "field 'mBtn_DiscussionArea'");
    target.mBtn_DiscussionArea = finder.castView(view, R.id.btn_discussion_area, "field 'mBtn_DiscussionArea'");
    view = finder.findRequiredView(source, R.id.btn_employ, "field 'mBtn_Employ'");
    target.mBtn_Employ = finder.castView(view, R.id.btn_employ, "field 'mBtn_Employ'");
    view = finder.findRequiredView(source, R.id.btn_union, "field 'mBtn_Union'");
    target.mBtn_Union = finder.castView(view, R.id.btn_union, "field 'mBtn_Union'");
    view = finder.findRequiredView(source, R.id.btn_navigationn, "field 'mBtn_Navigationn'");
    target.mBtn_Navigationn = finder.castView(view, R.id.btn_navigationn, "field 'mBtn_Navigationn'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. After this call, any later use of
   * them in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mScrollView = null;
    target.mLa_DataNull = null;
    target.mLa_Data = null;
    target.mImage_Top = null;
    target.mTx_Profile = null;
    target.mLayout_DacisoryName01 = null;
    target.mImage_Specialist01 = null;
    target.mTx_Specialist01 = null;
    target.mTx_Phone01 = null;
    target.mLayout_DacisoryName02 = null;
    target.mImage_Specialist02 = null;
    target.mTx_Specialist02 = null;
    target.mTx_Phone02 = null;
    target.mTx_CompanyName = null;
    target.mTx_CompanyAddress = null;
    target.mTx_CompanyTel = null;
    target.mBtn_DiscussionArea = null;
    target.mBtn_Employ = null;
    target.mBtn_Union = null;
    target.mBtn_Navigationn = null;
  }
}
