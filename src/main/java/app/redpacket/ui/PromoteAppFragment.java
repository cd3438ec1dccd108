/*
 * Lets the user pick an app to promote and shows the choice. Tapping the select area opens
 * SelectMyAppActivity, and the chosen app appears when showSelectedApp is called with its event; a
 * null event restores the empty prompt. The clear button hides itself and asks the host
 * ReleaseRedPacketActivity to reset its stored event.
 */
package app.redpacket.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.city.ui.activity.ReleaseRedPacketActivity;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.publishapplication.ui.SelectMyAppActivity;

import app.ui.base.BaseBindingFragment;
import app.city.ui.binding.PromoteAppBinding;
import app.ui.image.ImageLoader;

/**
 * @ClassName PromoteAppFragment
 * @Description 推广应用
 */
public class PromoteAppFragment extends BaseBindingFragment<PromoteAppBinding> {

    //定义一个activity
    private ReleaseRedPacketActivity activity;
    /**
     * +1、点击选择应用即可去选择应用
     * +2、根据PublishAppEvent，展示所选到的应用
     */

    public PromoteAppFragment() {
    }


    /**
     * Only the clear button is hidden here; the logo, name and hint keep showing until
     * showSelectedApp is called again.
     */
    private void onClearClick(View view) {
        binding.clearButton.setVisibility(View.GONE);
        activity.resetPublishAppEvent();
    }

    @Override
    public PromoteAppBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PromoteAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // The cast throws ClassCastException unless the host is a ReleaseRedPacketActivity, which
        // onClearClick relies on.
        activity = (ReleaseRedPacketActivity) getActivity();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.selectAppLayout.setOnClickListener(v -> {
            com.blankj.utilcode.util.ActivityUtils.startActivity(SelectMyAppActivity.class);
        });
        binding.clearButton.setOnClickListener(this::onClearClick);
    }

    /**
     * 显示选中的应用
     */
    public void showSelectedApp(PublishAppEvent event) {
        if (event == null) {
            binding.clearButton.setVisibility(View.GONE);
            binding.addIcon.setVisibility(View.VISIBLE);
            binding.appLogo.setVisibility(View.GONE);
            binding.hintText.setText("请选择您要推广的应用");
            binding.appNameText.setText("圈粉/拓客/引流  推广免费赚~");
        } else {
            // A non-null event must carry a non-null application bean, since its logo and name are
            // read directly.
            binding.addIcon.setVisibility(View.GONE);
            binding.appLogo.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(binding.appLogo, event.getApplicationBean().getLogo());
            binding.hintText.setText("您已选择该应用进行推广");
            binding.appNameText.setText(event.getApplicationBean().getName());
        }
    }
}
