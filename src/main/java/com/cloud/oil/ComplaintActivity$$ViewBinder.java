/*
 * Looks up the title TextView and the content, name and phone EditTexts by id in the given source
 * and stores them in the matching ComplaintActivity fields. findRequiredView fails when a view is
 * absent and names the field in its message. unbind sets all four fields back to null, releasing
 * the views.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEd_Content'");
    target.mEd_Content = finder.castView(view, R.id.ed_content, "field 'mEd_Content'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'mEd_Name'");
    target.mEd_Name = finder.castView(view, R.id.ed_name, "field 'mEd_Name'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'mEd_Phone'");
    target.mEd_Phone = finder.castView(view, R.id.ed_phone, "field 'mEd_Phone'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mEd_Content = null;
    target.mEd_Name = null;
    target.mEd_Phone = null;
  }
}
