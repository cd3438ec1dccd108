package app.video.callback;

import com.fenvetro.video.bean.VideoBean;

/**
 * 点赞+关注
 */

public interface VideoActionListener {
    /**
     * 点赞
     */
    public void onLike(VideoBean video, int position);

    /**
     * 取消点赞
     */
    public void onCancelLike(VideoBean video, int position);

    /**
     * 关注
     */
    public void onFollow(VideoBean video);
}
