package com.zeus.app.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches images over HTTP on OkHttp's threads and sets them on their LoaderImageView on the main
 * thread. Until then, and when the fetch fails, the options' placeholder and background show.
 */
public class ImageLoader {

    /**
     * Created lazily under the class lock, so all callers share one client and its connection
     * pool.
     */
    private static ImageLoader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Told on the main thread when a load ends; the bitmap is null when it failed. */
    public interface Listener {
        void onLoaded(LoaderImageView view, String url, Bitmap bitmap);
    }

    public void displayImage(Context context, LoaderImageView view, String url, ImageOptions options,
                             Listener listener) {
        if (options.scaleType != null) {
            view.setScaleType(options.scaleType);
        }
        // Reset before fetching, so a recycled view never shows an earlier URL's image while it
        // waits.
        view.setImageResource(options.defaultImageResId);
        if (options.backgroundRes != 0) {
            view.setBackgroundResource(options.backgroundRes);
        }
        // Recorded before the fetch, so LoadTask can tell whether this view still wants this URL.
        view.url = url;
        LoadTask task = new LoadTask(view, url, options, listener);
        // A null URL, or one that is not http(s), parses to null.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            // Not an http(s) URL: nothing to fetch, so the placeholder stays.
            task.run();
        } else {
            client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(task);
        }
    }

    /**
     * Decodes the answer on OkHttp's thread, then runs on the main thread to show the result.
     */
    private class LoadTask implements Callback, Runnable {
        final LoaderImageView view;
        final String url;
        final ImageOptions options;
        final Listener listener;
        Bitmap bitmap;

        LoadTask(LoaderImageView view, String url, ImageOptions options, Listener listener) {
            this.view = view;
            this.url = url;
            this.options = options;
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            mainHandler.post(this);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                if (response.isSuccessful()) {
                    // decodeStream returns null for data it cannot decode; the placeholder then
                    // stays and the listener gets null.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    if (bitmap != null && options.width > 0 && options.height > 0) {
                        // Scaled only when both sizes are set; if either one is 0 the original
                        // size is kept.
                        bitmap = Bitmap.createScaledBitmap(bitmap, options.width, options.height, true);
                    }
                }
            } finally {
                // Closing in finally frees the connection even when decoding throws, and the post
                // still reports the result.
                response.close();
                mainHandler.post(this);
            }
        }

        @Override
        public void run() {
            // A view since asked for another URL keeps that one's image.
            if (bitmap != null && url.equals(view.url)) {
                view.setImageBitmap(bitmap);
                if (options.backgroundRes != 0) {
                    // The loaded image replaces the placeholder background.
                    view.setBackgroundResource(0);
                }
            }
            if (listener != null) {
                listener.onLoaded(view, url, bitmap);
            }
        }
    }
}
