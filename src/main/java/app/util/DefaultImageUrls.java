package app.util;

import app.common.core.config.AppConfig;

/**
 * The image shown where an item has no image of its own.
 */
public class DefaultImageUrls {

    public static String getDefaultImage() {
        return AppConfig.BASE_URL + "static/default_image.png";
    }

    public static String getDefaultUrl() {
        return getDefaultImage();
    }
}
