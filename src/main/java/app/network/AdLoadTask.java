/*
 * A Runnable that, when run, passes the stored response to AdLoader.deliverResponse together with
 * the stored loader, so delivery happens on whatever thread runs the task.
 */
package app.network;

import com.mopub.network.AdLoader;
import com.mopub.network.AdResponse;

public final class AdLoadTask implements Runnable {
    public final AdLoader loader;
    public final AdResponse response;

    public AdLoadTask(AdLoader loader, AdResponse response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public void run() {
        AdLoader.deliverResponse(this.loader, this.response);
    }
}
