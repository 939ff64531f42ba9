/*
 * Keeps one shared, static list of adapters; being copy-on-write, it can be walked while other
 * code adds to it.
 */
package callbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ui.holder.CallbackAdapter;

/** The adapters CallbackAdapter.dispatch hands each call to, in the order they were added. */
public final class CallbackRegistry {
    public static final List<CallbackAdapter> adapters = new CopyOnWriteArrayList<>();
}
