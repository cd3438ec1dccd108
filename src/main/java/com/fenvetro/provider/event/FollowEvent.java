/*
 * Immutable EventBus message saying which publisher the current user followed or unfollowed. post
 * builds one and sends it on the default bus.
 */
package com.fenvetro.provider.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus event: the current user followed (follow true) or unfollowed a publisher.
 */
public class FollowEvent {
    private final String pulisherCode;
    private final boolean follow;

    public FollowEvent(String pulisherCode, boolean follow) {
        this.pulisherCode = pulisherCode;
        this.follow = follow;
    }

    /**
     * Subscribers registered on the default bus at the time receive it. Ones registered later do
     * not, since a plain post is not sticky.
     */
    public static void post(String pulisherCode, boolean follow) {
        EventBus.getDefault().post(new FollowEvent(pulisherCode, follow));
    }

    public String getPulisherCode() {
        return pulisherCode;
    }

    public boolean isFollow() {
        return follow;
    }
}
