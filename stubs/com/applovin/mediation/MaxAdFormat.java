// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no network; loads answer on the main looper with a plain test ad, or no fill for an empty ad unit id (or -Dads.nofill=true).
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    private final String displayName;
    public final int width;
    public final int height;

    private MaxAdFormat(String displayName, int width, int height) {
        this.displayName = displayName;
        this.width = width;
        this.height = height;
    }

    public String getDisplayName() {
        return displayName;
    }
}
