/*
 * Intercepts taps in the RongCloud conversation list. Targets whose id contains
 * RongInitializer.APPLICATION_PREFIX are application accounts: their cached UserInfo extra holds
 * an ApplicationBean as JSON, written by UserInfoProvider, which is parsed and opened through
 * ApplicationNavigator. Other portrait taps open the person's home page via ARouter and report the
 * click. Portrait long-presses are swallowed, and item long-presses fall through to the SDK.
 */
package app.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.DalteRo.citybei.LChatAppliction;
import com.fenvetro.provider.bean.ApplicationBean;

import app.helper.ApplicationNavigator;
import com.fenvetro.common.utils.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationBehaviorListener implements ConversationListBehaviorListener {

    /**
     * 点击会话条目时调用此方法
     *
     * @param uiConversation 会话。
     * @return true 拦截事件，false走融云默认流程
     */
    @Override
    public boolean onConversationClick(Context context, View v, BaseUiConversation uiConversation) {
        // The prefix is matched anywhere in the id. true is returned even when no user info is
        // cached yet, so the SDK's default chat screen never opens for an application target.
        if (uiConversation.mCore.getTargetId().contains(RongInitializer.APPLICATION_PREFIX)) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(uiConversation.mCore.getTargetId());
            if (ObjectUtils.isNotEmpty(userInfo)) {
                // The extra is the ApplicationBean serialized by
                // UserInfoProvider.loadApplicationUser. An empty parse result skips navigation.
                ApplicationBean applicationBean = GsonUtils.fromJson(userInfo.getExtra(), ApplicationBean.class);
                if (ObjectUtils.isNotEmpty(applicationBean)) {
                    ApplicationNavigator.openApplication(applicationBean);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * 当点击会话头像后，执行此方法
     *
     * @param conversationType 会话类型。
     * @param targetId         被点击的用户Id。
     * @return true 拦截事件，false走融云默认流程
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        if (targetId.contains(RongInitializer.APPLICATION_PREFIX)) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (ObjectUtils.isNotEmpty(userInfo)) {
                ApplicationBean applicationBean = GsonUtils.fromJson(userInfo.getExtra(), ApplicationBean.class);
                if (ObjectUtils.isNotEmpty(applicationBean)) {
                    ApplicationNavigator.openApplication(applicationBean);
                    // Unlike an item tap, a portrait tap also reports the click, with source code
                    // "1".
                    AppRouter.reportApplicationClick(LChatAppliction.getInstance(), applicationBean.getApplicationId(), "1");
                }
            }
            return true;
        }
        // Non-application targets are treated as people: the target id is passed as the "id"
        // extra, and the tap is reported with code "6".
        Bundle bundle = new Bundle();
        bundle.putString("id", targetId);
        ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
        AppRouter.reportUserClick(LChatAppliction.getInstance(), targetId, "6");

        return true;
    }

    /**
     * 长按会话头像后，执行此方法
     *
     * @param conversationType 会话类型。
     * @param targetId         被点击的用户Id。
     * @return true 拦截事件，false消息走融云默认流程
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        // The long-press is always consumed so the SDK's default portrait long-press handling
        // never runs.
        return true;
    }

    /**
     * 长按会话条目时调用此方法
     *
     * @param uiConversation 长按时的会话条目。
     * @return true 拦截事件，不会继续向下传递事件; false走融云默认流程
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
        // Returning false leaves item long-presses to the SDK's default flow.
        return false;
    }
}
