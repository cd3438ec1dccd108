package com.fenvetro.chat.ui.enums;

import com.fenvetro.chat.R;

/**
 * The chat tab's top row, in display order (MessageFragment opens a screen by position). The
 * unread count lives on the constant and is posted through EventBus.
 */
public enum ChatTopBean {
    SYSTEM_MESSAGES("系统消息", R.mipmap.ic_chat_top_system),
    FANS("粉丝", R.mipmap.ic_chat_top_fans),
    LIKE("赞", R.mipmap.ic_chat_top_like),
    SELF("@我", R.mipmap.ic_chat_top_at),
    COMMENT("评论", R.mipmap.ic_chat_top_comment),
    APPS("应用", R.mipmap.ic_chat_top_apps);

    private final String name;
    private final int logo;
    private int count;

    ChatTopBean(String name, int logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
