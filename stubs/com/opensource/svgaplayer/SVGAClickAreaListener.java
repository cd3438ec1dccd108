// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a tap on a clickable image key.
package com.opensource.svgaplayer;

public interface SVGAClickAreaListener {
    void onClick(String clickKey);
}
