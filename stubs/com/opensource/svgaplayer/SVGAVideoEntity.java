// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here: a parsed animation. The
// stand-in does not decode SVGA frames; an animation here is its source name and a fixed length.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String name;
    private final int frames;
    private final int fps;

    public SVGAVideoEntity(String name, int frames, int fps) {
        this.name = name;
        this.frames = frames;
        this.fps = fps;
    }

    public String getName() {
        return name;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
