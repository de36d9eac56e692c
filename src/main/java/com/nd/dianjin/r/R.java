package com.nd.dianjin.r;

import android.content.Context;
import android.content.res.Resources;

public final class R {

    public static void init(final Context context) {
        final Resources myResources = context.getResources();
        final String packageName = context.getPackageName();

        R$drawable.dianjin_defaulticon = myResources.getIdentifier("dianjin_defaulticon", "drawable", packageName);
        R$drawable.dianjin_sdk_icon = myResources.getIdentifier("dianjin_sdk_icon", "drawable", packageName);

        R$id.dianjin_applist = myResources.getIdentifier("dianjin_applist", "id", packageName);
        R$id.dianjin_itemTitle = myResources.getIdentifier("dianjin_itemTitle", "id", packageName);
        R$id.dianjin_itemText = myResources.getIdentifier("dianjin_itemText", "id", packageName);
        R$id.dianjin_install = myResources.getIdentifier("dianjin_install", "id", packageName);

        R$id.dianjin_itemImage = myResources.getIdentifier("dianjin_itemImage", "id", packageName);
        R$id.dianjin_next = myResources.getIdentifier("dianjin_next", "id", packageName);
        R$id.dianjin_makemoney = myResources.getIdentifier("dianjin_makemoney", "id", packageName);
        R$id.dianjin_image = myResources.getIdentifier("dianjin_image", "id", packageName);
        R$id.dianjin_moreContent = myResources.getIdentifier("dianjin_moreContent", "id", packageName);
        R$id.dianjin_offerappback = myResources.getIdentifier("dianjin_offerappback", "id", packageName);
        R$id.dianjin_progressbar = myResources.getIdentifier("dianjin_progressbar", "id", packageName);
        R$id.dianjin_progress_percent = myResources.getIdentifier("dianjin_progress_percent", "id", packageName);
        R$id.dianjin_progress_num = myResources.getIdentifier("dianjin_progress_num", "id", packageName);
        R$id.dianjin_cancel = myResources.getIdentifier("dianjin_cancel", "id", packageName);

        R$id.dianjin_banner_app_icon = myResources.getIdentifier("dianjin_banner_app_icon", "id", packageName);
        R$id.dianjin_banner_app_name = myResources.getIdentifier("dianjin_banner_app_name", "id", packageName);
        R$id.dianjin_banner_reward = myResources.getIdentifier("dianjin_banner_reward", "id", packageName);
        R$id.dianjin_banner_app_desc = myResources.getIdentifier("dianjin_banner_app_desc", "id", packageName);
        R$id.dianjin_banner_install = myResources.getIdentifier("dianjin_banner_install", "id", packageName);

        R$id.flipper = myResources.getIdentifier("flipper", "id", packageName);
        R$id.dianjin_bannerview_foreground = myResources.getIdentifier("dianjin_bannerview_foreground", "id", packageName);
        R$id.dianjin_bannerview_background = myResources.getIdentifier("dianjin_bannerview_background", "id", packageName);

        R$layout.dianjin_showlistapp = myResources.getIdentifier("dianjin_showlistapp", "layout", packageName);
        R$layout.dianjin_applistview_item = myResources.getIdentifier("dianjin_applistview_item", "layout", packageName);
        R$layout.dianjin_download_progress_dialog_layout = myResources.getIdentifier("dianjin_download_progress_dialog_layout",
                "layout", packageName);
        R$layout.dianjin_bannerview = myResources.getIdentifier("dianjin_bannerview", "layout", packageName);
        R$layout.dianjin_banner_overlay = myResources.getIdentifier("dianjin_banner_overlay", "layout", packageName);
        R$layout.dianjin_bannerview_container = myResources.getIdentifier("dianjin_bannerview_container", "layout", packageName);

        R$anim.hyperspace_in = myResources.getIdentifier("hyperspace_in", "anim", packageName);
        R$anim.hyperspace_out = myResources.getIdentifier("hyperspace_out", "anim", packageName);
        R$anim.push_left_in = myResources.getIdentifier("push_left_in", "anim", packageName);
        R$anim.push_left_out = myResources.getIdentifier("push_left_out", "anim", packageName);
        R$anim.push_up_in = myResources.getIdentifier("push_up_in", "anim", packageName);
        R$anim.push_up_out = myResources.getIdentifier("push_up_out", "anim", packageName);

        R$string.dianjin_exception_network = myResources.getIdentifier("dianjin_exception_network", "string", packageName);
        R$string.dianjin_exception_paramter = myResources.getIdentifier("dianjin_exception_paramter", "string", packageName);
        R$string.dianjin_exception_state = myResources.getIdentifier("dianjin_exception_state", "string", packageName);
        R$string.dianjin_offerapp_ioerror = myResources.getIdentifier("dianjin_offerapp_ioerror", "string", packageName);

        R$string.dianjin_offerapp_reportinstallfailure = myResources.getIdentifier("dianjin_offerapp_reportinstallfailure", "string",
                packageName);
        R$string.dianjin_offerapp_reportacitivefailure = myResources.getIdentifier("dianjin_offerapp_reportacitivefailure", "string",
                packageName);

        /** dianjin_normal **/
        R$string.dianjin_normal_loading = myResources.getIdentifier("dianjin_normal_loading", "string", packageName);
        R$string.dianjin_normal_autoopenfailure = myResources.getIdentifier("dianjin_normal_autoopenfailure", "string", packageName);
        R$string.dianjin_normal_progress = myResources.getIdentifier("dianjin_normal_progress", "string", packageName);
        R$string.dianjin_normal_seemore = myResources.getIdentifier("dianjin_normal_seemore", "string", packageName);
        R$string.dianjin_normal_sdcarderror = myResources.getIdentifier("dianjin_normal_sdcarderror", "string", packageName);

        /** dianjin_offerapp **/
        R$string.dianjin_offerapp_version = myResources.getIdentifier("dianjin_offerapp_version", "string", packageName);
        R$string.nd_instant = myResources.getIdentifier("nd_instant", "string", packageName);
        R$string.dianjin_offerapp_installed = myResources.getIdentifier("dianjin_offerapp_installed", "string", packageName);
        R$string.dianjin_offerapp_install = myResources.getIdentifier("dianjin_offerapp_install", "string", packageName);
        R$string.dianjin_offerapp_confirm = myResources.getIdentifier("dianjin_offerapp_confirm", "string", packageName);
        R$string.dianjin_offerapp_cancel = myResources.getIdentifier("dianjin_offerapp_cancel", "string", packageName);
        R$string.dianjin_offerapp_nofreespace = myResources.getIdentifier("dianjin_offerapp_nofreespace", "string", packageName);
        R$string.dianjin_offerapp_notifymakeinfo = myResources.getIdentifier("dianjin_offerapp_notifymakeinfo", "string", packageName);

        /** exception_no **/
        R$string.dianjin_exception_no_title = myResources.getIdentifier("dianjin_exception_no_title", "string", packageName);
        R$string.dianjin_exception_no_handle = myResources.getIdentifier("dianjin_exception_no_handle", "string", packageName);

        /** bannerview */
        R$string.dianjin_banner_more_app = myResources.getIdentifier("dianjin_banner_more_app", "string", packageName);
        R$string.dianjin_banner_default_app_name = myResources.getIdentifier("dianjin_banner_default_app_name", "string", packageName);
        R$string.dianjin_banner_default_app_desc = myResources.getIdentifier("dianjin_banner_default_app_desc", "string", packageName);
        R$string.dianjin_banner_tip = myResources.getIdentifier("dianjin_banner_tip", "string", packageName);
        R$string.dianjin_banner_earn_immediately = myResources.getIdentifier("dianjin_banner_earn_immediately", "string", packageName);

        /** execute **/
        R$string.dianjin_reward_success = myResources.getIdentifier("dianjin_reward_success", "string", packageName);
        R$string.dianjin_duplication_activition = myResources.getIdentifier("dianjin_duplication_activition", "string", packageName);
        R$string.dianjin_activition_failure = myResources.getIdentifier("dianjin_activition_failure", "string", packageName);
        R$string.dianjin_duplication_install = myResources.getIdentifier("dianjin_duplication_install", "string", packageName);
        R$string.dianjin_install_failure = myResources.getIdentifier("dianjin_install_failure", "string", packageName);
        R$string.dianjin_unknow_error = myResources.getIdentifier("dianjin_unknow_error", "string", packageName);
    }
}
