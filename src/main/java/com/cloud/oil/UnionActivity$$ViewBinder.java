/*
 * Binds UnionActivity's title, map and location-button fields to their layout ids in bind, and
 * clears them in unbind. findRequiredView fails when an id is missing from the layout, so dropping
 * one of these ids breaks the screen.
 */
package com.cloud.oil;

import butterknife.ButterKnife;

public class UnionActivity$$ViewBinder<T extends com.cloud.oil.UnionActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mTx_Title = finder.castView(finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'"), R.id.tx_title, "field 'mTx_Title'");
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    target.requestLocButton = finder.castView(finder.findRequiredView(source, R.id.btn_loc, "field 'requestLocButton'"), R.id.btn_loc, "field 'requestLocButton'");
  }

  @Override
  public void unbind(T target)
  {
    target.mTx_Title = null;
    target.mMapView = null;
    target.requestLocButton = null;
  }
}
