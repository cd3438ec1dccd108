package com.fenvetro.dynamic.event;

/**
 * Posted by the dynamic comment list when its total comment count is known.
 */
public class CommentEvent {
    private final int totalCount;

    public CommentEvent(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
