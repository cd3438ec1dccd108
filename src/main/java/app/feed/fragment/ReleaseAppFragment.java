/*
 * Drives the promote-app card of the release screen and passes the user's choices to the hosting
 * ReleaseDynamicActivity, which holds the shared state. Taps open the app picker or the red-packet
 * screen, clear the stored choices through the host, or switch the host to tab 1. The host pushes
 * the chosen app back in through showPublishApp. initView must run before any click, since every
 * handler uses the activity field it sets.
 */
package app.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import app.ui.base.BaseBindingFragment;
import com.fenvetro.dynamic.ui.activity.ReleaseDynamicActivity;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.PublishAppMainActivity;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.daltero.redpacket.ui.PublishRedPacketActivity;
import app.dynamic.binding.FragmentReleaseAppBinding;
import app.ui.image.ImageLoader;

public class ReleaseAppFragment extends BaseBindingFragment<FragmentReleaseAppBinding> {
    /**
     * Set in initView by casting the host, so this fragment works only inside
     * ReleaseDynamicActivity.
     */
    private ReleaseDynamicActivity activity;

    @Override
    public FragmentReleaseAppBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentReleaseAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        activity = (ReleaseDynamicActivity) getActivity();
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.includePublishApp.layoutPublishApp.setOnClickListener(view -> {
            ActivityUtils.startActivity(PublishAppMainActivity.class);
        });
        binding.includePublishApp.layoutRedPacket.setOnClickListener(view -> onRedPacketClick(view));
        binding.includePublishApp.ivDeleteApp.setOnClickListener(view -> onCloseAppClick(view));
        binding.layoutSwitchTab.setOnClickListener(view -> onSelectAppClick(view));
    }

    private void onSelectAppClick(View view) {
        activity.selectTab(1);
    }

    private void onCloseAppClick(View view) {
        // Only the delete icon is hidden here, and the host's clearEvents drops the stored
        // choices.
        binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
        activity.clearEvents();
    }


    private void onRedPacketClick(View view) {
        Bundle bundle = new Bundle();
        PublishRedpacketEvent redpacketEvent = activity.redPacketEvent;
        // The current red-packet amount and count are passed on, so the red-packet screen opens
        // with them filled in. With no event yet, both values are 0.
        bundle.putInt("key_data_redpack_amount", redpacketEvent == null ? 0 : redpacketEvent.getRedbagMoney());
        bundle.putInt("key_data_redpack_num", redpacketEvent == null ? 0 : redpacketEvent.getRedbagNum());
        ActivityUtils.startActivity(bundle, PublishRedPacketActivity.class);
    }


    public void showPublishApp(PublishAppEvent publishAppEvent) {
        // A null event restores the default card: placeholder icon, default texts and no delete
        // icon.
        if (publishAppEvent == null) {
            binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
            binding.includePublishApp.ivAppPlaceholder.setVisibility(View.VISIBLE);
            binding.includePublishApp.ivAppLogo.setVisibility(View.GONE);
            binding.includePublishApp.tvAppTitle.setText("推广应用");
            binding.includePublishApp.tvAppDesc.setText("推广免费赚佣金~");
        } else {
            binding.includePublishApp.ivDeleteApp.setVisibility(View.VISIBLE);
            switch (publishAppEvent.getPublishAppType()) {
                // A chosen app shows its logo and name and keeps the delete icon visible.
                case APPLICATION:
                    binding.includePublishApp.ivAppPlaceholder.setVisibility(View.GONE);
                    binding.includePublishApp.ivAppLogo.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(binding.includePublishApp.ivAppLogo, publishAppEvent.getApplicationBean().getLogo());
                    binding.includePublishApp.tvAppTitle.setText("您已选择");
                    binding.includePublishApp.tvAppDesc.setText(publishAppEvent.getApplicationBean().getName());
                    break;
                case URL:
                    // A URL shows the placeholder and the URL text, and the delete icon that was
                    // just made visible is hidden again. Any other type changes only the delete
                    // icon.
                    binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
                    binding.includePublishApp.ivAppPlaceholder.setVisibility(View.VISIBLE);
                    binding.includePublishApp.ivAppLogo.setVisibility(View.GONE);
                    binding.includePublishApp.tvAppTitle.setText("您已选择");
                    binding.includePublishApp.tvAppDesc.setText(publishAppEvent.getUrl());
                    break;
            }

        }
    }
}
