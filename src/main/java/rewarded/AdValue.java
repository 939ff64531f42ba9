package rewarded;

/** A loaded ad result kept in adcache.AdRegistry. */
public class AdValue {
}
