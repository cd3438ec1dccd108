/*
 * Holds one top-level comment as a serializable data object, with its author, timestamps, praise
 * state, counts and the list of replies shown under it. Instances are told apart by id alone in
 * equals and hashCode. getItemType reports 0, so a multi-type adapter from the com.chad.library
 * package can tell these rows from CommentSecondBean replies, which report 1. The reply list
 * starts empty and can be swapped wholesale through its setter. expandBean and the position fields
 * carry extra per-row data alongside it.
 */
package com.daltero.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization writes every non-transient field. Serializing a CommentBean therefore also
 * writes commentSecondBeanList and expandBean, so their contents must be serializable or null.
 */
public class CommentBean implements Serializable, MultiItemEntity {

    /**
     * 评论id
     */
    private int id;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 谁评论了
     */
    private String createUser;

    /**
     * 是否已经删除
     */
    private int isDeleted;

    /**
     * 是否已经点赞
     */
    public boolean isPraise;

    /**
     * 点赞数量
     */
    private int praiseNum;

    /**
     * 评论作品的id
     */
    private String sourceId;

    /**
     * 评论内容的作品类型
     */
    private int  sourceType;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 更新用户信息
     */
    private String updateUser;

    /**
     * 头像
     */
    private String userAvatar;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 用户名字
     */
    private String userNickname;

    /**
     * replyNum is public and also has getReplyNum and setReplyNum, so it can be changed either
     * way. Nothing in this class ties it to the size of commentSecondBeanList.
     */
    public int replyNum;
    /**
     * This starts as an empty ArrayList, so the getter is non-null until the setter replaces it.
     * The setter stores the given reference as is: passing null makes the getter return null, and
     * the caller shares the list it passed.
     */
    private List<CommentSecondBean> commentSecondBeanList = new ArrayList<>();
    /**
     * 评论的相对位置
     */
    private int position;

    /**
     * 当前位置的总数量
     */
    private int positionCount;
    /**
     * 评论扩展
     */
    private CommentExpandBean expandBean;

    /**
     * This is a plain count with only a getter and setter; no code here derives it from other
     * fields.
     */
    private int numComment;




    /**
     * Only the scalar fields are printed. The reply list and expandBean are left out, so the
     * logged text does not show the replies.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", isDeleted=" + isDeleted +
                ", praiseNum=" + praiseNum +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType=" + sourceType +
                ", updateTime='" + updateTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", userId=" + userId +
                ", userNickname='" + userNickname + '\'' +
                ", isPraise=" + isPraise +
                ", replyNum=" + replyNum +
                ", position=" + position +
                ", positionCount=" + positionCount +
                ", numComment=" + numComment +
                '}';
    }

    /**
     * This is the getter for the public isPraise field. setPraise writes the same field, so both
     * paths read and change one value.
     */
    public boolean isPraise() {
        return isPraise;
    }



    /**
     * Equality rests on id alone. Two instances with id 7 are equal even if their content, praise
     * state or replies differ, so List.indexOf or contains matches a freshly built copy with the
     * same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain CommentBean.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CommentBean that = (CommentBean) o;

        if (id == that.id) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only id is hashed, matching equals, so equal beans fall into the same HashMap or HashSet
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public List<CommentSecondBean> getCommentSecondBeanList() {
        return commentSecondBeanList;
    }

    public void setCommentSecondBeanList(List<CommentSecondBean> commentSecondBeanList) {
        this.commentSecondBeanList = commentSecondBeanList;
    }



    /**
     * Every top-level comment returns 0, while CommentSecondBean returns 1. A multi-type adapter
     * switches on these two values.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public CommentExpandBean getExpandBean() {
        return expandBean;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getNumComment() {
        return numComment;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setExpandBean(CommentExpandBean expandBean) {
        this.expandBean = expandBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setNumComment(int numComment) {
        this.numComment = numComment;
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

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
