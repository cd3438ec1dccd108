/*
 * Glide bitmap target for a packet's cover image. It sets the cover as the background of the
 * marker's packet image and then decides whether the marker also shows the owner. In mode 2 the
 * item at index 0 shows the owner layout and loads the avatar through an AvatarTarget, which adds
 * the marker afterwards. Every other case hides the owner layout and adds the marker right away.
 * AvatarTarget reads the package-private fields.
 */
package app.city.redpacket;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvetro.city.bean.RedPacketDTO;

public class MarkerIconTarget extends SimpleTarget<Bitmap> {
    final MapRedPacketPresenter presenter;
    private final ImageView redPacketImage;
    /**
     * 2 marks search results; any other value is drawn like nearby results.
     */
    private final int mode;
    /**
     * Position in the presenter's list; in mode 2 only index 0 gets the owner avatar.
     */
    private final int index;
    private final RelativeLayout ownerLayout;
    final ImageView ownerAvatar;
    final RedPacketDTO dto;
    final View markerView;
    final long userId;
    final LatLng position;

    public MarkerIconTarget(MapRedPacketPresenter presenter, ImageView redPacketImage, int mode, int index, RelativeLayout ownerLayout, ImageView ownerAvatar, RedPacketDTO dto, View markerView, long userId, LatLng position) {
        this.presenter = presenter;
        this.redPacketImage = redPacketImage;
        this.mode = mode;
        this.index = index;
        this.ownerLayout = ownerLayout;
        this.ownerAvatar = ownerAvatar;
        this.dto = dto;
        this.markerView = markerView;
        this.userId = userId;
        this.position = position;
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        BitmapDrawable background = new BitmapDrawable(resource);
        // This must happen before the marker is added, because the icon is built from the view as
        // it looks at that moment.
        redPacketImage.setBackground(background);
        if (mode == 2) {
            /*搜索好友红包*/
            if (index == 0) {
                ownerLayout.setVisibility(View.VISIBLE);
                Glide.with(ownerAvatar).asBitmap().load(dto.getAvatar()).into(new AvatarTarget(this));
            } else {
                ownerLayout.setVisibility(View.GONE);
                presenter.addRedPacketMarker(dto, markerView, userId, position);
            }
        } else {
            /*搜索周围红包*/
            ownerLayout.setVisibility(View.GONE);
            presenter.addRedPacketMarker(dto, markerView, userId, position);
        }
    }
}
