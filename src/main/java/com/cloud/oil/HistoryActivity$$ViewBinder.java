/*
 * Connects the title, the right-hand title button (tx_right, held as mTx_Cleared) and the
 * swipe-menu list of a HistoryActivity to their views in the inflated layout. ButterKnife's
 * findRequiredView fails if any of the three ids is missing; unbind nulls the same three fields.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class HistoryActivity$$ViewBinder<T extends com.cloud.oil.HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.<TextView>castView(view, R.id.tx_title, "field 'mTx_Title'");
    // The generic tx_right view serves as the clear-all button, whose visibility HistoryActivity
    // switches by record count.
    view = finder.findRequiredView(source, R.id.tx_right, "field 'mTx_Cleared'");
    target.mTx_Cleared = finder.<TextView>castView(view, R.id.tx_right, "field 'mTx_Cleared'");
    view = finder.findRequiredView(source, R.id.swipeMenuListView1, "field 'mSMListView'");
    target.mSMListView = finder.<SwipeMenuListView>castView(view, R.id.swipeMenuListView1, "field 'mSMListView'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mTx_Cleared = null;
    target.mSMListView = null;
  }
}
