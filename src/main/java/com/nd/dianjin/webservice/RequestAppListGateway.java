/*
 * Fetches one page of offer apps through a ServerExchange on the "apps" path, parses it on the
 * main thread, and reports the outcome to a WebServiceListener.
 */
package com.nd.dianjin.webservice;

import android.content.Context;

import com.nd.dianjin.utility.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the offer server for pages of offer apps.
 */
public final class RequestAppListGateway {

    /**
     * Asks for count apps from start. On success they are appended to DataModel.appInfoList and
     * the listener gets status 0 with the server's total app count; otherwise status -1.
     */
    public static void getAppList(Context context, int start, int count, final WebServiceListener listener) {
        // For start 6 and count 6, the request is apps?start=6&count=6 under serverUrl.
        new ServerExchange() {
            @Override
            protected void onPostExecute(JSONObject reply) {
                if (reply != null) {
                    try {
                        JSONArray apps = reply.getJSONArray("apps");
                        // The page is built apart from the shared list, so a bad entry anywhere
                        // leaves DataModel.appInfoList unchanged.
                        List<AppInfo> page = new ArrayList<AppInfo>();
                        for (int i = 0; i < apps.length(); i++) {
                            page.add(new AppInfo(apps.getJSONObject(i)));
                        }
                        // total is read before addAll, so a reply without it adds nothing either.
                        int total = reply.getInt("total");
                        DataModel.appInfoList.addAll(page);
                        listener.onResponse(0, total);
                        return;
                    } catch (JSONException e) {
                        // The reply can't be read: handled as no reply.
                    }
                }
                // No reply and an unreadable reply both end here, with no data.
                listener.onResponse(-1, null);
            }
        }.execute("apps", "start=" + start + "&count=" + count);
    }
}
