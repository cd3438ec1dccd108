/*
 * Plays one video URL taken from the launching intent and repeats it in a loop. The activity
 * closes at once when the intent or the URL is missing. The player follows the activity lifecycle:
 * it pauses in onPause, resumes in onResume and is released in onDestroy. A back press is offered
 * to the player first.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import app.video.databinding.SimplePlayerBinding;

/**
 * desc   : 视频加载组件
 */

@Route(path = "/video_module/activity_simple_player")
public class SimplePlayerActivity extends BaseActivity<SimplePlayerBinding> {

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.ivBack.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The extra key must be matched exactly, spelling included, by whoever starts this screen.
        String videoUrl = intent.getStringExtra("key_data_video_rul");
        // When ObjectUtils.isEmpty(videoUrl) holds, nothing is played and the activity closes.
        if (ObjectUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        binding.player.setUrl(videoUrl);
        // Looping is set before start, so playback repeats from its first run.
        binding.player.setLooping(true);
        binding.player.start();
    }

    @Override
    public SimplePlayerBinding inflateBinding() {
        return SimplePlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled back, the activity stays open. Otherwise normal
        // back handling runs.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (binding.player != null) {
            // The player is released before the superclass teardown runs.
            binding.player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.player != null) {
            binding.player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.player != null) {
            binding.player.resume();
        }
    }
}
