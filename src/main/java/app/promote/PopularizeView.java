/*
 * Contract for a screen that states its promotion type and shows the exposure count options as
 * integers.
 */
package app.promote;

import app.ui.view.BaseView;
import com.fenvetro.app.emuns.PopularizeEnums;

import java.util.List;

public interface PopularizeView extends BaseView {

    PopularizeEnums getPopularizeType();

    void showExposureNums(List<Integer> result);
}
