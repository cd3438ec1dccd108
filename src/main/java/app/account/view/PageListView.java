/*
 * Paged list screen that supplies a page index and a keyword and can refresh itself.
 */
package app.account.view;

import app.ui.view.BaseView;

public interface PageListView extends BaseView {
    int getPageIndex();
    void refresh();
    String getKeyword();
}
