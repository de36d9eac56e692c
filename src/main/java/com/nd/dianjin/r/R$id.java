/*
 * View ids that R.init looks up by name in the running app's package through getIdentifier, so
 * each field holds that app's id for the name. A name absent from its resources yields 0, and
 * every field stays 0 before R.init runs.
 */
package com.nd.dianjin.r;

public final class R$id {
    // shared
    public static int dianjin_applist;
    public static int dianjin_itemTitle;
    public static int dianjin_itemText;
    public static int dianjin_install;

    // offerapp
    public static int dianjin_itemImage;
    public static int dianjin_next;
    public static int dianjin_makemoney;
    public static int dianjin_image;
    public static int dianjin_moreContent;
    public static int dianjin_offerappback;
    public static int dianjin_progressbar;
    public static int dianjin_progress_percent;
    public static int dianjin_progress_num;
    public static int dianjin_cancel;

    // banner
    public static int dianjin_banner_app_icon;
    public static int dianjin_banner_app_name;
    public static int dianjin_banner_reward;
    public static int dianjin_banner_app_desc;
    public static int dianjin_banner_install;

    /**
     * Unlike its neighbours, this id is looked up under the bare name flipper, without the dianjin
     * prefix.
     */
    public static int flipper;
    public static int dianjin_bannerview_foreground;
    public static int dianjin_bannerview_background;
}
