/*
 * Read-only holder for the level page data. The top-level fields describe the user, and each
 * ListDTO describes one level's thresholds and rights. No setters exist, so values come only from
 * something that writes fields directly.
 */
package com.fenvetro.provider.bean;

import java.util.List;

/**
 * The user's level page: current level, glory and valid invites, and one entry per level with
 * what the next level needs and the level's rights.
 */
public class LevelBannerBean {
    private int level;
    private String glory;
    /**
     * Counts and amounts here and in ListDTO are strings, so comparing or adding them needs
     * parsing first. A null or non-numeric value must be handled by the caller.
     */
    private String validInviteNum;
    private String avatar;
    /**
     * Null when the source omits it.
     */
    private List<ListDTO> list;

    public int getLevel() {
        return level;
    }

    public String getGlory() {
        return glory;
    }

    public String getValidInviteNum() {
        return validInviteNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String bigLogo;
        private String smallLogo;
        private String nextGlory;
        private String nextValidInviteNum;
        private String grabRedPacketTimes;
        private String exchangeCharge;
        private String transferCharge;

        public String getBigLogo() {
            return bigLogo;
        }

        public String getSmallLogo() {
            return smallLogo;
        }

        public String getNextGlory() {
            return nextGlory;
        }

        public String getNextValidInviteNum() {
            return nextValidInviteNum;
        }

        public String getGrabRedPacketTimes() {
            return grabRedPacketTimes;
        }

        public String getExchangeCharge() {
            return exchangeCharge;
        }

        public String getTransferCharge() {
            return transferCharge;
        }
    }
}
