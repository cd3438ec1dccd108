/*
 * Screen contract that receives a list of user ids.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import java.util.List;

public interface UserIdListView extends BaseView {
    void showUserIds(List<Integer> userIds);
}
