/*
 * Clicking the install dialog's negative button sets the adapter's idle flag back to true, so the
 * install flow counts as ended without any download.
 */
package com.nd.dianjin.activity;

import android.content.DialogInterface;

/**
 * Cancels the install dialog. The dialog closes itself.
 */
final class InstallCancelListener implements DialogInterface.OnClickListener {

    private OfferAppAdapter adapter;

    InstallCancelListener(OfferAppAdapter adapter) {

        this.adapter = adapter;
    }

    public final void onClick(DialogInterface dialog, int which) {

        // Ends the flow as the confirm listener does.
        adapter.idle = true;
    }
}
