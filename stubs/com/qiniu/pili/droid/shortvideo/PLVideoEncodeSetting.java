// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here: the
// size and bitrate of the recorded clip. A size level names the frame size (e.g. 480P_1 = 480x480);
// the recorder writes it, portrait, into the clip.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1(240, 240), VIDEO_ENCODING_SIZE_LEVEL_240P_2(320, 240),
        VIDEO_ENCODING_SIZE_LEVEL_352P_1(352, 352), VIDEO_ENCODING_SIZE_LEVEL_352P_2(640, 352),
        VIDEO_ENCODING_SIZE_LEVEL_360P_1(360, 360), VIDEO_ENCODING_SIZE_LEVEL_360P_2(480, 360),
        VIDEO_ENCODING_SIZE_LEVEL_360P_3(640, 360), VIDEO_ENCODING_SIZE_LEVEL_480P_1(480, 480),
        VIDEO_ENCODING_SIZE_LEVEL_480P_2(640, 480), VIDEO_ENCODING_SIZE_LEVEL_480P_3(848, 480),
        VIDEO_ENCODING_SIZE_LEVEL_544P_1(544, 544), VIDEO_ENCODING_SIZE_LEVEL_544P_2(720, 544),
        VIDEO_ENCODING_SIZE_LEVEL_720P_1(720, 720), VIDEO_ENCODING_SIZE_LEVEL_720P_2(960, 720),
        VIDEO_ENCODING_SIZE_LEVEL_720P_3(1280, 720), VIDEO_ENCODING_SIZE_LEVEL_1088P_1(1088, 1088),
        VIDEO_ENCODING_SIZE_LEVEL_1088P_2(1440, 1088);

        final int longSide;
        final int shortSide;

        VIDEO_ENCODING_SIZE_LEVEL(int longSide, int shortSide) {
            this.longSide = longSide;
            this.shortSide = shortSide;
        }
    }

    VIDEO_ENCODING_SIZE_LEVEL sizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
    int bitrate = 1000 * 1000;
    boolean hwCodecEnabled = true;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        this.sizeLevel = level;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }
}
