package com.DalteRo.citybei.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.bean.NoticeBean;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding.DialogNoticeBinding;
import g.g.a.c.n0;
import g.z.b.b;

/**
 * Centered popup that shows one notice. The confirm button calls H4.
 */
public class NoticeDialog extends BaseCenterPopup<DialogNoticeBinding> {

    private NoticeBean noticeBean;

    public NoticeDialog(@NonNull Context context, NoticeBean noticeBean) {
        super(context);
        this.noticeBean = noticeBean;
    }

    @Override
    public void V4() {
        super.V4();
        // Title and content are filled in only when the n0.y check on noticeBean passes. Otherwise
        // the layout's own text stays.
        if (n0.y(noticeBean)) {
            binding.tvTitle.setText(noticeBean.getTitle());
            binding.tvContent.setText(noticeBean.getContent());
        }
        binding.btnCommit.setOnClickListener(this::onConfirmClick);
    }


    public void showNoticePopup() {
        new b.b_2(getContext())
                .I(false)
                .X(true)
                .t(this)
                .b5();
    }

    private void onConfirmClick(View view) {
        H4();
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
