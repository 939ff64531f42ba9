package app.work;

/**
 * The owner of app.key.CacheKey entries; keys compare owners by reference only.
 */
public final class CacheKeyOwner {
}
