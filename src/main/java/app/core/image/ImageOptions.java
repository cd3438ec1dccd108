package app.core.image;

/**
 * Drawables shown while an image loads (placeholder), when it fails (error) and when its source is
 * null (fallback); 0 means none.
 */
public class ImageOptions {
    public final int placeholder;
    public final int error;
    public final int fallback;

    private ImageOptions(Builder builder) {
        this.placeholder = builder.placeholder;
        this.error = builder.error;
        this.fallback = builder.fallback;
    }

    public static class Builder {
        private int placeholder;
        private int error;
        private int fallback;

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        public Builder fallback(int resId) {
            this.fallback = resId;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
