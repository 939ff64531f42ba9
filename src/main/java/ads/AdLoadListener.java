/*
 * Single-method interface; implementers react to a load in onAdLoaded.
 */
package ads;

/** Told when an ad load finished. */
public interface AdLoadListener {
    void onAdLoaded();
}
