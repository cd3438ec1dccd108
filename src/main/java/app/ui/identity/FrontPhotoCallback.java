/*
 * Works like BackPhotoCallback for the front side: it records the picked photo's compressed path
 * as the fragment's front path and loads it into ivFront.
 */
package app.ui.identity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.binding.edit.FragmentIdCardBinding;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FrontPhotoCallback implements OnResultCallbackListener<LocalMedia> {
    private final IdentityCardFragment fragment;

    public FrontPhotoCallback(IdentityCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Nothing happens for an empty result or an empty first entry; because the fragment sets
        // maxSelectNum(1), only index 0 matters.
        if (!ObjectUtils.isEmpty(result)) {
            if (!ObjectUtils.isEmpty(result.get(0))) {
                IdentityCardFragment.setFrontPath(fragment, result.get(0).getCompressPath());
                Glide.with(((FragmentIdCardBinding) IdentityCardFragment.getBindingForFrontLoad(fragment)).ivFront).load(IdentityCardFragment.getFrontPath(fragment)).into(((FragmentIdCardBinding) IdentityCardFragment.getBindingForFrontResult(fragment)).ivFront);
            }
        }
    }

    /**
     * Cancelling keeps whatever front path was set before.
     */
    @Override
    public void onCancel() {

    }
}
