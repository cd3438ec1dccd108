/*
 * Bottom sheet for one application, loaded through an ApplicationPresenter, that offers share,
 * copy-link and other actions. When the popup is ready it asks the presenter to load the
 * application. The presenter can read the id through getApplicationId and answers through the
 * AppDialogView callbacks. showApplication fills the header, builds the share parameters and only
 * then wires the action buttons, so every share uses loaded data. dismissDialog lets the presenter
 * close the sheet.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.binding.edit.DialogShareAppBinding;
import app.presenter2.ApplicationPresenter;
import app.promote.AppDialogView;
import app.ui.image.ImageLoader;
import app.utils.share.ShareHelper;
import app.utils.share.ShareParams;
import com.blankj.utilcode.util.ClipboardUtils;

public class AppShareDialog extends BaseMvpBottomPopup<DialogShareAppBinding, ApplicationPresenter>
        implements AppDialogView {

    public interface OnShareAppListener {
        void onShareApp();
    }

    /**
     * There is one helper and one parameter object per sheet, and showApplication fills shareInfo
     * before the share buttons get listeners.
     */
    private ShareHelper wxShareHelper = new ShareHelper();
    private ShareParams shareInfo = new ShareParams();
    private OnShareAppListener listener;
    private String applicationId;

    public AppShareDialog(@NonNull Context context, String applicationId) {
        super(context);
        this.applicationId = applicationId;
    }

    private void onCloseClick(View v) {
        // Bound to btnAddApp. Adding the application goes through the presenter instead of closing
        // the sheet here.
        presenter.addApplication();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onWeChatShareClick(View v) {
        wxShareHelper.share(getContext(), shareInfo, SHARE_MEDIA.WEIXIN);
        dismiss();
    }

    private void onMomentsShareClick(View v) {
        wxShareHelper.share(getContext(), shareInfo, SHARE_MEDIA.WEIXIN_CIRCLE);
        dismiss();
    }

    private void onCopyLinkClick(ApplicationBean bean, View v) {
        ClipboardUtils.copyText(bean.getUrl());
        showToast("复制成功");
        dismiss();
    }

    private void onServiceClick(View v) {
        showToastRes(R.string.please_wait);
    }

    private void onAboutClick(View v) {
        showToastRes(R.string.please_wait);
    }

    /**
     * Bound to btnFreshenUrl. With no listener registered, the tap neither notifies nor dismisses.
     */
    private void onShareCallbackClick(View v) {
        if (listener != null) {
            listener.onShareApp();
            dismiss();
        }
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_app;
    }

    @Override
    public ApplicationPresenter getPresenter() {
        return new ApplicationPresenter();
    }

    @Override
    public DialogShareAppBinding getViewBinding() {
        return DialogShareAppBinding.bind(getContentView());
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // Loading starts once the popup is ready. Until showApplication runs, only the add and
        // cancel buttons have listeners.
        presenter.loadApplication();
        binding.btnAddApp.setOnClickListener(this::onCloseClick);
        binding.btnCancel.setOnClickListener(this::onDismissClick);
    }

    public void showPopup() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    public void setOnShareAppListener(OnShareAppListener listener) {
        this.listener = listener;
    }


    @Override
    public void showApplication(ApplicationBean o) {
        ImageLoader.getInstance().load(binding.imgAppLogo, o.getLogo());
        binding.tvAppName.setText(o.getName());
        // Both share targets use this one object, so WeChat and Moments send the same url, title,
        // description and logo image.
        shareInfo.url = o.getUrl();
        shareInfo.title = o.getName();
        shareInfo.description = o.getDesc();
        shareInfo.imageUrl = o.getLogo();
        binding.btnShareWx.setOnClickListener(this::onWeChatShareClick);
        binding.btnSharePyq.setOnClickListener(this::onMomentsShareClick);
        // The lambda captures this bean, so the copied link is the url loaded for this sheet.
        binding.btnCopyUrl.setOnClickListener(v -> onCopyLinkClick(o, v));
        // These two buttons only show a please-wait message.
        binding.btnShareApp.setOnClickListener(this::onServiceClick);
        binding.btnTopUp.setOnClickListener(this::onAboutClick);
        binding.btnReportApp.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_feed_back").navigation());
        binding.btnFreshenUrl.setOnClickListener(this::onShareCallbackClick);
    }

    @Override
    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
