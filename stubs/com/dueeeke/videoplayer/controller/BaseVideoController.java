// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served here: the controller layer over
// a VideoView. Its components hear every play state and player state; while progress is on they
// also get the playback position each second.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    private final Map<IControlComponent, Boolean> components = new LinkedHashMap<>();
    private boolean progressOn;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(MediaPlayerControl player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent c : components.keySet()) {
            c.attach(mControlWrapper);
        }
    }

    /** isPrivate: the component's view is not added to the controller (the app places it). */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (!isPrivate && view != null && view.getParent() == null) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        removeView(component.getView());
        components.remove(component);
    }

    public void startProgress() {
        progressOn = true;
    }

    public void stopProgress() {
        progressOn = false;
    }

    /** From the VideoView: a new play state (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        for (IControlComponent c : components.keySet()) {
            c.onPlayStateChanged(playState);
        }
    }

    /** From the VideoView: a new player state (VideoView.PLAYER_*). */
    public void setPlayerState(int playerState) {
        for (IControlComponent c : components.keySet()) {
            c.onPlayerStateChanged(playerState);
        }
    }

    /** From the VideoView, each second while playing. */
    public void onProgress(int duration, int position) {
        if (!progressOn) {
            return;
        }
        for (IControlComponent c : components.keySet()) {
            c.setProgress(duration, position);
        }
    }

    public boolean onBackPressed() {
        return false;
    }
}
