// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api): what a load asks for.
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Only adNum is read back; the other values are stored and unused here, whereas the real SDK
 * requests ads for posId.
 */
public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private int height;
    private int screenOrientation;
    private Map<String, String> rewardCallbackExtraData;

    public int getAdNum() {
        return adNum;
    }

    public void setRewardCallbackExtraData(Map<String, String> data) {
        rewardCallbackExtraData = data;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int num) {
            scene.adNum = num;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            scene.screenOrientation = orientation;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
