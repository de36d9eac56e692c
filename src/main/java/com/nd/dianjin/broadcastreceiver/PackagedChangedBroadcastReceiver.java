/*
 * Reacts to a package broadcast by finding the launcher activity of the package named in the
 * intent's data URI. If that package appears in DataModel.appInfoList, it clears the dianjin
 * folder on external storage and reports the install. The launch intent is not started here; it is
 * passed through InstallResponseListener to ActivationResponseListener, which starts it only after
 * both reports return 0.
 */
package com.nd.dianjin.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.nd.dianjin.activity.OfferAppAdapter;
import com.nd.dianjin.r.R$string;
import com.nd.dianjin.utility.AppInfo;
import com.nd.dianjin.webservice.DataModel;
import com.nd.dianjin.webservice.RequestHelper;
import com.nd.dianjin.webservice.ServiceRequest;

import java.io.File;
import java.util.List;

public class PackagedChangedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = intent.getData();
        runApplication(context, uri.getSchemeSpecificPart());
    }

    /**
     * Deletes only the direct entries of the dianjin folder, and does nothing when storage is not
     * mounted or the folder is missing; non-empty subfolders stay because File.delete fails on
     * them.
     */
    public static void deleteFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File filedir = new File(Environment.getExternalStorageDirectory() + "/dianjin");
            if (filedir.exists()) {
                File[] files = filedir.listFiles();

                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Returns false when the report is sent, when no launcher activity belongs to the package, or
     * on any exception. Returns true when a launcher activity exists but the package is not in
     * DataModel.appInfoList, and then nothing is launched or reported.
     */
    public static boolean runApplication(Context context, final String PackageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            final Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            final List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);
            for (final ResolveInfo ri : apps) {
                // The first matching launcher activity wins, and the query intent is reused as the
                // launch intent.
                if (PackageName.equals(ri.activityInfo.applicationInfo.packageName)) {
                    resolveIntent.setComponent(new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name));
                    resolveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    for (AppInfo appInfo : DataModel.appInfoList) {
                        // Compares each AppInfo key with the package name, ignoring case.
                        if (appInfo.getKey().equalsIgnoreCase(PackageName)) {
                            deleteFile();
                            // 来自点金积分墙的安装包安装完成需要进行上报，上报成功立即给予奖励!!!
                            final ServiceRequest request = new ServiceRequest(context, PackageName);
                            request.setInstalledAppId(OfferAppAdapter.installed_App_Id);
                            request.setEncryptionMethod((byte) 0x02);
                            request.setAct((short) 3);
                            new RequestHelper().conditionalMonitor(context, request, new InstallResponseListener(context, PackageName, resolveIntent));
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (final Exception ex) {
            Log.e(PackagedChangedBroadcastReceiver.class.getSimpleName(), context.getString(R$string.dianjin_normal_autoopenfailure));
        }
        return false;
    }
}
