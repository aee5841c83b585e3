// Stand-in for SVGAPlayer's SVGAParser (the renderer is not served here): finds the file and calls back, decoding nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    /** onComplete when the asset exists, onError otherwise; on the main thread. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream ignored = context.getAssets().open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        deliver(found ? new SVGAVideoEntity() : null, callback);
    }

    /** Downloads the file in the background: onComplete when it could be read, onError otherwise. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity;
            try (InputStream in = url.openStream()) {
                byte[] buffer = new byte[8192];
                // Any readable bytes count as success, so a file that is not valid SVGA still gets
                // onComplete here, unlike SVGAPlayer, whose parser reports an undecodable file
                // through onError.
                while (in.read(buffer) != -1) {
                    // read to the end
                }
                entity = new SVGAVideoEntity();
            } catch (IOException e) {
                entity = null;
            }
            deliver(entity, callback);
        }).start();
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }
}
