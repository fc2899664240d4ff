/*
 * Fills TabFaultCodeFragment's fields from its layout: it finds the required views ed_code and
 * listview and casts them into the fields. It routes clicks on btn_login to the fragment's
 * onClick, and unbind clears both fields.
 */
package com.cloud.oil.Fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cloud.oil.R;
import com.zendetor.Widget.ListViewEx;

public class TabFaultCodeFragment$$ViewBinder<T extends TabFaultCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_code, "field 'mEd_Code'");
    target.mEd_Code = finder.castView(view, R.id.ed_code, "field 'mEd_Code'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    // DebouncingOnClickListener forwards a click only through doClick, which calls the fragment's
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEd_Code = null;
    target.mListView = null;
  }
}
