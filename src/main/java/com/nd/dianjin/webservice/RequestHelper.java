/*
 * Sends a ServiceRequest's query on the "report" path through a ServerExchange and hands the
 * server's result code to the listener on the main thread.
 */
package com.nd.dianjin.webservice;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends reports to the offer server.
 */
public class RequestHelper {

    /**
     * Sends the request in the background; the listener gets the server's result code, or -1
     * when the server can't be reached or its reply can't be read.
     */
    public void conditionalMonitor(Context context, ServiceRequest request, final WebServiceListener listener) {
        new ServerExchange() {
            @Override
            protected void onPostExecute(JSONObject reply) {
                // A reply without an integer "result" also gives -1, the same as no reply.
                listener.onResponse(reply == null ? -1 : reply.optInt("result", -1), null);
            }
        }.execute("report", request.toQuery());
    }
}
