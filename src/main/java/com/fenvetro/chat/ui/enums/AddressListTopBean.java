/*
 * Pairs each of three header rows with a label and a mipmap icon resource id.
 */
package com.fenvetro.chat.ui.enums;

import com.fenvetro.chat.R;

/**
 * The address book's header rows, in display order; NEW_FRIENDS carries the pending-application
 * count.
 */
public enum AddressListTopBean {
    NEW_FRIENDS("新的朋友", R.mipmap.ic_address_new_friends),
    GROUP_CHAT("群聊", R.mipmap.ic_address_group_chat),
    TAGS("标签", R.mipmap.ic_address_tags);

    private final String name;
    private final int logo;
    /**
     * Mutable state on a shared constant: a value set through setCount is seen by every reader of
     * that constant and lasts for the process. It starts at 0.
     */
    private int count;

    AddressListTopBean(String name, int logo) {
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
