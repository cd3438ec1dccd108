/*
 * Receives the back-side ID photo chosen in the picker. It stores the photo's compressed path on
 * IdentityCardFragment and shows it in ivBack.
 */
package app.ui.identity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.binding.edit.FragmentIdCardBinding;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class BackPhotoCallback implements OnResultCallbackListener<LocalMedia> {
    private final IdentityCardFragment fragment;

    public BackPhotoCallback(IdentityCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result list or empty first item leaves the stored path and image unchanged.
        // Only the first item is read, which matches the picker's limit of one.
        if (!ObjectUtils.isEmpty(result)) {
            if (!ObjectUtils.isEmpty(result.get(0))) {
                IdentityCardFragment.setBackPath(fragment, result.get(0).getCompressPath());
                Glide.with(((FragmentIdCardBinding) IdentityCardFragment.getBindingForBackLoad(fragment)).ivBack).load(IdentityCardFragment.getBackPath(fragment)).into(((FragmentIdCardBinding) IdentityCardFragment.getBindingFromBackCallback(fragment)).ivBack);
            }
        }
    }

    /**
     * Cancelling keeps the earlier back path, so a photo chosen before still counts at submit.
     */
    @Override
    public void onCancel() {

    }
}
