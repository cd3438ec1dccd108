/*
 * Callbacks for a video activity: full or appended video pages, a single video, today's work
 * progress, chatelain info and access to the host Activity.
 */
package app.video.contract;

import android.app.Activity;

import com.fenvetro.video.bean.ChatelainBean;
import com.fenvetro.video.bean.TodayWorkProgressBean;
import com.fenvetro.video.bean.VideoBean;

import java.util.List;

import app.ui.view.BaseView;

public interface ActivityVideoView extends BaseView {

    void showVideoPage(List<VideoBean> videoBeans);

    void showMorePage(List<VideoBean> videoBeans);

    void showVideo(VideoBean videoBean);

    void showWorkProgress(TodayWorkProgressBean todayWorkProgressBean);

    void showChatelain(ChatelainBean chatelainBean);

    Activity getCurrentActivity();
}
