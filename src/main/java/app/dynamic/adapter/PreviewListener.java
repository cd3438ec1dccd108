/*
 * Tells an XPopup image viewer which on-screen view to animate back to when the shown image
 * changes; it returns the thumbnail it was built with, whatever the position.
 */
package app.dynamic.adapter;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PreviewListener implements OnSrcViewUpdateListener {

    public final UploadMediaAdapter adapter;

    public final QMUIRadiusImageView imageView;

    public PreviewListener(UploadMediaAdapter adapter, QMUIRadiusImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        popupView.updateSrcView(imageView);
    }
}
