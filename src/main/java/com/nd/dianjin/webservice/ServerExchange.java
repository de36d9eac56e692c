/*
 * Subclasses supply onPostExecute, while doInBackground is final, so every exchange builds its URL
 * and parses its reply the same way. The static serverUrl is read each time a request starts, so
 * changing it affects later exchanges only.
 */
package com.nd.dianjin.webservice;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * One exchange with the offer server: in the background, an HTTP GET of a path with a query; the
 * server's JSON reply goes to onPostExecute on the main thread. Started with execute(path, query).
 * The reply is null when the server can't be reached or its reply can't be read.
 */
public abstract class ServerExchange extends AsyncTask<String, Void, JSONObject> {

    /**
     * The offer server's address, ending in "/". A host sets it before it opens the offer wall.
     */
    public static String serverUrl = "http://localhost:8765/";

    @Override
    protected final JSONObject doInBackground(String... pathAndQuery) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + pathAndQuery[0] + "?" + pathAndQuery[1]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body. An empty body throws NoSuchElementException, which is caught below
                // as no reply.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                // The connection is released whether reading succeeds or fails.
                connection.disconnect();
            }
        } catch (IOException | JSONException | NoSuchElementException e) {
            return null;
        }
    }
}
