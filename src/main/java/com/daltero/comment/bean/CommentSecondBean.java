/*
 * Holds one reply under a top-level comment: who replied and to whom, the reply text, timestamps,
 * praise state and its row placement. A reply is identified by the pair of commentId and id, which
 * equals and hashCode both use. getItemType reports 1, so a multi-type adapter renders replies
 * apart from CommentBean rows, which report 0. Instances are kept in a CommentBean's
 * commentSecondBeanList.
 */
package com.daltero.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class CommentSecondBean implements Serializable, MultiItemEntity {


    /**
     * 二级评论id
     */
    private int id;
    /**
     *一级评论id
     */
    private int commentId;
    /**
     *  回复的评论内容
     */
    private String replyComment;

    /**
     *  回复的类型
     */
    private int replyType;

    /**
     * 回复的时间
     */
    private String createTime;

    /**
     * createUser is an int here, while CommentBean stores its createUser as a String, so the two
     * cannot be compared without a conversion.
     */
    private int createUser;

    /**
     * 所属父评论的id
     */
    private  int parentId;

    /**
     * setPraise does not touch this count; it changes only through setPraiseCount.
     */
    private int praiseCount;

    /**
     *  回复的用户id
     */
    private int replyUserId;

    /**
     *  回复的用户名
     */
    private String replyUserName;
    /**
     *  回复用户头像
     */
    private String replyUserAvatar;
    /**
     * 回复评论所属的用户id
     */
    private int toUserId;
    /**
     * 被回复的用户名
     */
    private String toUserName;

    /**
     * 头像
     */
    private String toUserAvatar;


    /**
     * 更新时间
     */
    private String updaeTime;

    /**
     * 更新的对象
     */
    private String updateUser;
    /**
     * 是否已经删除
     */
    private int isDeleted;

    /**
     * 是否已经点赞
     */
    public boolean isPraise;

    /**
     * 评论的位置
     */
    private int position;

    /**
     * 当前Parent的总数量
     */
    private int positionCount;

    /**
     * 当前Child位置
     */
    private int childPosition;

    /**
     * Two replies are equal only when both commentId and id match. Id 5 under comment 1 and id 5
     * under comment 2 are different, while two copies of id 5 under comment 1 are equal whatever
     * their text or praise state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass check, a CommentBean with the same numbers never equals a reply,
        // even though both classes implement MultiItemEntity.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CommentSecondBean that = (CommentSecondBean) o;

        if (commentId == that.commentId && id == that.id) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This hashes the same two fields that equals compares, commentId and then id, so equal
     * replies always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(commentId, id);
    }



    /**
     * This reads the public isPraise field, which setPraise also writes.
     */
    public boolean isPraise() {
        return isPraise;
    }




    /**
     * childPosition, like position and positionCount, is only stored and returned here; nothing in
     * this class computes or checks it.
     */
    public int getChildPosition() {
        return childPosition;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public int getReplyType() {
        return replyType;
    }

    public String getReplyUserAvatar() {
        return replyUserAvatar;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getUpdaeTime() {
        return updaeTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setReplyUserAvatar(String replyUserAvatar) {
        this.replyUserAvatar = replyUserAvatar;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setUpdaeTime(String updaeTime) {
        this.updaeTime = updaeTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Every reply returns the fixed value 1, the counterpart of the 0 that CommentBean returns.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
