/*
 * Takes the gallery picker's result for ReleaseVideoActivity and makes the first picked image the
 * new cover. It stores that image's compressed path on the activity, decodes a bitmap from that
 * path and shows it in the cover view.
 */
package com.fenvetro.video.ui.activity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class ImageSelectCallback implements OnResultCallbackListener<LocalMedia> {

    private final ReleaseVideoActivity activity;

    public ImageSelectCallback(ReleaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty list or an empty first item leaves the current cover as it is.
        if (ObjectUtils.isEmpty(result) || ObjectUtils.isEmpty(result.get(0))) {
            return;
        }
        // The compressed path is read because openCoverPicker turns compression on. The path must
        // be set before the next line reads it back.
        activity.setImagePath(result.get(0).getCompressPath());
        activity.setCoverBitmap(ImageUtils.getBitmap(activity.getImagePath()));
        activity.getBindingForImage().ivVideoCover.setImageBitmap(activity.getCoverBitmap());
    }

    @Override
    public void onCancel() {

    }
}
