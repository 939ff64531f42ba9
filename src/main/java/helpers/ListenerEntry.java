/*
 * volatile lets another thread see removed become true without a lock; owner and listener are
 * fixed.
 */
package helpers;

/** A listener added by an owner; removed is set once it is taken out of its list. */
public final class ListenerEntry {
    public final Object owner;
    public final Object listener;
    public volatile boolean removed;

    public ListenerEntry(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
