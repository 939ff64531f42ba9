/*
 * Holds one public, mutable Object reference under both Holder and Container.
 */
package app.holder;

import source.Source;

public final class ObjectHolder implements Holder, Container {
    public ObjectHolder(final Source source) {
    }

    /**
     * Starts null, since the constructor leaves it unset; callers assign it directly.
     */
    public Object value;
}
