/*
 * Draws a rounded progress bar in the bottom padding and positions an optional child tip view
 * along it. The Builder's build installs a listener that creates the tip view and is told of every
 * later change to progress or maxValue, together with that view. Each change also requests a new
 * layout, where onLayout moves the tip to the end of the filled part, and a redraw of the bar.
 * fraction() is the single source of the filled share for both drawing and positioning.
 */
package com.torderia.amor.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A horizontal bar from 0 to maxValue along the bottom edge, with an optional tip view (made by the
 * Builder's listener) kept above the end of the filled part and told every new progress.
 */
public class LevelProgressView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private int maxValue = 100;
    private int progress;
    private OnProgressListener listener;
    private View tipView;

    public interface OnProgressListener {
        View createTipView();

        void onProgress(int progress, View tipView);
    }

    public static class Builder {
        private final LevelProgressView view;
        private OnProgressListener listener;

        public Builder(LevelProgressView view) {
            this.view = view;
        }

        public Builder setProgressChangListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public LevelProgressView build() {
            view.setListener(listener);
            return view;
        }
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(6 * getResources().getDisplayMetrics().density);
        // Bottom padding of twice the bar height keeps the tip and other children clear of the
        // bar, which is drawn in the bottom barHeight px.
        setPadding(0, 0, 0, barHeight * 2);
        // FrameLayout skips onDraw by default; this turns it on so the bar is painted.
        setWillNotDraw(false);
    }

    private void setListener(OnProgressListener listener) {
        // Replacing the listener removes the previous tip view first, so repeated builds do not
        // stack tips.
        if (tipView != null) removeView(tipView);
        this.listener = listener;
        tipView = listener == null ? null : listener.createTipView();
        if (tipView != null) addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // The new listener is called once with the current progress so the tip starts in step.
        notifyProgress();
    }

    public int getMinValue() {
        return 0;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        notifyProgress();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyProgress();
    }

    private void notifyProgress() {
        if (listener != null) listener.onProgress(progress, tipView);
        requestLayout();
        invalidate();
    }

    /** The filled share of the bar, 0..1. */
    private float fraction() {
        // A zero or negative max gives an empty bar instead of dividing by it.
        if (maxValue <= 0) return 0f;
        return Math.max(0f, Math.min(1f, (float) progress / maxValue));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (tipView != null) {
            // Centres the tip on the fill end, then clamps it inside the view; for example, width
            // 300, progress 50 of 100 and tip width 40 give x = 130, and at progress 0 x would be
            // -20 and is clamped to 0.
            float x = fraction() * getWidth() - tipView.getWidth() / 2f;
            tipView.setTranslationX(Math.max(0f, Math.min(x, getWidth() - tipView.getWidth())));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight();
        float top = bottom - barHeight;
        float radius = barHeight / 2f;
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(0, top, getWidth(), bottom, radius, radius, paint);
        paint.setColor(Color.parseColor("#FF4165"));
        canvas.drawRoundRect(0, top, fraction() * getWidth(), bottom, radius, radius, paint);
    }
}
