package com.nd.dianjin.webservice;

/**
 * Receives the offer server's reply to a request, on the main thread.
 */
public abstract class WebServiceListener {

    /**
     * @param status
     *            0 on success, -1 when the server can't be reached or its reply can't be read, or
     *            the server's own result code
     * @param data
     *            the reply's value, if the request has one
     */
    public abstract void onResponse(int status, Object data);
}
