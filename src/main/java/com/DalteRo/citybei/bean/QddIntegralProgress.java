/*
 * Serializable value holder for integral progress: a running obtained total kept as a double and
 * an overall total kept as an int, each with a plain getter and setter.
 */
package com.DalteRo.citybei.bean;

import java.io.Serializable;

public class QddIntegralProgress implements Serializable {

    private double obtainedAmount;//累计已获取积分总和
    private int totalAmount;//总积分

    public double getObtainedAmount() {
        return obtainedAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setObtainedAmount(double obtainedAmount) {
        this.obtainedAmount = obtainedAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
