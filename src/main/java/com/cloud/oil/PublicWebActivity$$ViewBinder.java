/*
 * Binds the three views that PublicWebActivity marks with @Bind. bind finds each view by its
 * resource id in the source, fails with the quoted field name if it is missing, then casts it and
 * stores it; unbind sets the same fields back to null.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class PublicWebActivity$$ViewBinder<T extends PublicWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
        target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
        view = finder.findRequiredView(source, R.id.web, "field 'webView'");
        target.webView = finder.castView(view, R.id.web, "field 'webView'");
        // The progress bar bound here is the one WebChrome shows, updates and hides.
        view = finder.findRequiredView(source, R.id.progressBar1, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar1, "field 'mProgressBar'");
    }

    @Override public void unbind(T target) {
        target.mTx_Title = null;
        target.webView = null;
        target.mProgressBar = null;
    }
}
