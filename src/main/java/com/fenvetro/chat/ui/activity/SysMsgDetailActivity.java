/*
 * Shows one system message handed over by SysMsgActivity. It reads the bean from the intent extras
 * and then fills the title, content and time views from it.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.chat.bean.SysMsgBean;
import com.fenvetro.chat.databinding.ActivitySysMsgDetailBinding;
import app.util.DateUtils;
import com.velradex.core.ui.activity.BaseActivity;

public class SysMsgDetailActivity extends BaseActivity<ActivitySysMsgDetailBinding> {
    /**
     * Set only from the intent extra under the key object, and stays null when the intent carries
     * no extras.
     */
    private SysMsgBean.ListBean listBean;


    private void loadArguments() {
        Bundle args = getIntent().getExtras();
        if (null != args) {
            listBean = (SysMsgBean.ListBean) args.getSerializable("object");
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.backView.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadArguments();
        // An empty title falls back to a fixed label; non-empty content is prefixed with four tab
        // characters, and empty content shows nothing.
        binding.titleView.setText(TextUtils.isEmpty(listBean.getTitle()) ? "系统消息":listBean.getTitle());
        binding.contentView.setText(TextUtils.isEmpty(listBean.getContent()) ? "":"\t\t\t\t" + listBean.getContent());
        // createTime is passed to DateUtils.format together with this pattern.
        binding.timeView.setText(DateUtils.format(listBean.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss"));
    }

    @Override
    public ActivitySysMsgDetailBinding inflateBinding() {
        return ActivitySysMsgDetailBinding.inflate(getLayoutInflater());
    }
}
