/*
 * Collects the amount, count, reward rebate and pay method for a red packet, shows the cover and
 * description passed in the intent, and drives payment through RedPacketSendPresenter. The fields
 * redPacketConfig, rewardRebate, redPacketType and payWay are the shared state. Text listeners and
 * dialogs write them, and the ReleaseRedPacketView getters expose them to the presenter. Amount
 * edits, type changes and rebate picks all redraw the pay and arrival labels with one formula,
 * amount times (rate + 1). The payment callbacks open an Alipay web page or a WeChat mini program,
 * and each then shows a wait dialog.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.PayWayBean;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.fenvetro.city.event.ReleaseRedPacketEvent;
import com.fenvetro.city.ui.dialog.PayWaitDialog;
import com.fenvetro.city.ui.dialog.RedPacketPaymentDialog;
import com.fenvetro.city.ui.dialog.RedPacketPwdDialog;
import com.fenvetro.city.ui.dialog.RedPacketTypeDialog;
import com.fenvetro.city.ui.dialog.RewardRebateDialog;
import com.fenvetro.city.ui.enums.RedPacketTypeBean;
import com.fenvetro.provider.bean.BrowseNumBean;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.bean.WXPayInfoBean;
import com.fenvetro.provider.event.VideoPageEvent;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.base.core.text.SimpleTextWatcher;
import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;

import app.city.redpacket.RedPacketSendPresenter;
import app.city.redpacket.view.ReleaseRedPacketView;
import app.city.ui.binding.ReleaseRedPacketPayBinding;
import app.redpacket.adapter.BrowseNumAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * redPacketType starts as SURPRISED, so getAmountText reads the typed amount until
 * RedPacketTypeListener switches the type to TRADING_AREA.
 */
