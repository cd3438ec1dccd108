/*
 * Drives a section-based short video recorder from intent settings and sends the joined clip on to
 * the publish screen. initListeners maps intent list positions to camera, microphone, encoder and
 * output settings, prepares the recorder on the preview view and wires the buttons. The lifecycle
 * overrides use the recorder that initListeners creates, so they rely on it having run first.
 * Recorder callbacks then update the recording flag, the delete and concat buttons and the loading
 * state, each through runOnUiThread.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.media.AudioFormat;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.velradex.core.ui.activity.BaseActivity;

import java.io.File;

import app.video.databinding.ActivityVideoRecordBinding;

/**
 * Records a short video in sections (the record button starts and stops a section, delete drops
 * the last one) and, on concat, joins them and hands the clip to ReleaseVideoActivity, which
 * transcodes and publishes it. The publish entries pass the recorder settings as list positions.
 */
@Route(path = "/video_module/activity_video_record")
public class VideoRecordActivity extends BaseActivity<ActivityVideoRecordBinding> implements PLRecordStateListener, PLVideoSaveListener {

    /** "encoding_bitrate_level" positions, in bits per second. */
    private static final int[] ENCODING_BITRATES = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000,
            2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    /**
     * Created in initListeners; every click handler and lifecycle override dereferences it.
     */
    private PLShortVideoRecorder recorder;
    /**
     * Set true only when beginSection succeeds and cleared only in onRecordStopped, so it follows
     * the recorder's reported state rather than button taps.
     */
    private boolean recording;

    @Override
    public ActivityVideoRecordBinding inflateBinding() {
        return ActivityVideoRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        PLCameraSetting cameraSetting = new PLCameraSetting();
        // These extras are list positions used as indexes into the SDK enum values, so a position
        // outside the enum's range throws ArrayIndexOutOfBoundsException here.
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values()[intent.getIntExtra("preview_size_ratio", 0)]);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values()[intent.getIntExtra("preview_size_level", 3)]);
        // Position 0 is one channel (mono), 1 is two (stereo).
        int channels = intent.getIntExtra("audio_channel_num", 0) + 1;
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        microphoneSetting.setChannelConfig(channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
        // Encoding mode 0 is the hardware codec, 1 the software one.
        boolean hardware = intent.getIntExtra("encoding_mode", 0) == 0;
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values()[intent.getIntExtra("encoding_size_level", 7)]);
        // Default position 2 reads ENCODING_BITRATES[2], which is 1000 * 1000 = 1,000,000 bits per
        // second; position 8 gives 8,000,000.
        videoEncodeSetting.setEncodingBitrate(ENCODING_BITRATES[intent.getIntExtra("encoding_bitrate_level", 2)]);
        videoEncodeSetting.setHWCodecEnabled(hardware);
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        // Both encoders share the hardware flag, and the audio encoder takes the channel count
        // chosen above; for example, position 1 gives 2 channels and a stereo microphone.
        audioEncodeSetting.setHWCodecEnabled(hardware);
        audioEncodeSetting.setChannels(channels);
        File dir = new File(getCacheDir(), "record");
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setVideoCacheDir(dir.getAbsolutePath());
        // The output file sits in the cache's record directory and is named by the current
        // millisecond, so each launch writes a new file.
        recordSetting.setVideoFilepath(new File(dir, "record_" + System.currentTimeMillis() + ".mp4").getAbsolutePath());

        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        // The button listeners are attached only after this call, so no click can reach the
        // recorder before it is prepared.
        recorder.prepare(binding.preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, null, recordSetting);

        binding.ivVideoRecord.setOnClickListener(this::onRecordClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.concat.setOnClickListener(this::onConcatClick);
        binding.llVideoSwitch.setOnClickListener(view -> recorder.switchCamera());
        binding.ivVideoClose.setOnClickListener(view -> finish());
        // Starts with zero sections, so delete and concat stay disabled until the first section is
        // recorded.
        onSectionCountChanged(0);
    }

    private void onRecordClick(View view) {
        // While recording, a tap only asks the recorder to end the section; the flag and the
        // activated look reset later, in onRecordStopped.
        if (recording) {
            recorder.endSection();
        } else if (recorder.beginSection()) {
            recording = true;
            binding.ivVideoRecord.setActivated(true);
        } else {
            showToast("无法开始录制");
        }
    }

    private void onDeleteClick(View view) {
        if (!recorder.deleteLastSection()) {
            showToast("删除失败");
        }
    }

    private void onConcatClick(View view) {
        // A section still open is ended before joining; the loading state shown next stays up
        // until one of the three save callbacks calls stopLoading.
        if (recording) {
            recorder.endSection();
        }
        showLoading();
        recorder.concatSections(this);
    }

    private void onSectionCountChanged(int count) {
        // Counts arrive from recorder callbacks, so the button state is changed on the UI thread.
        runOnUiThread(() -> {
            binding.delete.setEnabled(count > 0);
            binding.concat.setEnabled(count > 0);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        recorder.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        recorder.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recorder.destroy();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onError(int code) {
        runOnUiThread(() -> showToast("录制出错：" + code));
    }

    @Override
    public void onDurationTooShort() {
        runOnUiThread(() -> showToast("视频太短了"));
    }

    @Override
    public void onRecordStarted() {
    }

    @Override
    public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {
    }

    @Override
    public void onRecordStopped() {
        runOnUiThread(() -> {
            recording = false;
            binding.ivVideoRecord.setActivated(false);
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        onSectionCountChanged(sectionCount);
    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
        onSectionCountChanged(sectionCount);
    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(() -> showToast("已达到最长拍摄时间"));
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        runOnUiThread(() -> {
            stopLoading();
            Intent release = new Intent(this, ReleaseVideoActivity.class);
            release.putExtra("video_path", filePath);
            release.putExtra(ReleaseVideoActivity.IS_TRANSCODER_KEY, true);
            startActivity(release);
            // Passes IS_TRANSCODER_KEY as true alongside the path, then finishes so that leaving
            // ReleaseVideoActivity does not return to this recorder.
            finish();
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(() -> {
            stopLoading();
            showToast("视频合成失败");
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(this::stopLoading);
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }
}
