/*
 * Receives the server answer to an app-name check made by an InputAppNameDialog. Error handling is
 * left to ErrorHandler with the given view.
 */
package com.fenvetro.app.ui.dialog;

import android.view.View;

import app.common2.ErrorHandler;
import com.velradex.core.data.protocol.BaseResp;
import app.ui.view.BaseView;

import io.reactivex.annotations.NonNull;

public class NameCheckObserver extends ErrorHandler<BaseResp<Boolean>> {

    private final InputAppNameDialog dialog;
    private final String name;

    public NameCheckObserver(InputAppNameDialog dialog, BaseView baseView, String name) {
        super(baseView);
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void onNext(@NonNull BaseResp<Boolean> booleanBaseResp) {
        // An answer arriving after the popup has closed is dropped, so a dismissed dialog is not
        // touched.
        if (!dialog.isShow())
            return;

        // Only a non-null true counts as acceptance; false or null shows d and keeps the popup
        // open for another try.
        if (booleanBaseResp.getData() != null && booleanBaseResp.getData()) {
            dialog.dismiss();
            if (dialog.getListener() != null) {
                dialog.getListener().onNameEdited(name);
            }
        } else {
            if (dialog.getNameBinding().d != null) {
                dialog.getNameBinding().d.setVisibility(View.VISIBLE);
            }
        }
    }
}
