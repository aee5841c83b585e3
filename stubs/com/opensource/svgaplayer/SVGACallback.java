// Stand-in for SVGAPlayer's SVGACallback (the renderer is not served here).
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {}

    default void onFinished() {}

    default void onRepeat() {}

    default void onStep(int frame, double percentage) {}
}
