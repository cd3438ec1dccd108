/*
 * Glide target that turns a loaded red packet cover into an AMap marker. When the bitmap arrives
 * it goes into the inflated marker view, which becomes the icon of a marker at the chosen
 * location. Type-1 markers are added to the presenter's marker list and given the visibility that
 * was passed in. Every marker gets a repeating scale animation, and the map's click listener is
 * set to one built on this target.
 */
package app.city.redpacket;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.fenvetro.city.bean.RedPacketDTO;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class RedPacketMarkerTarget extends SimpleTarget<Bitmap> {
    public final RedPacketMapPresenter presenter;
    public final ImageView imageView;
    public final LatLng location;
    public final RedPacketDTO dto;
    public final View markerView;
    public final int type;
    /**
     * Applied only to type-1 markers; other types keep the marker's default visibility.
     */
    public final boolean visible;
    public final long userId;

    public RedPacketMarkerTarget(RedPacketMapPresenter presenter, ImageView imageView, LatLng location, RedPacketDTO dto, View newView, int type, boolean visible, long userId) {
        this.presenter = presenter;
        this.imageView = imageView;
        this.location = location;
        this.dto = dto;
        this.markerView = newView;
        this.type = type;
        this.visible = visible;
        this.userId = userId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(resource);
        imageView.setImageDrawable(drawable);
        // The red packet id goes into the marker's period, and RedPacketMarkerClickListener reads
        // it back from there.
        Marker marker = presenter.getView().getMap()
                .addMarker(new MarkerOptions().position(location)
                        .period(dto.getRedPacketId()).icon(BitmapDescriptorFactory.fromView(markerView))
                        .draggable(false));
        // The packet type is stored as the marker's object.
        marker.setObject(type);
        // Only type-1 markers join the presenter list, so only they are removed by the next
        // loadRedPacketMarkers.
        if (type == 1) {
            marker.setVisible(visible);
            RedPacketMapPresenter.getMarkers(presenter).add(marker);
        }
        Animation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(2);
        marker.setAnimation(scaleAnimation);
        marker.startAnimation();

        // Set again for every cover that loads. All targets from one loadRedPacketMarkers call
        // share the same presenter and userId, so each listener they install behaves the same.
        presenter.getView().getMap().setOnMarkerClickListener(new RedPacketMarkerClickListener(this));
    }
}
