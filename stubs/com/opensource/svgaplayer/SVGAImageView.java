// Stand-in for SVGAPlayer's SVGAImageView (the renderer is not served here): an ImageView that "plays" for a fixed time per loop.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    /** Nothing is decoded, so each loop lasts this long. */
    private static final long LOOP_MILLIS = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int loops;
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = this::finished;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loops to play; 0 plays until stopped. */
    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Plays the SVGADrawable shown; with loops set, onFinished follows after them. */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        MAIN.removeCallbacks(finish);
        animating = true;
        // No onStep or onRepeat ever comes, unlike SVGAPlayer.
        if (loops > 0) MAIN.postDelayed(finish, loops * LOOP_MILLIS);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops playing, removing the animation when clear is true. */
    public void stopAnimation(boolean clear) {
        MAIN.removeCallbacks(finish);
        animating = false;
        if (clear) setImageDrawable(null);
    }

    private void finished() {
        animating = false;
        if (callback != null) callback.onFinished();
    }
}
