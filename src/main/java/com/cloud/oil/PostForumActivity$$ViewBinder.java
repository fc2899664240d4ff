/*
 * Finds the title text, the title and content edit boxes and the add-image view by id in the
 * source, and stores them in a PostForumActivity's fields; unbind clears all four. Each lookup is
 * required, so a layout that lacks any of these ids makes bind fail with the quoted field name,
 * and a view of another type fails the cast.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PostForumActivity$$ViewBinder<T extends com.cloud.oil.PostForumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.<TextView>castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'mEd_Content'");
    target.mEd_Content = finder.<EditText>castView(view, R.id.ed_content, "field 'mEd_Content'");
    view = finder.findRequiredView(source, R.id.ed_title, "field 'mEd_Title'");
    target.mEd_Title = finder.<EditText>castView(view, R.id.ed_title, "field 'mEd_Title'");
    view = finder.findRequiredView(source, R.id.image_add, "field 'mImage_Add'");
    target.mImage_Add = finder.<ImageView>castView(view, R.id.image_add, "field 'mImage_Add'");
  }

  /**
   * Afterwards all four fields are null, so code that runs later must not use them.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mEd_Content = null;
    target.mEd_Title = null;
    target.mImage_Add = null;
  }
}
