/*
 * Callbacks a presenter uses to show a notice, either as a dialog or from a notice bean.
 */
package app.feed.view;

import app.ui.view.BaseView;
import com.DalteRo.citybei.bean.NoticeBean;

public interface NoticeView extends BaseView {

    void showNoticeDialog(String content, String openUrl);

    void showNotice(NoticeBean noticeBean);
}
