/*
 * Plain mutable holder of the signed-in user's profile and session data. UserBeanDao persists it
 * column by column through these getters and setters, so each field here has a matching column,
 * bind slot and cursor offset there. Adding or renaming a field means changing the DAO's
 * Properties, CREATE TABLE, both bindValues and readEntity together.
 */
package com.fenvetro.provider.db.entity;

import com.fenvetro.provider.bean.UserGradeBean;

/**
 * The signed-in user, as the server sends it and as kept in the local database (one row per
 * token; see UserBeanDao).
 */
public class UserBean {
    /**
     * The row key: null until the DAO inserts the row, after which updateKeyAfterInsert sets it. A
     * null id is left unbound, so SQLite picks the next key.
     */
    private Long id;
    /**
     * Stored as plain text in the TOKEN column.
     */
    private String token;
    private String userCode;
    private String username;
    private String nickname;
    private String displayName;
    private String avatar;
    private String phone;
    /**
     * The primitive fields (sex, isAuth, isSetPayPassword, firstLogin) map to NOT NULL columns and
     * are read back with no null check. An unset value is therefore stored as 0 or false.
     */
    private int sex;
    private String birthday;
    /**
     * Kept in its own column, separate from birthday; the DAO does not derive one from the other.
     */
    private String birthdayStr;
    private String province;
    private String city;
    private String area;
    private String description;
    private String randomId;
    private int isAuth;
    private int isSetPayPassword;
    /**
     * Stored by UserBeanDao as JSON text and rebuilt with Gson on read, so a read gives a new
     * instance. A null here leaves the column NULL.
     */
    private UserGradeBean userGrade;
    private String coinLogo;
    /**
     * Kept as a string both in memory and in the REWARD_AMOUNT column, so any arithmetic needs
     * parsing.
     */
    private String rewardAmount;
    /**
     * Persisted as 1 or 0, and read back as true for any nonzero value.
     */
    private boolean firstLogin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(int isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public UserGradeBean getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(UserGradeBean userGrade) {
        this.userGrade = userGrade;
    }

    public String getCoinLogo() {
        return coinLogo;
    }

    public void setCoinLogo(String coinLogo) {
        this.coinLogo = coinLogo;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
