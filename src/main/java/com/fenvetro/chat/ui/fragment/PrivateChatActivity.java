/*
 * Hosts the Rong IM conversation screen for one target. The intent's targetId and ConversationType
 * extras decide the title: the group name for groups, and the user name or a fallback for other
 * types. A ConversationFragment is then added to the container, and back presses go to it first.
 */
package com.fenvetro.chat.ui.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.fenvetro.chat.R;
import com.fenvetro.chat.databinding.ActivityPrivateChatBinding;
import com.velradex.core.ui.activity.BaseActivity;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class PrivateChatActivity extends BaseActivity<ActivityPrivateChatBinding> {
    private String targetId;
    /**
     * Public so other code can read the parsed type; it stays null when the type extra is empty.
     */
    public Conversation.ConversationType conversationType;
    public ConversationFragment conversationFragment;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.backView.setOnClickListener(v -> onBackClick(v));
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("targetId");
            String type = getIntent().getStringExtra("ConversationType");
            // An empty type returns early, so no title is set, no ConversationFragment is added
            // and conversationFragment stays null.
            if (TextUtils.isEmpty(type)){
                return;
            }
            // Uppercased with Locale.US before valueOf, so "private" maps to PRIVATE; a name with
            // no matching constant makes valueOf throw IllegalArgumentException.
            conversationType =Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));

            // Only groups use the group name. Every other type looks up user info, and when the
            // cache has nothing the caller's "title" extra, or else the raw targetId, is shown.
            if (!TextUtils.isEmpty(targetId) && conversationType.equals(Conversation.ConversationType.GROUP)) {
                Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                // A group with no cached info shows the raw targetId.
                binding.titleView.setText(group == null ? targetId : group.getName());
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                String title = getIntent().getStringExtra("title");
                binding.titleView.setText(userInfo != null ? userInfo.getName() : TextUtils.isEmpty(title) ? targetId : title);
            }
        }
        // Also reached when getIntent() is null, in which case the fragment is added without a
        // title.
        conversationFragment = new ConversationFragment();
        FragmentUtils.add(getSupportFragmentManager(), conversationFragment, R.id.container);
    }

    @Override
    public ActivityPrivateChatBinding inflateBinding() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the fragment first, and the activity finishes only when the
        // fragment reports it did not handle it. Every key, back included, returns false.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && conversationFragment != null) {
            if (!conversationFragment.onBackPressed()) {
                this.finish();
            }
        }
        return false;
    }
}
