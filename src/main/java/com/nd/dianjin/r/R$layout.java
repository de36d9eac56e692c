/*
 * Layout ids, each filled by R.init from the same-named layout in the app's package and 0 until
 * then.
 */
package com.nd.dianjin.r;

public final class R$layout {
    // showlistapp
    public static int dianjin_showlistapp;
    public static int dianjin_applistview_item;
    public static int dianjin_download_progress_dialog_layout;

    public static int dianjin_bannerview;
    public static int dianjin_banner_overlay;
    public static int dianjin_bannerview_container;
}
