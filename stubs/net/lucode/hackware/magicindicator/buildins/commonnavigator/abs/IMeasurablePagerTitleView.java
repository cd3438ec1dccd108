// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title that tells where its
// content (text) lies, for indicators that follow the text width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
