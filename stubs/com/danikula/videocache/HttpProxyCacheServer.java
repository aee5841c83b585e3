// Stands in for AndroidVideoCache's HttpProxyCacheServer: a file cache of the videos instead of a local proxy.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private final File dir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HttpProxyCacheServer(Context context) {
        // This constructor opens no local server socket, unlike the library's, which starts a
        // proxy server on localhost.
        dir = new File(context.getCacheDir(), "video-cache");
    }

    /** The cached file once the whole video is cached; until then the url itself, while caching starts. */
    public String getProxyUrl(String url) {
        File file = file(url, 100);
        if (file.exists()) return Uri.fromFile(file).toString();
        preLoad(url, 100);
        return url;
    }

    /** Caches the first percent of the video in the background (100: all of it). */
    public void preLoad(String url, int percent) {
        if (url == null || file(url, percent).exists()) return;
        executor.execute(() -> {
            File done = file(url, percent);
            File part = new File(dir, done.getName() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return;
                long length = response.body().contentLength();
                long limit = percent >= 100 || length < 0 ? Long.MAX_VALUE : length * percent / 100;
                dir.mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    for (int n; total < limit && (n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - total))) > 0; total += n) {
                        out.write(buffer, 0, n);
                    }
                }
                part.renameTo(done);
            } catch (Exception e) {
                part.delete();
            }
        });
    }

    private File file(String url, int percent) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, hash)) + (percent >= 100 ? "" : "." + percent));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
