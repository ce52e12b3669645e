/*
 * Fetches an exercise page in the background, finds the first image inside its exercise-image
 * block and downloads that image as a Bitmap. The callback context gets onLoadStart before the
 * work starts and onImageLoaded afterwards, both on the UI thread. Any failure is printed and
 * leaves the bitmap null, and that null is still delivered.
 */
package com.selmebex.remaster.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.nodes.Document;
import org.jsoup.Jsoup;

public class BitmapLoadTask extends AsyncTask<Void, Void, Void> {
    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);
        void onLoadStart();
    }

    private String url;
    private ImageCallback listener;
    private HttpURLConnection connection;
    private Bitmap bitmap;
    private int responseCode;
    private Context context;

    public BitmapLoadTask(Context context, String url) {
        try {
            // The context itself must implement ImageCallback; otherwise construction fails with a
            // ClassCastException.
            listener = (ImageCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() +
            " must implement OnDataLoad");
        }

        this.url = url;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadStart();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadImage(voids);
    }

    protected Void loadImage(Void... args) {
        try {
            String baseUrl = "https://plusgdz.ru";
            // Load the exercise page and take the source of its first image
            Document doc = Jsoup.connect(url).get();
            // If no image matches, first() returns null; the resulting NullPointerException is
            // caught by the general handler below, so the bitmap stays null.
            String picUrl = doc.select("div.content-exercise-img").select("img").first().attr("src");
            // The src is appended to the site root, so it has to be a path beginning with "/"; for
            // "/a.png" the request goes to the root followed by "/a.png".
            String fullUrl = baseUrl + picUrl;

            URL imgUrl = new URL(fullUrl);
            connection = (HttpURLConnection) imgUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            responseCode = connection.getResponseCode();

            InputStream is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs after a failed decode as well; connection is still null if the page step
            // failed before any connection was opened.
            if (connection != null)
                connection.disconnect();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        deliverImage(voids);
    }

    protected void deliverImage(Void voids) {
        super.onPostExecute(voids);
        listener.onImageLoaded(bitmap);
    }
}
