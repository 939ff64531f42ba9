/*
 * Three urgency levels whose ordinals follow the declaration order: DEFAULT, VERY_LOW, HIGHEST.
 */
package priority;

/** How soon queued work should be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
