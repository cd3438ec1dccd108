package com.daltero.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "expand replies" row under a comment: how many replies are left and which page to load next.
 * Item type 2, the expand type of the comment adapters.
 */
public class CommentExpandBean implements MultiItemEntity {
    private int commentId;
    private int pageNum = 1;
    private int pageSize = 10;
    private int totalCount;
    private boolean end;
    private boolean loading;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
