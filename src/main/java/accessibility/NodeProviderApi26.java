/*
 * Subclass for API 26 on; all node lookup and action handling is inherited unchanged from the base
 * provider.
 */
package accessibility;

import app.ui.support.TypedDispatcher;

/** The provider used from API 26 on; the dispatcher's nodes carry no extra data. */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(TypedDispatcher compat) {
        super(compat);
    }
}
