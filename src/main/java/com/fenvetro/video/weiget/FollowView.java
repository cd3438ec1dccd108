package com.fenvetro.video.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvetro.video.R;

/**
 * The "+" follow button on a playing video's publisher avatar. A tap is passed to the follow
 * listener; the caller hides the view once followed.
 */
public class FollowView extends AppCompatImageView {
    private OnFollowListener onFollowListener;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.ic_follow);
        setOnClickListener(v -> {
            if (onFollowListener != null) {
                onFollowListener.onFollow(v);
            }
        });
    }

    public void setOnFollowListener(OnFollowListener listener) {
        this.onFollowListener = listener;
    }

    public interface OnFollowListener {
        void onFollow(View view);
    }
}
