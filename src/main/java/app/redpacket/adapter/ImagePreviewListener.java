/*
 * Keeps an image viewer popup tied to one fixed thumbnail. Whatever page the viewer moves to, it
 * hands back the image view given at construction as the source view.
 */
package app.redpacket.adapter;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

public class ImagePreviewListener implements OnSrcViewUpdateListener
{
    private final MediaUploadAdapter adapter;
    private final QMUIRadiusImageView imageView;

    public ImagePreviewListener(MediaUploadAdapter adapter, QMUIRadiusImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
        // pos is ignored, so every page maps back to the same thumbnail view.
        popupView.updateSrcView(imageView);
    }
}
