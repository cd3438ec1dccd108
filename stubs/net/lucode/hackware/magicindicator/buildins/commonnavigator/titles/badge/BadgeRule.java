// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a badge position: anchor + offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * This stub lacks MagicIndicator's setAnchor and setOffset.
 */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }

}
