/*
 * Connects a SelectionActivity to its views. bind looks up the wheel and the label by id and
 * stores them in the activity's fields. It also routes clicks on the confirm, background and
 * cancel views to the activity's onClick. unbind clears the two fields again. Every id goes
 * through findRequiredView, so a layout that lacks any of them fails as soon as bind runs, not
 * later.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Galdator.Widget.View.LoopView;

public class SelectionActivity$$ViewBinder<T extends SelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loopView1, "field 'loopView1'");
    target.loopView1 = finder.castView(view, R.id.loopView1, "field 'loopView1'");
    view = finder.findRequiredView(source, R.id.tx_show, "field 'mTx_Show'");
    target.mTx_Show = finder.castView(view, R.id.tx_show, "field 'mTx_Show'");
    view = finder.findRequiredView(source, R.id.tx_confirm, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on confirm
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.loopView1 = null;
    target.mTx_Show = null;
  }
}
