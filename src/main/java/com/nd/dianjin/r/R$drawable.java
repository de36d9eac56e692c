/*
 * Drawable ids for icons, resolved by name in R.init at runtime.
 */
package com.nd.dianjin.r;

public final class R$drawable {
    // icon
    public static int dianjin_defaulticon;
    public static int dianjin_sdk_icon;
}
