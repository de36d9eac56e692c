/*
 * Starts an install when a row's install button is tapped, using the adapter's idle and
 * installPending flags to control overlapping requests. It checks external storage, then the
 * network, and only then opens the adapter's confirmation dialog. On each failure it shows a toast
 * and sets idle back to true.
 */
package com.nd.dianjin.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;
import com.nd.dianjin.utility.AppInfo;
import com.nd.dianjin.utility.AppManager;
import com.nd.dianjin.webservice.NetworkAssistant;

final class InstallClickListener implements View.OnClickListener {

    private OfferAppAdapter adapter;

    private final AppInfo   info;

    InstallClickListener(OfferAppAdapter adapter, AppInfo info) {

        this.adapter = adapter;
        this.info = info;
    }

    public final void onClick(View v) {

        // Goes ahead when the app is not installed and no request is active, or when
        // installPending is already set.
        if ((!AppManager.isAppInstalled(adapter.context, info.getKey()) && adapter.idle) || adapter.installPending) {
            adapter.idle = false;

            String sdCardState = Environment.getExternalStorageState();

            if (!sdCardState.equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(adapter.context, adapter.context.getString(R$string.dianjin_normal_sdcarderror), Toast.LENGTH_LONG).show();
                adapter.idle = true;
            } else {
                if (NetworkAssistant.isNetworkAvailable(adapter.context)) {
                    adapter.dialog(info);
                    // idle was cleared above and is read again after dialog returns, so
                    // installPending takes its negation.
                    adapter.installPending = !adapter.idle;
                } else {
                    Toast.makeText(adapter.context, adapter.context.getString(R$string.dianjin_exception_network), Toast.LENGTH_SHORT).show();
                    adapter.idle = true;
                }
            }
        }
    }
}