public class ReleaseRedPacketPayActivity
    extends BaseMvpActivity<ReleaseRedPacketPayBinding, RedPacketSendPresenter>
    implements ReleaseRedPacketView {
  
  // 发布事件
  private ReleaseRedPacketEvent releaseEvent;
  
  // 加载弹窗
  private LoadingPopupView loadingPopup;
  
  // 红包配置
  private RedPacketConfigBean redPacketConfig;
  
  // 浏览数量适配器
  private BrowseNumAdapter countAdapter;
  
  // 支付方式
  private PayWayBean payWay;
  
  // 倒计时定时器
  private Disposable countdownDisposable;
  
  // 红包类型
  private RedPacketTypeBean redPacketType = RedPacketTypeBean.SURPRISED;
  
  // 当前选中的奖励返点配置
  private RedPacketConfigBean.RewardRebatesDTO rewardRebate;
  
  @Override
  public RedPacketSendPresenter createPresenter() {
    return new RedPacketSendPresenter();
  }
  
  @Override
  public ReleaseRedPacketPayBinding inflateBinding() {
    return ReleaseRedPacketPayBinding.inflate(getLayoutInflater());
  }
  
  @Override
  public void initViews() {
    super.initViews();
    
    binding.backButton.setOnClickListener(v -> finish());
    
    ViewClickHelper.setOnClickListener(binding.previewButton, v -> {
      // 预览发布红包
      ReleaseRedPacketPreviewActivity.start(releaseEvent.getRedPacketBean());
    });
    
    ViewClickHelper.setOnClickListener(binding.typeButton, v -> {
      // 切换红包类型
      RedPacketTypeDialog typeDialog = new RedPacketTypeDialog(this);
      // The listener calls back through the package-private accessors at the end of this class, so
      // it has to stay in this package.
      typeDialog.setOnClickListener(new RedPacketTypeListener(this));
      typeDialog.showPopup();
    });
    
    // Until showRedPacketConfig has run, only the pay amount is refreshed. Amounts are compared
    // to newAmount as decimal values.
    binding.amountEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // 更新抢红包要求的最小个数
        String amount = s.toString().trim();
        if (redPacketConfig == null) {
          updatePayAmountText();
          return;
        }
        // New users always get the new-user minimum count. Continuing users get it only when the
        // typed amount equals newAmount; every other case shows the surprise minimum.
        if (redPacketConfig.getIsNew()) {
          binding.countEdit.setHint("最低个数" + redPacketConfig.getNewMinNum());
        } else if (redPacketConfig.getContinueNew()){
          if (!TextUtils.isEmpty(amount)){
            // compareTo ignores scale, so a typed "5" matches a newAmount of "5.00", where equals
            // would not.
            if (new BigDecimal(amount).compareTo(new BigDecimal(redPacketConfig.getNewAmount())) == 0){
              binding.countEdit.setHint("最低个数" + redPacketConfig.getNewMinNum());
            }else{
              binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
            }
          }else{
            binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
          }
        }
        else{
          binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
        }
        
        // 根据输入的金额选择奖励返点
        if (ObjectUtils.isNotEmpty(redPacketConfig) && !redPacketConfig.getIsNew() && !TextUtils.isEmpty(amount)) {
          if (redPacketConfig.getContinueNew() && new BigDecimal(redPacketConfig.getNewAmount()).compareTo(new BigDecimal(amount)) == 0) {
            for (int i = 0; i < redPacketConfig.getRewardRebates().size(); i++) {
              // The loop stops at the first match. If no entry matches, rewardRebate keeps its
              // previous value.
              if (redPacketConfig.getRewardRebates().get(i).getRedPacketType() == 5) {
                rewardRebate = redPacketConfig.getRewardRebates().get(i);
                break;
              }
            }
          } else {
            for (int i = 0; i < redPacketConfig.getRewardRebates().size(); i++) {
              if (redPacketConfig.getRewardRebates().get(i).getRedPacketType() == 1) {
                rewardRebate = redPacketConfig.getRewardRebates().get(i);
                break;
              }
            }
          }
          // 更新奖励比例
          updateRewardRate();
        }
        
        // Runs after any rebate change above, so the arrival label already uses the newly chosen
        // rate.
        updatePayAmountText();
      }
    });
    
    ViewClickHelper.setOnClickListener(binding.primaryButton, v -> {
      presenter.loadSurpriseRebates();
    });
    
    // The adapter reports a Double, which %s prints as-is; a total of 5 shows as "实付：¥5.0". It
    // overwrites payAmountText whatever the current type is.
    countAdapter.setTotalChangeListener(new BrowseNumAdapter.TotalChangeListener() {
      @Override
      public void onTotalChanged(Double amount) {
        binding.payAmountText.setText(String.format("实付：¥%s", amount));
      }
    });
    
    binding.ruleInfoButton.setOnClickListener(v -> {
      // The confirm button is hidden and the cancel button, labelled "知道了", only dismisses the
      // dialog.
      new AgilityDialog.Builder()
          .setTitleVisible(false)
          .setMessage("1有效浏览=1次红包领取\n每位用户只能领取1次红包")
          .setConfirmText("取消")
          .setConfirmVisible(false)
          .setCancelText("知道了")
          .setCancelListener(v1 -> {
          })
          .build(this)
          .showDialog();
    });
    
    binding.waitButton.setOnClickListener(v -> {
      showToastRes(R.string.please_wait);
    });
    
    ViewClickHelper.setOnClickListener(binding.confirmButton, v -> {
      // The keyboard is closed first so it does not cover the dialogs that may follow validation.
      KeyboardUtils.hideSoftInput(this);
      // 验证并显示下一步操作
      presenter.validateInput();
    });
  }
  
  /**
   * Applies the same min-count hint rule as the amount watcher, but reads amountEdit directly. It
   * dereferences redPacketConfig, so it may only run after the config has arrived.
   */
  private void refreshMinNumHint() {
    String amount = binding.amountEdit.getText().toString().trim();
    if (redPacketConfig.getIsNew()) {
      binding.countEdit.setHint("最低个数" + redPacketConfig.getNewMinNum());
    } else if (redPacketConfig.getContinueNew()){
      if (!TextUtils.isEmpty(amount)){
        if (new BigDecimal(amount).compareTo(new BigDecimal(redPacketConfig.getNewAmount())) == 0){
          binding.countEdit.setHint("最低个数" + redPacketConfig.getNewMinNum());
        }else{
          binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
        }
      }else{
        binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
      }
    }else{
      binding.countEdit.setHint("最低个数" + redPacketConfig.getSurpriseMinNum());
    }
  }
  
  @Override
  public void initListeners() {
    super.initListeners();
    // 加载页面数据
    releaseEvent =
        (ReleaseRedPacketEvent) getIntent().getExtras().getSerializable("object");
    // The cover and description are filled in only when the intent carried a release event under
    // the key "object".
    if (ObjectUtils.isNotEmpty(releaseEvent)) {
      // 加载封面图
      RedPacketBean redPacketBean = releaseEvent.getRedPacketBean();
      // mimeType 0 loads into coverImage and any other value into videoCover. In both cases only
      // the first URL is loaded.
      if (redPacketBean.getMimeType() == 0) {
        binding.coverImage.setVisibility(View.VISIBLE);
        binding.videoCover.setVisibility(View.GONE);
        if (ObjectUtils.isNotEmpty(redPacketBean.getUrl())) {
          ImageLoader.getInstance()
              .load(binding.coverImage, redPacketBean.getUrl().get(0));
        }
      } else {
        binding.coverImage.setVisibility(View.GONE);
        binding.videoCover.setVisibility(View.VISIBLE);
        if (ObjectUtils.isNotEmpty(redPacketBean.getUrl())) {
          ImageLoader.getInstance()
              .load(binding.videoCover,
                  redPacketBean.getUrl().get(0));
        }
      }
      // 展示"描述"
      binding.descText.setText(redPacketBean.getDesc());
    }
    
    // 浏览数量选项列表
    countAdapter = new BrowseNumAdapter();
    // Browse-count options are laid out three per row.
    binding.countList.setLayoutManager(new GridLayoutManager(this, 3));
    binding.countList.setAdapter(countAdapter);
    
    // 6秒后隐藏倒计时视图
    countdownDisposable = Observable.interval(6, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .compose(this.bindToLifecycle())
        .subscribe(this::onCountdownTick, Throwable::printStackTrace);
  }
  
  /**
   * interval first fires after 6 seconds and then every 6 seconds; later ticks hide an already
   * hidden view. The stream ends through bindToLifecycle or onDestroy.
   */
  private void onCountdownTick(Long count) throws Exception {
    binding.countdownText.setVisibility(View.GONE);
  }
  
  @Override
  public void initData() {
    super.initData();
    // Both requests start together, and neither waits for the other here.
    presenter.fetchUploadToken();
    presenter.loadRedPacketConfig();
  }
  
  @Override
  public void showRedPacketConfig(RedPacketConfigBean bean) {
    // Assigned before setText below, because that setText fires the amount watcher, which takes
    // its full path only when redPacketConfig is set.
    redPacketConfig = bean;
    // 提示用户每月首次可发布体验红包
    if (redPacketConfig.getIsNew()) {
      new AgilityDialog.Builder()
          .setTitleVisible(false)
          .setMessage("用户每月首次可发布一个\n" + redPacketConfig.getNewAmount() + "元的体验惊喜红包")
          .setConfirmText("取消")
          .setConfirmVisible(false)
          .setCancelText("知道了")
          .setCancelListener(v -> {
          })
          .build(this)
          .showDialog();
    }
    
    // 更新红包金额
    binding.amountEdit.setEnabled(!redPacketConfig.getIsNew());
    // A new user's amount is locked (disabled above) and pre-filled with newAmount, which also
    // runs the watcher's hint and pay-label logic.
    if ((ObjectUtils.isNotEmpty(redPacketConfig.getNewAmount()) && redPacketConfig.getIsNew())) {
      binding.amountEdit.setText(redPacketConfig.getNewAmount());
    }
    
    // 金额输入提示
    if (ObjectUtils.isNotEmpty(redPacketConfig.getSurpriseMinAmount())) {
      // Only users who are not new get a range hint. Continuing users also see newAmount as an
      // allowed value, e.g. "金额1~200或新人红包5".
      if (!redPacketConfig.getIsNew()) {
        if (redPacketConfig.getContinueNew()) {
          binding.amountEdit.setHint(
              String.format("金额%s~%s或新人红包%s", redPacketConfig.getSurpriseMinAmount(),
                  redPacketConfig.getSurpriseMaxAmount(), redPacketConfig.getNewAmount()));
        }else{
          binding.amountEdit.setHint(
              String.format("金额%s~%s", redPacketConfig.getSurpriseMinAmount(),
                  redPacketConfig.getSurpriseMaxAmount()));
        }
      }
    }
    
    // 更新最低红包个数要求
    refreshMinNumHint();
    
    // 更新抢红包个数列表
    countAdapter.setNumberRange(
        bean.getCountList(),
        bean.getMinNum(),
        bean.getMaxNum(),
        bean.getSinglePrice());
    
    // 单价提示
    binding.tipText.setText("用户浏览5秒即可获得红包,当前最低单价为:平均" + bean.getSinglePrice() + "元/人");
  }
  
  @Override
  public void showRewardRebates(List<RedPacketConfigBean.RewardRebatesDTO> list) {
    // A pick replaces the watcher's automatic choice. The rate and pay labels are redrawn at once,
    // without waiting for the next amount edit.
    RewardRebateDialog dialog = new RewardRebateDialog(this);
    dialog.setData(list);
    dialog.setOnItemClickListener(new RewardRebateDialog.OnRewardSelectListener() {
      @Override
      public void onRewardSelected(RedPacketConfigBean.RewardRebatesDTO rewardRebate) {
        // Qualified with the outer class, because the callback parameter has the same name as the
        // field.
        ReleaseRedPacketPayActivity.this.rewardRebate = rewardRebate;
        // 更新奖励比例
        refreshRewardRate();
        // 更新需要支付的红包金额
        refreshPayAmount();
      }
    });
    dialog.showPopup();
  }
  
  @Override
  public void showPayWaitDialog(PayBean payBean) {
    // The dialog receives the amount as it stands now, which for TRADING_AREA is count times unit
    // price.
    new PayWaitDialog(this, getAmountText(), payBean)
        .showPayWaitPopup();
  }
  
  @Override
  public void onPresenterResume() {
    super.onPresenterResume();
    // Runs on every presenter resume, not only on the first start.
    presenter.loadConfigSummary();
  }
  
  @Override
  public void openAlipayWebPay(PayBean payBean) {
    // 打开支付宝网页支付
    Bundle bundle = new Bundle();
    // The web page receives the payment URL under "key_data_url". The wait dialog opens right
    // after navigation with the same PayBean.
    bundle.putString("key_data_url", payBean.getUrl());
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_web_ali_pay").with(bundle).navigation();
    
    showPayWaitDialog(payBean);
  }
  
  @Override
  public ReleaseRedPacketEvent getReleaseEvent() {
    return releaseEvent;
  }
  
  @Override
  public RedPacketTypeBean getRedPacketType() {
    return redPacketType;
  }
  
  /**
   * SURPRISED with no binding gives an empty count. TRADING_AREA always uses the adapter's
   * selected count.
   */
  @Override
  public String getCountText() {
    // Only TRADING_AREA leaves the switch; it breaks out to read the count from the adapter's
    // selected option.
    switch (getRedPacketType()) {
      case SURPRISED:
        if (binding != null && binding.countEdit != null) {
          return binding.countEdit.getText().toString().trim();
        }
        return "";
      case TRADING_AREA:
        break;
      default:
        return binding.countEdit.getText().toString().trim();
    }
    // The selected option's number is turned into text, e.g. 100 becomes "100".
    return String.valueOf(countAdapter.getSelectedBean().getNum());
  }
  
  @Override
  public String getAmountText() {
    switch (getRedPacketType()) {
      // default falls through to SURPRISED, so any type other than TRADING_AREA uses the typed
      // amount.
      default:
      case SURPRISED:
        return binding.amountEdit.getText().toString().trim();
      case TRADING_AREA:
        return calcTradingAmount();
    }
  }
  
  /**
   * Multiplies the selected browse count by the configured single price, e.g. 100 × 0.05 gives
   * "5.0". The result passes through doubleValue, so it is printed as a double.
   */
  private String calcTradingAmount() {
    if (ObjectUtils.isNotEmpty(redPacketConfig)) {
      BrowseNumBean bean = countAdapter.getSelectedBean();
      BigDecimal count = new BigDecimal(bean.getNum());
      BigDecimal price = new BigDecimal(redPacketConfig.getSinglePrice());
      return String.valueOf(count.multiply(price).doubleValue());
    }
    // Before the config arrives, the trading amount reads as "0".
    return "0";
  }
  
  @Override
  public void showSetPayPasswordPrompt() {
    // The cancel button is labelled "设置" and its listener opens the pay-password edit page; the
    // confirm button, labelled "取消", only closes the dialog.
    new AgilityDialog.Builder()
        .setTitle("提示")
        .setMessage("您还没有设置交易密码，请先设置交易密码")
        .setConfirmText("取消")
        .setCancelText("设置")
        .setCancelListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_edit_pay_pwd")
            .navigation()).build(this).showDialog();
  }
  
  @Override
  public PayWayBean getPayWay() {
    return payWay;
  }
  
  @Override
  public RedPacketConfigBean.RewardRebatesDTO getRewardRebate() {
    return rewardRebate;
  }
  
  @Override
  public void showPayWays(List<PayWayBean> list) {
    RedPacketPaymentDialog dialog = new RedPacketPaymentDialog(this);
    dialog.setListener(
        new RedPacketPaymentDialog.OnPayWaySelectedListener() {
          @Override
          public void onPayWaySelected(PayWayBean bean) {
            // Stored before checkBeforePay runs, so getPayWay returns this choice from that call
            // onward.
            payWay = bean;
            presenter.checkBeforePay();
          }
        });
    dialog.setData(list);
    dialog.showDialog();
  }
  
  @Override
  public void showPayPasswordDialog() {
    RedPacketPwdDialog dialog = new RedPacketPwdDialog(this);
    // The dialog shows the chosen pay way and the current amount text.
    dialog.setPayWayInfo(getPayWay(), getAmountText());
    dialog.setOnCompletedListener(
        charSequence -> {
          KeyboardUtils.hideSoftInput(this);
          String password = charSequence.toString().trim();
          // The password is trimmed and then passed to the presenter for verification and sending.
          presenter.verifyAndSend(password);
        });
    dialog.showDialog();
  }
  
  @Override
  public void showProgress(String message) {
    // No popup is built for an activity that is already finishing.
    if (isFinishing()) {
      return;
    }
    // Only one loading popup exists at a time; a second call while it is showing just changes its
    // title.
    if (loadingPopup == null) {
      loadingPopup =
          new com.lxj.xpopup.XPopup.Builder(this)
              .autoDismiss(true)
              .moveUpToKeyboard(true)
              .asLoading(message);
      loadingPopup.show();
    } else if (loadingPopup != null) {
      loadingPopup.setTitle(message);
    }
  }
  
  @Override
  public void dismissProgress() {
    // Clearing the field makes the next showProgress build a fresh popup.
    if (loadingPopup != null) {
      loadingPopup.dismiss();
      loadingPopup = null;
    }
  }
  
  @Override
  public void openMainVideoPage() {
    // Opens the main page as a new task with the int extra shown, then posts a VideoPageEvent with
    // 0.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/lchat_module/activity_main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("key_system_web_skip", 3).navigation();
    VideoPageEvent.post(0);
  }
  
  @Override
  public void applyDefaultRewardRebate(RedPacketConfigBean bean) {
    // 默认选中对应类型的返点比例
    if (ObjectUtils.isNotEmpty(bean.getRewardRebates())) {
      // New users get the first rebate of type 5 and other users the first of type 1. This is the
      // same split the amount watcher makes for an amount equal to newAmount.
      if (bean.getIsNew()) {
        for (int i = 0; i < bean.getRewardRebates().size(); i++) {
          if (bean.getRewardRebates().get(i).getRedPacketType() == 5) {
            rewardRebate = bean.getRewardRebates().get(i);
            break;
          }
        }
      }else{
        for (int i = 0; i < bean.getRewardRebates().size(); i++) {
          if (bean.getRewardRebates().get(i).getRedPacketType() == 1) {
            rewardRebate = bean.getRewardRebates().get(i);
            break;
          }
        }
      }
      // 更新奖励比例
      refreshRewardRate();
    }
    
    // 更新需要支付的红包金额
    refreshPayAmount();
  }
  
  /**
   * Shows the rate as (rate + 1) × 100 truncated by intValue; a rate of "0.15" shows "(奖励115%)"
   * and "0.125" shows "(奖励112%)".
   */
  private void refreshRewardRate() {
    binding.coinTypeText.setText(rewardRebate.getCoinType());
    BigDecimal reward = new BigDecimal(rewardRebate.getRate().trim());
    reward = reward.add(new BigDecimal(1)).multiply(new BigDecimal(100));
    binding.rewardRateText.setText("(奖励" + reward.intValue() + "%)");
  }
  
  /**
   * Arrival is amount × (rate + 1), rounded up to 2 decimals. An amount of 10.01 at rate 0.15
   * gives 11.5115, shown as "实际到账: ¥11.52". Without a rebate, arrival equals the amount, and an
   * empty amount shows 0 everywhere.
   */
  private void refreshPayAmount() {
    if (ObjectUtils.isNotEmpty(rewardRebate)) {
      if (!TextUtils.isEmpty(getAmountText())) {
        BigDecimal pay = new BigDecimal(getAmountText());
        BigDecimal reward = new BigDecimal(rewardRebate.getRate())
            .add(new BigDecimal(1));
        BigDecimal arrival = pay.multiply(reward);
        binding.payAmountText.setText(String.format("实付：¥%s", getAmountText()));
        // ROUND_UP rounds away from zero, so any extra fraction raises the last cent.
        binding.arrivalText.setText(String.format("实际到账: ¥%s", arrival.setScale(2, BigDecimal.ROUND_UP)));
        binding.arrivalAmountText.setText(arrival.setScale(2, BigDecimal.ROUND_UP).toString());
      }else{
        binding.payAmountText.setText(String.format("实付：¥%s", 0));
        binding.arrivalText.setText(String.format("实际到账: ¥%s", 0));
        binding.arrivalAmountText.setText(0 + "");
      }
    } else {
      // With no rebate chosen, the pay, arrival and arrival-amount labels all show the same amount
      // text.
      if (!TextUtils.isEmpty(getAmountText())) {
        binding.payAmountText.setText(String.format("实付：¥%s", getAmountText()));
        binding.arrivalText
            .setText(String.format("实际到账: ¥%s", getAmountText()));
        binding.arrivalAmountText.setText(getAmountText());
      }else{
        binding.payAmountText.setText(String.format("实付：¥%s", 0));
        binding.arrivalText
            .setText(String.format("实际到账: ¥%s", 0));
        binding.arrivalAmountText.setText(0 + "");
      }
    }
  }
  
  /**
   * Computes the same rate label as refreshRewardRate; the amount watcher calls this one.
   */
  private void updateRewardRate(){
    binding.coinTypeText.setText(rewardRebate.getCoinType());
    BigDecimal reward = new BigDecimal(rewardRebate.getRate().trim());
    reward = reward.add(new BigDecimal(1)).multiply(new BigDecimal(100));
    binding.rewardRateText.setText("(奖励" + reward.intValue() + "%)");
  }
  
  /**
   * Same computation as refreshPayAmount. The amount watcher calls it on every edit, including
   * before the config has loaded.
   */
  private void updatePayAmountText() {
    if (ObjectUtils.isNotEmpty(rewardRebate)) {
      if (!TextUtils.isEmpty(getAmountText())) {
        BigDecimal pay = new BigDecimal(getAmountText());
        BigDecimal reward = new BigDecimal(rewardRebate.getRate())
            .add(new BigDecimal(1));
        BigDecimal arrival = pay.multiply(reward);
        binding.payAmountText.setText(String.format("实付：¥%s", getAmountText()));
        binding.arrivalText.setText(String.format("实际到账: ¥%s", arrival.setScale(2, BigDecimal.ROUND_UP)));
        binding.arrivalAmountText.setText(arrival.setScale(2, BigDecimal.ROUND_UP).toString());
      }else{
        binding.payAmountText.setText(String.format("实付：¥%s", 0));
        binding.arrivalText.setText(String.format("实际到账: ¥%s", 0));
        binding.arrivalAmountText.setText(0 + "");
      }
    } else {
      if (!TextUtils.isEmpty(getAmountText())) {
        binding.payAmountText.setText(String.format("实付：¥%s", getAmountText()));
        binding.arrivalText
            .setText(String.format("实际到账: ¥%s", getAmountText()));
        binding.arrivalAmountText.setText(getAmountText());
      }else{
        binding.payAmountText.setText(String.format("实付：¥%s", 0));
        binding.arrivalText
            .setText(String.format("实际到账: ¥%s", 0));
        binding.arrivalAmountText.setText(0 + "");
      }
    }
  }
  
  // 供红包类型选择监听使用
  void setRedPacketType(RedPacketTypeBean redPacketType) {
    this.redPacketType = redPacketType;
  }
  
  /**
   * Returns the same field as getRedPacketType, for RedPacketTypeListener.
   */
  RedPacketTypeBean getRedPacketTypeOf() {
    return redPacketType;
  }
  
  ReleaseRedPacketPayBinding getPayBinding() {
    return binding;
  }
  
  /**
   * Lets RedPacketTypeListener redraw the pay labels after switching to SURPRISED.
   */
  void updatePayAmount() {
    refreshPayAmount();
  }
  
  /**
   * Gives RedPacketTypeListener the count-times-price amount for the TRADING_AREA pay label.
   */
  String getTradingAmountText() {
    return calcTradingAmount();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes directly as well as through bindToLifecycle, and clears the field so later code
    // sees no live timer.
    if (countdownDisposable != null) {
      countdownDisposable.dispose();
      countdownDisposable = null;
    }
  }
  
  @Override
  public void launchWechatMiniProgramPay(PayBean bean) {
    // Any exception while parsing the order or sending the request is printed, and the wait dialog
    // below still opens.
    try {
      // 拉起微信小程序支付
      WXPayInfoBean wxPayInfoBean = GsonUtils.fromJson(bean.getOrderInfo(), WXPayInfoBean.class);
      String appId = "YOUR_WECHAT_APP_ID";
      IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
      
      WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
      // The mini program to open is named by the original id parsed from the order JSON.
      req.userName = wxPayInfoBean.getOriginal_id();
      // The raw orderInfo string is appended to the page path as the rc_result parameter.
      req.path = "pages/payIndex/payIndex?rc_result=" + bean.getOrderInfo();
      
      req.miniprogramType = 0;
      api.sendReq(req);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Runs whether or not the WeChat request was sent.
    showPayWaitDialog(bean);
    
  }
}
