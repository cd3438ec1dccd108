/*
 * Screen for choosing targeting options for a publish: a provide type, an area and a sex. These
 * are gathered into a PublishAccurateEvent, posted on the default EventBus when confirm is
 * pressed, and then the screen finishes. initData asks the presenter to start locating, and its
 * showDistrict callback builds the area adapter from the returned district, so the area list
 * exists only after that callback. The radio group's change listener writes accurateType, which
 * confirm reads. The area and sex adapters report back to this activity through
 * PublishAccurateTypeListener, whose onTypeSelected checks the matching radio button.
 */
package com.daltero.publishaccurate.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.enums.PublishAccurateType;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.common.widget.decoration.ItemDecorations;
import app.publish.accurate.adapter.AgeTagAdapter;
import app.publish.accurate.adapter.AreaTagAdapter;
import app.publish.accurate.adapter.InterestTagAdapter;
import app.publish.accurate.adapter.SexTagAdapter;
import app.publish.accurate.adapter.VideoTypeTagAdapter;
import app.publish.accurate.area.AccurateLocationPresenter;
import app.publish.accurate.area.view.LocationView;
import com.publish.accurate.databinding.ActivityPublishAccurateBinding;
import app.publish.accurate.listener.PublishAccurateTypeListener;

import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/publish_accurate/activity_publish_accurate")
public class PublishAccurateActivity extends BaseMvpActivity<ActivityPublishAccurateBinding, AccurateLocationPresenter>
        implements LocationView, PublishAccurateTypeListener {
    /**
     * Null until showDistrict runs; onConfirmClicked uses that null as its signal that no area
     * data has arrived yet.
     */
    private AreaTagAdapter areaAdapter;
    private SexTagAdapter sexAdapter;
    private VideoTypeTagAdapter industryAdapter;
    private AgeTagAdapter tagAdapter;
    private InterestTagAdapter levelAdapter;
    /**
     * Stays null until onProvideTypeChanged sees one of its two radio ids, and is passed into the
     * event as is.
     */
    private PublishAccurateType accurateType;

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClicked);
        // The listener is registered before the default check on the next line, so the change
        // caused by that check can reach onProvideTypeChanged.
        binding.rgProvideType.setOnCheckedChangeListener(this::onProvideTypeChanged);
        binding.rbIntelligent.setChecked(true);
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Maps the checked radio id to a type; any other id leaves accurateType as it was.
     */
    private void onProvideTypeChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_provide_type_intelligent) {
            accurateType = PublishAccurateType.INTELLIGENT;
        } else if (checkedId == R.id.rb_provide_type_custom) {
            accurateType = PublishAccurateType.CUSTOM;
        }
    }

    private void onConfirmClicked(View view) {
        // Confirm does nothing until locating has reported a district and showDistrict has created
        // the area adapter.
        if (areaAdapter == null) {
            return;
        }
        PublishAccurateEvent event = new PublishAccurateEvent();
        event.setAccurateType(accurateType);
        event.setAccurateArea(areaAdapter.getSelectedArea());
        event.setAreaBean(areaAdapter.getSelectedBean());
        // sexAdapter is created in initListeners, so by the time the area adapter exists this read
        // has an adapter to call.
        event.setAccurateSex(sexAdapter.getSelectedSex());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The area list gets its three-column grid and spacing here, but its adapter is attached
        // only later, in showDistrict.
        binding.rvArea.setLayoutManager(new GridLayoutManager(this, 3));
        // The divider is transparent, so only spacing shows; dp2px turns 12dp into pixels for the
        // current screen density, giving the same gap horizontally and vertically.
        binding.rvArea.addItemDecoration(new ItemDecorations.DividerBuilder(this).setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());

        sexAdapter = new SexTagAdapter();
        binding.rvSex.setAdapter(sexAdapter);
        binding.rvSex.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvSex.addItemDecoration(new ItemDecorations.DividerBuilder(this).setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());
        // Sex selections are reported back to this activity through the
        // PublishAccurateTypeListener interface it implements.
        sexAdapter.setOnSelectPublishAccurateAreaListener(this);

        industryAdapter = new VideoTypeTagAdapter();
        binding.rvTag.setAdapter(industryAdapter);
        binding.rvTag.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvTag.addItemDecoration(new ItemDecorations.DividerBuilder(this).setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());

        tagAdapter = new AgeTagAdapter();
        binding.rvTag.setAdapter(tagAdapter);
        binding.rvTag.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvTag.addItemDecoration(new ItemDecorations.DividerBuilder(this).setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());

        levelAdapter = new InterestTagAdapter();
        binding.rvInterest.setAdapter(levelAdapter);
        binding.rvInterest.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvInterest.addItemDecoration(new ItemDecorations.DividerBuilder(this).setColor(R.color.transparent)
                .setHorizontalSpacing(SizeUtils.dp2px(12.0F))
                .setVerticalSpacing(SizeUtils.dp2px(12.0F))
                .build());
    }

    @Override
    public void showDistrict(String district) {
        // Each call builds a new adapter from the district and replaces the old one, so any
        // earlier area selection is dropped.
        areaAdapter = new AreaTagAdapter(district);
        binding.rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnSelectPublishAccurateAreaListener(this);
    }

    @Override
    public AccurateLocationPresenter createPresenter() {
        return new AccurateLocationPresenter();
    }

    @Override
    public ActivityPublishAccurateBinding inflateBinding() {
        return ActivityPublishAccurateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts locating; the result comes back through showDistrict, which is what finally
        // enables confirm.
        presenter.startLocating();
    }

    @Override
    public void onTypeSelected(PublishAccurateType type) {
        // Checks the radio button for the given type; a value with no case here has no effect.
        switch (type) {
            case INTELLIGENT:
                binding.rbIntelligent.setChecked(true);
                break;
            case CUSTOM:
                binding.rbCustom.setChecked(true);
                break;
        }
    }
}
