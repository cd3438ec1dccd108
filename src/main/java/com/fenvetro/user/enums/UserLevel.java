/*
 * Ties VIP level codes 1 to 5 to two drawable resource ids each: a head badge and a level logo.
 * The static lookups turn a level number into one of those ids. Both scan values() in declaration
 * order and fall back to the level-one resource when no code matches, so callers always get a
 * usable drawable id.
 */
package com.fenvetro.user.enums;

import com.fenvetro.user.R;

public enum UserLevel {

    ONE(1, R.mipmap.ic_vip_head_level1,R.mipmap.ic_vip_level1),
    TWO(2, R.mipmap.ic_vip_head_level2,R.mipmap.ic_vip_level2),
    THERE(3, R.mipmap.ic_vip_head_level3,R.mipmap.ic_vip_level3),
    FOUR(4, R.mipmap.ic_vip_head_level4,R.mipmap.ic_vip_level4),
    FIVE(5, R.mipmap.ic_vip_head_level5, R.mipmap.ic_vip_level5);

    private int code;
    private int head;
    private int logo;

    UserLevel(int code, int head, int logo) {
        this.code = code;
        this.head = head;
        this.logo = logo;
    }

    /**
     * Returns the head badge id for a level code. For example, 3 gives ic_vip_head_level3, while 0
     * or 6 gives ic_vip_head_level1.
     */
    public static int getUserHeadLevel(int level) {
        for (UserLevel userLevel : UserLevel.values()) {
            if (level == userLevel.getCode()) {
                return userLevel.getHead();
            }
        }
        return R.mipmap.ic_vip_head_level1;
    }

    /**
     * Same scan as getUserHeadLevel, but it returns the logo resource id, not a level number. For
     * example, 5 gives ic_vip_level5, and an unknown code gives ic_vip_level1.
     */
    public static int getUserLevel(int level){
        for (UserLevel userLevel : UserLevel.values()) {
            if (level == userLevel.getCode()){
                return userLevel.getLogo();
            }
        }
        return R.mipmap.ic_vip_level1;
    }



    public int getCode() {
        return code;
    }

    public int getHead() {
        return head;
    }

    public int getLogo(){
        return logo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHead(int head) {
        this.head = head;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
