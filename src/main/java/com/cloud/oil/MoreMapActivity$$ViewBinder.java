/*
 * Wires MoreMapActivity's three view fields: bind looks up each required view by its ID in source
 * and casts it into the target's matching field, and unbind clears the same three fields so the
 * activity stops holding those views after it is unbound.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class MoreMapActivity$$ViewBinder<T extends MoreMapActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
        target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.btn_loc, "field 'requestLocButton'");
        target.requestLocButton = finder.castView(view, R.id.btn_loc, "field 'requestLocButton'");
    }

    @Override
    public void unbind(T target) {
        target.mTx_Title = null;
        target.mMapView = null;
        target.requestLocButton = null;
    }

}
