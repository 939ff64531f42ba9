/*
 * Callback interface with one method, called once an ad has loaded.
 */
package adloading;

public interface AdLoadListener {
    void onAdLoaded();
}
