/*
 * Fetches an image from a URL and decodes it on a background AsyncTask, then sets the bitmap on
 * the given ImageView on the main thread. Only the task of the latest load call is kept in task,
 * so cancelTask reaches that one alone.
 */
package com.nd.dianjin.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an app's icon from its URL in the background. One loader serves one view at a time.
 */
public class ImageLoader {

    private AsyncTask<String, Void, Bitmap> task;

    public ImageLoader(Context context) {
    }

    /**
     * Fetches the icon of the app with the given name and sets it on the view once it arrives. The
     * view keeps what it shows when the icon can't be had.
     */
    public void load(String name, final ImageView imageView, String url) {
        task = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... urls) {
                try (InputStream in = new URL(urls[0]).openStream()) {
                    // decodeStream gives null for data it can't decode, and that null, like an
                    // IOException, leaves the view as it is.
                    return BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute(url);
    }

    /**
     * Stops a load still running, so its icon never reaches the view.
     */
    public void cancelTask() {
        if (task != null) {
            // cancel(true) also interrupts the background thread. A cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so the bitmap is never set.
            task.cancel(true);
        }
    }
}
