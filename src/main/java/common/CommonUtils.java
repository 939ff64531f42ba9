/*
 * Stateless static helpers shared by the ad provider code.
 */
package common;

/** Small helpers of the ad providers. */
public final class CommonUtils {
    /** The network name of a provider's ad type (1 AdMob, 2 AppLovin, else in-house). */
    public static String describeAdType(int adType) {
        switch (adType) {
            case 1:
                return "admob";
            case 2:
                return "applovin";
            default:
                return "inhouse";
        }
    }

    /**
     * Mutates the caller's builder and returns all of its text, not just the appended part; for
     * example, a builder holding "a" with value "b" and end ';' returns "ab;".
     */
    public static String appendAndBuild(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
