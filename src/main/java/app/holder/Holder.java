package app.holder;

/**
 * Something that holds one value.
 */
public interface Holder {
}
