/*
 * Static routing helpers that open in-app web pages and native screens through ARouter. Most
 * methods take a fixed base address, add the token that AccountCache holds at call time, and
 * navigate to the shared web activity. They pass the address, sometimes an application id, and a
 * system-app flag. openApplication is the main dispatcher: it stops unreleased apps, routes system
 * apps by type or id, and hands the rest to openWebApplication. openWebUrl chooses between the
 * same web route and openCastellanPage by looking for substrings in the address. The class keeps
 * no state beyond constants.
 */
package app.helper;

import com.blankj.utilcode.util.ObjectUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.provider.bean.ApplicationBean;

import app.data.db.UserManager;
import core.util.AccountCache;

public class ApplicationNavigator {
    private static final String TAG = "ApplicationSkipHelper";

    /**
     * These are tested with contains(), so a match anywhere in the address selects the branch, not
     * only a whole path segment.
     */
    public static final String QDD_PATH_SEGMENT = "qdd";

    public static final String ZDD_PATH_SEGMENT = "zdd";

    public static final String CASTELLAN_PATH_SEGMENT = "castellan";

    public static final String HONGBAO_PATH_SEGMENT = "hongbao";

    /**
     * These getApplicationType() values make openApplication open a native screen instead of a web
     * page.
     */
    public static final int APP_TYPE_CPA = 5;

    public static final int APP_TYPE_AD_VIDEO = 6;

    public static final int APP_TYPE_AD_NEW = 7;

    /**
     * Passed as KEY_WEB_APPLICATION_ID when the hongbao or qdd page is opened directly.
     */
    public static class ApplicationIds {
        public static final String QDD_APPLICATION_ID = "3";
        public static final String HONGBAO_APPLICATION_ID = "942";
    }

