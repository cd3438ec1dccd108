/*
 * Picture-selector screen: supplies the chosen LocalMedia items, content text and an image url,
 * and can open the picker.
 */
package app.account.view;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.ui.view.BaseView;

public interface PhotoPickView extends BaseView {
    List<LocalMedia> getSelectedMedia();
    void showPicker();
    String getContent();
    String getImageUrl();
}
