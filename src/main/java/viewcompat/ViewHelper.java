/*
 * Holds one shared weak-keyed map whose entries can go once their keys are collected.
 */
package viewcompat;

import java.util.WeakHashMap;

/** View state kept per view. */
public final class ViewHelper {
    public static final WeakHashMap registry = new WeakHashMap();
}
