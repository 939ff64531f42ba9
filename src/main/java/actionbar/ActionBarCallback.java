package actionbar;

/**
 * What an app.appcompat.ActionBar is given by setCallback; no member of it is called.
 */
public interface ActionBarCallback {
}
