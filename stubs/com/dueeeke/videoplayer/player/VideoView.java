// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served here: a video view without a
// decoder. It plays a pretend video of DEFAULT_DURATION ms: start() goes preparing -> prepared ->
// playing, the position advances each second (reported to the controller), and at the end it loops
// or completes; pause/resume/release change the state likewise. The controller hears every state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class VideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** Length of the pretend video. */
    public static final int DEFAULT_DURATION = 15000;
    private static final int TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseVideoController controller;
    private String url;
    private AssetFileDescriptor assetFileDescriptor;
    private boolean mute;
    private boolean looping;
    private int screenScaleType;
    private int state = STATE_IDLE;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) {
                return;
            }
            // Position moves in fixed one-second steps through the pretend 15000 ms video, not
            // from a decoder; with looping off, the fifteenth tick reaches 15000, reports it, then
            // completes.
            position = Math.min(DEFAULT_DURATION, position + TICK);
            if (controller != null) {
                controller.onProgress(DEFAULT_DURATION, position);
            }
            if (position >= DEFAULT_DURATION) {
                if (looping) {
                    position = 0;
                } else {
                    setState(STATE_PLAYBACK_COMPLETED);
                    return;
                }
            }
            handler.postDelayed(this, TICK);
        }
    };

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(@Nullable BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            if (videoController.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoController.getParent()).removeView(videoController);
            }
            addView(videoController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            videoController.setPlayerState(PLAYER_NORMAL);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        assetFileDescriptor = null;
    }

    public void setAssetFileDescriptor(AssetFileDescriptor afd) {
        assetFileDescriptor = afd;
        url = null;
    }

    /**
     * Stored only: no sound plays here, whereas the library sets its player's volume.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Stored only; the library scales its render view with this.
     */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.setPlayState(newState);
        }
    }

    @Override
    public void start() {
        if (state == STATE_PLAYING) {
            return;
        }
        if (url == null && assetFileDescriptor == null) {
            setState(STATE_START_ABORT);
            return;
        }
        if (state == STATE_PAUSED || state == STATE_PREPARED || state == STATE_BUFFERED) {
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK);
            return;
        }
        position = 0;
        setState(STATE_PREPARING);
        // Preparation always succeeds on the next main-loop turn, going straight through prepared
        // to playing; this stub never reports buffering or error, which the library does with real
        // media.
        handler.post(() -> {
            if (state != STATE_PREPARING) {
                return;
            }
            setState(STATE_PREPARED);
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK);
        });
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            handler.removeCallbacks(tick);
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
            handler.postDelayed(tick, TICK);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        position = 0;
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            position = 0;
        }
        handler.removeCallbacks(tick);
        setState(STATE_PLAYING);
        handler.postDelayed(tick, TICK);
    }

    @Override
    public long getDuration() {
        // Any source gives the fixed 15000 ms here rather than the media's own length.
        return state == STATE_IDLE ? 0 : DEFAULT_DURATION;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean onBackPressed() {
        return controller != null && controller.onBackPressed();
    }
}
