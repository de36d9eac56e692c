/*
 * Holds one offer app read from a JSON object of the server's reply, with every field fixed at
 * construction and exposed by a getter. id, key, name, version, size, money and downloadUrl are
 * required: the constructor throws JSONException when one is missing or of the wrong type, and
 * RequestAppListGateway treats that as an unreadable reply. moneyUnit, moneyName, desc and iconUrl
 * may be absent or JSON null.
 */
package com.nd.dianjin.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One offer app, as the offer server describes it.
 */
public class AppInfo {

    private final int    id;

    /**
     * The app's package name.
     */
    private final String key;

    private final String name;

    private final String version;

    /**
     * The APK's size in bytes.
     */
    private final long   size;

    private final int    money;

    private final String moneyUnit;

    private final String moneyName;

    private final String desc;

    private final String iconUrl;

    private final String downloadUrl;

    /**
     * Reads one app of the server's reply. The optional values are null where the reply has none.
     */
    public AppInfo(JSONObject json) throws JSONException {
        id = json.getInt("id");
        key = json.getString("key");
        name = json.getString("name");
        version = json.getString("version");
        size = json.getLong("size");
        money = json.getInt("money");
        moneyUnit = optional(json, "moneyUnit");
        moneyName = optional(json, "moneyName");
        desc = optional(json, "desc");
        iconUrl = optional(json, "iconUrl");
        downloadUrl = json.getString("downloadUrl");
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either case gives null here. Any
     * other value goes through optString, which turns a number such as 5 into "5".
     */
    private static String optional(JSONObject json, String field) {
        return json.isNull(field) ? null : json.optString(field);
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public int getMoney() {
        return money;
    }

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public String getMoneyName() {
        return moneyName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
