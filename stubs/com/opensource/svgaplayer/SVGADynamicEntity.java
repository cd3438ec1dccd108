// Stand-in for SVGAPlayer (com.opensource.svgaplayer): per-playback changes; here the image keys
// that answer taps.
package com.opensource.svgaplayer;

import java.util.ArrayList;
import java.util.List;

public class SVGADynamicEntity {
    final List<String> clickAreas = new ArrayList<>();

    public void setClickArea(String imageKey) {
        if (!clickAreas.contains(imageKey)) {
            clickAreas.add(imageKey);
        }
    }

}
