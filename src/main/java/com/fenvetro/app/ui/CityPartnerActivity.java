/*
 * Shows partner and chatelain information for one city or district, lets the user pick another
 * area, and runs a reward-video lucky draw. initData asks the presenter for the area tree, the
 * current location and the lucky state, and CityView callbacks fill the lists, cityCode and
 * labels. cityCode is the shared key: refresh, the picker, the click handlers and CityRefresh
 * events all reload partner and message data for it. showCityMessage chooses which buttons show
 * and records operationType, which onApplyClick later reads to pick a destination. The lucky flow
 * runs from the dialog to the reward video to presenter.loadCityLuck, and showCityLuck then opens
 * the detail screen.
 */
package com.fenvetro.app.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.AMapBean;
import com.fenvetro.app.bean.CityLuckBean;
import com.fenvetro.app.bean.CityMessageBean;
import com.fenvetro.app.bean.CityPartnerBean;
import com.fenvetro.app.event.CityRefresh;
import com.fenvetro.app.ui.dialog.AppLuckyDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import modules.chat.app.databinding.CityPartnerBinding;
import app.presenter2.CityPresenter;
import app.promote.CityView;
import app.ui.adapter.PlanetPartnerAdapter;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app_module/activity_city_partner")
public class CityPartnerActivity extends BaseMvpActivity<CityPartnerBinding, CityPresenter> implements CityView {
    /**
     * Bundle keys that showCityLuck fills before navigating to the lucky detail route.
     */
    public static final String SKIP_TYPE_KEY = "SKIP_TYPE";
    public static final String SKIP_AMOUNT_KEY = "SKIP_AMOUNT";
    public static final String SKIP_AVATAR_KEY = "SKIP_AVATAR";
    public static final String SKIP_NAME_KEY = "SKIP_NAME";
    public static final String SKIP_TIME_KEY = "SKIP_TIME";
    public static final String SKIP_COIN_TYPE_KEY = "SKIP_COIN_TYPE";
    public static final String SKIP_COIN_LOGO_KEY = "SKIP_COIN_LOGO";

    /**
     * Latest district name, taken from showCityRegion or from a picker selection.
     */
    private String districtName;
    /**
     * Area code used by every reload and navigation. It is null until showCityLocation or a picker
     * selection sets it, and handlers pass that null along.
     */
    private String cityCode;
    /**
     * Taken from the last showCityMessage; onChatelainClick opens this user's page.
     */
    private String chatelainUserCode;
    /**
     * Set by showCityMessage. 1 opens the chatelain application, 2 the partner application and 3
     * the profit page; 0, the start value, makes onApplyClick do nothing. Branches that show the
     * two apply buttons leave the value unchanged.
     */
    private int operationType = 0;
    /**
     * Preselected picker positions. They start at 1 and are replaced by the indexes of the last
     * accepted selection.
     */
    private int provinceIndex = 1;
    private int cityIndex = 1;
    private int districtIndex = 1;
    /**
     * Copied from the last CityMessageBean; decides where an empty partner slot leads.
     */
    private boolean isCityPartner;

    /**
     * Filled by showCityTree. The picker reads cityList and amapAreaList at the same positions, so
     * the nested lists must line up index for index.
     */
    public List<String> provinceList;
    public List<List<String>> cityList;
    public List<List<List<String>>> districtList;
    public List<List<List<AMapBean>>> amapAreaList;

    /**
     * Replaced each time showLuckyDialog runs and kept so showCityLuck can dismiss it.
     */
    private AppLuckyDialog luckyDialog;

    private void onApplyChatelainClick(View view) {
        ApplicationNavigator.openChengZhuApply(cityCode);
    }

    private void onCityPartnerClick(View view) {
        String usercode = UserManager.getInstance().getCurrentUser().getUserCode();
        ApplicationNavigator.openNewIndex(2, cityCode, usercode);
    }

    private void onChatelainClick(View view) {
        ApplicationNavigator.openNewIndex(1, cityCode, chatelainUserCode);
    }

