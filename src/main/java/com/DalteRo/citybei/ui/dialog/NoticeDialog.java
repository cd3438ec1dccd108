package com.DalteRo.citybei.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.bean.NoticeBean;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding.DialogNoticeBinding;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.XPopup;

/**
 * Centered popup that shows one notice. The confirm button calls dismiss.
 */
public class NoticeDialog extends BaseCenterPopup<DialogNoticeBinding> {

    private NoticeBean noticeBean;

    public NoticeDialog(@NonNull Context context, NoticeBean noticeBean) {
        super(context);
        this.noticeBean = noticeBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Title and content are filled in only when the isNotEmpty check on noticeBean passes. Otherwise
        // the layout's own text stays.
        if (ObjectUtils.isNotEmpty(noticeBean)) {
            binding.tvTitle.setText(noticeBean.getTitle());
            binding.tvContent.setText(noticeBean.getContent());
        }
        binding.btnCommit.setOnClickListener(this::onConfirmClick);
    }


    public void showNoticePopup() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    public DialogNoticeBinding getViewBinding() {
        return DialogNoticeBinding.bind(getContentView());
    }


}
