// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer), not served here: what a controller can do
// with the player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    void replay(boolean resetPosition);
}
