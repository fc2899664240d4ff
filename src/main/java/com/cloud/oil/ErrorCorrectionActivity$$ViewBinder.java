/*
 * Binds the ten view fields of ErrorCorrectionActivity to their layout views by ID, and clears
 * them again. bind looks up each view through the Finder, casts it to the field's type and stores
 * it on the target. unbind nulls the same ten fields.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ErrorCorrectionActivity$$ViewBinder<T extends ErrorCorrectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by ID and then casts it. The quoted field description is used
        // only in the Finder's report when the view is absent or has the wrong type.
        view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
        target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");

        view = finder.findRequiredView(source, R.id.tx_vin, "field 'mTx_VIN'");
        target.mTx_VIN = finder.castView(view, R.id.tx_vin, "field 'mTx_VIN'");

        view = finder.findRequiredView(source, R.id.tx_brand, "field 'mTx_Brand'");
        target.mTx_Brand = finder.castView(view, R.id.tx_brand, "field 'mTx_Brand'");

        view = finder.findRequiredView(source, R.id.tx_models, "field 'mTx_Models'");
        target.mTx_Models = finder.castView(view, R.id.tx_models, "field 'mTx_Models'");

        // mEd_Models and mEd_Gearboxtype are the EditTexts under the IDs ending in 2, next to the
        // TextView rows of the same name, so the layout must contain both views of each pair.
        view = finder.findRequiredView(source, R.id.tx_models2, "field 'mEd_Models'");
        target.mEd_Models = finder.castView(view, R.id.tx_models2, "field 'mEd_Models'");

        view = finder.findRequiredView(source, R.id.tx_displacement, "field 'mEd_Displacement'");
        target.mEd_Displacement = finder.castView(view, R.id.tx_displacement, "field 'mEd_Displacement'");

        view = finder.findRequiredView(source, R.id.tx_gearboxtype, "field 'mTx_Gearboxtype'");
        target.mTx_Gearboxtype = finder.castView(view, R.id.tx_gearboxtype, "field 'mTx_Gearboxtype'");

        view = finder.findRequiredView(source, R.id.tx_gearboxtype2, "field 'mEd_Gearboxtype'");
        target.mEd_Gearboxtype = finder.castView(view, R.id.tx_gearboxtype2, "field 'mEd_Gearboxtype'");

        view = finder.findRequiredView(source, R.id.tx_drive, "field 'mTx_Drive'");
        target.mTx_Drive = finder.castView(view, R.id.tx_drive, "field 'mTx_Drive'");

        view = finder.findRequiredView(source, R.id.tx_years, "field 'mEd_Years'");
        target.mEd_Years = finder.castView(view, R.id.tx_years, "field 'mEd_Years'");
    }

    @Override
    public void unbind(T target) {
        // After this, any use of these fields meets null until bind runs again.
        target.mTx_Title = null;
        target.mTx_VIN = null;
        target.mTx_Brand = null;
        target.mTx_Models = null;
        target.mEd_Models = null;
        target.mEd_Displacement = null;
        target.mTx_Gearboxtype = null;
        target.mEd_Gearboxtype = null;
        target.mTx_Drive = null;
        target.mEd_Years = null;
    }
}
