/*
 * Fills the release-options panel: an exposure-count grid fed by an ExposureNumPresenter, the
 * targeting-type label and the promote-app card. loadData requests the exposure counts, the
 * presenter answers through showUserIds, and getFbctNum returns the entry currently selected in
 * the grid. reloadPresenter repeats the request. The host pushes its chosen targeting type and app
 * in through showAccurateType and showPublishApp, and the click handlers send changes back through
 * the host activity.
 */
package app.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import app.ui.base.BasePresenterFragment;
import com.fenvetro.dynamic.ui.activity.ReleaseDynamicActivity;
import com.fenvetro.dynamic.ui.dialog.DynamicExposureInstructionDialog;
import com.fenvetro.provider.bean.FbctNumBean;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishaccurate.ui.PublishAccurateActivity;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.PublishAppMainActivity;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.daltero.redpacket.ui.PublishRedPacketActivity;
import app.dynamic.binding.FragmentReleaseOptionBinding;
import app.dynamic.presenter.ExposureNumPresenter;
import app.dynamic.view.UserIdListView;
import app.dynamic.adapter.ExposureNumAdapter;
import app.ui.image.ImageLoader;

import java.util.List;

public class ReleaseOptionFragment extends BasePresenterFragment<FragmentReleaseOptionBinding, ExposureNumPresenter> implements UserIdListView {
    private ExposureNumAdapter optionAdapter;
    /**
     * Cast from the host in initView. The red-packet and close handlers read and clear the events
     * it holds.
     */
    private ReleaseDynamicActivity activity;


    @Override
    public ExposureNumPresenter createPresenter() {
        return new ExposureNumPresenter();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public FragmentReleaseOptionBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentReleaseOptionBinding.inflate(getLayoutInflater());
    }


    @Override
    public void loadData() {
        super.loadData();
        // Requests the exposure counts when the base class calls loadData. The answer arrives in
        // showUserIds.
        presenter.loadExposureNum();
    }

    public void showAccurateType(PublishAccurateEvent publishAccurateEvent) {
        // Expects a non-null event whose targeting type has a name. Only the label text changes.
        binding.tvAccurateType.setText(publishAccurateEvent.getAccurateType().getName());
    }


    public void showPublishApp(PublishAppEvent publishAppEvent) {
        // Uses the same card states as ReleaseAppFragment, except that the URL case here keeps the
        // delete icon visible.
        if (publishAppEvent == null) {
            binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
            binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
            binding.includePublishApp.ivAppPlaceholder.setVisibility(View.VISIBLE);
            binding.includePublishApp.ivAppLogo.setVisibility(View.GONE);
            binding.includePublishApp.tvAppTitle.setText("推广应用");
            binding.includePublishApp.tvAppDesc.setText("推广免费赚佣金~");
        } else {
            binding.includePublishApp.ivDeleteApp.setVisibility(View.VISIBLE);
            switch (publishAppEvent.getPublishAppType()) {
                case APPLICATION:
                    binding.includePublishApp.ivAppPlaceholder.setVisibility(View.GONE);
                    binding.includePublishApp.ivAppLogo.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(binding.includePublishApp.ivAppLogo, publishAppEvent.getApplicationBean().getLogo());
                    binding.includePublishApp.tvAppTitle.setText("您已选择");
                    binding.includePublishApp.tvAppDesc.setText(publishAppEvent.getApplicationBean().getName());
                    break;
                case URL:
                    binding.includePublishApp.ivAppPlaceholder.setVisibility(View.VISIBLE);
                    binding.includePublishApp.ivAppLogo.setVisibility(View.GONE);
                    binding.includePublishApp.tvAppTitle.setText("您已选择");
                    binding.includePublishApp.tvAppDesc.setText(publishAppEvent.getUrl());
                    break;
            }

        }
    }


    @Override
    public void initView() {
        super.initView();
        activity = (ReleaseDynamicActivity) getActivity();
        optionAdapter = new ExposureNumAdapter();
        // Exposure choices are laid out three per row.
        binding.rvExposureNum.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvExposureNum.setAdapter(optionAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.includePublishApp.layoutPublishApp.setOnClickListener(view -> {
            ActivityUtils.startActivity(PublishAppMainActivity.class);
        });
        binding.includePublishApp.layoutRedPacket.setOnClickListener(view -> onRedPacketClick(view));
        binding.includePublishApp.ivDeleteApp.setOnClickListener(view -> onCloseAppClick(view));
        binding.tvAccurateType.setOnClickListener(view -> ActivityUtils.startActivity(PublishAccurateActivity.class));
        binding.ivExposureHelp.setOnClickListener(view -> onExposureHelpClick(view));
    }


    private void onCloseAppClick(View view) {
        binding.includePublishApp.ivDeleteApp.setVisibility(View.GONE);
        // Hides the delete icon and has the host drop its stored choices.
        activity.clearEvents();
    }

    private void onExposureHelpClick(View view) {
        DynamicExposureInstructionDialog instructionDialog = new DynamicExposureInstructionDialog(getContext());
        instructionDialog.showPopup();
    }

    private void onRedPacketClick(View view) {
        Bundle bundle = new Bundle();
        PublishRedpacketEvent redpacketEvent = activity.redPacketEvent;
        // Passes the current red-packet amount and count to the red-packet screen, or 0 for both
        // when no event exists yet.
        bundle.putInt("key_data_redpack_amount", redpacketEvent == null ? 0 : redpacketEvent.getRedbagMoney());
        bundle.putInt("key_data_redpack_num", redpacketEvent == null ? 0 : redpacketEvent.getRedbagNum());
        ActivityUtils.startActivity(bundle, PublishRedPacketActivity.class);
    }

    @Override
    public void showUserIds(List<Integer> history) {
        // The presenter's list of integers becomes the grid's exposure choices. The adapter keeps
        // the selection that getFbctNum reads.
        optionAdapter.setExposureNums(history);
    }

    public void reloadPresenter() {
        // Requests the exposure counts again, outside the lazy loadData call.
        presenter.loadExposureNum();
    }

    public FbctNumBean getFbctNum() {
        // Returns the entry the adapter currently marks as selected.
        return optionAdapter.getSelectedBean();
    }
}
