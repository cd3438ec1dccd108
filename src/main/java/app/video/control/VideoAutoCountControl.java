/*
 * Counts playing time from the player's progress callbacks and calls a listener at every fifth
 * whole second of position. It draws no view. When playback starts it asks the wrapper to begin
 * progress updates, and these arrive through setProgress. An optional flag makes every progress
 * callback pause the player.
 */
package app.video.control;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 自动计时
 */

public class VideoAutoCountControl implements IControlComponent {

    /**
     * 每 5 秒通知一次
     */
    public static final int COUNT_INTERVAL_SECONDS = 5;

    private ControlWrapper controlWrapper;
    /**
     * 是否在计时里暂停
     */
    private boolean pauseOnCount = false;

    private VideoAutoCountListener listener;

    public void notifyCount() {
        // Reads the field once, so the null check and the call use the same listener. With no
        // listener set, nothing happens.
        VideoAutoCountListener clo = listener;
        if (null != clo) {
            clo.onAutoCount();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * 设置是否在进度回调时暂停播放
     */
    public void setPauseOnCount(boolean pause) {
        this.pauseOnCount = pause;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onLockStateChanged(boolean bl) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                break;
            case VideoView.STATE_PLAYING:
                // Asks the wrapper to start progress updates, which the counting in setProgress
                // depends on.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Converts to whole seconds by truncation. For example, 10400 ms gives 10, and 10 % 5 ==
        // 0, so the listener is notified. Positions below 1000 ms give 0 and are skipped, so the
        // start of playback never counts.
        int seconds = position / 1000;
        if (seconds != 0 && seconds % COUNT_INTERVAL_SECONDS == 0) {
            notifyCount();
        }
        // Pauses on every progress callback while the flag is set, not only on the callbacks that
        // notified.
        if (pauseOnCount) {
            controlWrapper.pause();
        }

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    public interface VideoAutoCountListener {
        /**
         * 计时达到间隔
         */
        void onAutoCount();
    }

    public void setOnVideoAotoCountListener(VideoAutoCountListener listener) {
        this.listener = listener;
    }
}
