/*
 * Collects the fields of one report through setters and turns them into the query that
 * RequestHelper sends on the "report" path.
 */
package com.nd.dianjin.webservice;

import android.content.Context;

/**
 * A report to the offer server about an installed offer app: act 3 reports the install, act 4
 * asks for its activation.
 */
public class ServiceRequest {

    private final String packageName;

    /**
     * Fields not set stay at 0 and appear as 0 in the query; only uniquePackage is left out while
     * it is null.
     */
    private byte         encryptionMethod;

    private short        act;

    private String       uniquePackage;

    private int          installedAppId;

    public ServiceRequest(Context context, String packageName) {
        this.packageName = packageName;
    }

    public void setEncryptionMethod(byte encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
    }

    public void setAct(short act) {
        this.act = act;
    }

    public void setUniquePackage(String uniquePackage) {
        this.uniquePackage = uniquePackage;
    }

    public void setInstalledAppId(int installedAppId) {
        this.installedAppId = installedAppId;
    }

    /**
     * The fields as an HTTP query. Package names hold no characters that need escaping.
     */
    String toQuery() {
        // For com.example.offer.notes with act 3 and installedAppId 1, and nothing else set, this
        // gives package=com.example.offer.notes&act=3&encryptionMethod=0&installedAppId=1.
        return "package=" + packageName + "&act=" + act + "&encryptionMethod=" + encryptionMethod + "&installedAppId=" + installedAppId
                + (uniquePackage == null ? "" : "&uniquePackage=" + uniquePackage);
    }
}
