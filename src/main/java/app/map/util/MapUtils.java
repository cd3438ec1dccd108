/*
 * Static helpers that act on a caller-supplied AMap: drawing a translucent ring, moving a marker
 * along a curved screen path and then removing it, applying zoom and gesture settings from a
 * key-value map, and running two-step camera flights to a point. No state is kept between calls,
 * and each method works only on the map, marker and values passed in. The camera helpers post
 * their second step to a Handler on the calling thread, so they must run on a thread with a
 * Looper, normally the main thread.
 */
package app.map.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleHoleOptions;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapUtils {

    /**
     * Keys read by applyMapSettings; the zoom and logo-margin keys must map to Integer values and
     * the gesture keys to Boolean values.
     */
    public static final String MAX_ZOOM_KEY = "max_zoom_setting";
    public static final String MIN_ZOOM_KEY = "min_zoom_setting";
    public static final String ROTATE_GESTURE_KEY = "rotate_gesture_setting";
    public static final String TITLE_GESTURE_KEY = "title_gesture_setting";
    public static final String ZOOM_CONTROLS_KEY = "zoom_controls_setting";
    public static final String LOGO_MARGIN_KEY = "logo_margin_setting";

    /**
     * Draws a circle of radius holeRadius around latLng, with the same translucent grey for stroke
     * and fill, then cuts a hole of radius radius at the same center. A ring shows when holeRadius
     * is larger than radius; for example 500 and 300 leave a band 200 wide.
     */
    public static void addCircleWithHole(AMap aMap,LatLng latLng,int radius,int holeRadius){
        Circle circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(holeRadius)
                .strokeColor(Color.argb(50, 1, 1, 1))
                .fillColor(Color.argb(50, 1, 1, 1))
                .strokeWidth(0));

        CircleHoleOptions enclosingOptions = new CircleHoleOptions();
        enclosingOptions.center(latLng).radius(radius);

        List<BaseHoleOptions> holeOptionsList = new ArrayList<>();
        holeOptionsList.add(enclosingOptions);
        //为圆设置空洞
        circle.setHoleOptions(holeOptionsList);
    }

    /**
     * 设置动画
     */
    public static void animateMarkerAlongPath(AMap aMap,Point startPoint,Marker marker, int[] start, int[] end, int offSetX, int offSetY) {
        float[] pos = new float[2];
        // The end point is the screen offset between the two int pairs plus the extra offsets,
        // used directly as absolute screen coordinates; e.g. startPoint (100,500), start (0,0),
        // end (300,100) and zero offsets give an end point of (300,100).
        float x = end[0] - start[0] + offSetX;
        float y = end[1] - start[1] + offSetY;
        Path molecular = new Path(); //创建分子路径
        molecular.moveTo(startPoint.x, startPoint.y);
        // The control point sits halfway across horizontally at the start's height, so in the
        // example above it is (200,500) and the curve leaves startPoint flat before bending toward
        // (300,100).
        molecular.quadTo((startPoint.x + x) / 2, startPoint.y, x, y);//二次贝塞尔曲线
        // forceClosed is false, so getLength measures only the open curve and the animated values
        // run from 0 to that length.
        PathMeasure measure = new PathMeasure(molecular, false);//创建路径的测量器，第二个参数能够让路径闭合
        ValueAnimator animator = ValueAnimator.ofFloat(0f, measure.getLength());//初始化动画
        animator.setDuration(600);
        animator.setInterpolator(new LinearInterpolator());//设置插值器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();//获取动画数值
                // pos is shared by all frames and overwritten each time with the screen point that
                // lies value pixels along the curve. It is then converted back to a LatLng through
                // the map's current projection, so camera moves during the 600 ms change where the
                // marker lands.
                measure.getPosTan(value, pos, null);//获取动画变化后的坐标值
                LatLng latLng=aMap.getProjection().fromScreenLocation(new Point((int) pos[0], (int) pos[1]));
                marker.setPosition(latLng);//更新Marker的位置坐标
            }
        });
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The marker is removed once the animation ends, so callers must not reuse it
                // afterward.
                marker.remove();//删除marker
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Each lookup is cast and unboxed directly, so a missing key throws NullPointerException and a
     * value of the wrong type throws ClassCastException, and the later settings are then not
     * applied.
     */
    public static void applyMapSettings(AMap aMap, HashMap<String, Object> settings) {
        aMap.setMaxZoomLevel((int) settings.get(MAX_ZOOM_KEY));
        aMap.setMinZoomLevel((int) settings.get(MIN_ZOOM_KEY));
        aMap.getUiSettings().setRotateGesturesEnabled((boolean) settings.get(ROTATE_GESTURE_KEY));
        aMap.getUiSettings().setTiltGesturesEnabled((boolean) settings.get(TITLE_GESTURE_KEY));
        aMap.getUiSettings().setZoomControlsEnabled((boolean) settings.get(ZOOM_CONTROLS_KEY));
        aMap.getUiSettings().setLogoBottomMargin((int) settings.get(LOGO_MARGIN_KEY));
    }

    /**
     * Animates to zoom 14.5 while raising the minimum zoom to 14.5. After 500 ms it raises the
     * minimum to 15 and animates again to 15, so the user ends locked at zoom 15 or closer.
     */
    public static void flyToLocation(LatLng myLocation, AMap aMap) {
        aMap.setMinZoomLevel(14.5f);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14.5f));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMap.setMinZoomLevel(15f);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(myLocation, 15f);
                aMap.animateCamera(update);
            }
        }, 500);
    }

    /**
     * 飞向目标位置动画
     *
     * @param targetLatLng 目标位置
     */
    public static void flyToLocationFromFarZoom(LatLng targetLatLng, AMap aMap) {
        // Same first step as flyToLocation, but after 500 ms the minimum zoom drops back to 3
        // while the camera still moves to 15, so the user can zoom far out again once the flight
        // finishes.
        aMap.setMinZoomLevel(14.5f);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 14.5f));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMap.setMinZoomLevel(3f);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(targetLatLng, 15f);
                aMap.animateCamera(update);
            }
        }, 500);
    }
}
