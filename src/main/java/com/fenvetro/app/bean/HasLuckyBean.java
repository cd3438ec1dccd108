/*
 * Wraps a single boolean flag that reads false until set.
 */
package com.fenvetro.app.bean;

public class HasLuckyBean {
    private boolean hasLucky;

    public boolean getHasLucky() {
        return hasLucky;
    }

    public void setHasLucky(boolean hasLucky) {
        this.hasLucky = hasLucky;
    }
}
