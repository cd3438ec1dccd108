/*
 * Declares a single callback receiving a list of MomentsBean entries to show.
 */
package app.friend.contract;

import com.fenvetro.chat.bean.MomentsBean;

import java.util.List;

import app.ui.view.BaseView;

public interface MomentsView extends BaseView {

    void showMoments(List<MomentsBean> datas);
}
