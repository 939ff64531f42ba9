/*
 * Holds seven ad placement ids, plus a gameId that is always the empty string. The AdMob adapter
 * reads the entry, interstitial and banner ids, and the AppLovin adapter reads the interstitial,
 * banner and medium rectangle ids. equals, hashCode and toString all cover gameId and the seven
 * ids. Because gameId is the same in every instance, equality depends on the seven ids alone.
 */
package ads.adapters;

import common.CommonUtils;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlacementIds {

    public final String entryPlacementId;
    public final String bannerPlacementId;
    public final String interstitialPlacementId;
    public final String mRectPlacementId;
    public final String nativePlacementId;
    public final String nativeBannerPlacementId;
    public final String openPlacementId;

    /**
     * Final and set here, so no constructor can give it another value.
     */
    public final String gameId = "";


    /**
     * The argument order isn't the field order. The second argument is the interstitial id,
     * followed by the banner, medium rectangle, native, native banner and open ids.
     */
    public AdPlacementIds(String entryId, String fullAdId, String bannerAdId,
            String mRect, String nativeAd, String nativeBanner, String openAd) {
        this.entryPlacementId = entryId;
        this.interstitialPlacementId = fullAdId;
        this.bannerPlacementId = bannerAdId;
        this.mRectPlacementId = mRect;
        this.nativePlacementId = nativeAd;
        this.nativeBannerPlacementId = nativeBanner;
        this.openPlacementId = openAd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdPlacementIds)) {
            return false;
        }
        AdPlacementIds other = (AdPlacementIds) obj;

        // areEqual treats two nulls as equal and otherwise calls equals, so null ids compare
        // without throwing.
        if (!Intrinsics.areEqual(this.gameId, other.gameId))
            return false;
        if (!Intrinsics.areEqual(this.entryPlacementId, other.entryPlacementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interstitialPlacementId, other.interstitialPlacementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerPlacementId, other.bannerPlacementId))
            return false;
        if (!Intrinsics.areEqual(this.mRectPlacementId, other.mRectPlacementId))
            return false;
        if (!Intrinsics.areEqual(this.nativePlacementId, other.nativePlacementId))
            return false;
        if (!Intrinsics.areEqual(this.nativeBannerPlacementId, other.nativeBannerPlacementId))
            return false;
        if (!Intrinsics.areEqual(this.openPlacementId, other.openPlacementId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the inside out. gameId's hash times 31 seeds the innermost HashUtils.combine
        // with the entry id. Each outer level folds in the next id with 31, and openPlacementId's
        // own hash is added last. openPlacementId must be non-null, or this throws
        // NullPointerException.
        return this.openPlacementId.hashCode() +
                HashUtils.combine(this.nativeBannerPlacementId,
                    HashUtils.combine(this.nativePlacementId,
                        HashUtils.combine(this.mRectPlacementId,
                            HashUtils.combine(this.bannerPlacementId,
                                HashUtils.combine(this.interstitialPlacementId,
                                        HashUtils.combine(this.entryPlacementId,
                                                (this.gameId.hashCode() * 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels are fixed text and some differ from the field names, such as
        // entryFullPlacementId; renaming a field leaves the output unchanged.
        sb.append("AdPlacementId(gameId=");
        sb.append(this.gameId);
        sb.append(", entryFullPlacementId=");
        sb.append(this.entryPlacementId);
        sb.append(", interstialPlacementId=");
        sb.append(this.interstitialPlacementId);
        sb.append(", bannerPlacementId=");
        sb.append(this.bannerPlacementId);
        sb.append(", mRectPlacementId=");
        sb.append(this.mRectPlacementId);
        sb.append(", nativePlacementId=");
        sb.append(this.nativePlacementId);
        sb.append(", nativeBannerPlacementId=");
        sb.append(this.nativeBannerPlacementId);
        sb.append(", openPlacementId=");
        // The open id and the closing ')' go through CommonUtils.appendAndBuild, whose result is
        // the returned string.
        return CommonUtils.appendAndBuild(sb, this.openPlacementId, ')');
    }
}
