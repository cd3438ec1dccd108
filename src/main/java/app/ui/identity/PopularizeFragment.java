/*
 * Sets up an exposure promotion for the PopularizeEnums mode passed in the arguments. initView
 * reads the mode, shows the intelligent-delivery row only for HOT, and builds a three-column grid
 * of exposure amounts. showExposureNums fills that grid after loadData asks
 * ExposureConfigPresenter for the config. If the host activity implements
 * PublishRedpacketProvider, the red-packet button opens PublishRedPacketActivity seeded from the
 * host's current event. getExposureNum exposes the grid's selection, and onAccurateTypeChanged
 * updates the delivery label.
 */
package app.ui.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.AppExposureNumBean;
import com.fenvetro.app.emuns.PopularizeEnums;
import com.fenvetro.app.ui.dialog.AppExposureInstructionDialog;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.daltero.redpacket.ui.PublishRedPacketActivity;

import app.binding.edit.FragmentAppPopularizeBinding;
import app.event.PublishRedpacketProvider;
import app.presenter2.ExposureConfigPresenter;
import app.promote.PopularizeView;
import app.ui.adapter.ExposureNumAdapter;
import app.common.widget.decoration.ItemDecorations;
import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class PopularizeFragment extends BasePresenterFragment<FragmentAppPopularizeBinding, ExposureConfigPresenter> implements PopularizeView {
    /**
     * Bundle key under which newInstance stores the serializable mode that initView reads.
     */
    public static final String MODEL_KEY = "KEY_MODEL";
    //曝光model
    private PopularizeEnums popularizeType;
    //曝光量adapter
    private ExposureNumAdapter adapter;
    /**
     * Stays null when the host activity does not implement PublishRedpacketProvider; openRedPacket
     * then returns without doing anything.
     */
    private PublishRedpacketProvider redPacketHost;

    private void showComingSoon(View view) {
        showToast("敬请期待");
    }

    private void openRedPacket(View view) {
        if (redPacketHost == null) {
            return;
        }
        PublishRedpacketEvent event = redPacketHost.getPublishEvent();
        Bundle bundle = new Bundle();
        // A null event starts the new screen with an amount of 0 and a count of 0.
        bundle.putInt("key_data_redpack_amount", event == null ? 0 : event.getRedbagMoney());
        bundle.putInt("key_data_redpack_num", event == null ? 0 : event.getRedbagNum());
        ActivityUtils.startActivity(bundle, PublishRedPacketActivity.class);
    }

    private void showExposureInstructions(View view) {
        // Uses the mode read in initView, so this must run after it; the dialog receives the
        // mode's code.
        new AppExposureInstructionDialog(getContext(), popularizeType.getCode()).show();
    }

    public static PopularizeFragment newInstance(PopularizeEnums type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MODEL_KEY, type);
        PopularizeFragment fragment = new PopularizeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PopularizeEnums getPopularizeType() {
        return popularizeType;
    }

    @Override
    public ExposureConfigPresenter createPresenter() {
        return new ExposureConfigPresenter();
    }

    @Override
    public FragmentAppPopularizeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAppPopularizeBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadExposureConfig();
    }

    public void onAccurateTypeChanged(PublishAccurateEvent event) {
        // Callers must pass an event with a non-null accurate type; the label shows that type's
        // name.
        binding.tvIntelligentDelivery.setText(event.getAccurateType().getName());
    }

    @Override
    public void showExposureNums(List<Integer> nums) {
        adapter.setExposureNums(nums);
    }

    @Override
    public void initView() {
        super.initView();
        // The instanceof check is also false for a null activity, which leaves redPacketHost null.
        if (getActivity() instanceof PublishRedpacketProvider) {
            redPacketHost = (PublishRedpacketProvider) getActivity();
        }
        popularizeType = (PopularizeEnums) getArguments().getSerializable(MODEL_KEY);
        // Switching on a null mode throws NullPointerException; a value other than HOT or CITY
        // leaves the row as the layout sets it.
        switch (popularizeType) {
            case HOT:
                binding.llIntelligentDelivery.setVisibility(View.VISIBLE);
                break;
            case CITY:
                binding.llIntelligentDelivery.setVisibility(View.GONE);
                break;
        }
        adapter = new ExposureNumAdapter();
        binding.rvExposureNum.setAdapter(adapter);
        // Three columns; the decoration adds 10dp of transparent spacing between items.
        binding.rvExposureNum.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvExposureNum.addItemDecoration(new ItemDecorations.DividerBuilder(getContext())
                .setColorRes(R.color.transparent).setSpace(SizeUtils.dp2px(10)).create());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The promote button only shows a coming-soon toast.
        binding.btnAppPopularize.setOnClickListener(v -> showComingSoon(v));
        binding.btnAddRedbag.setOnClickListener(v -> openRedPacket(v));
        binding.tvIntelligentDelivery.setOnClickListener(v -> {
            ARouter.getInstance().build("/publish_accurate/activity_publish_accurate").navigation();
        });
        binding.tvExposureExplain.setOnClickListener(v -> showExposureInstructions(v));
    }

    public AppExposureNumBean getExposureNum() {
        // Relies on initView having created the adapter; the result is whatever the adapter
        // currently has selected.
        return adapter.getSelectedExposureNum();
    }
}
