/*
 * Shows the publish menu inside ReleaseVideoActivity and routes its buttons. Promoting an app and
 * setting a red packet each open their own screen. The remove icon hides itself and calls the
 * host's resetEvents, and the publish-video button switches the host's tab. The host activity is
 * captured in initView and used by every click handler, so the fragment only works under that
 * activity. Callers use showPublishApp to redraw the promote-app card for three cases: no choice,
 * a chosen application, or a chosen URL.
 */
package app.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.video.ui.activity.ReleaseVideoActivity;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.PublishAppMainActivity;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.daltero.redpacket.ui.PublishRedPacketActivity;

import app.ui.base.BaseBindingFragment;
import com.blankj.utilcode.util.ActivityUtils;
import app.ui.image.ImageLoader;
import app.video.databinding.PublishMenuBinding;

public class PublishMenuFragment extends BaseBindingFragment<PublishMenuBinding> {
    /**
     * Set once in initView; every click handler below reads it, so it must be set before any click
     * arrives.
     */
    private ReleaseVideoActivity releaseVideoActivity;

    @Override
    public PublishMenuBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Uses the fragment's own layout inflater with no parent, so the inflater and container
        // arguments are not used.
        return PublishMenuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        releaseVideoActivity = (ReleaseVideoActivity) getActivity();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.layoutPublishOptions.btnPromoteApp.setOnClickListener(v -> ActivityUtils.startActivity(PublishAppMainActivity.class));
        binding.layoutPublishOptions.btnRedPacket.setOnClickListener(this::startRedPacketPublish);
        binding.layoutPublishOptions.ivRemoveApp.setOnClickListener(this::hidePublishApp);
        binding.btnPublishVideo.setOnClickListener(this::openVideoPublish);
    }

    /**
     * Sends the host's current red packet amount and count to the red packet screen so that screen
     * can show them. When the host has no event yet, both values are sent as 0.
     */
    private void startRedPacketPublish(View view) {
        Bundle bundle = new Bundle();
        PublishRedpacketEvent redPacketEvent = releaseVideoActivity.redPacketEvent;
        bundle.putInt("key_data_redpack_amount", redPacketEvent == null ? 0 : redPacketEvent.getRedbagMoney());
        redPacketEvent = releaseVideoActivity.redPacketEvent;
        bundle.putInt("key_data_redpack_num", redPacketEvent == null ? 0 : redPacketEvent.getRedbagNum());
        ActivityUtils.startActivity(bundle, PublishRedPacketActivity.class);
    }

    /**
     * Only the remove icon is hidden here. The card's default texts and icons come from
     * showPublishApp(null).
     */
    private void hidePublishApp(View view) {
        binding.layoutPublishOptions.ivRemoveApp.setVisibility(View.GONE);
        releaseVideoActivity.resetEvents();
    }


    private void openVideoPublish(View view) {
        // Index 1 refers to a tab whose meaning is defined by the host activity.
        releaseVideoActivity.setCurrentTab(1);
    }

    /**
     * Null restores the default card. Otherwise the remove icon is shown and the rest depends on
     * the type. An application shows its logo through ImageLoader and its name as the subtitle. A
     * URL keeps the default icon and shows the URL. Any other type value changes only the remove
     * icon.
     */
    public void showPublishApp(PublishAppEvent event) {
        if (event == null) {
            binding.layoutPublishOptions.ivRemoveApp.setVisibility(View.GONE);
            binding.layoutPublishOptions.ivDefaultIcon.setVisibility(View.VISIBLE);
            binding.layoutPublishOptions.ivAppLogo.setVisibility(View.GONE);
            binding.layoutPublishOptions.tvAppTitle.setText("推广应用");
            binding.layoutPublishOptions.tvAppSubtitle.setText("推广免费赚佣金~");
        } else {
            binding.layoutPublishOptions.ivRemoveApp.setVisibility(View.VISIBLE);
            switch (event.getPublishAppType()) {
                case APPLICATION:
                    binding.layoutPublishOptions.ivDefaultIcon.setVisibility(View.GONE);
                    binding.layoutPublishOptions.ivAppLogo.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(binding.layoutPublishOptions.ivAppLogo, event.getApplicationBean().getLogo());
                    binding.layoutPublishOptions.tvAppTitle.setText("您已选择");
                    binding.layoutPublishOptions.tvAppSubtitle.setText(event.getApplicationBean().getName());
                    break;
                case URL:
                    binding.layoutPublishOptions.ivDefaultIcon.setVisibility(View.VISIBLE);
                    binding.layoutPublishOptions.ivAppLogo.setVisibility(View.GONE);
                    binding.layoutPublishOptions.tvAppTitle.setText("您已选择");
                    binding.layoutPublishOptions.tvAppSubtitle.setText(event.getUrl());
                    break;
            }
        }
    }

}
