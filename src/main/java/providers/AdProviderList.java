/*
 * An ordered list of providers plus a mode flag; the list order is the order in which the networks
 * are tried.
 */
package providers;

import java.util.ArrayList;
import java.util.List;

import ads.adapters.AdProvider;

/** The ad networks asked in order; mode 1 means ads are pre-loaded at the splash. */
public final class AdProviderList {
    public final int mode;
    /**
     * The list is mutable and starts empty; callers add providers after construction.
     */
    public final List<AdProvider> providers = new ArrayList<>();

    public AdProviderList(int mode) {
        this.mode = mode;
    }
}
