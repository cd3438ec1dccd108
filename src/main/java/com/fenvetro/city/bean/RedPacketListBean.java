package com.fenvetro.city.bean;

import java.util.List;

public class RedPacketListBean {
    private List<RedPacketDTO> records;

    public List<RedPacketDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RedPacketDTO> records) {
        this.records = records;
    }
}
