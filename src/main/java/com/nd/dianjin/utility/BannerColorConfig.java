/*
 * Holds four colour ints, in the ARGB form that android.graphics.Color gives, fixed at
 * construction and read back through getters.
 */
package com.nd.dianjin.utility;

/**
 * The colours in which a BannerView shows an offer app, given by the host.
 */
public class BannerColorConfig {

    private final int backgroundColor;

    private final int nameColor;

    private final int rewardColor;

    private final int detailColor;

    /**
     * The order is background, name, reward, detail. BannerViewTest passes BLACK, WHITE, YELLOW,
     * GRAY and expects them on the banner in that order.
     */
    public BannerColorConfig(int backgroundColor, int nameColor, int rewardColor, int detailColor) {
        this.backgroundColor = backgroundColor;
        this.nameColor = nameColor;
        this.rewardColor = rewardColor;
        this.detailColor = detailColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getNameColor() {
        return nameColor;
    }

    public int getRewardColor() {
        return rewardColor;
    }

    public int getDetailColor() {
        return detailColor;
    }
}
