/*
 * Drives a MediaRecorder from touch events: a press starts recording AAC into a new cache file,
 * and a release stops it and either passes the file to the listener or deletes it. The recorder
 * field doubles as the recording flag. It is null whenever nothing is recording, so stray up or
 * cancel events do nothing.
 */
package com.torderia.amor.im.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.torderia.amor.R;

import java.io.File;

/** Hold to record a voice message, release to send it; a touch shorter than a second records nothing. */
public class RecordButton extends AppCompatButton {
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, long durationMs);
    }

    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.text_record_hold);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the button keeps the whole gesture; moves change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                stop(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture stops without sending.
                stop(false);
                return true;
            default:
                return true;
        }
    }

    private void start() {
        File dir = new File(getContext().getCacheDir(), "voice");
        file = new File(dir, System.currentTimeMillis() + ".aac");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("no folder " + dir);
            file.createNewFile();
            // MediaRecorder needs this order: source, format, encoder, output, prepare, start. Any
            // failure lands in the catch, which releases the recorder and leaves the button idle.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            // elapsedRealtime is monotonic, so a clock change cannot distort the duration.
            startedAt = SystemClock.elapsedRealtime();
            setText(R.string.text_record_release);
        } catch (Exception e) {
            release();
        }
    }

    private void stop(boolean send) {
        if (recorder == null) return;
        long duration = SystemClock.elapsedRealtime() - startedAt;
        try {
            // stop throws a RuntimeException when no valid audio was captured, as after a very
            // quick release; that recording is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        release();
        setText(R.string.text_record_hold);
        // Example: a 700 ms press is deleted even when released normally, while a 1500 ms press
        // reaches the listener with a duration of 1500.
        if (send && duration >= 1000 && listener != null) {
            listener.onFinishedRecord(file.getPath(), duration);
        } else {
            file.delete();
        }
    }

    private void release() {
        if (recorder != null) recorder.release();
        recorder = null;
    }
}
