package com.fenvetro.provider.db.entity;

/**
 * A record that the disclaimer of an application was shown to a user (one row per application
 * and user id).
 */
public class AppDisclaimeBean {
    private Long id;
    private String applicationId;
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Ties the record to the user: keeps the user's row id.
     */
    public void setUserBean(UserBean userBean) {
        this.userId = userBean == null ? null : userBean.getId();
    }
}
