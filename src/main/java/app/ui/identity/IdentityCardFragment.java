/*
 * Shows the front and back photos of an ID card, lets the user pick or take a photo for each side,
 * and passes both paths on to the rest of the app. newInstance seeds the two paths through
 * fragment arguments, and initView reads them and loads any existing images. When a photo is
 * chosen, the picker callbacks replace that side's path and image. Submitting needs both paths; it
 * then posts them in an AppDataEvent on the default EventBus and closes the host activity.
 */
package app.ui.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.app.ui.DemoIDCardActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.binding.edit.FragmentIdCardBinding;
import shared.module.common.engine.GlideImageEngine;
import app.ui.base.BaseBindingFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class IdentityCardFragment extends BaseBindingFragment<FragmentIdCardBinding> {

    /**
     * These hold the image path for each side. A null or empty value means that side is still
     * missing, and submit is blocked until it is set.
     */
    private String frontPath;
    private String backPath;

    @Override
    public FragmentIdCardBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentIdCardBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Expects the arguments set by newInstance. An empty or absent path skips the Glide load
        // and leaves the view as laid out.
        frontPath = getArguments().getString("identityFront");
        if (ObjectUtils.isNotEmpty(frontPath)) {
            Glide.with(binding.ivFront).load(frontPath).into(binding.ivFront);
        }
        backPath = getArguments().getString("identityBack");
        if (ObjectUtils.isNotEmpty(backPath)) {
            Glide.with(binding.ivBack).load(backPath).into(binding.ivBack);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The demo view opens DemoIDCardActivity through its static launcher.
        binding.viewDemo.setOnClickListener(v->{
            DemoIDCardActivity.launchDemo();
        });
        binding.ivFront.setOnClickListener(v->{
            openFrontPicker(v);
        });

        binding.ivBack.setOnClickListener(v->{
            openBackPicker(v);
        });

        binding.btnSubmit.setOnClickListener(this::submitIdentity);
    }

    /**
     * 拉起图片选择
     */
    private void openFrontPicker(View v) {
        // The picker allows images only, a single selection and the camera, with compression on,
        // so the callback reads the compressed path of one item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxVideoSelectNum(0)
                .maxSelectNum(1)
                .isWeChatStyle(true)
                .isCamera(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new FrontPhotoCallback(IdentityCardFragment.this));
    }

    /**
     * 拉起图片选择
     */
    private void openBackPicker(View v) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxVideoSelectNum(0)
                .maxSelectNum(1)
                .isWeChatStyle(true)
                .isCamera(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new BackPhotoCallback(IdentityCardFragment.this));
    }

    /**
     * 提交身份证图片
     */
    private void submitIdentity(View v) {
        // The front side is checked first, so when both are missing only the front prompt appears;
        // each prompt asks the user to upload that side.
        if (ObjectUtils.isEmpty(frontPath)) {
            showToast("请上传身份证正面");
        } else if (ObjectUtils.isEmpty(backPath)) {
            showToast("请上传身份证反面");
        } else {
            AppDataEvent event = new AppDataEvent();
            event.setIdentityFront(frontPath);
            event.setIdentityBack(backPath);
            // The event is posted before finish() and carries both paths to any EventBus
            // subscriber; the host activity then closes.
            EventBus.getDefault().post(event);
            getActivity().finish();
        }
    }

    /**
     * Either argument may be null, and initView then loads nothing for that side.
     */
    public static IdentityCardFragment newInstance(String front, String back) {
        Bundle bundle = new Bundle();
        bundle.putString("identityFront", front);
        bundle.putString("identityBack", back);
        IdentityCardFragment fragment = new IdentityCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Accessors used by the photo picker callbacks
    public static String setBackPath(IdentityCardFragment fragment, String path) {
        // The setters return the path they stored. All the binding getters return the same binding
        // field as a plain ViewBinding, and the callbacks cast it back to FragmentIdCardBinding.
        fragment.backPath = path;
        return path;
    }

    public static ViewBinding getBindingFromBackCallback(IdentityCardFragment fragment) {
        return fragment.binding;
    }

    public static ViewBinding getBindingForBackLoad(IdentityCardFragment fragment) {
        return fragment.binding;
    }

    public static String getFrontPath(IdentityCardFragment fragment) {
        return fragment.frontPath;
    }

    public static String setFrontPath(IdentityCardFragment fragment, String path) {
        fragment.frontPath = path;
        return path;
    }

    public static ViewBinding getBindingForFrontResult(IdentityCardFragment fragment) {
        return fragment.binding;
    }

    public static ViewBinding getBindingForFrontLoad(IdentityCardFragment fragment) {
        return fragment.binding;
    }

    public static String getBackPath(IdentityCardFragment fragment) {
        return fragment.backPath;
    }
}
