package app.utils.share;

import android.graphics.Bitmap;

/**
 * What to share: a web page (url, title, description, imageUrl) or an image (bitmap).
 */
public class ShareParams {
    public String url;
    public String title;
    public String description;
    public String imageUrl;
    public Bitmap bitmap;
}
