package com.nd.dianjin.webservice;

import com.nd.dianjin.utility.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer apps fetched from the server so far, shared by every screen of the library.
 */
public final class DataModel {

    /**
     * In the server's order. The adapter holds this list, so it is appended to, never replaced.
     */
    public static List<AppInfo> appInfoList = new ArrayList<AppInfo>();
}
