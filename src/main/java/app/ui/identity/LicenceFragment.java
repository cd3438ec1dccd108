/*
 * Lets the user pick one business-licence image and submit its path. initView takes the starting
 * path or URL from the "business" argument and shows it in ivBusinessLicence. Tapping the image
 * opens a single-image gallery picker, and its LicenceResultCallback stores the compressed path
 * through the static accessors and reloads the image. Submitting requires a non-empty path, posts
 * it in an AppDataEvent on the default EventBus, and then finishes the host activity.
 */
package app.ui.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.app.ui.DemoBusinessLicenceActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.binding.edit.LicenceFragmentBinding;
import shared.module.common.engine.GlideImageEngine;
import app.ui.base.BaseBindingFragment;
import com.blankj.utilcode.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;

public class LicenceFragment extends BaseBindingFragment<LicenceFragmentBinding> {
    /**
     * Image path or URL: set from the arguments in initView and replaced by the picker callback; a
     * null or empty value blocks submission.
     */
    private String businessImages;

    // Accessors used by LicenceResultCallback
    public static String setBusinessImages(LicenceFragment fragment, String businessImages) {
        // Returns the value it stored so the caller can use it directly.
        fragment.businessImages = businessImages;
        return businessImages;
    }

    public static ViewBinding getTargetBinding(LicenceFragment fragment) {
        // getHostBinding below returns the same binding; both are typed as ViewBinding, so callers
        // cast them to LicenceFragmentBinding.
        return fragment.binding;
    }

    public static ViewBinding getHostBinding(LicenceFragment fragment) {
        return fragment.binding;
    }

    private void openImagePicker(View view) {
        // At most one image and no videos, compressed, with the camera allowed; the result goes to
        // a LicenceResultCallback that holds this fragment.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxVideoSelectNum(0)
                .maxSelectNum(1)
                .isWeChatStyle(true)
                .isCamera(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new LicenceResultCallback(this));
    }

    private void submitLicence(View view) {
        // ObjectUtils.isEmpty treats null and "" alike, so a fragment with no argument and no pick
        // shows the toast.
        if (ObjectUtils.isEmpty(businessImages)) {
            showToast("请上传企业营业执照");
            return;
        }
        AppDataEvent appDataEvent = new AppDataEvent();
        appDataEvent.setBusinessImages(businessImages);
        // The event is posted before the activity finishes, and getActivity() must still be
        // attached at this point.
        EventBus.getDefault().post(appDataEvent);
        getActivity().finish();
    }

    public static LicenceFragment newInstance(String business) {
        Bundle bundle = new Bundle();
        bundle.putString("business", business);
        LicenceFragment fragment = new LicenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getBusinessImages(LicenceFragment fragment) {
        return fragment.businessImages;
    }

    @Override
    public LicenceFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return LicenceFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Needs the arguments bundle that newInstance sets; a missing "business" key yields null.
        businessImages = getArguments().getString("business");
        // Glide is skipped when there is nothing to show, so the layout's own image stays.
        if (ObjectUtils.isNotEmpty(businessImages)) {
            Glide.with(binding.ivBusinessLicence).load(businessImages).into(binding.ivBusinessLicence);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnDemo.setOnClickListener((view) -> {
            DemoBusinessLicenceActivity.launchDemo();
        });
        binding.ivBusinessLicence.setOnClickListener(v -> openImagePicker(v));
        binding.btnSubmit.setOnClickListener(v -> submitLicence(v));
    }
}
