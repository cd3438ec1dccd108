/*
 * A Glide BitmapTransformation that crops a bitmap to a centred square and paints it as a circle
 * into an ARGB_8888 bitmap, taken from the pool when one is available. The no-argument constructor
 * leaves borderPaint null and borderWidth 0, so no border is drawn. The two-argument constructor
 * converts the border width from dp to pixels and builds a stroke paint. transform ignores
 * outWidth and outHeight, so the result size comes from the source only.
 */
package app.ui.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleTransform extends BitmapTransformation {

    private float borderWidth ;
    private Paint borderPaint ;
    public CircleTransform() {
    }

    //原型曲化
    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The diameter is the shorter side less half the border width, truncated. For example, a
        // 200x300 source with a 6px border gives (int)(200 - 3) = 197, and the crop starts at x =
        // (200 - 197) / 2 = 1 and y = (300 - 197) / 2 = 51. Without a border, the same source
        // gives 200, 0 and 50.
        int diameter  = (int)( Math.min(source.getWidth(), source.getHeight())  - ( borderWidth * 0.5f ))  ;
        Bitmap squaredBitmap = Bitmap.createBitmap(source,(source.getWidth() - diameter ) / 2,(source.getHeight() - diameter ) /2,diameter,diameter);
        Bitmap result = pool.get(diameter,diameter , Bitmap.Config.ARGB_8888);
        // A new bitmap is created when the pool returns null.
        if (result == null) {
            result = Bitmap.createBitmap(diameter,diameter , Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);
        if( borderPaint != null ){
            // The stroke is centred on its path, so the radius is pulled in by half the stroke.
            // With r = 98.5 and a 6px border, the circle has radius 95.5 and the stroke spans 92.5
            // to 98.5, so it stays inside the bitmap.
            canvas.drawCircle(r , r , r - (( borderWidth ) * 0.5f) , borderPaint );
        }
        return result;
    }

    @Override
    public Bitmap transform(@androidx.annotation.NonNull BitmapPool pool, @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool,toTransform);
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {
    }

    /**
     * @param border_width 边框宽度
     * @param border_color 边框颜色
     */
    public CircleTransform(int border_width, int border_color) {
        // The dp value is scaled by the system display density, so 2 dp at density 3 becomes a 6px
        // stroke.
        this.borderWidth = border_width * Resources.getSystem().getDisplayMetrics().density;
        this.borderPaint = new Paint();
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(border_color);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }
}
