/*
 * Read-only profile holder: every field has a getter and none has a setter. Values therefore come
 * from something that writes fields directly, or they stay at their defaults.
 */
package com.fenvetro.provider.bean;

/**
 * Another user's public profile and the current user's relation to them (a RelationType ordinal).
 */
public class OtherUserBean {
    private String userCode;
    private String username;
    private String nickname;
    private String displayName;
    private String avatar;
    private String phone;
    /**
     * An int code that is 0 when absent; the codes are not defined here.
     */
    private int sex;
    private String birthday;
    private String province;
    private String city;
    private String area;
    private String description;
    private String randomId;
    /**
     * Turn it into a name with RecommendedFriendBean.RelationType.values()[relation]. For example,
     * 3 gives MUTUALFOLLOW, and any value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    private int relation;
    /**
     * A nested object that is null when absent, so check getUserGrade() for null before calling
     * getVip or getLevel.
     */
    private UserGradeBean userGrade;

    public String getUserCode() {
        return userCode;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public String getRandomId() {
        return randomId;
    }

    public int getRelation() {
        return relation;
    }

    public UserGradeBean getUserGrade() {
        return userGrade;
    }
}
