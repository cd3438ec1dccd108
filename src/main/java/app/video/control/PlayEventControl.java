/*
 * Reports playback events for one video to AppRouter as the player's state changes, and draws
 * nothing, since getView returns null. setVideoInfo supplies the video and source that go into the
 * reports, and while no video is set nothing is reported. The playbackCompleted flag links the
 * states. Completion sets it, a prepared state that follows is not reported, and the idle state
 * clears it. So a replay after completion sends no play report until the player has gone idle
 * again.
 */
package app.video.control;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvetro.video.bean.VideoBean;

import com.fenvetro.common.utils.AppRouter;

/**
 * 播放状态事件上报
 */
public class PlayEventControl implements IControlComponent {

    private ControlWrapper controlWrapper;

    /**
     * Set on completion and cleared on idle. While it is set, the prepared state sends no report.
     */
    private boolean playbackCompleted = false;
    private Context context;



    public PlayEventControl(Context context) {
        this.context = context;
    }

    private VideoBean video;
    private String source;

    public void setVideoInfo(VideoBean video, String source) {
        this.video = video;
        this.source = source;
    }

    private static final String TAG = "EventControl";

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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
            case VideoView.STATE_IDLE://播放未开始
                // Clearing the flag here re-arms the prepared report for the next playback.
                if (playbackCompleted) {
                    playbackCompleted = false;
                }
                // Sends a status report whether or not playback had completed. It is skipped when
                // setVideoInfo has not supplied a video.
                if (null != video)
                    AppRouter.reportStatus(context, video.getId(), "1", "0");
                break;
            case VideoView.STATE_BUFFERING://缓冲
                break;
            case VideoView.STATE_PREPARING://开始准备播放（查找网络资源）
                break;
            case VideoView.STATE_PREPARED://准备完毕，可以开始播放
                // Returns straight out of the switch, so a prepared state after completion reports
                // nothing.
                if (playbackCompleted) {
                    return;
                }
                if (null != video) {
                    // A play report, carrying the source from setVideoInfo, and a status report go
                    // out for each prepared state that passes the completion check.
                    AppRouter.reportPlay(context, video.getId(), "1", source);
                    AppRouter.reportStatus(context, video.getId(), "1", "1");
                }
                break;
            case VideoView.STATE_BUFFERED://缓冲完毕
                break;
            case VideoView.STATE_PLAYING://正在播放
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED://播放完成
                if (!playbackCompleted) {
                    playbackCompleted = true;
                }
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

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

}
