package ui.holder;

/**
 * Holds one shared static instance along with its language provider.
 */
public final class InstanceHolder {
    public static InstanceHolder instance;
    public LanguageProvider listener;
}
