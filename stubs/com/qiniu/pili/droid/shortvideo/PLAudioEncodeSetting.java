// Stand-in for Qiniu PLDroid ShortVideo (com.qiniu.pili.droid.shortvideo), not served here: how
// the recorder encodes sound (the clip written here carries no sound track).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    boolean hwCodecEnabled = true;
    int channels = 1;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        this.channels = channels;
        return this;
    }
}