    /**
     * Type 1 is an empty slot created in showCityPartner. It opens the applied page when
     * isCityPartner is set, otherwise the partner application for cityCode; any other type opens
     * that partner's page.
     */
    private void onPartnerItemClick(int type, String userCode) {
        if (type == 1) {
            if (this.isCityPartner) {
                ApplicationNavigator.openPartnershipApplied();
            } else {
                ApplicationNavigator.openPartnerCity(cityCode);
            }
        } else {
            ApplicationNavigator.openNewIndex(2, cityCode, userCode);
        }
    }

    /**
     * Loading is shown before the video loads; onFail clears it.
     */
    private void onLuckyClick() {
        showLoading();
        loadRewardVideo();
    }

    private void onLuckyRedPacketClick(View view) {
        this.showLuckyDialog();
    }

    private void loadRewardVideo() {
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_ID", "", "", "服务器回调userId",
                "服务器回调额外信息", QbManager.Orientation.VIDEO_VERTICAL, this, new QbManager.RewardVideoLoadListener() {
                    @Override
                    public void onRewardVideoCached(QbData data) {
                    }

                    @Override
                    public void onRewardVerify() {
                    }

                    @Override
                    public void onExposure(String message) {
                    }

                    // Closing the video tears down all reward videos and then requests the lucky
                    // result.
                    @Override
                    public void onClose() {
                        QbManager.destroyRewardVideoAll();
                        presenter.loadCityLuck(10);
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure, loading stops and the failure message is shown as a toast.
                        stopLoading();
                        showToast(message);
                    }

                });
    }

    /**
     * Builds a new dialog on each call and stores it in luckyDialog; its lucky click starts
     * onLuckyClick.
     */
    private void showLuckyDialog() {
        luckyDialog = new AppLuckyDialog(this);
        luckyDialog.showPopup();
        luckyDialog.setOnLuckyClickListener(() -> onLuckyClick());
    }

    private void onCityPickerClick(View view) {
        // The picker opens only after showCityTree has supplied three non-empty lists; before
        // that, taps do nothing.
        if (provinceList != null && cityList != null && districtList != null
                && provinceList.size() > 0 && cityList.size() > 0 && districtList.size() > 0) {
            // setSelectOptions reuses the last accepted positions, and the chosen options arrive
            // in CityPickerListener.
            com.bigkoo.pickerview.view.OptionsPickerView picker = (new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new CityPickerListener())).setTitleText("城市选择").setCancelColor(-16777216).setSubmitColor(-16777216).setSelectOptions(provinceIndex, cityIndex, districtIndex).isDialog(true).build();
            picker.setPicker(provinceList, cityList, districtList);
            picker.show();
        }
    }

    /**
     * Starts the button animation, then reloads partner, message and lucky state for the current
     * cityCode.
     */
    private void onRefreshClick(View view) {
        ((CityPartnerBinding) binding).btnRefresh.startRefreshAnimation();
        presenter.loadCityPartner(cityCode);
        presenter.loadCityMessage(cityCode);
        presenter.loadHasLucky(10);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onApplyClick(View view) {
        // Uses the value showCityMessage stored; 0 or any other value falls through without
        // navigating.
        if (operationType == 3) {
            ApplicationNavigator.openProfit();
        } else if (operationType == 1) {
            ApplicationNavigator.openChengZhuApply(cityCode);
        } else if (operationType == 2) {
            ApplicationNavigator.openPartnerCity(cityCode);
        }
    }

    private void onApplyPartnerClick(View view) {
        ApplicationNavigator.openPartnerCity(cityCode);
    }

    @Override
    public void setRefreshing(boolean params) {
        // true loads the red packet image, shows it and opens the lucky dialog at once. false
        // hides it with INVISIBLE, so it keeps its space. The click listener is attached in both
        // cases.
        if (params) {
            Glide.with(((CityPartnerBinding) binding).ivLuckyRedPacket).load(R.mipmap.iv_lucky_red_packet).into(((CityPartnerBinding) binding).ivLuckyRedPacket);
            ((CityPartnerBinding) binding).ivLuckyRedPacket.setVisibility(View.VISIBLE);
            this.showLuckyDialog();
        } else {
            ((CityPartnerBinding) binding).ivLuckyRedPacket.setVisibility(View.INVISIBLE);
        }
        ((CityPartnerBinding) binding).ivLuckyRedPacket.setOnClickListener(this::onLuckyRedPacketClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnBack, this::onBackClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnApply, this::onApplyClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnApplyPartner, this::onApplyPartnerClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnApplyChatelain, this::onApplyChatelainClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).layoutCityPartner, this::onCityPartnerClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).layoutChatelain, this::onChatelainClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).layoutCityPicker, this::onCityPickerClick);
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnRefresh, this::onRefreshClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void showCityTree(List<String> provinceList, List<List<String>> cityList, List<List<List<String>>> districtList,
                             List<List<List<AMapBean>>> amapAreaList) {
        // Kept for onCityPickerClick and CityPickerListener, which index into them.
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.districtList = districtList;
        this.amapAreaList = amapAreaList;
    }

    @Override
    public void showCityLocation(String cityName, String cityCode) {
        ((CityPartnerBinding) binding).tvCityName.setText(cityName);
        // Becomes the code for later loads, while the label shows cityName.
        this.cityCode = cityCode;
    }

    @Override
    public void showCityRegion(String province, String city, String district) {
        // Example: city "A" and district "B" give "A-B" on both region labels.
        String cityName = city + "-" + district;
        ((CityPartnerBinding) binding).tvRegion.setText(cityName);
        ((CityPartnerBinding) binding).tvRegionSummary.setText(cityName);
        districtName = district;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadDistricts();
        presenter.startLocation();
        // Lucky state is requested with the same argument 10 that onRefreshClick and the video
        // close handler pass.
        presenter.loadHasLucky(10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // rvRecommend follows the activity lifecycle through pause and resume; the checks skip it
        // when the binding or view is missing.
        if (binding != null && ((CityPartnerBinding) binding).rvRecommend != null) {
            ((CityPartnerBinding) binding).rvRecommend.pause();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRefreshEvent(CityRefresh event) {
        // AppWebActivity posts CityRefresh after a payment. Only partner and message data are
        // reloaded here, not lucky state.
        presenter.loadCityPartner(cityCode);
        presenter.loadCityMessage(cityCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && ((CityPartnerBinding) binding).rvRecommend != null) {
            ((CityPartnerBinding) binding).rvRecommend.resume();
        }
    }

    @Override
    public CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    public CityPartnerBinding inflateBinding() {
        return CityPartnerBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void showCityMessage(final CityMessageBean item) {
        // isPartner and isCityPartner come from the same getter; the field keeps the value for
        // onPartnerItemClick.
        boolean isPartner = item.getIsCityPartner();
        boolean isChatelain = item.getIsHaveChatelain();
        final boolean isMyTerritory = item.getMyChatelain();
        chatelainUserCode = item.getChatelainUserCode();
        isCityPartner = item.getIsCityPartner();
        if (isPartner) {
            ((CityPartnerBinding) binding).layoutCityPartner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(((CityPartnerBinding) binding).ivPartnerAvatar, item.getCityPartnerAvatar());
            ((CityPartnerBinding) binding).tvPartnerName.setText(item.getCityPartnerName());
        } else {
            ((CityPartnerBinding) binding).layoutCityPartner.setVisibility(View.GONE);
        }

        // With a chatelain, a partner gets the single status button. It reads as the own-territory
        // label with operationType 3 when isMyTerritory is set, else the become-chatelain label
        // with 1. A non-partner with isMyTerritory gets the partner application with 2; otherwise
        // both apply buttons show.
        if (isChatelain) {
            ((CityPartnerBinding) binding).layoutChatelain.setVisibility(View.VISIBLE);
            ((CityPartnerBinding) binding).layoutNoChatelain.setVisibility(View.GONE);
            ImageLoader.getInstance().load(((CityPartnerBinding) binding).ivChatelainAvatar, item.getChatelainAvatar());
            ((CityPartnerBinding) binding).tvChatelainName.setText(item.getChatelainName());
            ((CityPartnerBinding) binding).tvPrice.setText("¥ " + item.getPrice());
            if (isPartner) {
                ((CityPartnerBinding) binding).layoutApplyButtons.setVisibility(View.GONE);
                ((CityPartnerBinding) binding).layoutStatusButtons.setVisibility(View.VISIBLE);
                if (isMyTerritory) {
                    ((CityPartnerBinding) binding).btnApply.setBackgroundResource(R.drawable.btn_apply_duck);
                    ((CityPartnerBinding) binding).btnApply.setText("我的领地");
                    operationType = 3;
                } else {
                    ((CityPartnerBinding) binding).btnApply.setBackgroundResource(R.drawable.btn_apply_duck);
                    ((CityPartnerBinding) binding).btnApply.setText("我要成为城主");
                    operationType = 1;
                }
            } else {
                if (isMyTerritory) {
                    ((CityPartnerBinding) binding).layoutApplyButtons.setVisibility(View.GONE);
                    ((CityPartnerBinding) binding).layoutStatusButtons.setVisibility(View.VISIBLE);
                    ((CityPartnerBinding) binding).btnApply.setBackgroundResource(R.drawable.btn_apply_partner);
                    ((CityPartnerBinding) binding).btnApply.setText("申请城市合伙人");
                    operationType = 2;
                } else {
                    ((CityPartnerBinding) binding).layoutApplyButtons.setVisibility(View.VISIBLE);
                    ((CityPartnerBinding) binding).layoutStatusButtons.setVisibility(View.GONE);
                    ((CityPartnerBinding) binding).btnApplyPartner.setText("申请城市合伙人");
                    ((CityPartnerBinding) binding).btnApplyChatelain.setText("我要成为城主");
                }
            }
        } else {
            ((CityPartnerBinding) binding).layoutChatelain.setVisibility(View.GONE);
            ((CityPartnerBinding) binding).layoutNoChatelain.setVisibility(View.VISIBLE);
            ((CityPartnerBinding) binding).ivChatelainNone.setImageResource(R.mipmap.iv_chatelain_nonoe);
            // Without a chatelain, a partner gets the status button for applying as chatelain
            // (operationType 1). A non-partner sees both apply buttons, and operationType keeps
            // its previous value.
            if (isPartner) {
                ((CityPartnerBinding) binding).layoutApplyButtons.setVisibility(View.GONE);
                ((CityPartnerBinding) binding).layoutStatusButtons.setVisibility(View.VISIBLE);
                ((CityPartnerBinding) binding).btnApply.setBackgroundResource(R.drawable.btn_apply_duck);
                ((CityPartnerBinding) binding).btnApply.setText("申请城主");
                operationType = 1;
            } else {
                ((CityPartnerBinding) binding).layoutApplyButtons.setVisibility(View.VISIBLE);
                ((CityPartnerBinding) binding).layoutStatusButtons.setVisibility(View.GONE);
                ((CityPartnerBinding) binding).btnApplyPartner.setText("申请城市合伙人");
                ((CityPartnerBinding) binding).btnApplyChatelain.setText("申请城主");
            }
        }

        // Captured per message: the territory button opens the profit page when the user has a
        // territory, otherwise the territory page.
        final boolean haveTerritory = item.getHaveTerritory();
        ViewClickHelper.setOnClick(((CityPartnerBinding) binding).btnTerritory, v -> {
            if (haveTerritory) {
                ApplicationNavigator.openProfit();
            } else {
                ApplicationNavigator.openTerritory();
            }
        });
        // Price and its label are shown or hidden together, whatever text tvPrice was given above.
        if (item.getDisplayPrice()) {
            ((CityPartnerBinding) binding).tvPrice.setVisibility(View.VISIBLE);
            ((CityPartnerBinding) binding).tvPriceLabel.setVisibility(View.VISIBLE);
        } else {
            ((CityPartnerBinding) binding).tvPrice.setVisibility(View.GONE);
            ((CityPartnerBinding) binding).tvPriceLabel.setVisibility(View.GONE);
        }

    }

    @Override
    public void showCityLuck(CityLuckBean bean) {
        // Null until showLuckyDialog has run once.
        if (luckyDialog != null) {
            luckyDialog.dismiss();
        }
        ((CityPartnerBinding) binding).ivLuckyRedPacket.setVisibility(View.INVISIBLE);
        Bundle params = new Bundle();
        // The detail route gets a fixed type "QDD" plus the bean's amount, avatar, name, time,
        // coin type and logo under the SKIP_ keys.
        params.putString(SKIP_TYPE_KEY, "QDD");
        params.putString(SKIP_AMOUNT_KEY, bean.getAmount());
        params.putString(SKIP_AVATAR_KEY, bean.getAvatar());
        params.putString(SKIP_NAME_KEY, bean.getNickName());
        params.putString(SKIP_TIME_KEY, bean.getTime());
        params.putString(SKIP_COIN_TYPE_KEY, bean.getCoinType());
        params.putString(SKIP_COIN_LOGO_KEY, bean.getLogo());
        ARouter.getInstance().build("/city_module/activity_lucky_detail").with(params).navigation();
    }

    @Override
    public void showCityPartner(CityPartnerBean items) {
        if (binding != null && ((CityPartnerBinding) binding).rvRecommend != null) {
            List<CityPartnerBean.RecommendDTO> partners = new ArrayList<>();
            List<CityPartnerBean.RecommendDTO> recommend = items.getRecommend();
            // Example: count 6 with 4 recommendations gives 2 type-1 empty slots and 6 entries,
            // shuffled so the empties mix with partners. If recommendations exceed count,
            // emptyCount is negative and the loop adds nothing.
            int emptyCount = items.getCount() - recommend.size();

            // fill up to the total count with empty slots of type 1
            int index;
            CityPartnerBean.RecommendDTO emptySlot;
            for (index = 0; index < emptyCount; ++index) {
                emptySlot = new CityPartnerBean.RecommendDTO();
                emptySlot.setType(1);
                partners.add(emptySlot);
            }

            partners.addAll(recommend);
            Collections.shuffle(partners);
            // A new adapter is built on each call, and its item clicks go to onPartnerItemClick.
            PlanetPartnerAdapter adapter = new PlanetPartnerAdapter(partners);
            ((CityPartnerBinding) this.binding).rvRecommend.setAdapter(adapter);
            adapter.setListener((type, userCode) -> onPartnerItemClick(type, userCode));
        }

    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts in to EventBus, which onRefreshEvent needs to receive CityRefresh.
        return true;
    }

    /**
     * Inner class so it can update the activity's cityCode, labels and saved indexes directly.
     */
    public class CityPickerListener implements OnOptionsSelectListener {

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View view) {
            String city = cityList.get(option1).get(option2);
            // An empty city string at the chosen position marks an unsupported area. The selection
            // is rejected, and cityCode and the indexes stay as they were.
            if (city.equals("")) {
                showToast("当前区域暂不支持");
            } else {
                // Code and name both come from amapAreaList at all three indexes. Loads are
                // requested before the labels update.
                cityCode = amapAreaList.get(option1).get(option2).get(option3).getAdcode();
                presenter.loadCityPartner(cityCode);
                presenter.loadCityMessage(cityCode);
                districtName = amapAreaList.get(option1).get(option2).get(option3).getName();
                ((CityPartnerBinding) binding).tvCityName.setText(districtName);
                String region = cityList.get(option1).get(option2) + "-" + districtName;
                ((CityPartnerBinding) binding).tvRegion.setText(region);
                ((CityPartnerBinding) binding).tvRegionSummary.setText(region);
                // Saved so the next picker opens at this selection.
                provinceIndex = option1;
                cityIndex = option2;
                districtIndex = option3;
            }

        }
    }
}
