/*
 * Screen for entering a single web link, optionally prefilled from the KEY_WEB_URL extra. Preview
 * and commit both go through parseInputUrl. It trims the text, extracts links with LinkParser, and
 * returns an empty string with a toast unless exactly one link is found and the text begins with
 * http. Preview opens a preview route with the link. Commit posts a URL PublishAppEvent, returns
 * the link as an OK result under the same extra key, and finishes.
 */
package com.daltero.publishapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.text.SimpleTextWatcher;
import app.main.common.util.LinkParser;
import app.publish.ui.ActivityInputUrlBinding;

import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class InputUrlActivity extends BaseActivity<ActivityInputUrlBinding> {

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClicked);
        String webUrl = getIntent().getStringExtra("KEY_WEB_URL");
        if (ObjectUtils.isNotEmpty(webUrl)) {
            binding.etUrl.setText(webUrl);
            // Puts the cursor at the end of the prefilled text.
            binding.etUrl.setSelection(webUrl.length());
        }
        binding.btnPreview.setOnClickListener(this::onPreviewClicked);
        // The watcher is added after the prefill, so setText above does not run it; both buttons
        // follow field emptiness only from the first edit on.
        binding.etUrl.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                binding.btnCommit.setEnabled(s.length() > 0);
                binding.btnPreview.setEnabled(s.length() > 0);
            }
        });
        binding.btnCommit.setOnClickListener(this::onSubmitClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Returns an empty string for every rejection, so callers need only an emptiness check.
     */
    private String parseInputUrl() {
        String text = binding.etUrl.getText().toString().trim();
        if (ObjectUtils.isEmpty(text)) {
            showToast("请输入链接");
            return "";
        }
        LinkParser linkParser = new LinkParser();
        LinkedList<String> links = linkParser.parse(text);
        // Text that does not start with http is rejected whatever links LinkParser finds in it; a
        // null or empty result is rejected too.
        if (links == null || links.size() == 0 || !text.startsWith("http")) {
            showToast("无有效链接");
            return "";
        } else if (links.size() > 1) {
            showToast("只能包含一条连接");
            return "";
        }
        return links.get(0);
    }

    private void onPreviewClicked(View view) {
        String inputUrl = parseInputUrl();
        if (ObjectUtils.isNotEmpty(inputUrl)) {
            // The found link is passed to the preview route under the same KEY_WEB_URL key, with
            // FLAG_ACTIVITY_NEW_TASK set.
            ARouter.getInstance()
                    .build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", inputUrl)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    private void onSubmitClicked(View view) {
        String inputUrl = parseInputUrl();
        if (ObjectUtils.isNotEmpty(inputUrl)) {
            // The link is delivered two ways: as an event for EventBus subscribers and as an OK
            // activity result with the link under KEY_WEB_URL.
            PublishAppEvent event = new PublishAppEvent(PublishAppType.URL);
            event.setUrl(inputUrl);
            EventBus.getDefault().post(event);
            Intent intent = new Intent();
            intent.putExtra("KEY_WEB_URL", inputUrl);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public ActivityInputUrlBinding inflateBinding() {
        return ActivityInputUrlBinding.inflate(getLayoutInflater());
    }
}
