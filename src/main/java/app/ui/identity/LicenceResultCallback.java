/*
 * Handles the picker's result for LicenceFragment. It takes the first item's compressed path,
 * stores it in the fragment through the static accessor, and loads it into the fragment's licence
 * ImageView with Glide. A cancel changes nothing.
 */
package app.ui.identity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.binding.edit.LicenceFragmentBinding;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class LicenceResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final LicenceFragment fragment;

    public LicenceResultCallback(LicenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty list or a null first item leaves both the stored path and the image unchanged.
        if (ObjectUtils.isEmpty(result)||ObjectUtils.isEmpty(result.get(0))){
            return;
        }
        LicenceFragment.setBusinessImages(fragment, result.get(0).getCompressPath());
        Glide.with(((LicenceFragmentBinding) LicenceFragment.getHostBinding(fragment)).ivBusinessLicence)
                .load(LicenceFragment.getBusinessImages(fragment))
                .into(((LicenceFragmentBinding) LicenceFragment.getTargetBinding(fragment)).ivBusinessLicence);
    }

    @Override
    public void onCancel() {
    }
}
