/*
 * Glide bitmap target for the second image of a searched packet's marker. It puts the loaded owner
 * avatar into the marker view and then asks the presenter to add the marker, so the avatar is part
 * of the marker's icon.
 */
package app.city.redpacket;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarTarget extends SimpleTarget<Bitmap> {
    /**
     * This is the parent cover target. Its package-private fields supply the avatar view and the
     * marker data.
     */
    private final MarkerIconTarget target;

    public AvatarTarget(MarkerIconTarget target) {
        this.target = target;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        BitmapDrawable background = new BitmapDrawable(resource);
        target.ownerAvatar.setImageDrawable(background);
        // This runs only after the avatar is set, because addRedPacketMarker builds the icon from
        // the view as it looks now.
        target.presenter.addRedPacketMarker(target.dto, target.markerView, target.userId, target.position);
    }
}
