// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: the Builder that gathers a
// popup's settings and makes the popup (asCustom / asConfirm / asLoading / asImageViewer).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder autoDismiss(Boolean value) {
            popupInfo.autoDismiss = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            popupInfo.autoOpenSoftInput = value;
            return this;
        }

        /** Whether the popup's first EditText gets the focus (and the keyboard) when shown. */
        public Builder autoFocusEditText(boolean value) {
            popupInfo.autoFocusEditText = value;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean value) {
            popupInfo.isMoveUpToKeyboard = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.isDestroyOnDismiss = value;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            popupInfo.isCenterHorizontal = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.enableDrag = value;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.setTitleContent(title, content, null);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSingleSrcView(srcView, url);
            popupView.setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSrcView(srcView, currentPosition);
            popupView.setImageUrls(urls);
            popupView.setSrcViewUpdateListener(srcViewUpdateListener);
            popupView.setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
