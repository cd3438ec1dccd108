/*
 * Holds a title field and a URL field for a link being published. Tapping preview pulls exactly
 * one link out of the URL text with LinkParser and opens it in an ARouter web preview page; when
 * no link or several links are found, it shows a toast instead. Tapping the URL field opens
 * InputUrlActivity with the raw trimmed text. fillFromEvent and setTitle let the host push values
 * in, and getTitleText and getUrlText read them out trimmed.
 */
package app.redpacket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.InputUrlActivity;

import app.ui.base.BaseBindingFragment;
import app.city.ui.binding.LinkInputBinding;
import com.fenvetro.provider.utils.LengthInputFilter;
import app.main.common.util.LinkParser;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.LinkedList;

/**
 * @ClassName LinkInputFragment
 * @Description 链接输入
 */
public class LinkInputFragment extends BaseBindingFragment<LinkInputBinding> {

    /**
     * Title length cap, handed to LengthInputFilter in initListener.
     */
    private static final int maxTitleLength = 15;


    public LinkInputFragment() {
    }


    private void onPreviewClick(View v) {
        String url = getValidUrl();
        // getValidUrl has already shown a toast on failure and returned an empty string, so
        // nothing more is done here.
        if (ObjectUtils.isNotEmpty(url)) {
            // The URL is passed under KEY_WEB_URL, and FLAG_ACTIVITY_NEW_TASK starts the preview
            // in its own task.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", url)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    private void onSubmitClick(View v) {
        Bundle bundle = new Bundle();
        // Unlike preview, the text is passed unvalidated, and an empty field still starts
        // InputUrlActivity.
        bundle.putString("KEY_WEB_URL", binding.urlInput.getText().toString().trim());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, InputUrlActivity.class);
    }

    /**
     * 获取合法的URL
     *
     * @return URL
     */
    private String getValidUrl() {
        String link = binding.urlInput.getText().toString().trim();
        if (ObjectUtils.isEmpty(link)) {
            showToast("请输入链接");
            return "";
        }
        LinkParser parser = new LinkParser();
        // A null or empty result and more than one link are all rejected, so only input holding
        // exactly one link yields a URL; e.g. text with two links shows the single-link toast and
        // returns an empty string.
        LinkedList<String> links = parser.parse(link);
        if (links == null || links.size() == 0) {
            showToast("无有效链接");
            return "";
        } else if (links.size() > 1) {
            showToast("只能包含一条连接");
            return "";
        } else {
            return links.get(0);
        }
    }

    public String getTitleText() {
        return binding.titleInput.getText().toString().trim();
    }

    public String getUrlText() {
        return binding.urlInput.getText().toString().trim();
    }


    @Override
    public LinkInputBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The passed inflater and container are not used; the binding is inflated from the
        // fragment's own inflater with no parent.
        return LinkInputBinding.inflate(getLayoutInflater());
    }

    public void fillFromEvent(PublishAppEvent event) {
        // A null event clears both fields, while a non-null one replaces only the URL and leaves
        // the title as typed.
        if (event == null) {
            binding.titleInput.getText().clear();
            binding.urlInput.setText("");
        } else {
            binding.urlInput.setText(event.getUrl());
        }
    }

    public void setTitle(String title) {
        binding.titleInput.setText(title);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.previewButton.setOnClickListener(this::onPreviewClick);
        binding.titleInput.setFilters(new InputFilter[]{new LengthInputFilter(getContext(), "链接标题最多", "个字", maxTitleLength)});
        // A click on the URL field opens InputUrlActivity instead of editing the field in place.
        binding.urlInput.setOnClickListener(this::onSubmitClick);
    }
}
