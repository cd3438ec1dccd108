/*
 * Handles the reply to a share-count request: when the reply carries a non-empty string, it parses
 * that string as a number, stores it as the item's forward count and shows it in the item's
 * share-count label.
 */
package com.fenvetro.video.weiget.video;

import app.common2.ErrorHandler;
import com.velradex.core.data.protocol.BaseResp;
import app.ui.view.BaseView;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class ForwardCountObserver extends ErrorHandler<BaseResp<String>> {
    private final VideoItemView videoItemView;

    public ForwardCountObserver(VideoItemView videoItemView, BaseView baseView) {
        super(baseView);
        this.videoItemView = videoItemView;
    }

    @Override
    public void onNext(@NonNull BaseResp<String> resp) {
        if (ObjectUtils.isEmpty(resp.getData())) return;
        try {
            // Integer.valueOf runs before either write, so a non-numeric string such as "abc"
            // throws into the catch and leaves both bean and label unchanged, while "12" sets the
            // count to 12 and shows "12".
            VideoItemView.getVideoBean(videoItemView).setForwardCount(Integer.valueOf(resp.getData()));
            VideoItemView.getBinding(videoItemView).shareCountText.setText(resp.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
