/*
 * Fetches an image over HTTP on a background thread and hands the decoded Drawable to a callback
 * on the UI thread. doInBackground uses the shared client and request builder and turns any
 * failure into a null result; onPostExecute passes that result, null or not, to the listener.
 */
package com.garrinix.util;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.constants.SabaMobileRequest;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoadTask extends AsyncTask<String, Integer, Drawable> {
    private ImageLoadCallback listener;

    public ImageLoadTask(ImageLoadCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected Drawable doInBackground(String... urls) {
        // Only the first URL is used; extra arguments are ignored.
        String urlDisplay = urls[0];
        Drawable d = null;

        try {
            OkHttpClient client = SabaMobileRequest.getHttpClient();

            Request request = SabaMobileRequest.createRequestBuilder().url(urlDisplay).build();
            Response response = client.newCall(request).execute();

            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Failed to download file: " + response);
            }

            // A successful code other than 200, such as 204, leaves d null.
            if(response.code() == 200) {
                InputStream is = response.body().byteStream();
                d = Drawable.createFromStream(is, "src name");
                is.close();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    @Override
    protected void onPostExecute(Drawable d) {
        // Pass the result back to the listener
        super.onPostExecute(d);
        // Called without a null check, so the constructor must receive a listener.
        listener.onImageLoaded(d);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Drawable d);
    }
}
