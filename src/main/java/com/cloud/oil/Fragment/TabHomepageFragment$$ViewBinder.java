/*
 * Connects the home tab fragment's fields to the views of its layout, and disconnects them again.
 * bind looks up eleven required views by id and casts each into its fragment field. It also gives
 * the positioning and share text views debounced click handlers that forward to the fragment's
 * onClick. unbind clears the same eleven fields. bind needs the layout to exist already, and
 * unbind drops the view references once that view tree is no longer used.
 */
package com.cloud.oil.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Galdator.Widget.HexagonView;
import com.cloud.oil.R;

public class TabHomepageFragment$$ViewBinder<T extends TabHomepageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the id is missing from the
    // layout, so every id bound here must exist. mLa_StatusBar is a plain View, so it is stored
    // without castView.
    view = finder.findRequiredView(source, R.id.layout_status_bar, "field 'mLa_StatusBar'");
    target.mLa_StatusBar = view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.tx_positioning, "field 'mTx_Positioning' and method 'onClick'");
    target.mTx_Positioning = finder.castView(view, R.id.tx_positioning, "field 'mTx_Positioning'");
    // The debouncing listener ignores repeat clicks until the next main-loop pass. It then hands
    // the clicked view to the fragment's single onClick, which tells the two text views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_share, "field 'mTx_Share' and method 'onClick'");
    target.mTx_Share = finder.castView(view, R.id.tx_share, "field 'mTx_Share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven hexagon views get no click listener here; the fragment registers itself on each of
    // them in initEvents.
    view = finder.findRequiredView(source, R.id.hv_vin_conservation, "field 'mHv_VinConservation'");
    target.mHv_VinConservation = finder.castView(view, R.id.hv_vin_conservation, "field 'mHv_VinConservation'");
    view = finder.findRequiredView(source, R.id.hv_specialist, "field 'mHv_Specialist'");
    target.mHv_Specialist = finder.castView(view, R.id.hv_specialist, "field 'mHv_Specialist'");
    view = finder.findRequiredView(source, R.id.hv_union, "field 'mHv_Union'");
    target.mHv_Union = finder.castView(view, R.id.hv_union, "field 'mHv_Union'");
    view = finder.findRequiredView(source, R.id.hv_advisory, "field 'mHv_Advisory'");
    target.mHv_Advisory = finder.castView(view, R.id.hv_advisory, "field 'mHv_Advisory'");
    view = finder.findRequiredView(source, R.id.hv_conservation, "field 'mHv_Conservation'");
    target.mHv_Conservation = finder.castView(view, R.id.hv_conservation, "field 'mHv_Conservation'");
    view = finder.findRequiredView(source, R.id.hv_resources, "field 'mHv_Resources'");
    target.mHv_Resources = finder.castView(view, R.id.hv_resources, "field 'mHv_Resources'");
    view = finder.findRequiredView(source, R.id.hv_market, "field 'mHv_Market'");
    target.mHv_Market = finder.castView(view, R.id.hv_market, "field 'mHv_Market'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above lets the old views be collected while the fragment object
    // itself stays alive.
    target.mLa_StatusBar = null;
    target.mTx_Title = null;
    target.mTx_Positioning = null;
    target.mTx_Share = null;
    target.mHv_VinConservation = null;
    target.mHv_Specialist = null;
    target.mHv_Union = null;
    target.mHv_Advisory = null;
    target.mHv_Conservation = null;
    target.mHv_Resources = null;
    target.mHv_Market = null;
  }
}
