/*
 * String resource ids that R.init resolves by name in the app's package, for use with
 * Context.getString. A field stays 0 until R.init runs, or when that name is missing from the
 * app's resources.
 */
package com.nd.dianjin.r;

public final class R$string {
    // exception
    public static int dianjin_exception_network;
    public static int dianjin_exception_paramter;
    public static int dianjin_exception_state;
    public static int dianjin_offerapp_ioerror;

    public static int dianjin_offerapp_reportinstallfailure;
    public static int dianjin_offerapp_reportacitivefailure;

    // normal
    public static int dianjin_normal_loading;
    /**
     * Logged by runApplication when resolving or reporting an installed package throws.
     */
    public static int dianjin_normal_autoopenfailure;
    public static int dianjin_normal_progress;
    public static int dianjin_normal_seemore;
    public static int dianjin_normal_sdcarderror;

    // offerapp
    public static int dianjin_offerapp_version;
    /**
     * Looked up under its bare name, without the dianjin prefix the other strings use.
     */
    public static int nd_instant;
    public static int dianjin_offerapp_installed;
    public static int dianjin_offerapp_install;
    public static int dianjin_offerapp_confirm;
    public static int dianjin_offerapp_cancel;
    public static int dianjin_offerapp_nofreespace;
    public static int dianjin_offerapp_notifymakeinfo;

    // exception_no
    public static int dianjin_exception_no_title;
    public static int dianjin_exception_no_handle;

    // banner
    public static int dianjin_banner_more_app;
    public static int dianjin_banner_default_app_name;
    public static int dianjin_banner_default_app_desc;
    public static int dianjin_banner_tip;
    public static int dianjin_banner_earn_immediately;

    // execute
    public static int dianjin_reward_success;
    public static int dianjin_duplication_activition;
    public static int dianjin_activition_failure;
    public static int dianjin_duplication_install;
    public static int dianjin_install_failure;
    /**
     * InstallResponseListener appends the numeric result code after this text for any code it does
     * not handle itself.
     */
    public static int dianjin_unknow_error;
}
