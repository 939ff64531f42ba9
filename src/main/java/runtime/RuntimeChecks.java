/*
 * Static pass-throughs to Kotlin's Intrinsics, so Java code runs the same null and equality checks
 * that Kotlin code does.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null and equality checks, as the fragments written in Java call them. */
public final class RuntimeChecks {
    public static void checkNotNull(Object value) {
        // Each check throws when its value is null; the name or expression text goes into the
        // exception message.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * This always throws, so code after the call never runs.
     */
    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        // An equality check that accepts nulls: two nulls are equal, but a null and a non-null
        // value are not.
        return Intrinsics.areEqual(first, second);
    }
}
