package app.holder;

/**
 * Something that contains a value.
 */
public interface Container {
}
