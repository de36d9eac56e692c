/*
 * Handles the confirm button of the install dialog. When a request is active, it compares the app
 * size with free external storage. It then either starts an AppDownloader with the download URL or
 * shows a no-space toast, and in both cases sets the adapter idle again.
 */
package com.nd.dianjin.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;
import com.nd.dianjin.utility.AppDownloader;
import com.nd.dianjin.utility.AppInfo;

import java.io.File;

final class InstallConfirmListener implements DialogInterface.OnClickListener {

    private OfferAppAdapter adapter;

    private final AppInfo   info;

    InstallConfirmListener(OfferAppAdapter adapter, AppInfo info) {

        this.adapter = adapter;
        this.info = info;
    }

    public final void onClick(DialogInterface dialog, int which) {

        if (!adapter.idle) {
            File file = Environment.getExternalStorageDirectory();

            StatFs stat = new StatFs(file.getPath());

            long blockSize = stat.getBlockSize();

            long availableBlock = stat.getAvailableBlocks();

            // Free bytes are block size times available blocks; for example, 4096 × 250000 =
            // 1,024,000,000 bytes. The app must be strictly smaller than this.
            long sdcardSurplusSpace = blockSize * availableBlock;

            if (info.getSize() < sdcardSurplusSpace) {
                // Records, in the adapter's shared static, which app is being downloaded.
                OfferAppAdapter.installed_App_Id = info.getId();
                new AppDownloader(adapter.context, info.getName()).execute(new String[] { info.getDownloadUrl() });
            } else {
                Toast.makeText(adapter.context, adapter.context.getString(R$string.dianjin_offerapp_nofreespace), Toast.LENGTH_SHORT).show();
            }
            adapter.idle = true;
        }

    }
}