    // 邀请好友
    public static void openInvitation() {
        String token = AccountCache.getToken();
        // Opened as a system app with no application id; the cached token goes straight after
        // token=.
        String url = "https://pages.example/hongbao/#/pages/invitation/invitation?token=" + token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //通过Id打开红包
    public static void openEnvelope(String envelopeId) {
        String token = AccountCache.getToken();
        // Unlike openInvitation, this page opens as a non-system app tagged with the hongbao
        // application id.
        String url = "https://pages.example/hongbao/#/pages/envelope/envelope?token="+ token + "&id=" + envelopeId;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                .withString("KEY_WEB_URL",url)
                .withString("KEY_WEB_APPLICATION_ID",ApplicationIds.HONGBAO_APPLICATION_ID)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 邀请好友
    public static void openInviteFriend() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/zdd/#/pages/activity-center/yao-qing-friend/index?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 接收跳转红包
    public static void openRedEnvelopes(String jsonStr) {
        String token = AccountCache.getToken();
        // Only jsonStr goes through Uri.encode, so characters such as & or = inside the JSON
        // cannot end the parameter early.
        String url =  "https://pages.example/zdd/#/pages/envelopesRed/envelopesRed?token="+token+"&jsonStr="+Uri.encode(jsonStr);

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 直接跳转到邀请界面
    public static void openInviteFriendPage() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/zdd/#/pages/activity-center/yao-qing-friend/invite/invite?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openWebApplication(ApplicationBean bean) {
        // Status 1 marks a system link. The two branches differ only in the KEY_WEB_IS_SYSTEM_APP
        // flag, and both use the bean's url unchanged, with no token added.
        if (bean.getStatus() == 1) {//是系统链接
            ARouter.getInstance().build("/application_module/activity_web_app")
                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                    .withString("KEY_WEB_APPLICATION_ID",bean.getApplicationId())
                    .withString("KEY_WEB_URL",bean.getUrl())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else {
            ARouter.getInstance().build("/application_module/activity_web_app")
                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                    .withString("KEY_WEB_APPLICATION_ID",bean.getApplicationId())
                    .withString("KEY_WEB_URL",bean.getUrl())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    public static void openQddPage() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/qdd/#/?token="+token;

        // Opened as a non-system app under the qdd application id, like openHongbaoPage under the
        // hongbao id.
        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                .withString("KEY_WEB_APPLICATION_ID",ApplicationIds.QDD_APPLICATION_ID)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 红包页面
    public static void openHongbaoPage() {
        String token = AccountCache.getToken();

        String url =  "https://pages.example/hongbao/#/?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                .withString("KEY_WEB_APPLICATION_ID",ApplicationIds.HONGBAO_APPLICATION_ID)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 介绍
    public static void openIntroduction() {
        // This is the only fixed address in the class that gets no token appended.
        String url =  "https://pages.example/hongbao/#/pages/introduction/introduction";

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Records that the user opened the application (the server keeps the view history).
     */
    public static void onApplicationClick(ApplicationBean bean) {
        // ObjectUtils.isEmpty treats null as empty, so a null bean is ignored.
        if (ObjectUtils.isEmpty(bean)) {
            return;
        }
        // The request's result is discarded, and an error is only printed. No scheduler is set
        // here.
        app.api2.ApiFactory.create().getStringValue(bean.getApplicationId())
                .subscribe(resp -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 跳转应用，跳转之前检查应用是否开启
     *
     * @param bean {@link ApplicationBean}
     */
    public static void openApplication(ApplicationBean bean) {
        if (ObjectUtils.isEmpty(bean)) {
            return;
        }

        // The app is blocked only when both release flags are 0. A full release or a gray release
        // alone lets it open; for example, isReleased 0 with grayRelease 1 passes.
        if (bean.getIsReleased() == 0 && bean.getGrayRelease() == 0) {
            ToastUtils.showShort("敬请期待");
            return;
        }

        // Only the value 1 counts as a system app; any other value goes to openWebApplication,
        // which picks the web flag from getStatus instead.
        if (bean.getIsSystemApp() == 1) {
            switch (bean.getApplicationType()) {
                case APP_TYPE_CPA:{
                    // CPA apps open their own activity with the bean's url unchanged and no token.
                    ARouter.getInstance().build("/application_module/activity_cpa_work")
                            .withString("KEY_WEB_URL",bean.getUrl())
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    break;
                }
                case APP_TYPE_AD_VIDEO:{
                    ARouter.getInstance().build("/application_module/activity_ad_video").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    break;
                }
                case APP_TYPE_AD_NEW:{
                    ARouter.getInstance().build("/application_module/activity_ad_new").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    break;
                }
                default: {
                    // Integer.valueOf parses the string id and unboxes it for the comparison. Id
                    // 566 opens a native screen with no flags and no extras.
                    if (Integer.valueOf(bean.getApplicationId()) == 566){
                        ARouter.getInstance().build("/app_module/activity_city_partner").navigation();
                    }else {
                        // Appends the token and userCode as a new query; for example, url U with
                        // token T and user code C becomes U?token=T&userCode=C.
                        StringBuilder builder = new StringBuilder(bean.getUrl());
                        builder
                                .append("?token=").append(AccountCache.getToken())
                                .append("&userCode=").append(bean.getUserCode());

                        // Uses the same substring test as openWebUrl, but without the castellan
                        // case. A match opens as a non-system app and anything else as a system
                        // app; both get the app id and the token-bearing address.
                        if (bean.getUrl().contains(QDD_PATH_SEGMENT) || bean.getUrl().contains(ZDD_PATH_SEGMENT) || bean.getUrl().contains(HONGBAO_PATH_SEGMENT)) {
                            ARouter.getInstance().build("/application_module/activity_web_app")
                                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                                    .withString("KEY_WEB_APPLICATION_ID",bean.getApplicationId())
                                    .withString("KEY_WEB_URL",builder.toString())
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation();
                        } else {//其他
                            ARouter.getInstance().build("/application_module/activity_web_app")
                                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                                    .withString("KEY_WEB_APPLICATION_ID",bean.getApplicationId())
                                    .withString("KEY_WEB_URL",builder.toString())
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                        }
                    }
                }
            }
        } else {
            openWebApplication(bean);
        }
    }

    /**
     * 跳转城主页面
     */
    public static void openCastellanPage(String url) {
        // Expects a url with no query of its own, since '?' is appended directly. Adds the token,
        // area id and chatelain id from AccountCache.
        StringBuilder builder = new StringBuilder(url)
                .append("?token=").append(AccountCache.getToken())
                .append("&areaId=").append(AccountCache.getAreaId())
                .append("&chatelainId=").append(AccountCache.getChatelainId());

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",builder.toString())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();

    }
    // 城主申请
    public static void openChengZhuApply(String token) {
        String token1 = AccountCache.getToken();
        String url =  "https://pages.example/chatelain/#/pages/pay/chengZhuApply/index?token="+token1;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openNewIndex(int type,String adCode,String userCode) {
        String token = AccountCache.getToken();
        // type, adCode and userCode are appended as given, in that order after the token.
        String url =  "https://pages.example/chatelain/#/pages/newIndex/index?token="+token+"&type="+type+"&adCode="+adCode+"&userCode="+userCode;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //申请开城页面
    public static void openPartnershipApplied() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/chatelain/#/pages/partnership/applied/applied?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //合伙城市页面
    public static void openPartnerCity(String adCode) {
        String token = AccountCache.getToken();
        // getCurrentUser() must return a user, because its result is dereferenced directly; the
        // user code comes from UserManager, not from a parameter.
        String userCode = UserManager.getInstance().getCurrentUser().getUserCode();
        String url =  "https://pages.example/chatelain/#/pages/partnership/partnerCity/partnerCity?token="+token+"&userCode="+userCode+"&adCode="+adCode;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 支付结果
    public static void openPayResult() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/chatelain/#/pages/pay/payResult/index?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    // 跳转团队页面
    public static void openTeam(String sourceType) {
        String token = AccountCache.getToken();
        // sourceType is appended as given after the token.
        String url =  "https://pages.example/hongbao/#/pages/team/team?token="+token+"&sourceType="+sourceType;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 收益
    public static void openProfit() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/chatelain/#/pages/myLord/profit/index?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    // 领地
    public static void openTerritory() {
        String token = AccountCache.getToken();
        String url =  "https://pages.example/chatelain/#/pages/myLord/territory/index?token="+token;

        ARouter.getInstance().build("/application_module/activity_web_app")
                .withBoolean("KEY_WEB_IS_SYSTEM_APP",true)
                .withString("KEY_WEB_URL",url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openWebUrl(String applicationId,String url) {
        // Checked in order: qdd, zdd and hongbao come before castellan, so an address containing
        // both kinds takes this first branch. For example, address A containing hongbao opens as a
        // non-system app at A?token=T.
        if (url.contains(QDD_PATH_SEGMENT) || url.contains(ZDD_PATH_SEGMENT) || url.contains(HONGBAO_PATH_SEGMENT)) {
            StringBuilder builder = new StringBuilder(url)
                    .append("?token=").append(AccountCache.getToken());

            ARouter.getInstance().build("/application_module/activity_web_app")
                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                    .withString("KEY_WEB_APPLICATION_ID",applicationId)
                    .withString("KEY_WEB_URL",builder.toString())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        } else if (url.contains(CASTELLAN_PATH_SEGMENT)) {//城主
            // Castellan pages get the area id and chatelain id as well as the token.
            openCastellanPage(url);
        } else {//其他
            // Any other address opens unchanged as a non-system app, with no token.
            // openApplication's matching fallback opens as a system app instead.
            ARouter.getInstance().build("/application_module/activity_web_app")
                    .withBoolean("KEY_WEB_IS_SYSTEM_APP",false)
                    .withString("KEY_WEB_APPLICATION_ID",applicationId)
                    .withString("KEY_WEB_URL",url)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }
}
