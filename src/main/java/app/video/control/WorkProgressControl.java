/*
 * Tracks today's required viewing time while a video plays, using a one-second tick posted on a
 * Handler. setWorkProgress supplies the day's progress bean and starts the ticks. The play-state
 * callback removes pending ticks on pause, error, prepared, idle and completion, and posts them
 * again on playing. Each tick that finds the player playing raises a counter and reports it to the
 * listener, and every hundred ticks adds one to the bean's time. Once the time reaches the day's
 * target, the bean is dropped and the listener is told the goal is finished. It draws no view.
 */
package app.video.control;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenvetro.video.bean.TodayWorkProgressBean;

import app.utils.common.core.StringUtils;

/**
 * 用户工作进度
 */

public class WorkProgressControl implements IControlComponent {

    private ControlWrapper controlWrapper;
    /**
     * 是否播放完成
     */
    private boolean completed = false;
    /**
     * 1000 毫秒计一次
     */
    public static final int TICK_INTERVAL_MS = 1000;
    /**
     * The number of ticks that make one unit of bean time. At one tick per second, one unit is 100
     * seconds of playing.
     */
    public static final int TICKS_PER_UNIT = 100;

    /**
     * Ticks since the last unit was added, from 0 to 100. This is the progress value reported to
     * the listener.
     */
    private int tickCount = 0;

    private WorkProgressListener listener;

    /**
     * 今日工作进度
     */
    private TodayWorkProgressBean progressBean;

    /**
     * A Handler built with no arguments posts to the Looper of the thread that creates it, so the
     * ticks run on that thread.
     */
    private Handler handler = new Handler();

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // 刷新进度
            updateProgress();
            // Re-posts itself after each run, giving one tick per TICK_INTERVAL_MS for as long as
            // nothing removes it.
            handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
        }
    };

    /**
     * 更新进度
     */
    private void updateProgress() {
        TodayWorkProgressBean data = progressBean;
        // A tick changes nothing when there is no bean, no attached wrapper, no playback in
        // progress, or completed playback.
        if (null == data) {
            return;
        }

        ControlWrapper customCtrl = controlWrapper;
        if (null == customCtrl) {
            return;
        }
        if (!customCtrl.isPlaying()) {
            return;
        }
        if (completed) {
            return;
        }
        //当前不满一单位 tick 增加
        tickCount += 1;
        WorkProgressListener clo = listener;
        if (null != clo) {
            clo.onProgress(tickCount);
        }
        // For example, a tick starting at tickCount 99 makes 100 and reports progress 100. It then
        // falls through to add a unit and restart the count at 0.
        if (tickCount < TICKS_PER_UNIT) {
            return;
        }
        //播放时长增加 + 设置播放时长 + 通知监听
        int time = data.getTime() + 1;
        data.setTime(time);
        tickCount = 0;
        if (null != clo) {
            clo.onTimeIncreased();
        }
        // For example, with dayTime 3, a time that has just reached 3 meets the day's goal, while
        // a time of 2 keeps ticking.
        if (time < data.getDayTime()) {
            return;
        }
        tickCount = 0;
        handler.removeCallbacks(tickRunnable);
        // With the bean cleared, any later tick returns early at the null check, and the playing
        // state no longer posts ticks.
        progressBean = null;
        if (null != clo) {
            clo.onFinished();
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * 清除进度数据，并停止计时
     */
    public void reset() {
        progressBean = null;
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * 设置 {@link TodayWorkProgressBean}。数据为空或已完成时将进度置为 100 并停止计时，否则开始计时
     */
    public void setWorkProgress(TodayWorkProgressBean progressBean) {
        // An empty bean is shown as full progress, and any earlier bean and pending tick are
        // cleared.
        if (StringUtils.isEmpty(progressBean)) {
            WorkProgressListener clo = listener;
            if (null != clo) {
                clo.onProgress(TICKS_PER_UNIT);
            }
            reset();
            return;
        }
        this.progressBean = progressBean;
        // When the time is already at or above the day's target, full progress is shown and no
        // ticks start.
        if (progressBean.getDayTime() <= progressBean.getTime()) {
            //播放完成 设置进度位满
            WorkProgressListener clo = listener;
            if (null != clo) {
                clo.onProgress(TICKS_PER_UNIT);
            }
            reset();
        } else {
            handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle clears the completed flag, so the next playback of the same bean can tick
                // again.
                if (completed) completed = false;
                handler.removeCallbacks(tickRunnable);
                break;
            case VideoView.STATE_PLAYING:
                // Ticks resume only while a bean is still held. After finishing or reset, nothing
                // is posted.
                TodayWorkProgressBean workProgress = progressBean;
                if (null != workProgress) {
                    handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
                }
                break;
            case VideoView.STATE_PREPARING:
                break;
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PAUSED:
                handler.removeCallbacks(tickRunnable);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                if (!completed) {
                    completed = true;
                }
                handler.removeCallbacks(tickRunnable);
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onLockStateChanged(boolean bl) {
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

    public interface WorkProgressListener {
        /**
         * 进度
         *
         * @param progress tickCount unit
         */
        void onProgress(int progress);

        /**
         * 观看时长发生变化
         */
        void onTimeIncreased();

        /**
         * 观看时长已达到当日要求
         */
        void onFinished();
    }

    public void setOnWorkProgressListener(WorkProgressListener listener) {
        this.listener = listener;
    }
}
