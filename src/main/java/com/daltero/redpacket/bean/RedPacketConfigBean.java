/*
 * Holds a list of red packet configuration entries, each pairing two integer values, min_cost and
 * min_rec. The setter keeps the caller's list itself, so later changes to that list show through
 * getValue.
 */
package com.daltero.redpacket.bean;

import java.util.List;

public class RedPacketConfigBean {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    public static class ValueDTO {
        private int min_cost;
        private int min_rec;

        public int getMin_cost() {
            return min_cost;
        }

        public void setMin_cost(int min_cost) {
            this.min_cost = min_cost;
        }

        public int getMin_rec() {
            return min_rec;
        }

        public void setMin_rec(int min_rec) {
            this.min_rec = min_rec;
        }
    }
}
