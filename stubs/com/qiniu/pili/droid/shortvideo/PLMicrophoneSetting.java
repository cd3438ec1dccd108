// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here: the
// microphone's channel configuration (there is no microphone here; kept for the recorder).
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }
}
