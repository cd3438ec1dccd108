package com.fenvetro.city.event;

import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.ui.enums.ReleaseRedPacketStatus;

import java.io.Serializable;

public class ReleaseRedPacketEvent implements Serializable {
    private final ReleaseRedPacketStatus redPacketStatus;
    private RedPacketBean redPacketBean;

    public ReleaseRedPacketEvent(ReleaseRedPacketStatus redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public ReleaseRedPacketStatus getRedPacketStatus() {
        return redPacketStatus;
    }

    public RedPacketBean getRedPacketBean() {
        return redPacketBean;
    }

    public void setRedPacketBean(RedPacketBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }
}
