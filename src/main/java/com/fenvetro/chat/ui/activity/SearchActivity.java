/*
 * Takes a search keyword and mirrors it into four labelled rows while the user types. Tapping the
 * user row passes the trimmed keyword to SearchResultActivity.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import app.chat.databinding.ActivitySearchBinding;
import com.velradex.core.ui.activity.BaseActivity;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        // Whitespace-only input is rejected here, although the watcher already shows the rows for
        // it because it tests the untrimmed text.
        if (TextUtils.isEmpty(binding.b.getText().toString().trim())) {
            showToast("请输入搜索关键词");
            return;
        }
        Bundle bundle = new Bundle();
        // The key "key_title" must match what SearchResultActivity reads; "  bob " is sent as
        // "bob".
        bundle.putString("key_title", binding.b.getText().toString().trim());
        ActivityUtils.startActivity(bundle, SearchResultActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        binding.b.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides all four rows; any text shows them, with the current
                // text in each label.
                if (TextUtils.isEmpty(s)) {
                    binding.h.setVisibility(View.GONE);
                    binding.e.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.g.setVisibility(View.GONE);
                } else {
                    binding.h.setVisibility(View.VISIBLE);
                    binding.e.setVisibility(View.VISIBLE);
                    binding.d.setVisibility(View.VISIBLE);
                    binding.g.setVisibility(View.VISIBLE);
                    binding.l.setText(String.format("查找用户：%s", s));
                    binding.j.setText(String.format("查找群组：%s", s));
                    binding.i.setText(String.format("查找应用：%s", s));
                    binding.k.setText(String.format("查找公众号：%s", s));
                }
            }
        });
        binding.c.setOnClickListener(this::onBackClick);
        // Only row h starts a search; the handlers for e, d and g are empty.
        binding.h.setOnClickListener(this::onSearchClick);
        binding.e.setOnClickListener((v) -> {

        });
        binding.d.setOnClickListener((v) -> {

        });
        binding.g.setOnClickListener(v -> {

        });
    }

    @Override
    public ActivitySearchBinding inflateBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }
}
