/*
 * Carries an award and an amount, both strings, on the default EventBus. post builds an instance
 * and posts it, and subscribers read the values through the getters.
 */
package com.fenvetro.city.event;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ReleaseRedPacketSuccessEvent implements Serializable {

    private String mAward;
    private String mAmount;


    public ReleaseRedPacketSuccessEvent(String award, String amount) {
        this.mAward = award;
        this.mAmount = amount;
    }

    /**
     * Builds the event and posts it on the default bus in one call.
     */
    public static void post(String award, String amount) {
        ReleaseRedPacketSuccessEvent event = new ReleaseRedPacketSuccessEvent(award, amount);
        EventBus.getDefault().post(event);
    }

    public String getmAmount() {
        return mAmount;
    }

    public String getmAward() {
        return mAward;
    }

    public void setmAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public void setmAward(String mAward) {
        this.mAward = mAward;
    }
}
