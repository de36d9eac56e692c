/*
 * Animation resource ids, each left at 0 until R.init looks it up by name in the app's package.
 */
package com.nd.dianjin.r;

public final class R$anim {
    /**
     * dianjin animation
     */
    public static int hyperspace_in;
    public static int hyperspace_out;
    public static int push_left_in;
    public static int push_left_out;
    public static int push_up_in;
    public static int push_up_out;
}
