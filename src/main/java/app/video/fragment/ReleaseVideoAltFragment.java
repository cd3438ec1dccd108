/*
 * Shows exposure options inside ReleaseVideoActivity: a three-column grid of integer choices
 * loaded by ExposureTwoPresenter, plus controls for promoting an app, setting a red packet and
 * choosing an accurate targeting type. The host activity keeps the shared state. The red-packet
 * control reads its redPacketEvent, and the close control calls its resetEvents. Public methods
 * take updates from outside, such as a new targeting type or app choice, and getFbctNum returns
 * the grid's current selection.
 */
package app.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.provider.bean.FbctNumBean;
import com.fenvetro.video.ui.activity.ReleaseVideoActivity;
import com.fenvetro.video.ui.dialog.VideoExposureInstructionDialog;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishaccurate.ui.PublishAccurateActivity;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.PublishAppMainActivity;
import com.daltero.redpacket.ui.PublishRedPacketActivity;

import app.ui.image.ImageLoader;
import app.ui.base.BasePresenterFragment;
import app.video.adapter.ExposureNumAdapter;
import app.video.contract.IntegerOptionView;
import app.video.databinding.v;
import app.video.presenter.ExposureTwoPresenter;

import java.util.List;

public class ReleaseVideoAltFragment extends BasePresenterFragment<v, ExposureTwoPresenter> implements IntegerOptionView {

    /**
     * Set in initView by casting the host activity. The fragment must be attached to a
     * ReleaseVideoActivity, or that cast throws ClassCastException.
     */
    private ReleaseVideoActivity releaseActivity;
    private ExposureNumAdapter adapter;

    @Override
    public ExposureTwoPresenter createPresenter() {
        return new ExposureTwoPresenter();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public v createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no container; the inflater and
        // container passed in are not used.
        return v.c(getLayoutInflater());
    }

    @Override
    public void loadData() {
        super.loadData();
        // refreshPublishData makes the same call to reload the options after the first load.
        presenter.loadExposureTwo();
    }

    @Override
    public void initView() {
        super.initView();
        releaseActivity = (ReleaseVideoActivity) getActivity();
        adapter = new ExposureNumAdapter();
        // Three integer options per row.
        binding.c.setLayoutManager(new GridLayoutManager(getContext(),3));
        binding.c.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // These handlers rely on initView having run first, since the red-packet and close
        // handlers use releaseActivity.
        binding.b.b.setOnClickListener(view -> ActivityUtils.startActivity(PublishAppMainActivity.class));
        binding.b.c.setOnClickListener(view -> onRedPacketClick(view));
        binding.b.e.setOnClickListener(view -> onCloseClick(view));
        binding.d.setOnClickListener(view -> ActivityUtils.startActivity(PublishAccurateActivity.class));
        binding.e.setOnClickListener(view -> onExposureHelpClick(view));
    }

    private void onRedPacketClick(View view) {
        Bundle bundle = new Bundle();
        // Sends the current red packet amount and count to the editor, or 0 and 0 when the
        // activity holds no red packet event yet.
        bundle.putInt("key_data_redpack_amount", releaseActivity.redPacketEvent == null ? 0 : releaseActivity.redPacketEvent.getRedbagMoney());
        bundle.putInt("key_data_redpack_num",releaseActivity.redPacketEvent == null ? 0 : releaseActivity.redPacketEvent.getRedbagNum());
        ActivityUtils.startActivity(bundle,PublishRedPacketActivity.class);
    }

    private void onCloseClick(View view) {
        // Hides the close control and asks the host activity to reset its stored events.
        binding.b.e.setVisibility(View.GONE);
        releaseActivity.resetEvents();
    }

    public void refreshPublishData() {
        presenter.loadExposureTwo();
    }

    /**
     * Shows the chosen accurate type's name; binding must already exist when this is called.
     */
    public void onAccurateTypeChanged(PublishAccurateEvent event) {
        binding.d.setText(event.getAccurateType().getName());
    }

    public void onPublishAppChanged(PublishAppEvent event) {
        // A null event restores the default promote-app texts and hides both the close control and
        // the logo image.
        if (event == null) {
            binding.b.e.setVisibility(View.GONE);
            binding.b.d.setVisibility(View.VISIBLE);
            binding.b.f.setVisibility(View.GONE);
            binding.b.h.setText("推广应用");
            binding.b.g.setText("推广免费赚佣金~");
        } else {
            binding.b.e.setVisibility(View.VISIBLE);
            // Only APPLICATION and URL have cases; any other type value only makes the close
            // control visible.
            switch (event.getPublishAppType()) {
                case APPLICATION:
                    // The application case shows the logo in binding.b.f and hides binding.b.d.
                    // The URL case reverses that and shows the address as text.
                    binding.b.d.setVisibility(View.GONE);
                    binding.b.f.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(binding.b.f, event.getApplicationBean().getLogo());
                    binding.b.h.setText("您已选择");
                    binding.b.g.setText(event.getApplicationBean().getName());
                    break;
                case URL:
                    binding.b.d.setVisibility(View.VISIBLE);
                    binding.b.f.setVisibility(View.GONE);
                    binding.b.h.setText("您已选择");
                    binding.b.g.setText(event.getUrl());
                    break;
            }
        }
    }

    private void onExposureHelpClick(View view) {
        new VideoExposureInstructionDialog(getContext(),2).showDialog();
    }

    @Override
    public void showIntegerOptions(List<Integer> integers) {
        // Replaces the grid's choices with the loaded integers.
        adapter.setNumOptions(integers);
    }

    /**
     * Returns the adapter's current selection; the adapter exists only after initView has run.
     */
    public FbctNumBean getFbctNum() {
        return adapter.getSelectedNum();
    }

}
