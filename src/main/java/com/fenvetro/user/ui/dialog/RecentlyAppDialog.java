/*
 * Attach popup shown above a tapped view with two text actions. Each action calls its optional
 * listener and then dismisses. setCurPos must run before showAt, because showAt and doAttach both
 * read curPos to pick left, right or centred placement within a row of four. The listener setters
 * return this so they can be chained before showAt.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.velradex.core.ui.dialog.BaseAttachPopup;

import app.binding2.DialogRecentlyAppBinding;
import com.lxj.xpopup.XPopup;

public class RecentlyAppDialog extends BaseAttachPopup<DialogRecentlyAppBinding> {
    /**
     * Defaults to 0, which takes the curPos % 4 == 0 branch, so a popup shown without setCurPos is
     * aligned right.
     */
    private int curPos;

    public RecentlyAppDialog(@NonNull Context context) {
        super(context);
    }

    private View.OnClickListener primaryListener;

    public RecentlyAppDialog setOnPrimaryClickListener(View.OnClickListener listener) {
        this.primaryListener = listener;
        return this;
    }

    private void onPrimaryClick(View v) {
        // The listener gets the clicked view before dismiss runs. A null listener is skipped.
        if (primaryListener != null)
            primaryListener.onClick(v);
        dismiss();
    }

    private View.OnClickListener secondaryListener;

    public RecentlyAppDialog setOnSecondaryClickListener(View.OnClickListener listener) {
        this.secondaryListener = listener;
        return this;
    }

    private void onSecondaryClick(View v) {
        if (secondaryListener != null)
            secondaryListener.onClick(v);
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvPrimary.setOnClickListener(this::onPrimaryClick);
        binding.tvSecondary.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_recently_app;
    }


    @Override
    protected void doAttach() {
        super.doAttach();
        // The cast assumes llContainer's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llContainer.getLayoutParams();
        // column within a row of four: first column left, last column right, others centred
        if (curPos % 4 == 1){
            layoutParams.gravity = Gravity.LEFT;
        }else if (curPos % 4 == 0){
            layoutParams.gravity = Gravity.RIGHT;
        }else {
            layoutParams.gravity = Gravity.CENTER;
        }

        // Setting the params again makes the view pick up the changed gravity on the next layout
        // pass.
        binding.llContainer.setLayoutParams(layoutParams);
    }

    public void showAt(View v) {
        XPopup.Builder popupBuilder = new XPopup.Builder(v.getContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Top)
                .atView(v)
                .popupAnimation(PopupAnimation.NoAnimation);
        // isCenterHorizontal(true) is applied only to middle columns, the same ones doAttach centres. Both depend on
        // curPos being set first.
        if (curPos % 4 != 1 && curPos % 4 != 0){
            popupBuilder.isCenterHorizontal(true);
        }

        popupBuilder.asCustom(this)
                .show();
    }

    public void setCurPos(int pos){
        this.curPos = pos;
    }

    @Override
    public DialogRecentlyAppBinding getViewBinding() {
                return DialogRecentlyAppBinding.bind(getContentView());

    }
}
