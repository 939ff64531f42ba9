package ja;

/**
 * The Kotlin runtime's checks (kotlin.jvm.internal.Intrinsics) under the short name the decompiled
 * callers use.
 */
public final class e_2 {
    private e_2() {
    }

    /** checkNotNullParameter */
    public static void u(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void t(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void a0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** checkNotNull */
    public static void r(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }
}
