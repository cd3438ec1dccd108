/*
 * Centre popup that shows a like total as one line of text built from the constructor's name,
 * count and isSelf values. Its only button dismisses it, and back-press and outside taps are
 * disabled. It opens with no animation.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding2.DialogLoveBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class LoveDialog extends BaseCenterPopup<DialogLoveBinding> {

    private String name;
    private String count;
    private boolean isSelf;

    public LoveDialog(@NonNull Context context, String name, String count, boolean isSelf) {
        super(context);
        this.name = name;
        this.count = count;
        this.isSelf = isSelf;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When isSelf is true the name argument is ignored and a fixed literal takes its place.
        // count is inserted as given, so String.format turns a null count into the text "null".
        binding.tvCount.setText(String.format("%s共获得%s个赞",isSelf?"您":name,count));
        binding.tvCommit.setOnClickListener(this::onCloseClick);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_love;
    }

    @Override
    public int getMaxWidth() {
        // Width cap is 80% of XPopupUtils.getAppWidth(getContext()), truncated. For example, 1080 gives 864.
        return (int)(XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    @Override
    public DialogLoveBinding getViewBinding() {
                return DialogLoveBinding.bind(getContentView());

    }
}
