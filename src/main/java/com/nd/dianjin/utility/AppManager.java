/*
 * Tells whether a package is installed by asking the package manager for its info; a
 * NameNotFoundException means it is not.
 */
package com.nd.dianjin.utility;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppManager {

    /**
     * True when the package manager knows the package.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
